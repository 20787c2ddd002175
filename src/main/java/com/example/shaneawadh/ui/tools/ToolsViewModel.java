package com.example.shaneawadh.ui.tools;

import androidx.lifecycle.ViewModel;

/**
 * The ViewModel that Product declares; nothing reads from it yet.
 */
public class ToolsViewModel extends ViewModel {
}

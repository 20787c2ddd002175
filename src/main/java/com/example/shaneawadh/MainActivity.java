/*
 * Builds the launcher screen: a four-slide image pager plus a set of tappable entries, each wired
 * to start another activity. The Mughal entry starts Mugal directly. Every other entry goes
 * through openProduct, which starts Product with an int "url" extra naming the coin category to
 * show.
 */
package com.example.shaneawadh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.shaneawadh.Activity.Product;
import com.example.shaneawadh.Activity.SliderAdapterExample;
import com.example.shaneawadh.Mugal.Mugal;

/**
 * The launcher: the image slider over one entry for each page the app can open.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_main);
        SliderAdapterExample adapter = new SliderAdapterExample(this);
        // The pager shows as many slides as this count; MainActivityTest expects exactly four.
        adapter.setCount(4);
        ViewPager imageSlider = findViewById(R.id.imageSlider);
        imageSlider.setAdapter(adapter);
        findViewById(R.id.mughal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Mugal.class));
            }
        });
        // The "url" values are the categories Product has a page for.
        openProduct(R.id.british_india, 0);
        // The indices need not be consecutive; Product loads nothing for an index it has no page
        // for, as index 1 shows in WebPageScreensTest.
        openProduct(R.id.chandragupta_maurya, 2);
        openProduct(R.id.proof_coin, 4);
        openProduct(R.id.special_coin, 8);
        openProduct(R.id.state_coin, 9);
        openProduct(R.id.others, 10);
    }

    /**
     * url is final so the anonymous listener can capture it. Each call replaces any listener
     * already on that view, so, for example, proof_coin ends up starting Product with url 4.
     */
    private void openProduct(int id, final int url) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Product.class);
                // The key must match the one the started screen reads; the tests read it with
                // getIntExtra("url", -1).
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }
}

/*
 * Tests Mugal, the list of rulers. Its action bar is hidden and its list holds 15 rows. Tapping a
 * row starts MugalSub with that row's adapter position as the "url" extra, and the back control
 * finishes the screen.
 */
package com.example.shaneawadh.Mugal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shaneawadh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 1200dp-tall screen lets the RecyclerView lay out row 12; only rows that are laid out have a
 * holder, so findViewHolderForAdapterPosition would otherwise give null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MugalTest {

    @Test
    public void tappingARulerOpensMugalSubWithItsIndex() {
        Mugal activity = Robolectric.buildActivity(Mugal.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // Fifteen rows means positions 0 to 14; WebPageScreensTest shows that 15 loads no page.
        assertEquals(15, list.getAdapter().getItemCount());

        TextView akbarII = list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.p_item);
        assertEquals("Akbar II (1806- 1837 AD)", akbarII.getText().toString());
        akbarII.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MugalSub.class.getName(), intent.getComponent().getClassName());
        // The extra is the row's adapter position, 12 for Akbar II.
        assertEquals(12, intent.getIntExtra("url", -1));
    }

    @Test
    public void backControlClosesTheScreen() {
        Mugal activity = Robolectric.buildActivity(Mugal.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        // isFinishing turns true once the back control calls finish.
        assertTrue(activity.isFinishing());
    }
}

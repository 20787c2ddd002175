/*
 * Robolectric tests of MainActivity. The first test checks that entry clicks start the intended
 * activities, reading each intent off the shadow's queue of started activities. The second test
 * checks that the slider has four slides, how the first two are bound, and that tapping a slide
 * toasts its position.
 */
package com.example.shaneawadh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.shaneawadh.Activity.Product;
import com.example.shaneawadh.Mugal.Mugal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void entriesOpenMugalAndProductWithItsCategory() {
        // setup() runs create, start and resume, so the click listeners exist before any click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.mughal).performClick();
        // getNextStartedActivity takes the intent off the queue, so the proof_coin click below is
        // read on its own.
        assertEquals(Mugal.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.proof_coin).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(Product.class.getName(), product.getComponent().getClassName());
        // A default of -1 keeps a missing extra apart from any real category index.
        assertEquals(4, product.getIntExtra("url", -1));
    }

    @Test
    public void sliderBindsFourSlidesAndToastsTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the pager lay out and create its pages before its children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager slider = activity.findViewById(R.id.imageSlider);
        assertEquals(4, slider.getAdapter().getCount());

        // The pager holds the current slide and its neighbour, in that order.
        ViewGroup first = (ViewGroup) slider.getChildAt(0);
        ViewGroup second = (ViewGroup) slider.getChildAt(1);
        // Only the first slide hides its gif container; this depends on how the adapter binds each
        // position.
        assertEquals(View.GONE, first.findViewById(R.id.iv_gif_container).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_gif_container).getVisibility());

        second.performClick();
        // The toast text ends with the tapped slide's position, 1 for the second child.
        assertEquals("This is item in position 1", ShadowToast.getTextOfLatestToast());
    }
}

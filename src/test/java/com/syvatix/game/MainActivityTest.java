/*
 * Checks MainActivity's touch handling on the "main" view. A down event draws a 50x50 stamp into
 * activity.bitmap, 150 pixels below the finger. Move and cancel change neither the bitmap nor
 * test_image, and only an up event invalidates test_image, so the drawing appears then.
 */
package com.syvatix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Down time, event time and meta state are zero; the event goes straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchDownStampsFruitBelowTheFingerAndUpShowsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View main = activity.findViewById(R.id.main);

        touch(main, MotionEvent.ACTION_DOWN, 100, 100);
        // The 50x50 stamp covers (75..125, 225..275).
        assertEquals(Color.rgb(0xFF, 0x6F, 0x00), activity.bitmap.getPixel(100, 250));
        // The touch point itself, and y 280 just below the stamp's bottom edge at 275, stay
        // transparent.
        assertEquals(Color.TRANSPARENT, activity.bitmap.getPixel(100, 100));
        assertEquals(Color.TRANSPARENT, activity.bitmap.getPixel(100, 280));

        // Clears the flag, so only invalidations caused by the next events count.
        shadowOf(activity.test_image).clearWasInvalidated();
        touch(main, MotionEvent.ACTION_MOVE, 200, 100);
        touch(main, MotionEvent.ACTION_CANCEL, 200, 100);
        assertFalse(shadowOf(activity.test_image).wasInvalidated());
        // Had the move stamped, x 200 at the same vertical offset would now be coloured.
        assertEquals(Color.TRANSPARENT, activity.bitmap.getPixel(200, 250));

        touch(main, MotionEvent.ACTION_UP, 200, 100);
        // Only the up event invalidates test_image, making the stamps drawn so far visible.
        assertTrue(shadowOf(activity.test_image).wasInvalidated());
    }
}

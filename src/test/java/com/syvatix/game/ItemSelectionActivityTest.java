/*
 * Checks the dough choice screen. Tapping a grid cell must start AnimationActivity with the tapped
 * index as "Position" and must leave that dough's picture at tempPath. chooseDough is shared with
 * AnimationActivityTest, which starts its screen from the intent returned here.
 */
package com.syvatix.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemSelectionActivityTest {

    /** Taps dough i on the launcher screen and returns the intent it starts. */
    static Intent chooseDough(int position) {
        ItemSelectionActivity activity =
                Robolectric.buildActivity(ItemSelectionActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // Passes the cell view at that position, so the listener receives the same view a real tap
        // would give it.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Robolectric records started intents instead of launching them; this returns the one the
        // tap produced.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tappingADoughSavesItsPictureAndStartsTheCooking() {
        Intent started = chooseDough(3);

        assertEquals(AnimationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("Position", -1));
        Bitmap saved = BitmapFactory.decodeFile(ItemSelectionActivity.tempPath);
        // The file must hold the picture at full size, not a scaled copy.
        assertEquals(240, saved.getWidth());
        // dough_41_hd: a raw-dough ellipse, transparent at its corners.
        assertEquals(Color.rgb(0xF5, 0xE3, 0xB8), saved.getPixel(120, 120));
        // A transparent corner shows the PNG kept the picture's alpha.
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
    }
}

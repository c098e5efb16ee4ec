package com.syvatix.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not part of the test run: starts the activity named by -Dactivity (ItemSelectionActivity by
 * default) from a launcher intent, lets its main looper run for -Dseconds (3 by default) and writes
 * what its window shows to target/&lt;activity&gt;.png. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Screenshot {

    @Test
    public void screenshot() throws Exception {
        // A simple class name inside com.syvatix.game. The launcher intent names the class that is
        // built.
        String name = System.getProperty("activity", "ItemSelectionActivity");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.syvatix.game", "com.syvatix.game." + name);
        // Class.forName fails for a name that does not exist, and asSubclass rejects a class that
        // is not an activity before anything is built.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Ten 100 ms looper steps per second. Long.getLong gives 3 when the property is absent or
        // not a number.
        long steps = Long.getLong("seconds", 3) * 10;
        for (long i = 0; i < steps; i++) {
            // Glide and AsyncTask work on real threads: give them time between looper steps.
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap throws if the window has a zero width or height.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/" + name + ".png");
    }
}

/*
 * Shows four dough pictures in a grid. A tap writes the chosen dough's bitmap as a PNG to a fixed
 * file in the app's external "Temp" folder, then starts AnimationActivity with the tapped index
 * under "Position". tempPath is static so the next screen can read the same path, and it holds a
 * value only once onCreate here has run.
 */
package com.syvatix.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.FileOutputStream;

/**
 * Dough choice: a tap saves the dough's picture to tempPath and starts AnimationActivity with its
 * index as "Position".
 */
public class ItemSelectionActivity extends Activity {
    /** The picture of the chosen dough, which AnimationActivity shows in path_image. */
    public static String tempPath;
    /**
     * Grid order: the tapped position indexes straight into this array, so the adapter and the
     * click handler must use the same four entries.
     */
    private final int[] doughs = {R.drawable.dough_11_hd, R.drawable.dough_21_hd,
            R.drawable.dough_31_hd, R.drawable.dough_41_hd};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selection);
        // Every tap writes to this same file, so only the most recently chosen dough is kept.
        tempPath = getExternalFilesDir("Temp").getAbsolutePath() + "/" + "temp_image.png";

        GridView gridview = findViewById(R.id.gridview);
        gridview.setAdapter(new ItemAdapter(this, doughs));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bitmap dough = BitmapFactory.decodeResource(getResources(), doughs[position]);
                // Try-with-resources closes the stream even when compress throws; PNG is lossless,
                // so the quality value 100 has no effect.
                try (FileOutputStream fos = new FileOutputStream(tempPath)) {
                    dough.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (Exception e) {
                    // A failed write is only logged, and the next screen is started anyway.
                    e.printStackTrace();
                }
                Intent intent = new Intent(ItemSelectionActivity.this, AnimationActivity.class);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }
}

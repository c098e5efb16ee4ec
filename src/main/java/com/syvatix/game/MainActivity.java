/*
 * Stamp-drawing screen. onCreate builds a display-sized ARGB bitmap shown in test_image and a
 * small stamp bitmap with a drawable scaled to imag_x by imag_y. The touch listener on main draws
 * the stamp into the large bitmap on each press. It invalidates test_image on release so the new
 * stamps appear. Move and cancel only update fields and log.
 */
package com.syvatix.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * After a press, downx and downy hold the stamp's top-left corner before the vertical draw
     * offset; upx and upy hold the latest touch point.
     */
    float downx = 0;
    float downy = 0;
    float upx = 0;
    float upy = 0;

    ImageView test_image;
    Bitmap bitmap;
    Canvas canvas;
    Paint paint;
    private RelativeLayout layout, main;

    /**
     * Stamp size in pixels, also used to centre the stamp on the touch: half of each, 25, is
     * subtracted from the touch point.
     */
    int imag_x=50;
    int imag_y=50;
    private Bitmap stamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        test_image = findViewById(R.id.test_image);
        main = findViewById(R.id.main);
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        float dw = currentDisplay.getWidth();
        float dh = currentDisplay.getHeight();
        // Drawing target sized to the display; everything drawn on canvas lands in this bitmap,
        // which test_image displays.
        bitmap = Bitmap.createBitmap((int) dw, (int) dh, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint();
        test_image.setImageBitmap(bitmap);
        main.setOnTouchListener(MyOnTouchListener);

        // The stamp is filled once here; each press then copies this same bitmap rather than
        // redrawing the drawable.
        stamp = Bitmap.createBitmap( imag_x, imag_y, Bitmap.Config.ARGB_8888 );
        Canvas stampCanvas = new Canvas( stamp );
        // setBounds scales the drawable to exactly imag_x by imag_y, whatever its own size.
        Drawable fruit = getResources().getDrawable( R.drawable.fruit_2_hd );
        fruit.setBounds( 0, 0, imag_x, imag_y );
        fruit.draw( stampCanvas );
    }

    View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
        ImageView imageView;

        float initialX, initialY;
        float preveouseX = 0, preveouseY = 0;

        ArrayList<ImageView> object = null;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    upx = event.getX();
                    upy = event.getY();

                    // Example: a press at (200, 300) gives downx 175 and downy 275, and the stamp
                    // is drawn with its corner at (175, 425).
                    downx = event.getX()-(imag_x / 2);
                    downy = event.getY()-(imag_y / 2);
                    canvas.drawBitmap(stamp, downx, downy+150, paint);
                    System.out.println("In ACTION_DOWN===>>>>+====>>>>+====>>>>>>>downx=============>>>>>>>"+downx+"downy=============>>>>>>>"+downy);
                    break;
                case MotionEvent.ACTION_UP:
                    upx = event.getX();
                    upy = event.getY();
                    // Drawing on the canvas changes only the bitmap; invalidate makes the view
                    // redraw, so stamps become visible once the finger lifts.
                    test_image.invalidate();
                    System.out.println("In ACTION_UP===>>>>+====>>>>+====>>>>>>>downx=============>>>>>>>"+downx+"downy=============>>>>>>>"+downy);
                    System.out.println("In ACTION_UP===>>>>+====>>>>+====>>>>>>>upx=============>>>>>>>"+upx+"upy=============>>>>>>>"+upy);
                    break;
                case MotionEvent.ACTION_MOVE:
                    upx = event.getX();
                    upy = event.getY();
                    // Move only records positions; nothing is drawn until the next press.
                    downx=event.getX()-75;
                    downy=event.getY()-87;
                    System.out.println("In ACTION_MOVE===>>>>+====>>>>+====>>>>>>>downx=============>>>>>>>"+downx+"downy=============>>>>>>>"+downy);
                    System.out.println("In ACTION_MOVE===>>>>+====>>>>+====>>>>>>>upx=============>>>>>>>"+upx+"upy=============>>>>>>>"+upy);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    System.out.println("In ACTION_CANCEL===>>>>+====>>>>+====>>>>>>>");
                    break;
                default:
                    break;
            }
            // Returning true consumes the press, which is what lets the later MOVE and UP events
            // of the gesture reach this listener.
            return true;
        }
    };
}

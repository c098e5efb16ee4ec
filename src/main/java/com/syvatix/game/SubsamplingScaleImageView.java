package com.syvatix.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The touch surface over the pizza; AnimationActivity gives it the listener that places toppings.
 */
public class SubsamplingScaleImageView extends View {

    /**
     * A plain View: it draws only its background and passes touches to its listener.
     */
    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

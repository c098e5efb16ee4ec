/*
 * Contract for decoding parts of an image. init takes a Context and Uri and returns a Point, and
 * decodeRegion turns a Rect and sample size into a Bitmap. isReady and recycle are the remaining
 * lifecycle calls.
 */
package com.syvatix.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {

	Point init(Context context, Uri uri) throws Exception;

	Bitmap decodeRegion(Rect rect, int sampleSize);

	boolean isReady();

	void recycle();
}

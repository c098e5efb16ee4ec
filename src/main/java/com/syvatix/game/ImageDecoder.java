/*
 * Contract that turns a Uri, resolved with a Context, into a Bitmap; any failure surfaces as an
 * Exception.
 */
package com.syvatix.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {

	Bitmap decode(Context context, Uri uri) throws Exception;

}

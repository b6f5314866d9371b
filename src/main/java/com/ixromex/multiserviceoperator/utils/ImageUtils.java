/*
 * Encodes a bitmap as PNG and then as Base64 text on one line; NO_WRAP stops the encoder inserting
 * line breaks.
 */
package com.ixromex.multiserviceoperator.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Camera pictures as the backend takes them. */
public class ImageUtils {

    public static String toBase64Png(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}

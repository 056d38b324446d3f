/*
 * Encodes a bitmap as PNG bytes in memory and can recycle the bitmap once it is encoded.
 */
package com.galvivo.garbage.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * Bitmap转为Byte[]
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] bitmapByte = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapByte;
    }


}

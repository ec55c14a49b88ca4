/*
 * Small UI helpers: decoding a sign image from the assets biaozhi folder, and showing a short
 * toast.
 */
package com.telberio.tool.drive_test.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public final class UiUtils {

    // 利用AssetManager加载assets文件目录下的图片资源
    public static Bitmap loadAssetBitmap(final Context context, final String imageName) {
        // Returns null when the asset cannot be opened or read; BitmapFactory also returns null
        // for data it cannot decode.
        Bitmap bitmap = null;
        try {
            final InputStream inputStream = context.getAssets().open("biaozhi/" + imageName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException ex) {
            bitmap = null;
        }
        return bitmap;
    }

    public static void showToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Builds a poster bitmap on a white canvas, with a title, then a grey hint, then the QR code below
 * them. It writes the poster as a PNG into the public Pictures directory and then asks the media
 * scanner to index the file. Every size is derived from the QR bitmap's width.
 */
package com.evterel.component.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.evterel.component.app.XApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeUtil {

    /**
     * 标题、提示语和二维码合成一张图, 存到相册 (Pictures 目录) 并通知媒体库
     */
    public static void saveOfficialBitmap(String title, String hint, String fileName, Bitmap qrBitmap) {
        // pad is an eighth of the QR width, and the poster is that width plus one pad on each
        // side: a 400 px code gives pad 50 and width 500.
        int pad = qrBitmap.getWidth() / 8;
        int width = qrBitmap.getWidth() + pad * 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text sizes are fractions of the poster width: at 500 px the title is 41.67 and the hint
        // 27.78.
        float titleSize = width / 12f;
        float hintSize = width / 18f;

        // The height stacks the top pad, title, hint, two more pads of gap, the code and a bottom
        // pad: at width 500 that is (int)(150 + 41.67 + 27.78) = 219, plus 400, plus 50, giving
        // 669.
        Bitmap bitmap = Bitmap.createBitmap(width, (int) (pad * 3 + titleSize + hintSize) + qrBitmap.getHeight() + pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(titleSize);
        // drawText's y is the text baseline, so the title's baseline sits one title size below the
        // top pad.
        canvas.drawText(title, width / 2f, pad + titleSize, paint);
        paint.setTextSize(hintSize);
        paint.setColor(Color.GRAY);
        // The hint baseline sits half a pad under the title, leaving the rest of the three top
        // pads as the gap above the code.
        canvas.drawText(hint, width / 2f, pad * 1.5f + titleSize + hintSize, paint);
        // The code is drawn from an ARGB_8888 copy, leaving the caller's bitmap untouched. It sits
        // at x = pad, which centres it, and starts at the same y that the height formula reserves.
        canvas.drawBitmap(qrBitmap.copy(Bitmap.Config.ARGB_8888, false), pad, pad * 3 + titleSize + hintSize, null);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored: an existing directory is fine, and a missing one shows up
        // as the IOException below.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after the PNG is fully written, because the write failure path returns
        // first.
        MediaScannerConnection.scanFile(XApp.getInstance(), new String[]{file.getPath()}, null, null);
    }
}

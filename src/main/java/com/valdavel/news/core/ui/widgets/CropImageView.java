package com.valdavel.news.core.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture and crops the largest square at its centre.
 */
public class CropImageView extends ImageView {
    private Bitmap source;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the picture at the Uri; null, or one that can't be read, leaves none. */
    public void setImageSrc(Uri uri) {
        source = null;
        if (uri != null) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                Log.e("CropImageView", "Cannot read " + uri, e);
            }
        }
        setImageBitmap(source);
    }

    /** The centre square of the picture, a bitmap of its own (createBitmap hands back a square source itself). */
    public Bitmap getCroppedBitmap() {
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        return cropped == source ? source.copy(source.getConfig(), false) : cropped;
    }
}

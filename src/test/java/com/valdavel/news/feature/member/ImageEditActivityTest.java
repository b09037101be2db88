/*
 * Checks the avatar crop screen from end to end under native graphics. A helper writes a real
 * 300x300 PNG into the app cache and starts ImageEditActivity with that file's URI as the
 * "imageUri" extra. It then clicks one button and returns the activity's Robolectric shadow, from
 * which each test reads the result the activity set. Confirm must return RESULT_OK with a
 * "scaledUri" extra that names a decodable 254x254 JPEG; back must return RESULT_CANCELED with no
 * intent.
 */
package com.valdavel.news.feature.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.valdavel.news.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The avatar crop: confirm hands back the cropped picture as a 254x254 JPEG; back hands back none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {
    /**
     * Shared by both tests, so they differ only in the clicked view id. setup() carries the
     * activity through create, start and resume before the click, so the layout and its buttons
     * exist.
     */
    private static ShadowActivity tap(int id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "picked.png");
        // A square picture: its crop is the whole of it.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value 100 has no effect. Try-with-resources closes
            // the file before the activity opens it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uri.fromFile gives a file URI, so getPath on a file URI later resolves to a plain
        // filesystem path.
        Intent intent = new Intent(app, ImageEditActivity.class).putExtra("imageUri", Uri.fromFile(picture));
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        activity.findViewById(id).performClick();
        return shadowOf(activity);
    }

    @Test
    public void confirmReturnsTheCroppedPictureAs254Jpeg() throws Exception {
        ShadowActivity activity = tap(R.id.btnConfirm);

        assertEquals(Activity.RESULT_OK, activity.getResultCode());
        Uri scaled = activity.getResultIntent().getParcelableExtra("scaledUri");
        // Passing options lets the decoder fill outMimeType, which proves the file's real format
        // instead of trusting its name.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap cropped = BitmapFactory.decodeFile(scaled.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(254, cropped.getWidth());
        assertEquals(254, cropped.getHeight());
        // The picture still shown is not the recycled crop: the next draw would throw.
        ImageView shown = activity.getContentView().findViewById(R.id.cropImageView);
        assertFalse(((BitmapDrawable) shown.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void backReturnsNoPicture() throws Exception {
        ShadowActivity activity = tap(R.id.btnBack);

        assertEquals(Activity.RESULT_CANCELED, activity.getResultCode());
        assertNull(activity.getResultIntent());
    }
}

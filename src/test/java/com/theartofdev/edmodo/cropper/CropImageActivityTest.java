package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/** The cropper stand-in returns the centre square of a wide picture as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    @Test
    public void wideImageComesBackAsItsCentreSquare() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 300 x 120: blue sides, and a green middle exactly as wide as the crop
        Bitmap source = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(source).drawRect(90, 0, 210, 120, green);
        File file = new File(context.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = CropImage.activity(Uri.fromFile(file))
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setAspectRatio(1, 1)
                .getIntent(context);
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(CropImageActivity.class, intent).setup().get());

        assertEquals(Activity.RESULT_OK, activity.getResultCode());
        Uri uri = CropImage.getActivityResult(activity.getResultIntent()).getUri();
        byte[] signature = new byte[8];
        Bitmap cropped;
        try (InputStream in = new FileInputStream(uri.getPath())) {
            assertEquals(8, in.read(signature));
        }
        try (InputStream in = new FileInputStream(uri.getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, signature);
        assertEquals(120, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
        assertEquals(Color.GREEN, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(119, 119));
    }
}

/*
 * Opens the image viewer with a "url" extra pointing at a photo served by the content server. It
 * waits for the PhotoView to hold a bitmap, then checks that the back button finishes the
 * activity.
 */
package com.teldatra.motivation.photos;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;
import com.teldatra.motivation.Activity.ActivityImageView;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

import contentserver.ContentServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The image viewer that the downloads and the status saver open with a "url" extra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityImageViewTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    @Test
    public void showsTheImageOfTheUrlZoomableAndBackCloses() throws Exception {
        // The photo's address goes in under the "url" key.
        Intent open = new Intent().putExtra("url", "https://media.example/backend/photos/love-heart.png");
        ActivityImageView viewer = Robolectric.buildActivity(ActivityImageView.class, open).setup().get();
        PhotoView image = viewer.findViewById(R.id.imageview);
        // A BitmapDrawable on the PhotoView is taken as the sign that the image loaded.
        Waits.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        viewer.findViewById(R.id.back).performClick();
        // isFinishing() turns true once finish() is called, so the back click must call it.
        assertTrue(viewer.isFinishing());
    }
}

/*
 * Fills the app's download folder with a PNG, an empty MP4 and a text file, then checks that the
 * downloads screen lists only the image and the video. Each opens in its own viewer, the image is
 * shared through a provider Uri, and both are deleted through a confirm dialog until the empty
 * view shows. row lays the list out before every lookup, because deleting changes the adapter and
 * view holders must be fetched again. The last part adds images until some PNG comes after the
 * theme folder in the folder's listing. It then expects the reopened screen to list every image in
 * the folder, a count held in saved.
 */
package com.teldatra.motivation.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityDownloads;
import com.teldatra.motivation.Activity.ActivityImageView;
import com.teldatra.motivation.Activity.ActivityPayer;
import com.teldatra.motivation.R;

import common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The downloads screen on an app folder the test fills: list, open, share, delete, empty view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityDownloadsTest {

    /**
     * Exact 720x2560 specs force a full layout on every call. findViewHolderForAdapterPosition
     * returns null for rows that are not laid out.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the row's delete button and confirms with the dialog's positive button. It then idles
     * the main looper so any posted update to the list has run before the caller checks it.
     */
    static void delete(View row) {
        row.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedFilesAreListedOpenedSharedAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Motivation");
        folder.mkdirs();
        // AppConfig.downloadPath is static, so setting it here points the screen at the folder
        // this test fills.
        AppConfig.downloadPath = folder.getPath();
        File image = new File(folder, "image_7.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 PNG gives the image row a real file to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = new File(folder, "Video_3.mp4");
        new FileOutputStream(video).close();
        // notes.txt is a third file, yet the screen must count only 2 rows.
        new FileOutputStream(new File(folder, "notes.txt")).close();

        ActivityDownloads screen = Robolectric.buildActivity(ActivityDownloads.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.saved_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.downloaded_not_found).getVisibility());
        // View type 12 marks the image row. File.list does not fix an order, so the image may be
        // row 0 or row 1, and the video takes the other.
        int imageRow = list.getAdapter().getItemViewType(0) == 12 ? 0 : 1;

        row(list, imageRow).findViewById(R.id.image_container).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityImageView.class.getName(), opened.getComponent().getClassName());
        // The image viewer receives the file's path in its url extra.
        assertEquals(image.getPath(), opened.getStringExtra("url"));
        row(list, 1 - imageRow).findViewById(R.id.video_image_container).performClick();
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPayer.class.getName(), opened.getComponent().getClassName());

        row(list, imageRow).findViewById(R.id.btn_share).performClick();
        // The share chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri under the app's provider authority, not a file path.
        assertEquals("com.teldatra.motivation.provider", shared.getAuthority());

        // The delete button shows below API 30 only; its confirm dialog deletes the file and the row.
        assertEquals(View.GONE, row(list, imageRow).findViewById(R.id.btn_delete).getVisibility());
        // performClick runs the click listener whether or not the button is visible, so deleting
        // still goes through the dialog here.
        delete(row(list, imageRow));
        assertFalse(image.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // After the image is deleted, the video is the only row and sits at position 0.
        delete(row(list, 0));
        assertFalse(video.exists());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.downloaded_not_found).getVisibility());

        // The theme download makes a folder with no dot among the files: every image listed after it shows too.
        new FileOutputStream(new File(folder, "image_0.png")).close();
        // Making theme/image leaves an entry named theme, with no dot, in the folder's listing.
        new File(folder, "theme/image").mkdirs();
        // saved counts the PNGs in the folder, starting with image_0.
        int saved = 1;
        // Adds image_1.png, image_2.png and so on until some .png appears after theme in the
        // listing. For example, from [image_0.png, theme] one file is added and saved becomes 2;
        // the loop stops if image_1.png lands after theme.
        for (List<String> names = Arrays.asList(folder.list());
             !names.subList(names.indexOf("theme"), names.size()).toString().contains(".png");
             names = Arrays.asList(folder.list())) {
            new FileOutputStream(new File(folder, "image_" + saved++ + ".png")).close();
        }
        // A new screen reads the folder again, and every PNG, including those after theme, must be
        // listed.
        screen = Robolectric.buildActivity(ActivityDownloads.class).setup().get();
        assertEquals(saved, ((RecyclerView) screen.findViewById(R.id.saved_rv)).getAdapter().getItemCount());
    }
}

/*
 * Drives the status-saver activity against a status folder on Robolectric's external storage,
 * which fillStatusFolder fills before each test. StatusFolderProvider answers for the
 * external-storage documents authority: it lists the folder's files, sorted by name, as rows of a
 * document tree and opens them read-only. Because of this, a tree Uri picked or remembered by the
 * activity resolves to the test's files. MediaProvider, registered only in the second test under
 * MediaStore's authority, records the one entry inserted and the file written for it, so the test
 * can check what a video save stored. Both providers read the static folders, so fillStatusFolder
 * must run before any provider query.
 */
package com.teldatra.motivation.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityImageView;
import com.teldatra.motivation.Activity.ActivityWAPSaver;
import com.teldatra.motivation.R;

import common.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** The WhatsApp status saver, on a status folder the test fills, reached through the folder picker (API 29+). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsAppSaverTest {
    static final String DOCUMENTS = "com.android.externalstorage.documents";
    /**
     * Static because Robolectric creates the provider instances itself, and these fields are how
     * the providers reach the folders the before-step creates.
     */
    static File statusFolder, appFolder;

    /** The system's external-storage documents provider, over the test's status folder. */
    public static class StatusFolderProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor accepts whatever projection the caller asks for, but each row gives
            // exactly two values: the document id, then the display name.
            MatrixCursor cursor = new MatrixCursor(columns);
            // File.list returns null for a missing folder, so this relies on fillStatusFolder
            // having created statusFolder.
            String[] names = statusFolder.list();
            // Sorting fixes the adapter order. '.' sorts before letters, so ".nomedia" comes
            // first, then a.jpg, b.mp4 and d.jpg. The first test counts 3 items with a.jpg at
            // position 0, so it relies on the activity leaving .nomedia out.
            Arrays.sort(names);
            for (String name : names) {
                // Each document id is the tree's root id, then "/", then the file name, so
                // openFile can get the name back with File.getName.
                cursor.addRow(new Object[]{DocumentsContract.getTreeDocumentId(uri) + "/" + name, name});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Only the last segment of the document id is used, so any id that ends in a listed
            // name opens that file inside statusFolder.
            String name = new File(DocumentsContract.getDocumentId(uri)).getName();
            return ParcelFileDescriptor.open(new File(statusFolder, name), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** MediaStore's provider: keeps the values of the one entry inserted and the file written for it. */
    public static class MediaProvider extends StatusFolderProvider {
        /**
         * Static so the test can read them after the activity's save, since the test has no handle
         * on the provider instance.
         */
        static ContentValues entry;
        static File written;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copies the values so that update merges into this recorded copy rather than into the
            // caller's object.
            entry = new ContentValues(values);
            // Every insert is answered with row id 1, so a test sees at most one saved entry.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every open, whatever the Uri, goes to appFolder/media-1. The caller's mode string is
            // parsed, so a write mode creates and fills the file.
            written = new File(appFolder, "media-1");
            return ParcelFileDescriptor.open(written, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Merges the later update, such as IS_PENDING set back to 0, into the inserted entry;
            // this needs insert to have run first, or entry is still null.
            entry.putAll(values);
            return 1;
        }
    }

    /**
     * Gives the list a fixed 720 x 1280 size and lays it out, so its rows are bound and
     * findViewHolderForAdapterPosition has item views to return.
     */
    static RecyclerView statusList(ActivityWAPSaver saver) {
        RecyclerView list = saver.findViewById(R.id.status_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Before
    public void fillStatusFolder() throws Exception {
        // mkdirs returns false when the folder already exists, so the assert needs fresh storage
        // for each test. downloadPath sends image saves here.
        appFolder = new File(Environment.getExternalStorageDirectory(), "Download/Motivation");
        assertTrue(appFolder.mkdirs());
        AppConfig.downloadPath = appFolder.getPath();
        statusFolder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        assertTrue(statusFolder.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(statusFolder, "a.jpg"))) {
            // An 8 x 8 JPEG, so a.jpg decodes as a real image, unlike the d.jpg the first test
            // adds.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // b.mp4 is plain bytes; the second test checks that a save copies them unchanged.
        Files.write(new File(statusFolder, "b.mp4").toPath(), "video bytes".getBytes());
        // An empty .nomedia file, the one entry in the folder that the list must not show.
        new FileOutputStream(new File(statusFolder, ".nomedia")).close();
        // Registered under the documents authority, so tree and document Uris under it reach this
        // provider.
        Robolectric.setupContentProvider(StatusFolderProvider.class, DOCUMENTS);
    }

    @Test
    public void pickedStatusFolderIsListedAndAStatusSavedAndOpened() throws Exception {
        // d.jpg came down broken and can't be read as an image.
        Files.write(new File(statusFolder, "d.jpg").toPath(), "not an image".getBytes());
        // No path is stored yet, so setup shows the storage dialog instead of a list.
        ActivityWAPSaver saver = Robolectric.buildActivity(ActivityWAPSaver.class).setup().get();
        // No folder yet: the storage dialog asks; Allow opens the folder picker at WhatsApp's status folder.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work from the click, so the picker request has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(saver).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The tree uses the activity's defaultPath as its document id, so the picked folder is the
        // one the picker was opened at.
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCUMENTS, saver.defaultPath);
        shadowOf(saver).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // Lets the activity handle the picked tree on the main looper before the test checks
        // preferences and the list.
        shadowOf(Looper.getMainLooper()).idle();

        // The activity stores the picked tree Uri string under "path" in preferences named after
        // the package; the second test seeds this same key.
        assertEquals(tree.toString(), saver.getSharedPreferences(saver.getPackageName(), 0).getString("path", ""));
        RecyclerView list = statusList(saver);
        // Three rows: a.jpg, b.mp4 and d.jpg, with .nomedia left out.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, saver.findViewById(R.id.status_not_found).getVisibility());

        View image = list.findViewHolderForAdapterPosition(0).itemView;
        image.findViewById(R.id.container_save).performClick();
        // A saved image is copied into appFolder as "WhatsApp_" plus its name.
        assertTrue(new File(appFolder, "WhatsApp_a.jpg").length() > 0);
        assertEquals(View.VISIBLE, image.findViewById(R.id.container_saved).getVisibility());

        image.findViewById(R.id.wa_image_container).performClick();
        Intent opened = shadowOf(saver).getNextStartedActivity();
        assertEquals(ActivityImageView.class.getName(), opened.getComponent().getClassName());
        // The viewer gets the status's url; the check on b.mp4 after it shows that saving and
        // opening the image left the video alone.
        assertEquals(saver.statuses.get(0).url, opened.getStringExtra("url"));
        assertFalse(new File(appFolder, "WhatsApp_b.mp4").exists());

        // The broken image is not saved, and is not shown as saved.
        View broken = list.findViewHolderForAdapterPosition(2).itemView;
        // Position 2 is d.jpg, whose bytes can't be decoded as an image.
        broken.findViewById(R.id.container_save).performClick();
        assertEquals("Something Went wrong !", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(appFolder, "WhatsApp_d.jpg").exists());
        assertEquals(View.GONE, broken.findViewById(R.id.container_saved).getVisibility());
    }

    @Test
    public void rememberedFolderIsListedAtOnceAndAVideoSavedThroughMediaStore() throws Exception {
        // Routes the activity's MediaStore insert, open and update to the recording provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The "primary:" document id names the same folder that fillStatusFolder created, so the
        // remembered tree lists the test's files.
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCUMENTS, "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // Preferences named "com.teldatra.motivation" hold the remembered path, so setup lists the
        // folder at once with no dialog. commit writes synchronously, before the activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.teldatra.motivation", 0).edit()
                .putString("path", tree.toString()).commit();

        // c.mp4 was saved before (Movies/ holds its copy) and is bound last; b.mp4 is not saved yet.
        Files.write(new File(statusFolder, "c.mp4").toPath(), "other".getBytes());
        // An existing Movies/WhatsApp_c.mp4 is what marks c.mp4 as already saved.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        new FileOutputStream(new File(movies, "WhatsApp_c.mp4")).close();

        ActivityWAPSaver saver = Robolectric.buildActivity(ActivityWAPSaver.class).setup().get();
        RecyclerView list = statusList(saver);
        // Rows are a.jpg, b.mp4 and c.mp4, so position 2 is c.mp4, shown as saved at bind time.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container_saved).getVisibility());
        View video = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is b.mp4, which is saved through MediaStore, not into appFolder.
        video.findViewById(R.id.container_save).performClick();

        assertEquals("WhatsApp_b.mp4", MediaProvider.entry.getAsString(MediaStore.Video.Media.DISPLAY_NAME));
        assertEquals("Movies/", MediaProvider.entry.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
        // IS_PENDING is 0 only after the update merged in, so this checks that the pending flag
        // was cleared after writing.
        assertEquals(0, (int) MediaProvider.entry.getAsInteger(MediaStore.Video.Media.IS_PENDING));
        // The bytes written through the provider match b.mp4's contents.
        assertEquals("video bytes", new String(Files.readAllBytes(MediaProvider.written.toPath())));
        assertEquals(View.VISIBLE, video.findViewById(R.id.container_saved).getVisibility());
    }
}

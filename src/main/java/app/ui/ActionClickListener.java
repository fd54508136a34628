/*
 * Handles taps from several photo, video, favourite and language rows, choosing one of nine
 * branches by the action code fixed at construction. The branches toggle a favourite in the
 * database and update the heart icon, save a rendered row or status image as a PNG under
 * AppConfig.downloadPath, copy a status video into shared storage, or switch the app language and
 * restart the main screen. target and viewHolder are kept as Object and cast inside each branch,
 * and position indexes the target's items list. Several branches advance an ad counter held on the
 * target adapter and show an interstitial when it reaches the configured limit.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import binding.ItemLayoutBinding;
import model.FavouriteItem;
import model.ImageItem;
import model.Photo;
import model.VideoItem;
import elderex.database.ElderexDatabaseHelper;
import app.databinding.ImageStatusBinding;
import common.AppConfig;
import common.AppUtils;

/**
 * One click handler for many rows, chosen by action. Each action expects its own types: 0
 * ShareDialogAdapter and ItemHolder, 1 ImageLoadListener2 and ItemViewHolder, 2
 * StatusAdapter and ImageHolder, 3 ImageLoadListener2 and ImageHolder, 4 PhotoPagerAdapter and
 * ItemLayoutBinding, 5 StatusAdapter2 and VideoViewHolder, 6 WhatsAppStatusAdapter and
 * StatusImageViewHolder, 7 WhatsAppStatusAdapter and StatusVideoViewHolder, and any other value
 * LanguageClickListener and LanguageHolder. A mismatch throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 7 falls through to the language
     * branch.
     */
    public final int action;
    /**
     * The adapter or listener whose fields the branch reads; its runtime class must match the
     * action.
     */
    public final Object target;

    /**
     * Fixed when the listener is built and used as an index into the target's items list, so it is
     * only correct while that list keeps the order it had at bind time.
     */
    public final int position;

    /**
     * Holds a view holder for most actions, but a page binding for action 4, which is why it is
     * typed Object.
     */
    public final Object viewHolder;



    /**
     * Accepts the holder as Object, so this is the constructor that can carry action 4's
     * ItemLayoutBinding.
     */
    public ActionClickListener(Object target, int position, Object holder, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.viewHolder = holder;
    }


    /**
     * Takes the same values in a different order, with the holder limited to a
     * RecyclerView.ViewHolder, so it cannot serve action 4.
     */
    public  ActionClickListener(Object target, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, int action) {
        this.action = action;
        this.target = target;
        this.viewHolder = holder;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareDialogAdapter shareDialogAdapter = (ShareDialogAdapter) this.target;
                ItemHolder itemHolder = (ItemHolder) this.viewHolder;

                try {
                    // Only removes, never adds: kind 22 with the FavouriteItem's itemId. A false
                    // result leaves the row as it is, and an index or cast failure on the item is
                    // swallowed by the catch below.
                    if (shareDialogAdapter.favourites.removeFavourite(22, ((FavouriteItem) shareDialogAdapter.items.get(position)).itemId)) {
                        ((ImageView) itemHolder.binding.favIcon).setImageResource(R.drawable.heart_off);
                        ((TextView) itemHolder.binding.favText).setText("Like");
                        // The row is dropped from the adapter after its icon and text have been
                        // reset.
                        shareDialogAdapter.removeItem(position);
                        shareDialogAdapter.showAdIfDue();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ImageLoadListener2 imageLoadListener = (ImageLoadListener2) this.target;
                ItemViewHolder favouriteHolder = (ItemViewHolder) this.viewHolder;
                // The adapter is reached through the listener's adapter field and must be a
                // ShareDialogAdapter, or the cast throws on click.
                ShareDialogAdapter favouritesAdapter = (ShareDialogAdapter) imageLoadListener.adapter;
                // The rendered photoLayout is saved under an "image_" prefix with the item's
                // itemId; on a false result the save icon keeps its current state. This branch
                // advances no ad counter.
                if (favouritesAdapter.saveLayoutAsImage((RelativeLayout) favouriteHolder.binding.photoLayout, "image_", ((FavouriteItem) favouritesAdapter.items.get(position)).itemId)) {
                    ItemLayoutBinding savedBinding = favouriteHolder.binding;
                    ((ImageView) savedBinding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) savedBinding.saveText).setText("Saved");
                    return;
                }
                return;

            case 2:
                StatusAdapter statusAdapter = (StatusAdapter) this.target;
                ImageHolder imageHolder = (ImageHolder) this.viewHolder;

                ElderexDatabaseHelper likeStore = statusAdapter.likeStore;
                List photos = statusAdapter.items;
                try {
                    // Checks kind 12 first and then removes or adds, so each tap toggles the like.
                    // The icon and text change only when the database call reports success.
                    if (likeStore.isFavourite(12, ((Photo) photos.get(position)).id)) {
                        if (likeStore.removeFavourite(12, ((Photo) photos.get(position)).id)) {
                            ((ImageView) imageHolder.binding.likeIcon).setImageResource(R.drawable.heart_off);
                            ((TextView) imageHolder.binding.likeText).setText("Like");
                        }
                    } else if (likeStore.addFavourite(12, ((Photo) photos.get(position)).path, ((Photo) photos.get(position)).id)) {
                        ((ImageView) imageHolder.binding.likeIcon).setImageResource(R.drawable.heart_on);
                        ((TextView) imageHolder.binding.likeText).setText("Liked");
                    }
                    // Show an interstitial after every photosAdAfterClicks taps
                    // With photosAdAfterClicks 3 the counter goes 0, 1, 2, 3 and the fourth tap shows the
                    // ad and resets it, so one ad per limit + 1 taps.
                    if (statusAdapter.adCounter == AppConfig.photosAdAfterClicks) {
                        statusAdapter.adCounter = 0;
                        // StatusAdapter.activity is a static field, so the ad is shown on
                        // whichever activity last built a StatusAdapter.
                        AppUtils.showInterstitialAd(StatusAdapter.activity);
                    } else {
                        statusAdapter.adCounter = statusAdapter.adCounter + 1;
                    }

                } catch (Exception e) {
                    // An exception before the counter step leaves adCounter unchanged, so a failed
                    // tap is not counted toward the next ad.
                    e.printStackTrace();
                    return;
                }
                return;
            case 3:
                ImageLoadListener2 photoLoadListener = (ImageLoadListener2) this.target;
                ImageHolder photoRowHolder = (ImageHolder) this.viewHolder;

                // The listener's adapter must be a StatusAdapter; this branch advances the same
                // adCounter as the like branch.
                StatusAdapter photosAdapter = (StatusAdapter) photoLoadListener.adapter;

                // The tap is counted before the save is attempted, so it counts even when the file
                // already exists and nothing is written.
                if (photosAdapter.adCounter == AppConfig.photosAdAfterClicks) {
                    photosAdapter.adCounter = 0;
                    AppUtils.showInterstitialAd(StatusAdapter.activity);
                } else {
                    photosAdapter.adCounter = photosAdapter.adCounter + 1;
                }


                RelativeLayout photoLayout = (RelativeLayout) photoRowHolder.binding.photoLayout;
                // Enabling the drawing cache makes getDrawingCache return a bitmap of the layout
                // as currently drawn, overlays included; the finally block turns it off again.
                photoLayout.setDrawingCacheEnabled(true);
                Bitmap drawingCache = photoLayout.getDrawingCache();
                // Built with the same expression StatusAdapter uses on bind to show the saved
                // state, so both must stay in step.
                File imgFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("image_"),
                        ((Photo) photosAdapter.items.get(position)).id, ".png"));
                // An existing file is never overwritten; the tap only shows the "already exist"
                // toast.
                if (!imgFile.exists()) {
                    try {
                        if (!imgFile.exists()) {
                            imgFile.createNewFile();
                        }
                        // try-with-resources closes the stream even when compress throws.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(imgFile)) {
                            // PNG is lossless, so the quality argument of 100 has no effect.
                            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                        photoLayout.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write leaves no file behind, so it is not taken as saved.
                        imgFile.delete();
                    } finally {
                        photoLayout.setDrawingCacheEnabled(false);
                    }
                    // Existence after the block is the success test; it relies on the catch
                    // deleting the file on any failure.
                    if (imgFile.exists()) {
                        ((ImageView) photoRowHolder.binding.saveIcon).setImageResource(R.drawable.save_on);
                        ((TextView) photoRowHolder.binding.saveText).setText("Saved");
                        // The media-scanner broadcast asks the system to index the new file so
                        // gallery apps can list it.
                        Intent intentScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        File file = new File(imgFile.getAbsolutePath());
                        intentScan.setData(Uri.fromFile(file));
                        StatusAdapter.activity.sendBroadcast(intentScan);
                        AppUtils.showToast(StatusAdapter.activity, "Saved Success !");
                    } else {
                        AppUtils.showToast(StatusAdapter.activity, "Something Went wrong !");
                    }
                } else {
                    AppUtils.showToast(StatusAdapter.activity, "Image Already Exist !");
                }
                return;
            case 4:
                PhotoPagerAdapter photoPagerAdapter = (PhotoPagerAdapter) this.target;
                ItemLayoutBinding pageBinding = (ItemLayoutBinding) this.viewHolder;

                // Uses the same kind 12 as the list's like branch, so a photo liked in the pager
                // shows as liked in the list.
                ElderexDatabaseHelper favoriteStore = photoPagerAdapter.dbHelper;
                List pagerItems = photoPagerAdapter.items;
                try {
                    if (favoriteStore.isFavourite(12, ((Photo) pagerItems.get(position)).id)) {
                        if (favoriteStore.removeFavourite(12, ((Photo) pagerItems.get(position)).id)) {
                            ((ElasticImageView) pageBinding.favButton).setImageResource(R.drawable.heart_off);
                        }
                    } else if (favoriteStore.addFavourite(12, ((Photo) pagerItems.get(position)).path, ((Photo) pagerItems.get(position)).id)) {
                        ((ElasticImageView) pageBinding.favButton).setImageResource(R.drawable.heart_on);
                    }
                    // The pager keeps its own counter, separate from StatusAdapter.adCounter, but
                    // checks it against the same photosAdAfterClicks limit.
                    if (photoPagerAdapter.counter == AppConfig.photosAdAfterClicks) {
                        photoPagerAdapter.counter = 0;
                        AppUtils.showInterstitialAd(photoPagerAdapter.activity);
                        return;
                    }
                    photoPagerAdapter.counter = photoPagerAdapter.counter + 1;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                StatusAdapter2 videosAdapter = (StatusAdapter2) this.target;
                VideoViewHolder videoHolder = (VideoViewHolder) this.viewHolder;

                ElderexDatabaseHelper favourites = videosAdapter.favourites;
                List videos = videosAdapter.items;
                try {
                    // Videos use favourite kind 22 and AppConfig.videosAdAfterClicks. Photos use kind 12.
                    if (favourites.isFavourite(22, ((VideoItem) videos.get(position)).id)) {
                        if (favourites.removeFavourite(22, ((VideoItem) videos.get(position)).id)) {
                            ((ImageView) videoHolder.binding.favIcon).setImageResource(R.drawable.heart_off);
                            ((TextView) videoHolder.binding.favText).setText("Like");
                        }
                    } else if (favourites.addFavourite(22, ((VideoItem) videos.get(position)).videoPath, ((VideoItem) videos.get(position)).id)) {
                        ((ImageView) videoHolder.binding.favIcon).setImageResource(R.drawable.heart_on);
                        ((TextView) videoHolder.binding.favText).setText("Liked");
                    }
                    // The video list counts taps against its own limit, videosAdAfterClicks.
                    if (videosAdapter.adCounter == AppConfig.videosAdAfterClicks) {
                        videosAdapter.adCounter = 0;
                        AppUtils.showInterstitialAd(StatusAdapter2.activity);
                        return;
                    }
                    videosAdapter.adCounter = videosAdapter.adCounter + 1;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                WhatsAppStatusAdapter whatsAppStatusAdapter = (WhatsAppStatusAdapter) this.target;
                StatusImageViewHolder statusImageHolder = (StatusImageViewHolder) this.viewHolder;

                Activity activity = whatsAppStatusAdapter.activity;
                ImageStatusBinding imageBinding = statusImageHolder.binding;
                List statuses = whatsAppStatusAdapter.items;

                // The item's uri string is opened through the content resolver, so content URIs
                // work as well as file ones.
                Uri imageUri = Uri.parse(((ImageItem) statuses.get(position)).uri);
                Bitmap bitmap = null;
                try {
                    InputStream input = activity.getContentResolver().openInputStream(imageUri);
                    // If decoding fails, bitmap is null; compress then throws inside the try
                    // below, the empty file is deleted and the error toast is shown.
                    bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Counted before the save, under its own limit wsaverAdAfterClicks, whether or not
                // anything is written.
                if (whatsAppStatusAdapter.adCounter == AppConfig.wsaverAdAfterClicks) {
                    whatsAppStatusAdapter.adCounter = 0;
                    AppUtils.showInterstitialAd(activity);
                } else {
                    whatsAppStatusAdapter.adCounter = whatsAppStatusAdapter.adCounter + 1;
                }
                // The name is "WhatsApp_" followed by the item's fileName under downloadPath; case
                // 7 writes its destination with the same name.
                File statusImageFile = new File(AppConfig.downloadPath + File.separator + "WhatsApp_" + ((ImageItem) statuses.get(position)).fileName);
                // When the file already exists, the tap does nothing further and shows no toast.
                if (!statusImageFile.exists()) {
                    try {
                        if (!statusImageFile.exists()) {
                            statusImageFile.createNewFile();
                        }
                        try (FileOutputStream fileOutputStream = new FileOutputStream(statusImageFile)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        statusImageFile.delete();
                    }
                    if (statusImageFile.exists()) {
                        // Hides the save container and shows the saved one in its place.
                        imageBinding.containerSave.setVisibility(View.GONE);
                        imageBinding.containerSaved.setVisibility(View.VISIBLE);
                        Intent intentScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        File file = new File(statusImageFile.getAbsolutePath());
                        intentScan.setData(Uri.fromFile(file));
                        activity.sendBroadcast(intentScan);
                        AppUtils.showToast(activity, "Saved Success !");
                    } else {
                        AppUtils.showToast(activity, "Something Went wrong !");
                    }
                }
                return;
            case 7:
                WhatsAppStatusAdapter videoStatusAdapter = (WhatsAppStatusAdapter) this.target;
                StatusVideoViewHolder statusVideoHolder = (StatusVideoViewHolder) this.viewHolder;
                // Root of primary external storage, used to build the direct file path below.
                String rootPath = String.valueOf(Environment.getExternalStorageDirectory());
                List videoStatuses = videoStatusAdapter.items;
                // Direct path to the item: root, the item's folder, "/Media/.Statuses/", then
                // fileName.
                String sourcePath = rootPath + "/" + ((ImageItem) videoStatuses.get(position)).folder + "/Media/.Statuses/" + ((ImageItem) videoStatuses.get(position)).fileName;
                File sourceFile = new File(sourcePath);
                File destFile = new File(AppConfig.downloadPath + File.separator + "WhatsApp_" + ((ImageItem) videoStatuses.get(position)).fileName);
                // The whole save is skipped when this row's saved copy exists.
                if (!videoStatusAdapter.savedVideoFile(position).exists()) {
                    // Whether this directory exists decides the route: MediaStore insertion when
                    // it does, a direct file copy from sourceFile when it does not.
                    String androidVersionPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
                    if (new File(androidVersionPath).exists()) {
                        // Scoped storage: write the video through MediaStore as a pending entry
                        String videoTitle = "WhatsApp_" + ((ImageItem) videoStatuses.get(position)).fileName;
                        ContentValues contentValues = new ContentValues();
                        // RELATIVE_PATH, IS_PENDING and VOLUME_EXTERNAL_PRIMARY are MediaStore
                        // features added in API 29, so this route needs Android 10 or later.
                        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
                        contentValues.put(MediaStore.Video.Media.TITLE, videoTitle);
                        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, videoTitle);
                        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        // DATE_ADDED is stored in seconds while DATE_TAKEN is in milliseconds, as
                        // those MediaStore columns expect.
                        contentValues.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(System.currentTimeMillis() / 1000));
                        contentValues.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(System.currentTimeMillis()));
                        // A pending entry stays hidden from other apps until IS_PENDING is cleared
                        // after the copy.
                        contentValues.put(MediaStore.Video.Media.IS_PENDING, 1);
                        Uri videosUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                        // insert returns the Uri of the new row, which every later open, update or
                        // delete in this branch targets.
                        Uri entryUri = videoStatusAdapter.activity.getContentResolver().insert(videosUri, contentValues);
                        try {
                            ParcelFileDescriptor descriptor = videoStatusAdapter.activity.getContentResolver().openFileDescriptor(entryUri, "w");
                            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                            FileOutputStream fos = new FileOutputStream(fileDescriptor);
                            // The source is read from the item's uri, not from sourceFile.
                            InputStream fis = videoStatusAdapter.activity.getContentResolver().openInputStream(Uri.parse(((ImageItem) videoStatuses.get(position)).uri));
                            byte[] buf = new byte[8192];
                            // Copies 8 KB at a time; read returns -1 at end of stream, and the len
                            // <= 0 test stops the loop on that as well as on 0.
                            while (true) {
                                int len = fis.read(buf);
                                if (len <= 0) {
                                    break;
                                }

                                fos.write(buf, 0, len);
                            }

                            // All streams are closed before the pending flag is cleared, so the
                            // entry becomes visible only once its bytes are fully written.
                            fos.close();
                            fis.close();
                            descriptor.close();

                            // Clearing first means the update changes only IS_PENDING and leaves
                            // the other columns as inserted.
                            contentValues.clear();
                            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                            videoStatusAdapter.activity.getContentResolver().update(entryUri, contentValues, null, null);
                        } catch (Exception e) {
                            Toast.makeText(videoStatusAdapter.activity, "error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            // The unfinished pending entry is dropped.
                            videoStatusAdapter.activity.getContentResolver().delete(entryUri, null, null);
                            return;
                        }
                        // The row switches to its saved look only after the copy and the update
                        // both succeed.
                        statusVideoHolder.binding.containerSave.setVisibility(View.GONE);
                        statusVideoHolder.binding.containerSaved.setVisibility(View.VISIBLE);
                        AppUtils.showToast(videoStatusAdapter.activity, "Saved Success !");
                        return;
                    }
                    try {
                        // copyFile reports success as a boolean; false leaves the row unchanged
                        // with no toast.
                        if (videoStatusAdapter.copyFile(sourceFile, destFile)) {
                            statusVideoHolder.binding.containerSave.setVisibility(View.GONE);
                            statusVideoHolder.binding.containerSaved.setVisibility(View.VISIBLE);
                            AppUtils.showToast(videoStatusAdapter.activity, "Saved Success !");
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The empty copy is dropped, so the row is not shown as saved.
                        destFile.delete();
                        return;
                    }
                }
                return;
            default:
                language.LanguageClickListener languageListener = (language.LanguageClickListener) this.target;
                language.LanguageHolder languageHolder = (language.LanguageHolder) this.viewHolder;

                // The language in effect now, held in memory in AppConfig.
                String currentLanguage = AppConfig.language;
                dialogs.LanguageDialog languageDialog = languageListener.dialog;
                // Choosing the language already in use skips everything except the dismiss below.
                if (!currentLanguage.equals(languageDialog.languages.get(position))) {
                    RadioButton radioButton = (RadioButton) languageHolder.binding.radioButton;
                    radioButton.setChecked(true);
                    SharedPreferences.Editor editor = languageDialog.prefsEditor;
                    ArrayList languages = languageDialog.languages;
                    // The choice is kept under the "APP_LANG" key.
                    editor.putString("APP_LANG", (String) languages.get(position));
                    languageDialog.prefsEditor.apply();
                    // Updating AppConfig.language as well makes the new value current in memory at
                    // once, while apply writes the preferences asynchronously.
                    AppConfig.language = (String) languages.get(position);
                    Activity dialogActivity = languageDialog.activity;
                    Context applicationContext = dialogActivity.getApplicationContext();
                    Intent intent = new Intent(applicationContext, ActivityMain.class);
                    // makeCustomAnimation takes the enter animation first and the exit animation
                    // second.
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(dialogActivity.getApplicationContext(), R.anim.activity_1, R.anim.activity_2);
                    dialogActivity.startActivity(intent, options.toBundle());
                    // Finishing the dialog's activity keeps the screen built in the old language
                    // off the back stack.
                    dialogActivity.finish();
                }
                // Runs on both paths, so the dialog closes whether or not the language changed.
                languageDialog.dismiss();
                return;
        }
    }
}

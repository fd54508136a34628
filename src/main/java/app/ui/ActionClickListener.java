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
 * ShareDialogAdapter and ItemHolder, 1 ImageLoadListener2 and FavouritePhotoHolder, 2
 * StatusAdapter and ImageHolder, 3 ImageLoadListener2 and ImageHolder, 4 PhotoPagerAdapter and
 * ItemLayoutBinding, 5 StatusAdapter2 and VideoViewHolder, 6 WhatsAppStatusAdapter and
 * StatusImageViewHolder, 7 WhatsAppStatusAdapter and StatusVideoViewHolder, and any other value
 * LanguageClickListener and LanguageHolder. A mismatch throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Captured when the listener is created. If the list changes before the click, this index may
     * point at a different item.
     */
    public final int position;

    public final Object viewHolder;



    public ActionClickListener(Object object, int i, Object holder, int actionType) {
        this.action = actionType;
        this.target = object;
        this.position = i;
        this.viewHolder = holder;
    }


    /**
     * Same fields as the constructor above, with the holder and position arguments swapped.
     */
    public  ActionClickListener(Object object, androidx.recyclerview.widget.RecyclerView.ViewHolder objectRef, int i, int actionType) {
        this.action = actionType;
        this.target = object;
        this.viewHolder = objectRef;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareDialogAdapter shareDialogAdapter = (ShareDialogAdapter) this.target;
                ItemHolder itemHolder = (ItemHolder) this.viewHolder;

                try {
                    // The row is removed only when the store reports a removal. The captured
                    // position is used both for the lookup and for removeItem, so it must still
                    // match the item.
                    if (shareDialogAdapter.favourites.removeFavourite(22, ((FavouriteItem) shareDialogAdapter.items.get(position)).itemId)) {
                        ((ImageView) itemHolder.binding.favIcon).setImageResource(R.drawable.heart_off);
                        ((TextView) itemHolder.binding.favText).setText("Like");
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
                app.ui.ItemViewHolder favouriteHolder = (app.ui.ItemViewHolder) this.viewHolder;
                ShareDialogAdapter shareAdapter = (ShareDialogAdapter) imageLoadListener.adapter;
                // Icons change only when saveLayoutAsImage returns true.
                if (shareAdapter.saveLayoutAsImage((RelativeLayout) favouriteHolder.binding.photoLayout, "image_", ((FavouriteItem) shareAdapter.items.get(position)).itemId)) {
                    ItemLayoutBinding savedBinding = favouriteHolder.binding;
                    ((ImageView) savedBinding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) savedBinding.saveText).setText("Saved");
                    return;
                }
                return;

            case 2:
                StatusAdapter statusAdapter = (StatusAdapter) this.target;
                ImageHolder imageHolder = (ImageHolder) this.viewHolder;

                ElderexDatabaseHelper elderexDatabaseHelper = statusAdapter.likeStore;
                List items = statusAdapter.items;
                try {
                    // Toggles the favourite. The UI changes only when the store call returns true,
                    // but the counter below advances on every tap that does not throw.
                    if (elderexDatabaseHelper.isFavourite(12, ((Photo) items.get(position)).id)) {
                        if (elderexDatabaseHelper.removeFavourite(12, ((Photo) items.get(position)).id)) {
                            ((ImageView) imageHolder.binding.likeIcon).setImageResource(R.drawable.heart_off);
                            ((TextView) imageHolder.binding.likeText).setText("Like");
                        }
                    } else if (elderexDatabaseHelper.addFavourite(12, ((Photo) items.get(position)).path, ((Photo) items.get(position)).id)) {
                        ((ImageView) imageHolder.binding.likeIcon).setImageResource(R.drawable.heart_on);
                        ((TextView) imageHolder.binding.likeText).setText("Liked");
                    }
                    // Show an interstitial after every photoAdLimit taps
                    int i2 = statusAdapter.adCounter;
                    // With photoAdLimit 3 the counter goes 0, 1, 2, 3 and the fourth tap shows the
                    // ad and resets it, so one ad per limit + 1 taps.
                    if (i2 == AppConfig.photosAdAfterClicks) {
                        statusAdapter.adCounter = 0;
                        AppUtils.showInterstitialAd(StatusAdapter.activity);
                    } else {
                        statusAdapter.adCounter = i2 + 1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 3:
                ImageLoadListener2 imageLoadListener2 = (ImageLoadListener2) this.target;
                ImageHolder imageHolder2 = (ImageHolder) this.viewHolder;

                StatusAdapter statusAdapter2 = (StatusAdapter) imageLoadListener2.adapter;

                // The counter advances before saving, even when the file already exists.
                int i3 = statusAdapter2.adCounter;
                if (i3 == AppConfig.photosAdAfterClicks) {
                    statusAdapter2.adCounter = 0;
                    AppUtils.showInterstitialAd(StatusAdapter.activity);
                } else {
                    statusAdapter2.adCounter = i3 + 1;
                }


                RelativeLayout photoLayout = (RelativeLayout) imageHolder2.binding.photoLayout;
                // The drawing cache captures the layout as rendered. The finally block turns it
                // off again whether or not the write succeeds.
                photoLayout.setDrawingCacheEnabled(true);
                Bitmap drawingCache = photoLayout.getDrawingCache();
                // Must match the name StatusAdapter checks, or the row will not show Saved after
                // rebinding.
                File imgFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("image_"),
                        ((Photo) statusAdapter2.items.get(position)).id, ".png"));
                // An existing file is never overwritten; only a toast is shown.
                if (!imgFile.exists()) {
                    try {
                        if (!imgFile.exists()) {
                            imgFile.createNewFile();
                        }
                        try (FileOutputStream fileOutputStream = new FileOutputStream(imgFile)) {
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
                    if (imgFile.exists()) {
                        ((ImageView) imageHolder2.binding.saveIcon).setImageResource(R.drawable.save_on);
                        ((TextView) imageHolder2.binding.saveText).setText("Saved");
                        // The scan broadcast makes the new file visible to gallery apps.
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
                ItemLayoutBinding photoHolder = (ItemLayoutBinding) this.viewHolder;

                ElderexDatabaseHelper favoriteStore = photoPagerAdapter.dbHelper;
                List pagerItems = photoPagerAdapter.items;
                try {
                    if (favoriteStore.isFavourite(12, ((Photo) pagerItems.get(position)).id)) {
                        if (favoriteStore.removeFavourite(12, ((Photo) pagerItems.get(position)).id)) {
                            ((ElasticImageView) photoHolder.favButton).setImageResource(R.drawable.heart_off);
                        }
                    } else if (favoriteStore.addFavourite(12, ((Photo) pagerItems.get(position)).path, ((Photo) pagerItems.get(position)).id)) {
                        ((ElasticImageView) photoHolder.favButton).setImageResource(R.drawable.heart_on);
                    }
                    // This adapter keeps its own counter, separate from StatusAdapter.adCounter.
                    int i4 = photoPagerAdapter.counter;
                    if (i4 == AppConfig.photosAdAfterClicks) {
                        photoPagerAdapter.counter = 0;
                        AppUtils.showInterstitialAd(photoPagerAdapter.activity);
                        return;
                    }
                    photoPagerAdapter.counter = i4 + 1;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                StatusAdapter2 statusAdapter3 = (StatusAdapter2) this.target;
                VideoViewHolder videoHolder = (VideoViewHolder) this.viewHolder;

                ElderexDatabaseHelper favourites = statusAdapter3.favourites;
                List items3 = statusAdapter3.items;
                try {
                    // Videos use favourite kind 22 and AppConfig.videosAdAfterClicks. Photos use kind 12.
                    if (favourites.isFavourite(22, ((VideoItem) items3.get(position)).id)) {
                        if (favourites.removeFavourite(22, ((VideoItem) items3.get(position)).id)) {
                            ((ImageView) videoHolder.binding.favIcon).setImageResource(R.drawable.heart_off);
                            ((TextView) videoHolder.binding.favText).setText("Like");
                        }
                    } else if (favourites.addFavourite(22, ((VideoItem) items3.get(position)).videoPath, ((VideoItem) items3.get(position)).id)) {
                        ((ImageView) videoHolder.binding.favIcon).setImageResource(R.drawable.heart_on);
                        ((TextView) videoHolder.binding.favText).setText("Liked");
                    }
                    int i5 = statusAdapter3.adCounter;
                    if (i5 == AppConfig.videosAdAfterClicks) {
                        statusAdapter3.adCounter = 0;
                        AppUtils.showInterstitialAd(StatusAdapter2.activity);
                        return;
                    }
                    statusAdapter3.adCounter = i5 + 1;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                WhatsAppStatusAdapter whatsAppStatusAdapter = (WhatsAppStatusAdapter) this.target;
                StatusImageViewHolder imageHolder3 = (StatusImageViewHolder) this.viewHolder;

                Activity activity = whatsAppStatusAdapter.activity;
                ImageStatusBinding imageBinding = imageHolder3.binding;
                List items4 = whatsAppStatusAdapter.items;

                // If opening fails, bitmap stays null and compress below throws inside the caught
                // block.
                Uri parse = Uri.parse(((ImageItem) items4.get(position)).uri);
                Bitmap bitmap = null;
                try {
                    InputStream openInputStream = activity.getContentResolver().openInputStream(parse);
                    bitmap = BitmapFactory.decodeStream(openInputStream);
                    openInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int i6 = whatsAppStatusAdapter.adCounter;
                // The counter advances before the save. When the file already exists, nothing is
                // shown.
                if (i6 == AppConfig.wsaverAdAfterClicks) {
                    whatsAppStatusAdapter.adCounter = 0;
                    AppUtils.showInterstitialAd(activity);
                } else {
                    whatsAppStatusAdapter.adCounter = i6 + 1;
                }
                // The image is re-encoded as PNG under WhatsApp_<fileName>, whatever the source
                // format.
                File imgFile2 = new File(AppConfig.downloadPath + File.separator + "WhatsApp_" + ((ImageItem) items4.get(position)).fileName);
                if (!imgFile2.exists()) {
                    try {
                        if (!imgFile2.exists()) {
                            imgFile2.createNewFile();
                        }
                        try (FileOutputStream fileOutputStream2 = new FileOutputStream(imgFile2)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        imgFile2.delete();
                    }
                    if (imgFile2.exists()) {
                        imageBinding.containerSave.setVisibility(View.GONE);
                        imageBinding.containerSaved.setVisibility(View.VISIBLE);
                        Intent intentScan2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        File file2 = new File(imgFile2.getAbsolutePath());
                        intentScan2.setData(Uri.fromFile(file2));
                        activity.sendBroadcast(intentScan2);
                        AppUtils.showToast(activity, "Saved Success !");
                    } else {
                        AppUtils.showToast(activity, "Something Went wrong !");
                    }
                }
                return;
            case 7:
                WhatsAppStatusAdapter whatsAppStatusAdapter2 = (WhatsAppStatusAdapter) this.target;
                StatusVideoViewHolder videoHolder2 = (StatusVideoViewHolder) this.viewHolder;
                String rootPath = String.valueOf(Environment.getExternalStorageDirectory());
                List items5 = whatsAppStatusAdapter2.items;
                String sourcePath = rootPath + "/" + ((ImageItem) items5.get(position)).folder + "/Media/.Statuses/" + ((ImageItem) items5.get(position)).fileName;
                File sourceFile = new File(sourcePath);
                File destFile = new File(AppConfig.downloadPath + File.separator + "WhatsApp_" + ((ImageItem) items5.get(position)).fileName);
                // The whole save is skipped when this row's saved copy exists.
                if (!whatsAppStatusAdapter2.savedVideoFile(position).exists()) {
                    String androidVersionPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
                    // If this status folder exists, the video is copied from the item's uri
                    // through MediaStore. Otherwise the file under the older folder layout is
                    // copied with copyFile.
                    if (new File(androidVersionPath).exists()) {
                        // Scoped storage: write the video through MediaStore as a pending entry
                        String videoTitle = "WhatsApp_" + ((ImageItem) items5.get(position)).fileName;
                        ContentValues contentValues = new ContentValues();
                        // IS_PENDING 1 keeps the new entry hidden from other apps until it is set
                        // back to 0 after the copy.
                        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
                        contentValues.put(MediaStore.Video.Media.TITLE, videoTitle);
                        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, videoTitle);
                        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds.
                        contentValues.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(System.currentTimeMillis() / 1000));
                        contentValues.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(System.currentTimeMillis()));
                        contentValues.put(MediaStore.Video.Media.IS_PENDING, (Integer) 1);
                        Uri external1 = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                        Uri insert1 = whatsAppStatusAdapter2.activity.getContentResolver().insert(external1, contentValues);
                        try {
                            ParcelFileDescriptor openFileDescriptor = whatsAppStatusAdapter2.activity.getContentResolver().openFileDescriptor(insert1, "w");
                            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                            FileOutputStream fos = new FileOutputStream(fileDescriptor);
                            InputStream fis = whatsAppStatusAdapter2.activity.getContentResolver().openInputStream(Uri.parse(((ImageItem) items5.get(position)).uri));
                            byte[] buf = new byte[8192];
                            while (true) {
                                int len = fis.read(buf);
                                // read returns -1 at end of stream.
                                if (len <= 0) {
                                    break;
                                }

                                fos.write(buf, 0, len);
                            }

                            fos.close();
                            fis.close();
                            openFileDescriptor.close();

                            contentValues.clear();
                            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);

                            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                            whatsAppStatusAdapter2.activity.getContentResolver().update(insert1, contentValues, null, null);
                        } catch (Exception e) {
                            // On failure the error message is shown and the Save control stays
                            // visible.
                            Toast.makeText(whatsAppStatusAdapter2.activity, "error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            // The unfinished pending entry is dropped.
                            whatsAppStatusAdapter2.activity.getContentResolver().delete(insert1, null, null);
                            return;
                        }
                        videoHolder2.binding.containerSave.setVisibility(View.GONE);
                        videoHolder2.binding.containerSaved.setVisibility(View.VISIBLE);
                        AppUtils.showToast(whatsAppStatusAdapter2.activity, "Saved Success !");
                        return;
                    }
                    try {
                        // A false result from copyFile gives no feedback.
                        if (whatsAppStatusAdapter2.copyFile(sourceFile, destFile)) {
                            videoHolder2.binding.containerSave.setVisibility(View.GONE);
                            videoHolder2.binding.containerSaved.setVisibility(View.VISIBLE);
                            AppUtils.showToast(whatsAppStatusAdapter2.activity, "Saved Success !");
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
                language.LanguageClickListener languageAdapter = (language.LanguageClickListener) this.target;
                language.LanguageHolder languageHolder = (language.LanguageHolder) this.viewHolder;

                String str = AppConfig.language;
                dialogs.LanguageDialog languageDialog = languageAdapter.dialog;
                // Picking the current language only dismisses the dialog.
                if (!str.equals(languageDialog.languages.get(position))) {
                    RadioButton radioButton = (RadioButton) languageHolder.binding.radioButton;
                    radioButton.setChecked(true);
                    SharedPreferences.Editor edit = languageDialog.prefsEditor;
                    ArrayList arrayList = languageDialog.languages;
                    // Saves the choice under APP_LANG and also sets AppConfig.language, because
                    // apply writes in the background.
                    edit.putString("APP_LANG", (String) arrayList.get(position));
                    languageDialog.prefsEditor.apply();
                    AppConfig.language = (String) arrayList.get(position);
                    Activity activity2 = languageDialog.activity;
                    Context applicationContext = activity2.getApplicationContext();
                    // Starts ActivityMain again and finishes this activity, so the screen is
                    // rebuilt after the language change.
                    Intent intent = new Intent(applicationContext, (Class<?>) ActivityMain.class);
                    ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(activity2.getApplicationContext(), R.anim.activity_1, R.anim.activity_2);
                    activity2.startActivity(intent, makeCustomAnimation.toBundle());
                    activity2.finish();
                }
                languageDialog.dismiss();
                return;
        }
    }
}

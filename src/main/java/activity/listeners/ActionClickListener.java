/*
 * Handles every button on the quote screen and its share dialog, with the kind passed at
 * construction choosing the action in onClick. Most actions work on the quote at
 * activity.currentPosition, which PagerListener keeps up to date as the pager moves. Kind 4 opens
 * the share dialog and attaches new instances with kinds 9, 10 and 11 to its buttons, so those
 * kinds are reached only through that dialog. Only kinds 0, 1, 2, 5 and 7 call
 * incrementClickCount.
 */
package activity.listeners;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.AppConfig;
import common.AppUtils;
import listeners.ThemeDownloadListener;
import views.ViewFinder;

public final class ActionClickListener
        implements
        View.OnClickListener {

    /**
     * Values are 0 copy, 1 speech toggle, 2 favourite toggle, 3 back, 4 share dialog, 5
     * touch-to-next toggle, 6 theme sheet, 7 save image, 8 apply theme, 9 dismiss share dialog and
     * 10 share text. Any other value shares an image.
     */
    public final int kind;
    public final ActivityQuotesVP activity;

    public ActionClickListener(
            ActivityQuotesVP activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(
            View v) {
        switch (kind) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // The clip is plain text, and the app name string is its label.
                ClipData clip = ClipData.newPlainText(
                        activity.getString(
                                R.string.app_name),
                        activity.quotes.get(
                                        activity.currentPosition)
                                .text);
                clipboard.setPrimaryClip(
                        clip);
                AppUtils.showToast(activity,
                        "Copied Success !");

                activity.incrementClickCount();
                break;
            case 1:
                // The speaking flag and the button tint change together: black while speaking and
                // light grey when stopped. PagerListener reads the same flag to restart speech
                // when the page changes.
                if (activity.speaking) {
                    ((ElasticImageView) activity.binding.speakButton).setColorFilter(
                            Color.LTGRAY);
                    activity.speaking = false;
                    activity.textToSpeech.stop();
                } else {
                    activity.speaking = true;
                    ((ElasticImageView) activity.binding.speakButton).setColorFilter(
                            Color.BLACK);
                    // QUEUE_FLUSH drops any speech still queued, so only the current quote is
                    // read.
                    activity.textToSpeech.speak(
                            AppUtils.formatForSpeech(
                                    activity.quotes.get(
                                                    activity.currentPosition)
                                            .text),
                            TextToSpeech.QUEUE_FLUSH, null);
                }

                activity.incrementClickCount();
                break;
            case 2:
                // toggles the current quote in the favourites
                try {
                    // Every provider call here and in PagerListener passes the same first
                    // argument, 32.
                    if (activity.categoryProvider.isFavourite(
                            32,
                            activity.quotes.get(activity.currentPosition)
                                    .quoteId)) {
                        activity.categoryProvider.removeFavourite(
                                32,
                                activity.quotes.get(activity.currentPosition)
                                        .quoteId);
                    } else {
                        activity.categoryProvider.addFavourite(
                                32,
                                activity.quotes.get(activity.currentPosition)
                                        .text,
                                activity.quotes.get(activity.currentPosition)
                                        .quoteId);
                    }
                    // The icon comes from reading the provider again after the change, so it shows
                    // what was stored. incrementClickCount sits inside the try, so a failed toggle
                    // is not counted.
                    if (activity.categoryProvider.isFavourite(
                            32,
                            activity.quotes.get(activity.currentPosition)
                                    .quoteId)) {
                        ((ElasticImageView) activity.binding.favouriteButton).setImageResource(
                                R.drawable.heart_on);
                    } else {
                        ((ElasticImageView) activity.binding.favouriteButton).setImageResource(
                                R.drawable.heart_off);
                    }

                    activity.incrementClickCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                activity.onBackPressed();
                break;
            case 4:
                // The dialog's listeners are attached again on each open, which replaces the ones
                // set by the previous open.
                View textButton = activity.shareDialog.findViewById(
                        R.id.btn_text);
                View imageButton = activity.shareDialog.findViewById(
                        R.id.btn_image);
                activity.shareDialog.findViewById(
                                R.id.dismiss)
                        .setOnClickListener(new ActionClickListener(
                                activity,
                                9));
                textButton.setOnClickListener(new ActionClickListener(
                        activity,
                        10));
                imageButton.setOnClickListener(new ActionClickListener(
                        activity,
                        11));
                // The no-argument Handler posts to the looper of the thread running onClick. After
                // 200 ms, HideLoaderTask kind 1 makes shareAdContainer visible, and
                // DismissListener hides it again when the dialog closes.
                new Handler().postDelayed(new HideLoaderTask(
                        activity,
                        1), 200L);
                activity.shareDialog.show();
                break;
            case 5:
                // touchNextEnabled turns touch-to-next mode on and off, and the button colour shows which.
                activity.touchNextEnabled = !activity.touchNextEnabled;
                if (activity.touchNextEnabled) {
                    ((ElasticImageView) activity.binding.touchNextButton).setColorFilter(
                            Color.BLACK);
                    AppUtils.showToast(activity,
                            "Touch On Screen To Next Quote");
                } else {
                    ((ElasticImageView) activity.binding.touchNextButton).setColorFilter(
                            Color.LTGRAY);
                }

                activity.incrementClickCount();
                break;
            case 6:
                // Nothing happens until themeSheet has been created.
                if (activity.themeSheet != null) {
                    activity.themeSheet.show();
                }
                break;
            case 7:
                // imageUri acts as a guard. Once the current page is saved, further clicks skip
                // saving until PagerListener clears imageUri on a page change. The click is still
                // counted.
                if (activity.imageUri == null) {
                    // With the drawing cache enabled, getDrawingCache returns a bitmap of the
                    // container as it is currently drawn.
                    activity.binding.mainContainer.setDrawingCacheEnabled(
                            true);
                    Bitmap bitmap = activity.binding.mainContainer.getDrawingCache();
                    try {
                        // The image title is the current time in the form year, month, day,
                        // underscore, hour, minute, second, in the default locale.
                        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                                new Date()
                        );
                        String path = MediaStore.Images.Media.insertImage(
                                activity.getContentResolver(),
                                bitmap,
                                stamp,
                                null);
                        activity.imageUri = Uri.parse(path);
                        AppUtils.showToast(activity,
                                "Saved Success !");
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast(activity,
                                "Something Went Wrong !");
                        // After a failure, write permission is requested with request code 1 only
                        // if it is missing. The save is not retried here, so the user must click
                        // again.
                        if (activity.checkSelfPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            activity.requestPermissions(
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        }
                    } finally {
                        // The cache is freed in finally, so it is released whether the insert
                        // succeeded or failed.
                        activity.binding.mainContainer.destroyDrawingCache();
                    }
                }

                activity.incrementClickCount();
                break;
            case 8:
                // theme_id is -1 when no theme has been stored. It is compared with the theme at
                // pageIndex, which PagerListener kind 1 sets when a theme page is selected.
                int themeId = activity.preferences.getInt("theme_id", -1);
                if (themeId != activity.themes.get(
                                activity.pageIndex)
                        .id) {
                    // The old theme image and font folders are cleared before the new image
                    // downloads. The download result goes to ThemeDownloadListener with kind 2.
                    activity.loadingDialog.show();
                    activity.deleteRecursively(
                            new File(AppConfig.downloadPath, "theme/image"));
                    activity.deleteRecursively(
                            new File(AppConfig.downloadPath, "theme/font"));
                    ViewFinder.download(
                                    AppConfig.imageBaseUrl + activity.themes.get(activity.pageIndex).imageName,
                                    AppConfig.downloadPath + "/theme/image/",
                                    activity.themes.get(activity.pageIndex).imageName)
                            .build()
                            .start(new ThemeDownloadListener(
                                    activity, activity.pageIndex,
                                    2));
                } else {
                    AppUtils.showToast(activity,
                            "This Theme Is Already In Use");
                    // If the in-use theme's button still reads "Select", it is relabelled and
                    // restyled to match and the sheet closes. If it already reads "Selected", only
                    // the toast shows.
                    if (activity.selectButton.getText()
                            .toString()
                            .equals(
                                    "Select")) {
                        activity.selectButton.setText(
                                "Selected");
                        activity.selectButton.setBackgroundResource(
                                R.drawable.ripple_white);
                        activity.selectButton.setTextColor(
                                Color.BLACK);
                        activity.themeSheet.dismiss();
                    }
                }
                break;
            case 9:
                activity.shareDialog.dismiss();
                break;
            case 10: {
                // The text share uses an empty subject and the current quote as its body.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT,
                        activity.quotes.get(
                                        activity.currentPosition)
                                .text);
                activity.startActivity(Intent.createChooser(intent, "Share Quote"));
                break;
            }
            default: {
                // This branch serves kind 11 from the share dialog. It sends the main container as
                // a JPEG stream through the URI from AppUtils.getViewImageUri.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM,
                        AppUtils.getViewImageUri(activity,
                                activity.binding.mainContainer));
                activity.startActivity(Intent.createChooser(intent, "Select Option"));
                break;
            }
        }
    }

}

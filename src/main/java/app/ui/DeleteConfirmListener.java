/*
 * Deletes one downloaded file when its confirmation dialog is accepted, then removes its row from
 * the owning DownloadsAdapter, asks the media scanner to rescan the path, and advances the
 * adapter's shared interstitial counter.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import common.AppConfig;
import common.AppUtils;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DownloadsAdapter owner;
    public final File file;
    public final int position;

    public DeleteConfirmListener(DownloadsAdapter adapter, File file, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button is not checked, and every mode value runs the same steps.
        switch (mode) {
            case 0:
                // A file that is already gone is skipped silently: no row removal, no toast and no
                // counter change.
                if (file.exists()) {
                    if (file.delete()) {
                        owner.removeItem(position);
                        // The cast requires the adapter's context to be an Activity; any other
                        // Context throws ClassCastException.
                        Activity activity = (Activity) owner.context;
                        Uri fromFile = Uri.fromFile(file);
                        // The scan broadcast for the deleted path lets the media store drop its
                        // entry.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                        activity.sendBroadcast(intent);
                        // owner.selected is shared by all of the adapter's listeners. With
                        // downloadsAdAfterClicks at 3, it moves 0→1→2→3, and the fourth success
                        // shows the ad and resets it to 0.
                        int clickCount = owner.selected;
                        if (clickCount == AppConfig.downloadsAdAfterClicks) {
                            owner.selected = 0;
                            AppUtils.showInterstitialAd(activity);
                        } else {
                            owner.selected = clickCount + 1;
                        }
                    } else {
                        AppUtils.showToast((Activity) owner.context, "Something went wrong !");
                    }
                }

                break;
            default:
                if (file.exists()) {
                    if (file.delete()) {
                        owner.removeItem(position);
                        Activity activity = (Activity) owner.context;
                        Uri fromFile = Uri.fromFile(file);
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                        activity.sendBroadcast(intent);
                        int clickCount = owner.selected;
                        if (clickCount == AppConfig.downloadsAdAfterClicks) {
                            owner.selected = 0;
                            AppUtils.showInterstitialAd(activity);
                        } else {
                            owner.selected = clickCount + 1;
                        }
                    } else {
                        AppUtils.showToast((Activity) owner.context, "Something went wrong !");
                    }
                }
                break;
        }
    }
}

package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import common.AppConfig;
import common.AppUtils;

import java.io.File;

/**
 * Confirm-button handler for deleting a downloaded file. Both mode branches run the same steps.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DownloadsAdapter owner;
    public final File file;
    public final int position;

    public DeleteConfirmListener(DownloadsAdapter adapter, File file, int i, int i2) {
        this.mode = i2;
        this.owner = adapter;
        this.file = file;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        int mode = this.mode;
        File songFile = this.file;
        int pos = this.position;
        DownloadsAdapter owner = this.owner;
        switch (mode) {
            case 0:
                // If the file is already gone, nothing happens: no row removal, toast or ad count.
                if (songFile.exists()) {
                    if (songFile.delete()) {
                        // The row is removed only after the file delete succeeds, so the list
                        // never drops an entry whose file is still on disk.
                        owner.removeItem(pos);
                        Activity activity = (Activity) owner.context;
                        Uri fromFile = Uri.fromFile(songFile);
                        // The scan broadcast lets the media index drop the deleted file.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                        activity.sendBroadcast(intent);
                        int clickCount = owner.selected;
                        // selected counts successful deletes. With an interval of 2, deletes one
                        // and two raise it 0→2 and the third shows the ad and resets, so an ad
                        // appears every interval + 1 deletes.
                        if (clickCount == AppConfig.downloadsAdAfterClicks) {
                            owner.selected = 0;
                            AppUtils.showInterstitialAd(activity);
                        } else {
                            i2 = clickCount + 1;
                            owner.selected = i2;
                        }
                    } else {
                        AppUtils.showToast((Activity) owner.context, "Something went wrong !");
                    }
                }

                break;
            default:
                if (songFile.exists()) {
                    if (songFile.delete()) {
                        owner.removeItem(pos);
                        Activity activity = (Activity) owner.context;
                        Uri fromFile = Uri.fromFile(songFile);
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                        activity.sendBroadcast(intent);
                        int clickCount = owner.selected;
                        if (clickCount == AppConfig.downloadsAdAfterClicks) {
                            owner.selected = 0;
                            AppUtils.showInterstitialAd(activity);
                        } else {
                            i2 = clickCount + 1;
                            owner.selected = i2;
                        }
                    } else {
                        AppUtils.showToast((Activity) owner.context, "Something went wrong !");
                    }
                }
                break;
        }
    }
}

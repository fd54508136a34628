/*
 * Click handler that shares an ImageHolder's photo layout as an image/jpeg stream, using the URI
 * returned by AppUtils.getViewImageUri and the static StatusAdapter activity. Mode 0 opens a
 * general chooser. Any other mode sends straight to the WhatsApp package and shows a toast if
 * starting it throws.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import common.AppUtils;

public final class ShareImageListener implements View.OnClickListener {
    public final int mode;
    public final ImageHolder owner;

    public ShareImageListener(ImageHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, AppUtils.getViewImageUri(StatusAdapter.activity, owner.binding.photoLayout));
                StatusAdapter.activity.startActivity(Intent.createChooser(shareIntent, "Select"));
                return;
            default:
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/jpeg");
                // Setting the package skips the chooser, so starting the intent fails when that
                // app is absent, and the catch reports this with a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, AppUtils.getViewImageUri(StatusAdapter.activity, owner.binding.photoLayout));
                try {
                    StatusAdapter.activity.startActivity(whatsappIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(StatusAdapter.activity, "WhatsApp Not Installed !");
                    return;
                }
        }
    }
}

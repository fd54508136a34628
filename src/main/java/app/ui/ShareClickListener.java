/*
 * Shares the rendered image of a photo page. Action 0 opens a chooser for any app accepting an
 * image/jpeg SEND, and any other action sends straight to one fixed package. Both branches turn
 * the page's dataContainer into a Uri with AppUtils.getViewImageUri and need the listener's
 * adapter to be a PhotoPagerAdapter.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import binding.ItemLayoutBinding;
import common.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ImageLoadListener2 loadListener;

    public final ItemLayoutBinding binding;


    public ShareClickListener(ImageLoadListener2 loadListener, ItemLayoutBinding binding, int action) {
        this.action = action;
        this.loadListener = loadListener;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                // The view passed for rendering is the page's dataContainer.
                Uri shareUri = AppUtils.getViewImageUri(((PhotoPagerAdapter) loadListener.adapter).activity, binding.dataContainer);
                PhotoPagerAdapter photoPagerAdapter = (PhotoPagerAdapter) loadListener.adapter;
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                // Wrapping the intent in createChooser shows the picker on every share rather than
                // reusing a remembered default app.
                photoPagerAdapter.activity.startActivity(Intent.createChooser(intent, "Select"));
                return;
            default:
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setType("image/jpeg");
                // Setting the package bypasses the chooser; if no installed app matches,
                // startActivity throws, and the catch below shows the "not installed" toast
                // instead.
                whatsappIntent.setPackage("com.whatsapp");
                Uri whatsappUri = AppUtils.getViewImageUri(((PhotoPagerAdapter) loadListener.adapter).activity, binding.dataContainer);
                PhotoPagerAdapter pagerAdapter = (PhotoPagerAdapter) loadListener.adapter;
                whatsappIntent.putExtra("android.intent.extra.STREAM", whatsappUri);
                try {
                    ((PhotoPagerAdapter) loadListener.adapter).activity.startActivity(whatsappIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(pagerAdapter.activity, "WhatsApp Not Installed !");
                    return;
                }
        }

    }


}

package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import binding.ItemLayoutBinding;
import common.AppUtils;

/**
 * Shares the photo layout as an image. Action 0 opens a general chooser; any other value limits
 * the share to WhatsApp.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ImageLoadListener2 adapter;

    public final ItemLayoutBinding viewHolder;


    public ShareClickListener(ImageLoadListener2 photoPagerAdapter, ItemLayoutBinding itemViewHolder, int i) {
        this.action = i;
        this.adapter = photoPagerAdapter;
        this.viewHolder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ItemLayoutBinding itemViewHolder = this.viewHolder;
        ImageLoadListener2 loadListener = this.adapter;

        switch (i) {
            // There is no try here, so a failure to start the chooser is not caught.
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                // The view passed for rendering is the holder's saveIcon, cast to RelativeLayout.
                Uri shareUri = AppUtils.getViewImageUri(((PhotoPagerAdapter) loadListener.adapter).activity, (RelativeLayout) itemViewHolder.dataContainer);
                PhotoPagerAdapter photoPagerAdapter = (PhotoPagerAdapter) loadListener.adapter;
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                photoPagerAdapter.activity.startActivity(Intent.createChooser(intent, "Select"));
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                // With the package set, only WhatsApp can receive the share. Any failure to start
                // is reported as WhatsApp not being installed.
                intent2.setPackage("com.whatsapp");
                Uri shareUri2 = AppUtils.getViewImageUri(((PhotoPagerAdapter) loadListener.adapter).activity, (RelativeLayout) itemViewHolder.dataContainer);
                PhotoPagerAdapter photoPagerAdapter2 = (PhotoPagerAdapter) loadListener.adapter;
                intent2.putExtra("android.intent.extra.STREAM", shareUri2);
                try {
                    ((PhotoPagerAdapter) loadListener.adapter).activity.startActivity(intent2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(photoPagerAdapter2.activity, "WhatsApp Not Installed !");
                    return;
                }
        }

    }


}

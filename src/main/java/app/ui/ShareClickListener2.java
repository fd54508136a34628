/*
 * Shares one row's picture as an image. On each tap it renders holder.binding.photoLayout into a
 * URI through AppUtils.getViewImageUri and sends it as an image/jpeg SEND intent from the
 * adapter's activity. Because the rendering happens at tap time, the shared image matches what the
 * row shows at that moment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import common.AppUtils;

/**
 * Share handler for ItemViewHolder rows. Action 0 opens the system chooser, and any other action
 * targets WhatsApp. owner.adapter must be a ShareDialogAdapter.
 */
public final class ShareClickListener2 implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final ImageLoadListener2 owner;
    public final int action;

    public ShareClickListener2(ImageLoadListener2 listener, ItemViewHolder itemViewHolder, int action) {
        this.action = action;
        owner = listener;
        holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                ShareDialogAdapter adapter = (ShareDialogAdapter) owner.adapter;
                intent.putExtra("android.intent.extra.STREAM", AppUtils.getViewImageUri(adapter.activity, holder.binding.photoLayout));
                // The chooser lets the user pick any app that accepts image/jpeg.
                Intent chooser = Intent.createChooser(intent, "Select");
                adapter.activity.startActivity(chooser);
                break;
            default:
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setType("image/jpeg");
                // Fixing the package skips the chooser; if that app is not installed,
                // startActivity throws and the catch shows a toast instead.
                whatsappIntent.setPackage("com.whatsapp");
                ShareDialogAdapter favouritesAdapter = (ShareDialogAdapter) owner.adapter;
                whatsappIntent.putExtra("android.intent.extra.STREAM", AppUtils.getViewImageUri(favouritesAdapter.activity, holder.binding.photoLayout));
                try {
                    favouritesAdapter.activity.startActivity(whatsappIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(favouritesAdapter.activity, "WhatsApp Not Installed !");
                }
                break;
        }
    }
}

/*
 * Holds the views of one status card, found once so a card does not look them up again. bind looks
 * up thirteen ids and hands the views to the constructor in the same order.
 */
package app.binding;

import android.view.View;

import com.teldatra.motivation.R;

import views.ViewFinder;

/** View binding of item_status, the status card: its buttons, the card, the text over its background and the watermark row. */
public final class StatusItemBinding {
    public final View root;
    public final View copyButton, favouriteIcon, shareTextButton, saveButton, shareImageButton, saveIcon, card, statusText,
            backgroundImage, saveLabel, profileImage, creatorText, creatorContainer;

    /**
     * v must follow the ids order in bind: index 0 becomes copyButton and index 12 becomes
     * creatorContainer. Reordering either list without the other swaps the views.
     */
    private StatusItemBinding(View root, View[] v) {
        this.root = root;
        copyButton = v[0];
        favouriteIcon = v[1];
        shareTextButton = v[2];
        saveButton = v[3];
        shareImageButton = v[4];
        saveIcon = v[5];
        card = v[6];
        statusText = v[7];
        backgroundImage = v[8];
        saveLabel = v[9];
        profileImage = v[10];
        creatorText = v[11];
        creatorContainer = v[12];
    }

    public static StatusItemBinding bind(View root) {
        int[] ids = {R.id.btn_copy, R.id.btn_fav, R.id.btn_open, R.id.btn_save, R.id.btn_share, R.id.save_icon, R.id.card,
                R.id.status_text, R.id.status_bg, R.id.save_text, R.id.w_img_cntr, R.id.w_text_cta, R.id.watermark};
        // Indexes 0 to 12 of the returned array are read, so it needs at least thirteen views.
        return new StatusItemBinding(root, ViewFinder.findRequiredViews(root, ids));
    }
}

/*
 * Binds a quote card by looking up fourteen ids under the root in one ViewFinder call and
 * spreading the returned array into named View fields.
 */
package databinding;

import android.view.View;

import com.teldatra.motivation.R;

import views.ViewFinder;

/** View binding of item_text, a quote card: its buttons, the text box, the card and the watermark row. */
public final class ItemTextBinding {
    public final View root;
    public final View btnCopy, btnFav, btnOpen, btnSave, btnShare, saveIcon, textBox, card, overlay, text, saveText,
            wImgCntr, wTextCta, watermark;

    /**
     * Indexes 0 to 13 follow the id array in bind, so adding or reordering an id needs the same
     * change here, or fields get the wrong views.
     */
    private ItemTextBinding(View root, View[] views) {
        this.root = root;
        btnCopy = views[0]; btnFav = views[1]; btnOpen = views[2]; btnSave = views[3]; btnShare = views[4];
        saveIcon = views[5]; textBox = views[6]; card = views[7]; overlay = views[8]; text = views[9];
        saveText = views[10]; wImgCntr = views[11]; wTextCta = views[12]; watermark = views[13];
    }

    /**
     * The constructor is private, so this is the only way to build one, which keeps the id array
     * and the index mapping together.
     */
    public static ItemTextBinding bind(View root) {
        return new ItemTextBinding(root, ViewFinder.findRequiredViews(root, new int[]{R.id.btn_copy, R.id.btn_fav,
                R.id.btn_open, R.id.btn_save, R.id.btn_share, R.id.save_icon, R.id.text_box, R.id.card, R.id.overlay,
                R.id.text, R.id.save_text, R.id.w_img_cntr, R.id.w_text_cta, R.id.watermark}));
    }
}

package binding;

import android.view.View;

import com.teldatra.motivation.R;

/**
 * View binding shared by three layouts, as the code uses one class for them: item_photo (bind), item_photo_vp
 * (variant 3) and item_text_vp (variant 4). Readers use both letters and names; the constructor joins them.
 * Letters: c save, d share (item_text_vp: the card), f the quote text, g WhatsApp, h the card shared as an image,
 * i like icon (item_text_vp: fav button), k photo (item_photo_vp: loading view, item_text_vp: save button).
 */
public final class ItemViewHolder {
    public View a, b, c, d, e, f, g, h, i, j, k;
    public View root, likeButton, likeText, likeIcon, saveText, saveIcon, photoLayout, photoImage, progressBar,
            extraView, image, contentLayout;

    /** item_photo: views in the order of the letters b..k. */
    public static ItemViewHolder bind(View view) {
        return new ItemViewHolder(view, view.findViewById(R.id.like_button), view.findViewById(R.id.save_button),
                view.findViewById(R.id.share_button), view.findViewById(R.id.like_text), view.findViewById(R.id.save_text),
                view.findViewById(R.id.whatsapp_button), view.findViewById(R.id.photo_layout),
                view.findViewById(R.id.like_icon), view.findViewById(R.id.save_icon), view.findViewById(R.id.photo_image), 0);
    }

    /**
     * Variant 3, item_photo_vp: (fav, save, share, WhatsApp, download progress, go_back, data container, loading,
     * photo, title). Variant 4, item_text_vp: (background, WhatsApp, card, copy, data, fav, go_back, save, share,
     * text). Any other variant: item_photo in letter order.
     */
    public ItemViewHolder(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8, View v9,
            View v10, int variant) {
        this.a = this.root = root;
        switch (variant) {
            case 3:
                setLetters(v1, v2, v3, v5, v6, v4, v7, v9, v10, v8);
                this.likeButton = v1;
                this.progressBar = v5;
                this.saveIcon = v7;
                this.extraView = v8;
                break;
            case 4:
                setLetters(v1, v4, v3, v5, v10, v2, v7, v6, v9, v8);
                this.contentLayout = v3;
                this.image = v1;
                this.extraView = v8;
                break;
            default:
                setLetters(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
                this.likeButton = v1;
                this.likeText = v4;
                this.saveText = v5;
                this.photoLayout = v7;
                this.likeIcon = v8;
                this.saveIcon = v9;
                this.photoImage = v10;
        }
    }

    private void setLetters(View b, View c, View d, View e, View f, View g, View h, View i, View j, View k) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}

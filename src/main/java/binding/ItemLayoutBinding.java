package binding;

import android.view.View;

import com.teldatra.motivation.R;

/**
 * View binding shared by three layouts, as the code uses one class for them: item_photo (bind), item_photo_vp
 * (variant 3) and item_text_vp (variant 4). The views another layout lacks stay null.
 */
public final class ItemLayoutBinding {
    public final View root;
    /** Views of more than one layout. */
    public View saveButton, shareButton, whatsappButton, favButton, goBack;
    /** item_photo. */
    public View likeButton, likeText, saveText, photoLayout, likeIcon, saveIcon, photoImage;
    /** item_photo_vp. */
    public View progressBar, dataContainer, loadingLayout, photoView, goBackText;
    /** item_text_vp. */
    public View backgroundImage, contentLayout, copyButton, dataView, textView;

    /** item_photo. */
    public static ItemLayoutBinding bind(View view) {
        return new ItemLayoutBinding(view, view.findViewById(R.id.like_button), view.findViewById(R.id.save_button),
                view.findViewById(R.id.share_button), view.findViewById(R.id.like_text), view.findViewById(R.id.save_text),
                view.findViewById(R.id.whatsapp_button), view.findViewById(R.id.photo_layout),
                view.findViewById(R.id.like_icon), view.findViewById(R.id.save_icon), view.findViewById(R.id.photo_image), 0);
    }

    /**
     * Variant 3, item_photo_vp: (fav, save, share, WhatsApp, download progress, go_back, data container, loading,
     * photo, title). Variant 4, item_text_vp: (background, WhatsApp, container, copy, data, fav, go_back, save, share,
     * text). Any other variant: item_photo in the order of bind.
     */
    public ItemLayoutBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8, View v9,
            View v10, int variant) {
        this.root = root;
        switch (variant) {
            case 3:
                this.favButton = v1;
                this.saveButton = v2;
                this.shareButton = v3;
                this.whatsappButton = v4;
                this.progressBar = v5;
                this.goBack = v6;
                this.dataContainer = v7;
                this.loadingLayout = v8;
                this.photoView = v9;
                this.goBackText = v10;
                break;
            case 4:
                this.backgroundImage = v1;
                this.whatsappButton = v2;
                this.contentLayout = v3;
                this.copyButton = v4;
                this.dataView = v5;
                this.favButton = v6;
                this.goBack = v7;
                this.saveButton = v8;
                this.shareButton = v9;
                this.textView = v10;
                break;
            default:
                this.likeButton = v1;
                this.saveButton = v2;
                this.shareButton = v3;
                this.likeText = v4;
                this.saveText = v5;
                this.whatsappButton = v6;
                this.photoLayout = v7;
                this.likeIcon = v8;
                this.saveIcon = v9;
                this.photoImage = v10;
        }
    }
}

/*
 * Glide listener that attaches click handlers to one list row or pager page once its image has
 * loaded. adapter and data are untyped fields, and applyClickListeners casts them according to
 * variant. Both callbacks return false, so Glide still applies the drawable or the error handling
 * to the target itself. Several of the listeners created here receive this object and cast its
 * adapter field back when they are clicked, so variant and the adapter's real type must agree or
 * those casts fail at tap time.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image-load callback that attaches a row's click handlers once its image is ready, so buttons
 * have no listeners before that. variant fixes data's type: 0 ItemHolder, 1 ItemViewHolder, 2
 * ImageHolder, 3 ItemLayoutBinding, other VideoViewHolder.
 */
public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final int variant;
    /**
     * Cast on use: to ShareDialogAdapter by the listeners for variants 0 and 1, to
     * PhotoPagerAdapter in variant 3, and to StatusAdapter2 by NavigationClickListener2 in the
     * default variant.
     */
    public final Object adapter;
    public final Object data;
    /**
     * Captured when this listener is built and copied into every click listener it creates.
     */
    public final int position;

    public ImageLoadListener2(Object adapter, Object data, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Every variant does the same thing.
        switch (variant) {
            case 0:
                applyClickListeners();
                break;
            case 1:
                applyClickListeners();
                break;
            case 2:
                applyClickListeners();
                break;
            case 3:
                applyClickListeners();
                break;
            default:
                applyClickListeners();
                break;
        }
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }

    // Wires up the item's buttons once its image is ready.
    public final boolean applyClickListeners() {
        // Case 0 and default both show iconPlay and bind thumbnail to NavigationClickListener2 actions 0 and 3.
        // Those expect adapter to be ShareDialogAdapter and StatusAdapter2 respectively.
        switch (variant) {
            case 0:
                ItemHolder holder = (ItemHolder) data;
                // The play icon appears only once the thumbnail has loaded.
                holder.binding.iconPlay.setVisibility(View.VISIBLE);
                // NavigationClickListener2 receives this object rather than the holder, and reads
                // adapter from it.
                holder.binding.thumbnail.setOnClickListener(new NavigationClickListener2(this, position, 0));
                // SelectionClickListener maps the save, share and third button to download modes
                // 2, 0 and 1.
                holder.binding.btnSave.setOnClickListener(new SelectionClickListener(this, holder, position, 0));
                holder.binding.btnShare.setOnClickListener(new SelectionClickListener(this, holder, position, 1));
                holder.binding.btnWhatsapp.setOnClickListener(new SelectionClickListener(this, holder, position, 2));
                break;
            case 1:
                ItemViewHolder favouriteHolder = (ItemViewHolder) data;
                // ShareClickListener2 action 0 opens a system chooser, and action 1 sends to one
                // fixed package.
                favouriteHolder.binding.shareButton.setOnClickListener(new ShareClickListener2(this, favouriteHolder, 0));
                favouriteHolder.binding.whatsappButton.setOnClickListener(new ShareClickListener2(this, favouriteHolder, 1));
                favouriteHolder.binding.saveButton.setOnClickListener(new ActionClickListener(this, favouriteHolder, position, 1));
                break;
            case 2:
                ImageHolder imageHolder = (ImageHolder) data;
                // ShareImageListener is given only the holder, not this object or the position.
                imageHolder.binding.shareButton.setOnClickListener(new ShareImageListener(imageHolder, 0));
                imageHolder.binding.whatsappButton.setOnClickListener(new ShareImageListener(imageHolder, 1));
                imageHolder.binding.saveButton.setOnClickListener(new ActionClickListener(this, imageHolder, position, 3));
                break;
            case 3:
                binding.ItemLayoutBinding pageBinding = (binding.ItemLayoutBinding) data;
                // The loading overlay is hidden only here; loadFailed does nothing, so the overlay
                // stays up after a failed load.
                pageBinding.loadingLayout.setVisibility(View.GONE);
                pageBinding.shareButton.setOnClickListener(new ShareClickListener(this, pageBinding, 0));
                pageBinding.whatsappButton.setOnClickListener(new ShareClickListener(this, pageBinding, 1));
                // Save calls the pager adapter directly with this page's binding and position
                // instead of going through a listener class.
                pageBinding.saveButton.setOnClickListener(v -> ((PhotoPagerAdapter) adapter).savePhoto(pageBinding, position));
                break;
            default:
                VideoViewHolder videoHolder = (VideoViewHolder) data;
                videoHolder.binding.iconPlay.setVisibility(View.VISIBLE);
                videoHolder.binding.thumbnail.setOnClickListener(new NavigationClickListener2(this, position, 3));
                videoHolder.binding.btnSave.setOnClickListener(new ReactionClickListener(this, videoHolder, position, 0));
                videoHolder.binding.btnShare.setOnClickListener(new ReactionClickListener(this, videoHolder, position, 1));
                videoHolder.binding.btnWhatsapp.setOnClickListener(new ReactionClickListener(this, videoHolder, position, 2));
                break;
        }
        // onResourceReady ignores this return value.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load attaches no handlers, and returning false leaves error display to Glide's
        // target.
        loadFailed();
        return false;
    }

    public final void loadFailed() {
    }
}

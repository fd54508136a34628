package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * Image-load callback that attaches a row's click handlers once its image is ready, so buttons
 * have no listeners before that. variant fixes data's type: 0 ItemHolder, 1 ItemViewHolder, 2
 * ImageHolder, 3 ItemLayoutBinding, other VideoViewHolder.
 */
public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final int variant;
    public final Object adapter;
    public final Object data;
    public final int position;

    public ImageLoadListener2(Object adapter, Object data, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Every variant does the same thing. The cast throws ClassCastException if the resource is
        // not a Drawable, before any listener is set.
        switch (variant) {
            case 0:
                Drawable drawable = (Drawable) resource;
                applyClickListeners();
                break;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                applyClickListeners();
                break;
            case 2:
                Drawable drawable3 = (Drawable) resource;
                applyClickListeners();
                break;
            case 3:
                Drawable drawable4 = (Drawable) resource;
                applyClickListeners();
                break;
            default:
                Drawable drawable5 = (Drawable) resource;
                applyClickListeners();
                break;
        }
        return false;
    }

    // Wires up the item's buttons once its image is ready.
    public final boolean applyClickListeners() {
        // Case 0 and default both show k and bind m to NavigationClickListener2 actions 0 and 3.
        // Those expect adapter to be ShareDialogAdapter and StatusAdapter2 respectively.
        int position = this.position;
        Object data = this.data;
        switch (variant) {
            case 0:
                ItemHolder holder = (ItemHolder) data;
                ((ImageView) holder.binding.iconPlay).setVisibility(View.VISIBLE);
                ((ImageView) holder.binding.thumbnail).setOnClickListener(new NavigationClickListener2(this, position, 0));
                ((LinearLayout) holder.binding.btnSave).setOnClickListener(new SelectionClickListener(this, holder, position, 0));
                ((LinearLayout) holder.binding.btnShare).setOnClickListener(new SelectionClickListener(this, holder, position, 1));
                ((LinearLayout) holder.binding.btnWhatsapp).setOnClickListener(new SelectionClickListener(this, holder, position, 2));
                break;
            case 1:
                ItemViewHolder vh2 = (ItemViewHolder) data;
                ((LinearLayout) vh2.binding.shareButton).setOnClickListener(new ShareClickListener2(this, vh2, 0));
                binding.ItemLayoutBinding binding2 = vh2.binding;
                ((LinearLayout) binding2.whatsappButton).setOnClickListener(new ShareClickListener2(this, vh2, 1));
                ((LinearLayout) binding2.saveButton).setOnClickListener(new ActionClickListener(this, vh2, position, 1));
                break;
            case 2:
                ImageHolder holder2 = (ImageHolder) data;
                ((LinearLayout) holder2.binding.shareButton).setOnClickListener(new ShareImageListener(holder2, 0));
                ((LinearLayout) holder2.binding.whatsappButton).setOnClickListener(new ShareImageListener(holder2, 1));
                ((LinearLayout) holder2.binding.saveButton).setOnClickListener(new ActionClickListener(this, holder2, position, 3));
                break;
            case 3:
                binding.ItemLayoutBinding vh3 = (binding.ItemLayoutBinding) data;
                ((LinearLayout) vh3.loadingLayout).setVisibility(View.GONE);
                ((ElasticImageView) vh3.shareButton).setOnClickListener(new ShareClickListener(this, vh3, 0));
                ((ElasticImageView) vh3.whatsappButton).setOnClickListener(new ShareClickListener(this, vh3, 1));
                ((ElasticImageView) vh3.saveButton).setOnClickListener(v -> ((PhotoPagerAdapter) adapter).savePhoto(vh3, position));
                break;
            default:
                VideoViewHolder vh = (VideoViewHolder) data;
                ((ImageView) vh.binding.iconPlay).setVisibility(View.VISIBLE);
                ((ImageView) vh.binding.thumbnail).setOnClickListener(new NavigationClickListener2(this, position, 3));
                ((LinearLayout) vh.binding.btnSave).setOnClickListener(new ReactionClickListener(this, vh, position, 0));
                ((LinearLayout) vh.binding.btnShare).setOnClickListener(new ReactionClickListener(this, vh, position, 1));
                ((LinearLayout) vh.binding.btnWhatsapp).setOnClickListener(new ReactionClickListener(this, vh, position, 2));
                break;
        }
        // onResourceReady ignores this return value.
        return false;
    }

    /**
     * Empty, so a failed load leaves the row's buttons without listeners.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadFailed();
        return false;
    }

    public final void loadFailed() {
    }
}

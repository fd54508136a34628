package app.ui;

import android.view.View;

import app.recycler.ViewHolderBase;
import app.viewbinding.ItemLayoutBinding;

/**
 * Binds the layout once at creation, so rows don't look up their views on every bind.
 */
public final class ItemViewHolder extends ViewHolderBase {
    public final ItemLayoutBinding binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
        binding = ItemLayoutBinding.bind(itemView);
    }
}

/*
 * Holds one RecyclerView row and binds its ItemLayoutBinding once in the constructor, so later
 * binds reuse the stored view references.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import static binding.ItemLayoutBinding.bind;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final binding.ItemLayoutBinding binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
        binding = bind(itemView);
    }
}

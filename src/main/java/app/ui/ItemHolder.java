/*
 * ViewHolder for a video row whose ItemVideoBinding field stays null until assigned after
 * construction.
 */
package app.ui;

import android.view.View;

import databinding.ItemVideoBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemHolder extends ViewHolder {
    public ItemVideoBinding binding;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}

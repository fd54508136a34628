/*
 * ViewHolder for a text row whose ItemTextBinding field stays null until assigned after
 * construction.
 */
package app.ui;

import android.view.View;

import databinding.ItemTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AdHolder extends RecyclerView.ViewHolder {
    public ItemTextBinding binding;

    public AdHolder(View itemView) {
        super(itemView);
    }
}

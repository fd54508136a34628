package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import databinding.ItemTagQuoteBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * binding starts null; the constructor only hands itemView to RecyclerView.ViewHolder.
 */
public final class NativeAdViewHolder3 extends RecyclerView.ViewHolder {
    public ItemTagQuoteBinding binding;
    public NativeAdViewHolder3(@NonNull View itemView) {
        super(itemView);
    }
}

package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StatusItemBinding;

/**
 * binding is null until ShareAdapter.onCreateViewHolder assigns it right after construction.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public StatusItemBinding binding;

    public StatusViewHolder(View view) {
        super(view);
    }
}

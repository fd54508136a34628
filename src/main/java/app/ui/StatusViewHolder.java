package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StatusItemBinding;

/**
 * binding is null until ShareAdapter.f() assigns it right after construction.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public StatusItemBinding binding;
    public final View a;

    public StatusViewHolder(View view) {
        super(view);
        this.a = view;
    }
}

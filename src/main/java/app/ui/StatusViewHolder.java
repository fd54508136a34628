package app.ui;

import android.view.View;

import app.binding.StatusItemBinding;

/**
 * binding is null until ShareAdapter.f() assigns it right after construction.
 */
public final class StatusViewHolder extends n1.d1_2 {
    public StatusItemBinding binding;

    public StatusViewHolder(View view) {
        super(view);
    }
}

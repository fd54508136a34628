package app.ui;

import android.view.View;

import app.binding.StatusItemBinding;

import app.recycler.ViewHolderBase;

/**
 * binding starts out null and must be set by whoever creates this holder.
 */
public final class AdHolder2 extends ViewHolderBase {
    public StatusItemBinding binding;

    public AdHolder2(View view) {
        super(view);
    }
}

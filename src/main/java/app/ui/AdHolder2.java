/*
 * Holds one RecyclerView row; the constructor leaves the status binding null, so it stays unset
 * until something assigns it.
 */
package app.ui;

import android.view.View;

import app.binding.StatusItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AdHolder2 extends RecyclerView.ViewHolder {
    public StatusItemBinding binding;

    public AdHolder2(View view) {
        super(view);
    }
}

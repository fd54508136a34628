package app.ui;

import android.view.View;

import app.binding.StatusItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * binding starts out null and must be set by whoever creates this holder.
 */
public final class AdHolder2 extends RecyclerView.ViewHolder {
    public StatusItemBinding binding;
    /** The row's view (itemView), under the name the adapter reads. */
    public final View a;

    public AdHolder2(View view) {
        super(view);
        this.a = view;
    }
}

package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import o2.c_2;

/**
 * Holder for a native-ad row. The binding is assigned by the adapter after construction, not by
 * this constructor.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public c_2 binding;

    public NativeAdViewHolder(View view) {
        super(view);
    }
}

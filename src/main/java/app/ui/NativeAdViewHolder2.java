package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ContainerMediumNativeBinding;

/**
 * binding is null until ShareAdapter.onCreateViewHolder assigns it right after construction.
 */
public final class NativeAdViewHolder2 extends RecyclerView.ViewHolder {
    public ContainerMediumNativeBinding binding;

    public NativeAdViewHolder2(View view) {
        super(view);
    }
}

/*
 * Holder for a native-ad row; binding starts null and StatusAdapter2.onCreateViewHolder fills it
 * right after construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import databinding.ContainerMediumNativeBinding;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public ContainerMediumNativeBinding binding;

    public NativeAdViewHolder(View view) {
        super(view);
    }
}

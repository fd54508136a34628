/*
 * ViewHolder for a medium native ad container; ShareListAdapter sets nativeBinding after
 * construction and uses view type 78 for these rows.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ContainerMediumNativeBinding;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_NATIVE_AD = 0;
    public ContainerMediumNativeBinding nativeBinding;

    public NativeAdHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Plain ViewHolder whose ContainerMediumNativeBinding is assigned after construction and stays
 * null until then.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ContainerMediumNativeBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ContainerMediumNativeBinding binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}

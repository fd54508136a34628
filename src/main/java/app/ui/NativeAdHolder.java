package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o2.c_2;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_NATIVE_AD = 0;
    public c_2 nativeBinding;

    /**
     * nativeBinding is assigned after construction, in ShareListAdapter.onCreateViewHolder.
     */
    public NativeAdHolder(View itemView) {
        super(itemView);
    }
}

package app.ui;

import android.view.View;

import binding.NativeAdBinding;
import recycler.ViewHolder;

public final class NativeAdHolder extends ViewHolder {
    public static final int TYPE_NATIVE_AD = 0;
    public NativeAdBinding nativeBinding;

    /**
     * nativeBinding is assigned after construction, in ShareListAdapter.onCreateViewHolder.
     */
    public NativeAdHolder(View itemView) {
        super(itemView);
    }
}

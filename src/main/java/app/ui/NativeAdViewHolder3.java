package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.l81;

import androidx.recyclerview.widget.RecyclerView;

/**
 * adView starts null; the constructor only hands itemView to RecyclerView.ViewHolder.
 */
public final class NativeAdViewHolder3 extends RecyclerView.ViewHolder {
    public l81 adView;
    public NativeAdViewHolder3(@NonNull View itemView) {
        super(itemView);
    }
}

package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.l81;

import androidx.recyclerview.widget.RecyclerView;

/**
 * adView starts null; the constructor only hands itemView to d1_2.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public l81 adView;
    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

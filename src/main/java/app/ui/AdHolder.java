package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.m60;

import androidx.recyclerview.widget.RecyclerView;

public final class AdHolder extends RecyclerView.ViewHolder {
    public m60 binding;

    /**
     * binding stays null until whoever creates the holder assigns it.
     */
    public AdHolder(View itemView) {
        super(itemView);
    }
}

package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.m60;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemHolder extends ViewHolder {
    public m60 binding;

    /**
     * binding stays null until whoever creates the holder assigns it.
     */
    public ItemHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds one RecyclerView row; its ItemTextBinding stays null after construction until something
 * assigns it.
 */
package app.ui;

import android.view.View;

import databinding.ItemTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdHolder2 extends RecyclerView.ViewHolder {
    public ItemTextBinding binding;

    public NativeAdHolder2(View view) {
        super(view);
    }
}

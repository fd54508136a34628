/*
 * Plain ViewHolder whose layout binding is assigned outside the constructor and stays null until
 * then.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public binding.ItemLayoutBinding binding;

    public ImageHolder(View itemView) {
        super(itemView);
    }
}

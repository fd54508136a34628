package app.ui;

import android.view.View;

/**
 * The constructor leaves the binding null; it must be set before anything reads it.
 */
public final class PreviewViewHolder extends n1.d1_2 {
    public o2.c_2 binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}

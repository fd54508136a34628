package app.ui;

import android.view.View;

/**
 * The constructor leaves the binding null; it must be set before anything reads it.
 */
public final class ImageHolder extends n1.d1_2 {
    public h3.m_2 binding;

    public ImageHolder(View itemView) {
        super(itemView);
    }
}

package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * The app's view binding of item_tag_quote (a category chip; the shrinker parked it under this name, no ads code):
 * the root, the clickable layout K (the root again) and the label L.
 */
public final class l81 {
    public final View a;
    public final Object K, L;

    public l81(View root, Object clickable, Object label, int layout) {
        this.a = root;
        this.K = clickable;
        this.L = label;
    }
}

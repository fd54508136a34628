package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The app's two small helpers that the shrinker parked under this name (no ads code): inflate a row, end a name. */
public final class xv0 {

    /** Inflates the layout with the parent's context. */
    public static View l(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Appends the number and the suffix, e.g. ".../Video_" + 42 + ".mp4". */
    public static String o(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }
}

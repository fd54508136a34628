/*
 * Applies a text appearance and then, when bv0.h returns true for the
 * textAppearanceLineHeightEnabled attribute, reads a line height from that appearance and sets it.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.bv0;
import com.teldatra.motivation.R;

import b9.a_2;
import l.h1_2;

public final class LineHeightTextView extends h1_2
{
    public static int resolveDimension(Context context, TypedArray typedArray, int... attributeIndices) {
        int i = -1;
        // Indices are tried in order, and the loop stops at the first that yields a non-negative
        // size; if none does, or no indices are given, it returns -1. Example: index 1 unset gives
        // -1, and index 2 at 20px returns 20.
        for (int index = 0; index < attributeIndices.length && i < 0; index++) {
            int attributeIndex = attributeIndices[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is an attribute reference, resolved through the current theme
            if (typedArray.getValue(attributeIndex, typedValue) && typedValue.type == 2) {
                int attribute = typedValue.data;
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attribute});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                i = typedArray.getDimensionPixelSize(attributeIndex, -1);
            }
        }
        return i;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (bv0.h(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // Reads style i through a_2.t; indices 1 and 2 below are positions in that array.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, a_2.t);
            int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A negative result means neither attribute gave a size, so the current line height is
            // kept.
            if (resolveDimension >= 0) {
                setLineHeight(resolveDimension);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }
}

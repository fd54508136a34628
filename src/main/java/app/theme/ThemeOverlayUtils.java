/*
 * Wraps a context in a ThemeWrapper for the materialThemeOverlay attribute, then reapplies the
 * theme attributes read from attrs on top, so the view's own theme still wins.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.teldatra.motivation.R;

import wrapper.ThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = {16842752, R.attr.theme};

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context themedContext = context;
        TypedArray typedArray = themedContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // Id 0 means no overlay, and the original context is returned.
        int themeOverlayId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        boolean hasThemeOverlay = themeOverlayId != 0;
        // A context already wrapped with this overlay is returned unchanged, avoiding a second
        // wrapper.
        boolean sameThemeOverlay = (themedContext instanceof ThemeWrapper) && ((ThemeWrapper) themedContext).themeResId == themeOverlayId;
        if (!hasThemeOverlay || sameThemeOverlay) {
            return themedContext;
        }
        Context themedContext2 = new ThemeWrapper(themedContext, themeOverlayId);
        TypedArray typedArray2 = themedContext.obtainStyledAttributes(attrs, themeAttrs);
        int themeOverride = typedArray2.getResourceId(0, 0);
        int theme = typedArray2.getResourceId(1, 0);
        typedArray2.recycle();
        // The first themeAttrs entry wins when set, otherwise the second; applyStyle with force
        // true overrides the overlay's values.
        int resolvedTheme = 0 == themeOverride ? theme : themeOverride;
        if (resolvedTheme != 0) {
            themedContext2.getTheme().applyStyle(resolvedTheme, true);
        }
        return themedContext2;
    }
}

/*
 * Captures the theme's elevation overlay settings, the surface color and the display density once,
 * at construction. Later theme or configuration changes are not reflected in an existing instance.
 */
package elevation;

import android.content.Context;

import com.google.android.gms.internal.ads.bv0;
import com.google.android.gms.internal.ads.cv0;
import com.teldatra.motivation.R;

public final class ElevationOverlay {

    /**
     * Math.round(5.1) gives 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        boolean enabled = bv0.h(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = cv0.b(context, R.attr.elevationOverlayColor, 0);
        int accentColor = cv0.b(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = cv0.b(context, R.attr.colorSurface, 0);
        // This is the scale factor from dp to pixels, for example 2.0 on a screen where 1dp is
        // 2px.
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}

/*
 * Layout parameters that add gravity, weight, index and expansion flags to a child's width and
 * height.
 */
package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChildLayoutParams extends ViewGroup.LayoutParams {

    public int gravity;
    public float weight;
    public int index;
    public boolean expanded;
    public boolean fillWidth;

    public ChildLayoutParams(int initialWidth, int initialHeight) {
        super(initialWidth, initialHeight);
    }

    /**
     * The extra fields keep their Java defaults here: 0, 0.0 and false.
     */
    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

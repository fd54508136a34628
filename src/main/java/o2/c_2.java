package o2;

import android.view.View;
import android.widget.LinearLayout;

import com.teldatra.motivation.R;

/** View binding of container_medium_native: the row that a loaded native ad is put into. */
public final class c_2 {
    public final View root;
    public final LinearLayout container;

    public c_2(View root, LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    public static c_2 a(View view) {
        return new c_2(view, view.findViewById(R.id.container));
    }
}

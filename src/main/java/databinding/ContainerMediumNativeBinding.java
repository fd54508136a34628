package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.teldatra.motivation.R;

/** View binding of container_medium_native: the row that a loaded native ad is put into. */
public final class ContainerMediumNativeBinding {
    public final View root;
    public final LinearLayout container;

    public ContainerMediumNativeBinding(View root, LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    public static ContainerMediumNativeBinding bind(View view) {
        return new ContainerMediumNativeBinding(view, view.findViewById(R.id.container));
    }
}

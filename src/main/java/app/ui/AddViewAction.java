package app.ui;

import d7.b_2;
import d7.h_2;
import d7.k_2;

/**
 * Both modes add the same view to the owner's ad container.
 */
public final class AddViewAction extends b_2 {
    public final int mode;
    public final TextPagerAdapter owner;
    public final h_2 view;

    public AddViewAction(TextPagerAdapter owner, h_2 view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void b(k_2 adError) {
    }

    @Override
    public final void d() {
        switch (this.mode) {
            case 0:
                // A view can have only one parent. Running this twice with the same view throws
                // IllegalStateException.
                this.owner.adContainer.addView(this.view);
                return;
            default:
                this.owner.adContainer.addView(this.view);
                return;
        }
    }
}

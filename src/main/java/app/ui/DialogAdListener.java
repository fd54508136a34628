package app.ui;

/**
 * When d() fires, adView is attached to the owner's adContainer. b() ignores its argument, so that
 * path attaches nothing. Both kinds behave the same.
 */
public final class DialogAdListener extends d7.b_2 {
    public final int kind;
    public final ShareDialogAdapter owner;
    public final d7.h_2 adView;

    public DialogAdListener(ShareDialogAdapter owner, d7.h_2 adView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public final void b(d7.k_2 error) {}

    @Override
    public final void d() {
        int i = this.kind;
        d7.h_2 adView = this.adView;
        ShareDialogAdapter owner = this.owner;
        switch (i) {
            case 0:
                owner.adContainer.addView(adView);
                return;
            default:
                owner.adContainer.addView(adView);
                return;
        }
    }
}

package app.ui;

/**
 * When d() fires, adView is attached to the adapter's adContainer. b() ignores its argument, so
 * that path attaches nothing. Both kinds behave the same.
 */
public final class ShareAdListener extends d7.b_2 {
    public final int kind;
    public final ShareAdapter adapter;
    public final d7.h_2 adView;

    public ShareAdListener(ShareAdapter adapter, d7.h_2 adView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.adView = adView;
    }

    @Override
    public final void b(d7.k_2 error) {}

    @Override
    public final void d() {
        int i = this.kind;
        d7.h_2 adView = this.adView;
        ShareAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                adapter.adContainer.addView(adView);
                return;
            default:
                adapter.adContainer.addView(adView);
                return;
        }
    }
}

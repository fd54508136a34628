/*
 * Rebuilds the banner ad of a share dialog each time that dialog is dismissed, so the next showing
 * starts with a newly requested banner. kind picks which adapter class target is cast to: 0 for
 * ShareDialogAdapter, 1 for ShareAdapter, 2 for ShareListAdapter, and any other value for
 * TextPagerAdapter. Each branch hides and empties that adapter's ad container. Then, when ads are
 * on, it starts a new banner request whose listener adds the banner to that same container once it
 * loads. The container stays hidden here, and code that shows the dialog, such as
 * StatusClickListener, makes it visible again.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.AppConfig;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss and so the class target is cast to; a target of any other
     * class throws ClassCastException when the dialog is dismissed.
     */
    public final int kind;
    public final Object target;
    public final Activity activity;

    /**
     * activity is only used as the context for the new AdView.
     */
    public DialogDismissListener(int kind, Activity activity, Object target) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                {
                    ShareDialogAdapter shareDialogAdapter = (ShareDialogAdapter) target;
                    LinearLayout adContainer = shareDialogAdapter.adContainer;
                    // Hiding first keeps the emptied container out of the layout until the dialog
                    // is shown again.
                    adContainer.setVisibility(View.GONE);
                    // A failure while removing the old banner is swallowed, so a new banner can
                    // still be requested.
                    try {
                        adContainer.removeAllViews();
                    } catch (Exception e) {
                    }
                    if (AppConfig.adsEnabled) {
                        AdView adView = new AdView(activity);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(AppConfig.adUnitId);
                        adView.loadAd(new AdRequest.Builder().build());
                        // The listener gets kind 1, while the adapters use 0 for their first
                        // banner. The banner is added only when its load succeeds, and until then
                        // the cleared container stays empty.
                        adView.setAdListener(new DialogAdListener(shareDialogAdapter, adView, 1));
                    }
                    return;
                }
            case 1:
                {
                    ShareAdapter shareAdapter = (ShareAdapter) target;
                    LinearLayout adContainer = shareAdapter.adContainer;
                    adContainer.setVisibility(View.GONE);
                    try {
                        adContainer.removeAllViews();
                    } catch (Exception e) {
                    }
                    if (AppConfig.adsEnabled) {
                        AdView adView = new AdView(activity);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(AppConfig.adUnitId);
                        adView.loadAd(new AdRequest.Builder().build());
                        adView.setAdListener(new ShareAdListener(shareAdapter, adView, 1));
                    }
                    return;
                }
            case 2:
                {
                    ShareListAdapter shareListAdapter = (ShareListAdapter) target;
                    // ShareListAdapter keeps its banner slot in shareAdContainer rather than
                    // adContainer.
                    LinearLayout adContainer = shareListAdapter.shareAdContainer;
                    adContainer.setVisibility(View.GONE);
                    try {
                        adContainer.removeAllViews();
                    } catch (Exception e) {
                    }
                    if (AppConfig.adsEnabled) {
                        AdView adView = new AdView(activity);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(AppConfig.adUnitId);
                        adView.loadAd(new AdRequest.Builder().build());
                        adView.setAdListener(new AdViewInserter(shareListAdapter, adView, 1));
                    }
                    return;
                }
            // Any kind other than 0, 1 or 2 lands here, so target must then be a TextPagerAdapter.
            default:
                {
                    TextPagerAdapter textPagerAdapter = (TextPagerAdapter) target;
                    LinearLayout adContainer = textPagerAdapter.adContainer;
                    adContainer.setVisibility(View.GONE);
                    try {
                        adContainer.removeAllViews();
                    } catch (Exception e) {
                    }
                    if (AppConfig.adsEnabled) {
                        AdView adView = new AdView(activity);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(AppConfig.adUnitId);
                        adView.loadAd(new AdRequest.Builder().build());
                        adView.setAdListener(new AddViewAction(textPagerAdapter, adView, 1));
                    }
                    return;
                }
        }
    }
}

/*
 * Holds the views of the quote pager screen as final plain View fields. Users cast them as needed;
 * ThemeDownloadListener, for one, casts quotesPager to VerticalViewPager before setting its
 * adapter.
 */
package databinding;

import android.view.View;

/** View binding of activity_quote_vp, the quote pager screen. */
public final class ActivityQuoteVpBinding {
    public final View root;
    public final View animationView, backButton, copyButton, favouriteButton, favouriteIcon, saveButton, shareButton,
            speakButton, themeButton, touchNextButton, mainContainer, quotesPager, themeBackground;

    /**
     * Three arguments are renamed when stored: favButton becomes favouriteButton, favIcon becomes
     * favouriteIcon and touchButton becomes touchNextButton. All are View, so the caller's order
     * alone decides which view lands where.
     */
    public ActivityQuoteVpBinding(View root, View animationView, View backButton, View copyButton, View favButton,
                                  View favIcon, View saveButton, View shareButton, View speakButton, View themeButton,
                                  View touchButton, View mainContainer, View quotesPager, View themeBackground) {
        this.root = root;
        this.animationView = animationView;
        this.backButton = backButton;
        this.copyButton = copyButton;
        this.favouriteButton = favButton;
        this.favouriteIcon = favIcon;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.speakButton = speakButton;
        this.themeButton = themeButton;
        this.touchNextButton = touchButton;
        this.mainContainer = mainContainer;
        this.quotesPager = quotesPager;
        this.themeBackground = themeBackground;
    }
}

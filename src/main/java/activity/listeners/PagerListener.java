/*
 * One page-change listener serves three pagers, and kind decides which one. Kind 0 is the quote
 * pager and kind 1 the theme pager, both on ActivityQuotesVP, while any other kind is the tab
 * pager of ActivityMain. The activity is cast to the type the kind implies, so pairing a kind with
 * the wrong activity throws ClassCastException. Only kind 0 acts on scrolling, and every kind acts
 * on selection.
 */
package activity.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import common.AppUtils;

public final class PagerListener
        implements ViewPager.OnPageChangeListener {

    public final int kind;
    public final BaseActivity activity;

    public PagerListener(
            BaseActivity activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(
            int position, float offset, int offsetPixels) {
        switch (kind) {
            case 0:
                // Once the pager rests on a page, currentPosition moves to it and the heart icon
                // is reset from the provider. While speaking is on, speech restarts with the new
                // quote and flushes the old one.
                ActivityQuotesVP quotesActivity = (ActivityQuotesVP) activity;
                // A non-zero offset means the pager is still between pages. Skipping those calls
                // means the current quote changes only when a page is fully settled.
                if (offset != 0) {
                    break;
                }
                quotesActivity.currentPosition = position;
                if (quotesActivity.categoryProvider.isFavourite(
                        32,
                        quotesActivity.quotes.get(quotesActivity.currentPosition)
                                .id)) {
                    ((ElasticImageView) quotesActivity.binding.favouriteButton).setImageResource(
                            R.drawable.heart_on);
                } else {
                    ((ElasticImageView) quotesActivity.binding.favouriteButton).setImageResource(
                            R.drawable.heart_off);
                }
                if (quotesActivity.speaking) {
                    quotesActivity.textToSpeech.speak(
                            AppUtils.formatForSpeech(
                                    quotesActivity.quotes.get(quotesActivity.currentPosition)
                                            .text),
                            TextToSpeech.QUEUE_FLUSH,
                            null);
                }
                break;
            default:
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ((ActivityQuotesVP) activity).imageUri = null;
                break;
            case 1:
                ActivityQuotesVP quotesActivity = (ActivityQuotesVP) activity;
                // pageIndex is the theme that ActionClickListener kind 8 applies on the next click
                // of the select button.
                quotesActivity.pageIndex = position;
                int themeId = quotesActivity.preferences.getInt("theme_id", -1);
                // The select button shows "Selected" only for the theme matching the stored
                // theme_id, which is -1 when none has been chosen.
                if (themeId == quotesActivity.themes.get(position)
                        .id) {
                    quotesActivity.selectButton.setText(
                            "Selected");
                    quotesActivity.selectButton.setBackgroundResource(
                            R.drawable.ripple_white);
                    quotesActivity.selectButton.setTextColor(
                            Color.BLACK);
                } else {
                    quotesActivity.selectButton.setText(
                            "Select");
                    quotesActivity.selectButton.setBackgroundResource(
                            R.drawable.ripple_radius_primary_dark);
                    quotesActivity.selectButton.setTextColor(
                            Color.WHITE);
                }
                // loads more themes once the last pages are reached
                if (position + 2 >= quotesActivity.themes.size()) {
                    // canLoadMoreThemes is cleared before loadThemes, so only one load starts until
                    // ThemesResponder sets it again after a good parse. With 10 themes this
                    // triggers from index 8.
                    if (quotesActivity.canLoadMoreThemes) {
                        quotesActivity.canLoadMoreThemes = false;
                        quotesActivity.loadThemes();
                    }
                }
                break;
            default:
                // Uses the selected tab, not the position argument: 0 is elderex, 1 photos, 2
                // status, 3 videos. Any other tab leaves the menu as it is.
                ActivityMain mainActivity = (ActivityMain) activity;
                // The four checks read the selected tab again each time, so the matching branch
                // depends on the tab at the moment each check runs.
                if (((TabLayout) mainActivity.mainBinding.tabs).getSelectedTabPosition() == 0) {
                    ((NavigationView) mainActivity.mainBinding.navigation).setCheckedItem(R.id.nav_elderex);
                } else if (((TabLayout) mainActivity.mainBinding.tabs).getSelectedTabPosition() == 2) {
                    ((NavigationView) mainActivity.mainBinding.navigation).setCheckedItem(R.id.nav_status);
                } else if (((TabLayout) mainActivity.mainBinding.tabs).getSelectedTabPosition() == 1) {
                    ((NavigationView) mainActivity.mainBinding.navigation).setCheckedItem(R.id.nav_photos);
                } else if (((TabLayout) mainActivity.mainBinding.tabs).getSelectedTabPosition() == 3) {
                    ((NavigationView) mainActivity.mainBinding.navigation).setCheckedItem(R.id.nav_videos);
                }
                break;
        }
    }

    /**
     * Scroll state changes need no handling for any kind.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

}

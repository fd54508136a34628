/*
 * Supplies the video pager's pages: the count comes from the shared AppConfig.videos list while
 * each page is taken from the player's fragments list, so both must hold the same number of
 * entries.
 */
package activity.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;

public final class VideoPagerAdapter extends FragmentPagerAdapter {
    public final ActivityFullScreenPlayer player;

    public VideoPagerAdapter(ActivityFullScreenPlayer player, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.player = player;
    }

    @Override
    public final int getCount() {
        return AppConfig.videos.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Every page has the same fixed title.
        return "Love Videos";
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        return this.player.fragments.get(position);
    }
}

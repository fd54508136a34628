package activity.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;

public final class VideoPagerAdapter extends FragmentPagerAdapter {
    public final ActivityFullScreenPlayer player;

    public VideoPagerAdapter(ActivityFullScreenPlayer activityFullScreenPlayer, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.player = activityFullScreenPlayer;
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return d(i);
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        return m(position);
    }

    /** Tells the pager that pages were added. */
    public final void g() {
        notifyDataSetChanged();
    }

    public final int c() {
        return AppConfig.videos.size();
    }

    public final CharSequence d(int i) {
        // Every page gets the same fixed title.
        return "Love Videos";
    }

    public final androidx.fragment.app.Fragment m(int position) {
        return (androidx.fragment.app.Fragment) this.player.fragments.get(position);
    }
}

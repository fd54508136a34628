package activity.listeners;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.r0_2;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;

public final class VideoPagerAdapter extends r0_2 {
    public final ActivityFullScreenPlayer player;

    public VideoPagerAdapter(ActivityFullScreenPlayer activityFullScreenPlayer, m0_2 fragmentManager) {
        super(fragmentManager);
        this.player = activityFullScreenPlayer;
    }

    @Override
    public final int c() {
        return AppConfig.videos.size();
    }

    @Override
    public final CharSequence d(int i) {
        // Every page gets the same fixed title.
        return "Love Videos";
    }

    @Override
    public final androidx.fragment.app.r_2 m(int position) {
        return (androidx.fragment.app.r_2) this.player.fragments.get(position);
    }
}

package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_downloads (DownloadsAdapter reads the empty view as L). */
public final class ActivityDownloadsBinding {
    public final RelativeLayout root;
    public final FrameLayout bottomBanner;
    public final LinearLayout downloadedNotFound, L;
    public final RecyclerView savedRv;

    public ActivityDownloadsBinding(RelativeLayout root, FrameLayout bottomBanner, LinearLayout downloadedNotFound,
                                    RecyclerView savedRv) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.downloadedNotFound = this.L = downloadedNotFound;
        this.savedRv = savedRv;
    }
}

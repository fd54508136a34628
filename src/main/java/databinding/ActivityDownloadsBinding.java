/*
 * Holds the four views of the downloads screen's layout in final fields. The constructor only
 * stores what it is given, so each field is whatever the caller passed, null included, and nothing
 * is looked up by id here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_downloads. */
public final class ActivityDownloadsBinding {
    public final RelativeLayout root;
    public final FrameLayout bottomBanner;
    public final LinearLayout downloadedNotFound;
    public final RecyclerView savedRv;

    public ActivityDownloadsBinding(RelativeLayout root, FrameLayout bottomBanner, LinearLayout downloadedNotFound,
                                    RecyclerView savedRv) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.downloadedNotFound = downloadedNotFound;
        this.savedRv = savedRv;
    }
}

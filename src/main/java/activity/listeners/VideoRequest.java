package activity.listeners;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;
import common.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The mode passed in selects which POST parameters this request sends.
 */
public final class VideoRequest extends com.android.volley.toolbox.StringRequest {
    public final int mode;
    public final ActivityFullScreenPlayer player;

    public VideoRequest(ActivityFullScreenPlayer player, String url, PlayerResponseHandler responseHandler, PlayerResponseHandler errorHandler, int mode) {
        super(Method.POST, url, responseHandler, errorHandler);
        this.mode = mode;
        this.player = player;
    }

    /**
     * Returns a new map on each call. Mode 0 sends all-videos fields, mode 1 filters by the
     * player's title as tag, and any other mode sends only language and paging fields.
     */
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0: {
                HashMap hashMap = new HashMap();
                hashMap.put("type", "allVideos");
                hashMap.put("data", "videoId, videoPath");
                // The offset is the videos held in AppConfig.videos. Example: with 60 held, it
                // sends count=60 and limit=30.
                hashMap.put("count", "" + AppUtils.feedCount(AppConfig.videos));
                hashMap.put("limit", "30");
                hashMap.put("APP_LANG", AppConfig.language);
                return hashMap;
            }
            case 1: {
                HashMap hashMap = new HashMap();
                hashMap.put("type", "byVideoTag");
                hashMap.put("data", "videoId, videoPath");
                hashMap.put("tag", player.title);
                hashMap.put("APP_LANG", AppConfig.language);
                hashMap.put("count", "" + AppConfig.videos.size());
                hashMap.put("limit", "30");
                return hashMap;
            }
            default: {
                HashMap hashMap = new HashMap();
                hashMap.put("APP_LANG", AppConfig.language);
                hashMap.put("count", "" + AppConfig.videos.size());
                hashMap.put("limit", "30");
                return hashMap;
            }
        }
    }
}

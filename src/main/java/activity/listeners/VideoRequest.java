/*
 * Builds the POST body for the paged video feed requests sent from PagerScrollListener; mode picks
 * the parameters, and the reply and error go to the given PlayerResponseHandler instances.
 */
package activity.listeners;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;
import common.AppUtils;

import java.util.HashMap;
import java.util.Map;

public final class VideoRequest extends com.android.volley.toolbox.StringRequest {
    public final int mode;
    public final ActivityFullScreenPlayer player;

    public VideoRequest(ActivityFullScreenPlayer player, String url, PlayerResponseHandler responseHandler, PlayerResponseHandler errorHandler, int mode) {
        // Volley calls getParams to form the POST body.
        super(Method.POST, url, responseHandler, errorHandler);
        this.mode = mode;
        this.player = player;
    }

    /**
     * Mode 0 asks for all videos, mode 1 for videos tagged with the player's title, and any other
     * mode, used with the foryou URL, sends only language, offset and page size.
     */
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0: {
                HashMap params = new HashMap();
                params.put("type", "allVideos");
                params.put("data", "videoId, videoPath");
                // The offset is the videos held in AppConfig.videos. Example: with 60 held, it
                // sends count=60 and limit=30.
                params.put("count", "" + AppUtils.feedCount(AppConfig.videos));
                params.put("limit", "30");
                params.put("APP_LANG", AppConfig.language);
                return params;
            }
            case 1: {
                HashMap params = new HashMap();
                params.put("type", "byVideoTag");
                params.put("data", "videoId, videoPath");
                params.put("tag", player.title);
                params.put("APP_LANG", AppConfig.language);
                // Unlike mode 0, the offset here is the plain size of AppConfig.videos. Example:
                // with 45 held, it sends count=45.
                params.put("count", "" + AppConfig.videos.size());
                params.put("limit", "30");
                return params;
            }
            default: {
                HashMap params = new HashMap();
                params.put("APP_LANG", AppConfig.language);
                params.put("count", "" + AppConfig.videos.size());
                params.put("limit", "30");
                return params;
            }
        }
    }
}

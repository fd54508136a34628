/*
 * Builds a Volley POST string request whose form fields depend on kind. Kind 0 asks for all
 * photos, kind 1 asks for photos matching activity.title, and any other kind sends only paging
 * fields. Volley calls getParams when it encodes the body, so the fields reflect AppConfig.photos
 * at send time rather than when the request was created.
 */
package activity.listeners;

import com.teldatra.motivation.Activity.ActivityPhotosVP;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import common.AppConfig;
import common.AppUtils;

public final class PhotosRequest extends StringRequest {

    public final int kind;
    public final ActivityPhotosVP activity;

    public PhotosRequest(
            ActivityPhotosVP activity,
            String url,
            PhotosCallback responseCallback,
            PhotosCallback errorResponseCallback,
            int kind) {
        super(Request.Method.POST, url,
                responseCallback,
                errorResponseCallback);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        switch (kind) {
            case 0: {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "allPhotos");
                map.put("data", "photoId, photoPath");
                // count is the offset for the next page and limit is the page size. For example,
                // with 40 photos loaded, kind 1 sends count "40" and limit "20". Kind 0 takes its
                // count from AppUtils.feedCount instead of the list size.
                map.put("count", "" + AppUtils.feedCount(AppConfig.photos));
                map.put("APP_LANG", AppConfig.language);
                map.put("limit", "20");
                return map;
            }
            case 1: {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "byPhotoTag");
                map.put("data", "photoId, photoPath");
                // activity.title is put as is. HashMap accepts a null value.
                map.put("tag", activity.title);
                map.put("APP_LANG", AppConfig.language);
                map.put("count", "" + AppConfig.photos.size());
                map.put("limit", "20");
                return map;
            }
            default: {
                HashMap<String, String> map = new HashMap<>();
                map.put("count", "" + AppConfig.photos.size());
                map.put("APP_LANG", AppConfig.language);
                map.put("limit", "20");
                return map;
            }
        }
    }

}

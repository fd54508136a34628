/*
 * Builds the POST form fields for the app's list and tag feeds on top of Volley's StringRequest.
 * The constructor fixes the method as POST and stores a mode and a source object. When Volley
 * builds the body it calls getParams, which switches on mode to choose the fields. Most branches
 * send the number of items already loaded as count, read at that moment from the calling activity
 * or from static lists, so each reply can continue from where the list stops.
 */
package activity.listeners;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityPhotos;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.Activity.ActivityText;
import com.teldatra.motivation.Activity.ActivityVideos;

import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import common.AppConfig;
import common.AppUtils;

public final class ContentRequest extends StringRequest {
    /**
     * Picks the field set. Modes 0 to 9 have their own cases, and 6, 8 and 9 are identical. Any
     * other value, negatives included, takes the default videos branch.
     */
    public final int mode;
    /**
     * Cast only in modes 0, 2, 3 and 4, where it must be ActivityMain, ActivityQuotesVP,
     * ActivityText or ActivityVideos respectively, or getParams throws ClassCastException; other
     * modes never read it.
     */
    public final Object source;

    public ContentRequest(Object source, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int mode) {
        // POST makes Volley send the getParams map as the form-encoded body.
        super(Request.Method.POST, url, responseListener, errorListener);
        this.mode = mode;
        this.source = source;
    }

    /**
     * count is the number of items already held (a tab's tags row aside), so the response continues from that point. The
     * limit is "1000" everywhere except mode 2.
     */
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0: {
                // Twelve-hour clock with a two-digit hour plus the AM/PM marker, so 3:40 PM gives
                // "03PM" in an English locale.
                String time = new SimpleDateFormat("hhaa", Locale.getDefault()).format(new Date());
                // Each call builds a fresh map, so list sizes are read when getParams runs, not
                // when the request is constructed.
                HashMap params = new HashMap();
                // Modes 0 and 2 send the language under "lang" and carry no "type"; the other
                // modes use "APP_LANG".
                params.put("limit", "1000");
                params.put("count", String.valueOf(((ActivityMain) source).themeItems.size()));
                params.put("lang", AppConfig.language);
                params.put("time", time);
                return params;
            }
            case 1: {
                HashMap params = new HashMap();
                params.put("type", "byPhotoTag");
                params.put("data", "photoId, photoPath");
                // Mode 1 reads only statics on ActivityPhotos, so source can be anything here.
                params.put("tag", ActivityPhotos.category);
                params.put("count", "" + ActivityPhotos.photos.size());
                params.put("APP_LANG", AppConfig.language);
                params.put("limit", "1000");
                return params;
            }
            case 2: {
                // Same pattern as mode 0, but built without an explicit Locale, which
                // SimpleDateFormat fills with the default format locale.
                String time = new SimpleDateFormat("hhaa").format(new Date());
                HashMap params = new HashMap();
                params.put("limit", "3");
                params.put("count", "" + ((ActivityQuotesVP) source).themes.size());
                params.put("lang", AppConfig.language);
                params.put("time", time);
                return params;
            }
            case 3: {
                HashMap params = new HashMap();
                params.put("type", "byQuotesTag");
                params.put("data", "quoteId, quoteText");
                params.put("tag", ActivityText.tag);
                params.put("APP_LANG", AppConfig.language);
                params.put("count", "" + ((ActivityText) source).quotes.size());
                params.put("limit", "1000");
                return params;
            }
            case 4: {
                HashMap params = new HashMap();
                params.put("type", "byVideoTag");
                params.put("APP_LANG", AppConfig.language);
                params.put("data", "videoId, videoPath, videoThumbnail");
                params.put("tag", ActivityVideos.tag);
                params.put("count", "" + ((ActivityVideos) source).videoList.size());
                params.put("limit", "1000");
                return params;
            }
            case 5: {
                HashMap params = new HashMap();
                params.put("type", "foryouPhotos");
                params.put("data", "photoId, photoPath");
                params.put("count", "" + AppUtils.feedCount(PhotoListFragment.photoList));
                params.put("APP_LANG", AppConfig.language);
                params.put("limit", "1000");
                return params;
            }
            // Modes 6, 8 and 9 send just the type and the language, with no count or limit.
            case 6: {
                HashMap params = new HashMap();
                params.put("type", "allTags");
                params.put("APP_LANG", AppConfig.language);
                return params;
            }
            case 7: {
                HashMap params = new HashMap();
                params.put("type", "foryouQuotes");
                params.put("data", "quoteId, quoteText");
                params.put("count", "" + AppUtils.feedCount(StatusFragment.statuses));
                params.put("APP_LANG", AppConfig.language);
                params.put("limit", "1000");
                return params;
            }
            case 8: {
                HashMap params = new HashMap();
                params.put("type", "allTags");
                params.put("APP_LANG", AppConfig.language);
                return params;
            }
            case 9: {
                HashMap params = new HashMap();
                params.put("type", "allTags");
                params.put("APP_LANG", AppConfig.language);
                return params;
            }
            default: {
                HashMap params = new HashMap();
                params.put("type", "foryouVideos");
                params.put("data", "videoId, videoPath, videoThumbnail");
                params.put("count", "" + AppUtils.feedCount(VideosFragment.videoList));
                params.put("APP_LANG", AppConfig.language);
                params.put("limit", "1000");
                return params;
            }
        }
    }
}

/*
 * POST request on Volley's StringRequest whose form fields ask for quotes for ActivityTextVP; mode
 * picks all quotes, quotes tagged with the activity's title, or a bare page. Its count comes from
 * the shared AppConfig.quotes list, which TextResponseListener appends to, so repeated requests
 * continue that list.
 */
package activity.listeners;

import com.teldatra.motivation.Activity.ActivityTextVP;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import common.AppConfig;
import common.AppUtils;

public final class QuotesRequest extends StringRequest {
    public final ActivityTextVP activity;
    public final int mode;

    /**
     * Both callbacks are TextResponseListener instances, and the kind each one carries decides how
     * the reply is parsed.
     */
    public QuotesRequest(ActivityTextVP activity, String url, TextResponseListener responseListener, TextResponseListener errorListener, int mode) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        switch (mode) {
            case 0: {
                HashMap params = new HashMap();
                params.put("type", "allQuotes");
                params.put("data", "quoteId, quoteText");
                // Only mode 0 passes the list through feedCount; mode 1 and the default send the
                // raw size.
                params.put("count", "" + AppUtils.feedCount(AppConfig.quotes));
                params.put("APP_LANG", AppConfig.language);
                params.put("limit", "1000");
                return params;
            }
            case 1: {
                HashMap params = new HashMap();
                params.put("type", "byQuotesTag");
                params.put("data", "quoteId, quoteText");
                params.put("APP_LANG", AppConfig.language);
                params.put("tag", activity.title);
                params.put("count", "" + AppConfig.quotes.size());
                params.put("limit", "1000");
                return params;
            }
            // Any mode other than 0 or 1 lands here and sends no type, data or tag.
            default: {
                HashMap params = new HashMap();
                params.put("count", "" + AppConfig.quotes.size());
                params.put("APP_LANG", AppConfig.language);
                params.put("limit", "1000");
                return params;
            }
        }
    }
}

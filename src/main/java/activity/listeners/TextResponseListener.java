package activity.listeners;

import com.teldatra.motivation.Activity.ActivityTextVP;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.AppConfig;
import common.AppUtils;
import model.Quote;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both callbacks. kind selects the branch in each, but a() only tells 0
 * apart from the rest, and e() only tells 1 and 3 apart from the rest.
 */
public final class TextResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final ActivityTextVP activity;
    public final int kind;

    public TextResponseListener(ActivityTextVP activityTextVP, int i) {
        this.kind = i;
        this.activity = activityTextVP;
    }

    /**
     * Parses a JSON string and appends every entry to the shared AppConfig.quotes list. Nothing is
     * cleared first, so successive responses accumulate.
     */
    @Override
    public final void onResponse(String response) {
        a(response);
    }

    public final void a(Object response) {
        ActivityTextVP activityTextVP;
        switch (this.kind) {
            case 0: {
                String json = (String) response;
                int defaultValue = ActivityTextVP.DEFAULT_VALUE;
                activityTextVP = this.activity;
                activityTextVP.getClass();
                try {
                    // Kind 0 reads the "QuotesData" array, while every other kind reads
                    // "TextData". A missing key or a non-integer quoteId throws JSONException.
                    // Quotes added before the bad entry stay in the list even though loaded
                    // becomes FALSE.
                    JSONArray quotesArray = new JSONObject(json).getJSONArray("QuotesData");
                    for (int index = 0; index < quotesArray.length(); index++) {
                        JSONObject quoteJson = quotesArray.getJSONObject(index);
                        Quote quote = new Quote();
                        quote.text = quoteJson.getString("quoteText");
                        quote.id = quoteJson.getInt("quoteId");
                        // Quotes loaded here always carry an empty tag.
                        quote.tag = "";
                        AppConfig.quotes.add(quote);
                    }
                    // This runs only after the whole array has been appended, and loaded becomes
                    // TRUE only after that.
                    activityTextVP.adapter.notifyDataSetChanged();
                    activityTextVP.loaded = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityTextVP.loaded = Boolean.FALSE;
                    return;
                }
            }
            case 2: {
                String json = (String) response;
                int defaultValue = ActivityTextVP.DEFAULT_VALUE;
                activityTextVP = this.activity;
                activityTextVP.getClass();
                try {
                    JSONArray quotesArray = new JSONObject(json).getJSONArray("TextData");
                    for (int index = 0; index < quotesArray.length(); index++) {
                        JSONObject quoteJson = quotesArray.getJSONObject(index);
                        Quote quote = new Quote();
                        quote.text = quoteJson.getString("quoteText");
                        quote.id = quoteJson.getInt("quoteId");
                        quote.tag = "";
                        AppConfig.quotes.add(quote);
                    }
                    activityTextVP.adapter.notifyDataSetChanged();
                    activityTextVP.loaded = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityTextVP.loaded = Boolean.FALSE;
                    return;
                }
            }
            default: {
                String json = (String) response;
                int defaultValue = ActivityTextVP.DEFAULT_VALUE;
                activityTextVP = this.activity;
                activityTextVP.getClass();
                try {
                    JSONArray quotesArray = new JSONObject(json).getJSONArray("TextData");
                    for (int index = 0; index < quotesArray.length(); index++) {
                        JSONObject quoteJson = quotesArray.getJSONObject(index);
                        Quote quote = new Quote();
                        quote.text = quoteJson.getString("quoteText");
                        quote.id = quoteJson.getInt("quoteId");
                        quote.tag = "";
                        AppConfig.quotes.add(quote);
                    }
                    activityTextVP.adapter.notifyDataSetChanged();
                    activityTextVP.loaded = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityTextVP.loaded = Boolean.FALSE;
                    return;
                }
            }
        }
    }

    /**
     * Every kind marks loaded FALSE. The toast appears only when there is no connection, so other
     * request errors stay silent. Kind 3 shows the toast on the application context rather than
     * the activity.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 1:
                this.activity.loaded = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.showToast(this.activity, "No Internet Connection !");
                    return;
                }
                return;
            case 3:
                this.activity.loaded = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.showToast(this.activity.getApplicationContext(), "No Internet Connection !");
                    return;
                }
                return;
            default:
                this.activity.loaded = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.showToast(this.activity, "No Internet Connection !");
                    return;
                }
                return;
        }
    }
}

/*
 * Parses quote replies and handles failures for ActivityTextVP. Each reply's array is read entry
 * by entry into Quote objects appended to the shared AppConfig.quotes list. The adapter is then
 * refreshed once and activity.loaded marks success. The size of that list is what QuotesRequest
 * sends as count next time. Errors clear loaded and show a toast only when no network is
 * available.
 */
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
 * One instance serves as both callbacks. kind selects the branch in each, but onResponse only
 * tells 0 apart from the rest, and onErrorResponse only tells 1 and 3 apart from the rest.
 */
public final class TextResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final ActivityTextVP activity;
    /**
     * Kind 0 reads the "QuotesData" array and every other kind reads "TextData"; on errors all
     * kinds behave alike apart from the toast's context.
     */
    public final int kind;

    public TextResponseListener(ActivityTextVP activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String json) {
        switch (this.kind) {
            case 0: {
                try {
                    // Entries are appended, never replaced, so a second reply adds after the
                    // first. With 1000 quotes held, QuotesRequest mode 1 and the default send
                    // count 1000, and the next page follows them.
                    JSONArray quotesArray = new JSONObject(json).getJSONArray("QuotesData");
                    for (int index = 0; index < quotesArray.length(); index++) {
                        JSONObject quoteJson = quotesArray.getJSONObject(index);
                        Quote quote = new Quote();
                        quote.text = quoteJson.getString("quoteText");
                        quote.id = quoteJson.getInt("quoteId");
                        // The tag is always left empty, even for replies requested by tag.
                        quote.tag = "";
                        AppConfig.quotes.add(quote);
                    }
                    // One refresh after the whole array is in.
                    activity.adapter.notifyDataSetChanged();
                    activity.loaded = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.loaded = Boolean.FALSE;
                    return;
                }
            }
            // Case 2 and the default run the same parse.
            case 2: {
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
                    activity.adapter.notifyDataSetChanged();
                    activity.loaded = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.loaded = Boolean.FALSE;
                    return;
                }
            }
            default: {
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
                    activity.adapter.notifyDataSetChanged();
                    activity.loaded = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.loaded = Boolean.FALSE;
                    return;
                }
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 1:
                // loaded is cleared on every error. The toast appears only when no network is
                // available, and other failures stay silent.
                this.activity.loaded = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.showToast(this.activity, "No Internet Connection !");
                    return;
                }
                return;
            case 3:
                this.activity.loaded = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    // Kind 3 shows the toast with the application context instead of the activity.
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

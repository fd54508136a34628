/*
 * Fills ActivityText's quote list from a JSON reply and switches the screen from its loading views
 * to the list, acting as both the success and error listener of one string request. Success sets
 * loaded to TRUE, while a parse failure or a request error sets it to FALSE. Every path hides the
 * progress views.
 */
package activity.listeners;

import android.view.View;

import com.teldatra.motivation.Activity.ActivityText;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.Quote;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextFetchCallback implements Response.Listener<String>, Response.ErrorListener {
    public final ActivityText activity;

    public TextFetchCallback(ActivityText activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String json) {
        try {
            // Expects a TextData array of objects holding quoteText and quoteId; quotes are
            // appended and do not replace earlier ones.
            JSONArray textArray = new JSONObject(json).getJSONArray("TextData");
            for (int i = 0; i < textArray.length(); i++) {
                JSONObject textJson = textArray.getJSONObject(i);
                Quote quoteItem = new Quote();
                quoteItem.text = textJson.getString("quoteText");
                quoteItem.id = textJson.getInt("quoteId");
                // The reply carries no author, so each quote gets an empty one.
                quoteItem.author = "";
                activity.quotes.add(quoteItem);
            }
            activity.adapter.notifyDataSetChanged();
            // loaded is set only after the whole array has been added and the adapter notified.
            activity.loaded = Boolean.TRUE;
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.loadingContainer.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // As on a failed request, the content view is shown, with the quotes parsed before
            // the failure.
            e.printStackTrace();
            activity.loaded = Boolean.FALSE;
            activity.adapter.notifyDataSetChanged();
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.loadingContainer.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        activity.loaded = Boolean.FALSE;
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.loadingContainer.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        // The toast text tells having no network apart from any other request failure; the list is
        // shown either way.
        if (!common.AppUtils.isNetworkAvailable(activity)) {
            common.AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection !");
            return;
        }
        common.AppUtils.showToast(activity.getApplicationContext(), "Opp's something went wrong !");
    }
}

package activity.listeners;

import com.teldatra.motivation.Activity.ActivityText;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.Quote;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success and error listener for ActivityText's quote load.
 */
public final class TextFetchCallback implements Response.Listener<String>, Response.ErrorListener {
    public final ActivityText activity;

    public TextFetchCallback(ActivityText activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String obj) {
        a(obj);
    }

    public final void a(Object obj) {
        String responseStr = (String) obj;
        String tag = ActivityText.tag;
        ActivityText textActivity = this.activity;
        textActivity.getClass();
        try {
            // Each entry needs quoteText and quoteId. The author is always set to empty.
            JSONArray jSONArray = new JSONObject(responseStr).getJSONArray("TextData");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Quote quoteItem = new Quote();
                quoteItem.text = jSONObject.getString("quoteText");
                quoteItem.id = jSONObject.getInt("quoteId");
                quoteItem.author = "";
                textActivity.quotes.add(quoteItem);
            }
            // The adapter is notified once, after the whole page is added.
            textActivity.adapter.notifyDataSetChanged();
            // loaded becomes TRUE only after every entry has parsed.
            textActivity.loaded = Boolean.TRUE;
            textActivity.binding.progressBar.setVisibility(8);
            textActivity.binding.loadingContainer.setVisibility(8);
            textActivity.binding.recyclerView.setVisibility(0);
        } catch (JSONException e) {
            // As on a failed request, the content view is shown, with the quotes parsed before
            // the failure.
            e.printStackTrace();
            textActivity.loaded = Boolean.FALSE;
            textActivity.adapter.notifyDataSetChanged();
            textActivity.binding.progressBar.setVisibility(8);
            textActivity.binding.loadingContainer.setVisibility(8);
            textActivity.binding.recyclerView.setVisibility(0);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        ActivityText requestDialogTextActivity = this.activity;
        // On error the content view is still shown, even though loaded is FALSE.
        requestDialogTextActivity.loaded = Boolean.FALSE;
        requestDialogTextActivity.binding.progressBar.setVisibility(8);
        requestDialogTextActivity.binding.loadingContainer.setVisibility(8);
        requestDialogTextActivity.binding.recyclerView.setVisibility(0);
        // Offline failures and other failures get different messages, both shown through the
        // application context.
        if (!common.AppUtils.isNetworkAvailable(requestDialogTextActivity)) {
            common.AppUtils.showToast(requestDialogTextActivity.getApplicationContext(), "No Internet Connection !");
            return;
        }
        common.AppUtils.showToast(requestDialogTextActivity.getApplicationContext(), "Opp's something went wrong !");
    }
}

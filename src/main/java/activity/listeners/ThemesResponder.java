package activity.listeners;

import android.view.View;

import com.teldatra.motivation.Activity.ActivityQuotesVP;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Theme;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Parses the theme list into activity.themes, appending to what is already there. It then updates
 * the loading, empty and select-button views.
 */
public final class ThemesResponder
        implements
        Response.Listener<String>,
        Response.ErrorListener {

    public final ActivityQuotesVP activity;

    public ThemesResponder(
            ActivityQuotesVP activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String object) {
        String response = (String) object;
        try {
            // A missing key or wrong type throws JSONException mid-loop. Themes added before it
            // stay in the list.
            JSONArray array = new JSONObject(response)
                    .getJSONArray(
                            "Theme");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = array.getJSONObject(
                        i);
                Theme theme = new Theme();
                theme.id = object1.getInt(
                        "theme_id");
                theme.imageName = object1.getString(
                        "image_name");
                theme.fontName = object1.getString(
                        "font_name");
                theme.fontColor = object1.getString(
                        "font_color");
                theme.fontShadow = object1.getString(
                        "font_shadow");

                theme.fontSize = object1.getInt(
                        "font_size");
                theme.fontGravity = object1.getInt(
                        "font_gravity");
                theme.fontSpacing = object1.getInt(
                        "font_spacing");

                activity.themes.add(
                        theme);
            }
            // pendingFlag true lets PagerListener ask for more themes once the last pages are
            // reached.
            activity.pendingFlag = true;
            activity.loadingDialog.dismiss();
            activity.loadingContainer.setVisibility(View.GONE);
            // An empty list shows the not-found view. Otherwise the select button appears.
            if (activity.themes.size() < 1) {
                activity.notFoundContainer.setVisibility(View.VISIBLE);
            } else {
                activity.selectButton.setVisibility(View.VISIBLE);
            }
            activity.themeAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            activity.loadingDialog.dismiss();
            activity.loadingContainer.setVisibility(View.GONE);
            // A parse failure clears pendingFlag, so paging asks for no more themes.
            activity.pendingFlag = false;
            if (activity.themes.size() < 1) {
                activity.notFoundContainer.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        // A failed request leaves pendingFlag and the theme list unchanged. The not-found view
        // shows only if no theme was ever loaded.
        activity.loadingDialog.dismiss();
        if (activity.themes.size() < 1) {
            activity.notFoundContainer.setVisibility(View.VISIBLE);
        }
        activity.loadingContainer.setVisibility(View.GONE);
    }

}

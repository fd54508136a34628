/*
 * Handles the reply to a theme list request. On success it appends each parsed Theme to
 * activity.themes, allows the next page to load, hides the loading views and refreshes the theme
 * adapter. On a parse or network failure it hides the loaders and shows the not-found view only
 * when no theme has ever loaded. Themes accumulate across pages, so every size check counts all
 * pages loaded so far.
 */
package activity.listeners;

import android.view.View;

import com.teldatra.motivation.Activity.ActivityQuotesVP;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Theme;
import com.android.volley.Response;
import com.android.volley.VolleyError;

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
    public final void onResponse(String response) {
        try {
            JSONArray array = new JSONObject(response)
                    .getJSONArray(
                            "Theme");
            // Each theme is added as soon as it parses. If a later item is missing a field, the
            // earlier items stay in the list before the exception is caught.
            for (int i = 0; i < array.length(); i++) {
                JSONObject themeJson = array.getJSONObject(
                        i);
                Theme theme = new Theme();
                theme.id = themeJson.getInt(
                        "theme_id");
                theme.imageName = themeJson.getString(
                        "image_name");
                theme.fontName = themeJson.getString(
                        "font_name");
                theme.fontColor = themeJson.getString(
                        "font_color");
                theme.fontShadow = themeJson.getString(
                        "font_shadow");

                theme.fontSize = themeJson.getInt(
                        "font_size");
                theme.fontGravity = themeJson.getInt(
                        "font_gravity");
                theme.fontSpacing = themeJson.getInt(
                        "font_spacing");

                activity.themes.add(
                        theme);
            }
            // canLoadMoreThemes true lets PagerListener ask for more themes once the last pages are
            // reached.
            activity.canLoadMoreThemes = true;
            activity.loadingDialog.dismiss();
            activity.loadingContainer.setVisibility(View.GONE);
            // The not-found view appears only if this and every earlier page produced no theme.
            // Otherwise the select button becomes visible.
            if (activity.themes.size() < 1) {
                activity.notFoundContainer.setVisibility(View.VISIBLE);
            } else {
                activity.selectButton.setVisibility(View.VISIBLE);
            }
            // The adapter is notified after all items are appended, so the pager sees the new
            // themes in one update.
            activity.themeAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            activity.loadingDialog.dismiss();
            activity.loadingContainer.setVisibility(View.GONE);
            // A parse failure clears canLoadMoreThemes, so paging asks for no more themes.
            activity.canLoadMoreThemes = false;
            if (activity.themes.size() < 1) {
                activity.notFoundContainer.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        // A failed request leaves canLoadMoreThemes and the theme list unchanged. The not-found view
        // shows only if no theme was ever loaded.
        activity.loadingDialog.dismiss();
        if (activity.themes.size() < 1) {
            activity.notFoundContainer.setVisibility(View.VISIBLE);
        }
        activity.loadingContainer.setVisibility(View.GONE);
    }

}

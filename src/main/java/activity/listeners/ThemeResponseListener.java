/*
 * Reads the "Theme" array from a Volley reply into Theme objects on ActivityMain.themeItems and
 * may start a theme download, counting entries in activity.selectedIndex; request errors are
 * ignored.
 */
package activity.listeners;

import com.teldatra.motivation.Activity.ActivityMain;

import model.Theme;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeResponseListener implements Response.Listener, Response.ErrorListener {
    public final ActivityMain activity;

    public ThemeResponseListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONArray themesArray = new JSONObject(json).getJSONArray("Theme");
            for (int i = 0; i < themesArray.length(); i++) {
                JSONObject themeJson = themesArray.getJSONObject(i);
                Theme theme = new Theme();
                theme.id = themeJson.getInt("theme_id");
                theme.imageName = themeJson.getString("image_name");
                theme.fontName = themeJson.getString("font_name");
                theme.fontColor = themeJson.getString("font_color");
                theme.fontShadow = themeJson.getString("font_shadow");
                theme.fontSize = themeJson.getInt("font_size");
                theme.fontGravity = themeJson.getInt("font_gravity");
                theme.fontSpacing = themeJson.getInt("font_spacing");
                // The theme is stored before the checks, so an entry that triggers the early
                // return is kept.
                activity.themeItems.add(theme);
                // A set_to_all theme that matches neither the stored theme_id (default -1) nor
                // last_theme (default -2) is downloaded, and parsing stops there. For example, id
                // 7 with stored 3 and last 5 downloads and returns, and selectedIndex is not
                // advanced.
                if (themeJson.getInt("set_to_all") > 0 && activity.preferences.getInt("theme_id", -1) != themeJson.getInt("theme_id") && themeJson.getInt("theme_id") != activity.preferences.getInt("last_theme", -2)) {
                    if (!activity.themeDownloading) {
                        activity.downloadTheme(activity.selectedIndex);
                    }
                    return;
                }
                // A default theme is fetched only when no theme_id was ever stored, and the loop
                // then continues.
                if (themeJson.getInt("is_default") > 0 && activity.preferences.getInt("theme_id", -1) == -1 && !activity.themeDownloading) {
                    activity.downloadTheme(activity.selectedIndex);
                }
                activity.selectedIndex++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

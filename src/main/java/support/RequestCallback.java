package support;

import android.view.View;

import com.android.volley.Response;
import com.teldatra.motivation.Activity.ActivityPhotos;

import model.Photo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ActivityPhotos' reply to its byPhotoTag request (kind 9), {"PhotosData":[{photoPath, photoId}]}: the photos
 * join the grid, the loading view gives way to it, and paging may ask again once the whole page has parsed.
 */
public final class RequestCallback implements Response.Listener<String> {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("PhotosData");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ActivityPhotos.photos.add(new Photo(item.getString("photoPath"), item.getInt("photoId"), "photoTag"));
            }
            ActivityPhotos.adapter.notifyDataSetChanged();
            // An empty page is the end: no more pages are asked for.
            ActivityPhotos.canLoadMore = array.length() > 0;
        } catch (JSONException e) {
            e.printStackTrace();
            ActivityPhotos.canLoadMore = Boolean.FALSE;
        }
        ActivityPhotos.binding.progressBar.setVisibility(View.GONE);
        ActivityPhotos.binding.loadingContainer.setVisibility(View.GONE);
        ActivityPhotos.binding.recyclerView.setVisibility(View.VISIBLE);
    }
}

package app.common;

import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import model.Photo;
import model.Quote;
import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The allTags reply of a feed tab, {"TagsData":[{"tag":"..."}]}: kinds 12/13 photos, 15 status, 16/17 videos
 * (13 and 17 hear the error). It fills the tab's tag list that the tag row shows, puts that row first and
 * shows the first page, which FetchDataTask left to this reply. As on the Home tab, the tag row is a copy of a
 * loaded item, so that a pager handed the tab's list shows a real item on its page 0.
 */
public final class RequestListener implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;

    public RequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        ArrayList tags = kind == 12 ? PhotoListFragment.tags
                : kind == 15 ? StatusFragment.tags : VideosFragment.tags;
        tags.clear();
        try {
            JSONArray array = new JSONObject(response).getJSONArray("TagsData");
            for (int i = 0; i < array.length(); i++) {
                Quote quote = new Quote();
                quote.tag = array.getJSONObject(i).getString("tag");
                tags.add(quote);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showFirstPage(!tags.isEmpty());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showFirstPage(false);
    }

    /** With tags and items, the tag row goes on top; then the list is shown, paging is allowed again and the spinner stops. */
    private void showFirstPage(boolean withTags) {
        switch (kind) {
            case 12:
            case 13:
                if (withTags && !PhotoListFragment.photoList.isEmpty()) {
                    Photo first = (Photo) PhotoListFragment.photoList.get(0);
                    PhotoListFragment.photoList.add(0, new Photo(first.path, first.id, "TAGS"));
                }
                PhotoListFragment.adapter.notifyDataSetChanged();
                PhotoListFragment.isLoaded = Boolean.TRUE;
                PhotoListFragment.binding.swipeRefresh.setRefreshing(false);
                break;
            case 15:
                if (withTags && !StatusFragment.statuses.isEmpty()) {
                    Quote first = (Quote) StatusFragment.statuses.get(0);
                    Quote row = new Quote();
                    row.category = "TAGS";
                    row.text = first.text;
                    row.id = first.id;
                    StatusFragment.statuses.add(0, row);
                }
                StatusFragment.adapter.notifyDataSetChanged();
                StatusFragment.canLoadMore = Boolean.TRUE;
                StatusFragment.binding.swipeRefresh.setRefreshing(false);
                break;
            default:
                if (withTags && !VideosFragment.videoList.isEmpty()) {
                    VideoItem first = (VideoItem) VideosFragment.videoList.get(0);
                    VideosFragment.videoList.add(0, new VideoItem(first.id, first.videoPath, "TAGS", first.thumbnailPath));
                }
                VideosFragment.adapter.notifyDataSetChanged();
                VideosFragment.isLoaded = Boolean.TRUE;
                VideosFragment.binding.swipeRefresh.setRefreshing(false);
        }
    }
}

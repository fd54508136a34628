package activity.listeners;

import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.Application.AppController;

import androidx.viewpager.widget.ViewPager;

import common.AppConfig;

/**
 * Asks for the next page of photos as the pager nears the end of AppConfig.photos.
 */
public final class PhotosScrollLoader extends ViewPager.SimpleOnPageChangeListener {

    public final ActivityPhotosVP activity;
    public final int kind;

    public PhotosScrollLoader(
            ActivityPhotosVP activity,
            int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }

    public final void onPageScrolled(
            int position,
            float positionOffset) {
        activity.position = position;
        // Fires when the page is within five of the end. With 20 photos this is from page 15 on.
        if (position + 5 >= AppConfig.photos.size()
                && activity.visible) {
            // Clearing visible before queueing stops repeated scroll calls from sending a second
            // request until PhotosCallback sets it again. Any kind other than the three below
            // sends nothing but still leaves visible false.
            activity.visible = false;
            // the kind tells which photo list is shown and so which page to request next
            if (kind == 334) {
                // The last argument picks the parameter set in PhotosRequest.getParams. Here 0
                // sends the allPhotos parameters.
                PhotosRequest request = new PhotosRequest(
                        activity,
                        "https://api.example/backend/api/photos.php",
                        new PhotosCallback(
                                activity,
                                4),
                        new PhotosCallback(
                                activity,
                                5),
                        0);
                AppController.getInstance().addToRequestQueue(request);
            } else if (kind == 654) {
                // 1 sends the byPhotoTag parameters with activity.tag.
                PhotosRequest request = new PhotosRequest(
                        activity,
                        "https://api.example/backend/api/photos.php",
                        new PhotosCallback(
                                activity,
                                2),
                        new PhotosCallback(
                                activity,
                                3),
                        1);
                AppController.getInstance().addToRequestQueue(request);
            } else if (kind == 3445) {
                // 2 falls to the default parameters, which carry no type or data key.
                PhotosRequest request = new PhotosRequest(
                        activity,
                        "https://api.example/backend/api/foryou.php",
                        new PhotosCallback(
                                activity,
                                0),
                        new PhotosCallback(
                                activity,
                                1),
                        2);
                AppController.getInstance().addToRequestQueue(request);
            }
        }

    }

}

package activity.listeners;

import android.view.View;

import com.teldatra.motivation.Activity.ActivitySettings;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Kind 0, and any kind not listed, goes back. Kind 1 opens the cropper and kind 2 opens the name
 * dialog.
 */
public final class SettingsClickListener
        implements
        View.OnClickListener {

    public final int kind;
    public final ActivitySettings activity;

    public SettingsClickListener(
            ActivitySettings activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(
            View v) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Square crop with a fixed 1:1 ratio and no guidelines.
                // The source is null, so the cropper gets no preset image. The result comes back
                // to onActivityResult with request code 203.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.OFF).setAspectRatio(1, 1).start(activity);
                break;
            case 2:
                activity.showNameDialog();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

}

package activity.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatra.motivation.Activity.ActivitySettings;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import crop.CropOptions;
import crop.GuidelinesMode;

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
                CropOptions options = new CropOptions();
                options.guidelines = GuidelinesMode.OFF;
                options.aspectRatioX = 1;
                options.aspectRatioY = 1;
                options.fixAspectRatio = true;
                options.validate();
                options.validate();

                Intent intent = new Intent();
                intent.setClass(
                        activity,
                        CropImageActivity.class);

                Bundle bundle = new Bundle();
                // The source is null, so the cropper gets no preset image. The result comes back
                // to onActivityResult with request code 203.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra(
                        "CROP_IMAGE_EXTRA_BUNDLE", bundle);
                activity.startActivityForResult(
                        intent,
                        203);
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

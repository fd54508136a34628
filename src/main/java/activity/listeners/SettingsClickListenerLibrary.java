// Library code that stood inline in SettingsClickListener kind 1 (Android Image Cropper's
// CropImage.ActivityBuilder.start: options, extras bundle and request code 203); kept as given, out of the
// compile. SettingsClickListener calls CropImage.activity()...start(activity) of the cropper stand-in.
import android.content.Intent;
import android.os.Bundle;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import crop.CropOptions;
import crop.GuidelinesMode;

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

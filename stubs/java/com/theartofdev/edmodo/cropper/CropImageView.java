// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served here): only
// its Guidelines setting is used; the crop view itself is not stood in for, as CropImageActivity crops
// without one.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}

// Library code that stood inline in ActivitySettings: the Android Image Cropper result read in onActivityResult
// (CropImage.getActivityResult(data).getUri()) and the AlertDialog.Builder / AlertController internals of
// showNameDialog (its AlertParams fields and the dialog's button fields); kept as given, out of the compile.
// ActivitySettings makes the same calls through the public CropImage and AlertDialog API.
import base.DialogBuilder;
import base.DialogController;
import base.AppDialog;
import cropper.CropActivityResult;

            CropActivityResult result = data != null ? (CropActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                Uri uri = result.resultUri;

        DialogBuilder builder = new DialogBuilder(this);
        builder.params.customTitleView = customTitle;
        builder.params.positiveButtonText = "Save";
        builder.params.positiveButtonListener = null;
        builder.params.negativeButtonText = "Cancel";
        builder.params.negativeButtonListener = cancelListener;
        AppDialog alertDialog = builder.create();
        DialogController dialogController = alertDialog.controller;
        Button positiveButton = dialogController.positiveButton;
        dialogController.negativeButton.setTextColor(0xFF888888);

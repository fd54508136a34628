/*
 * Exercises the settings screen: picking and square-cropping a profile picture, editing the user
 * name in a dialog, the two display switches and the back button. openSettings builds a fresh
 * activity before each test. switchesBackOn sets both static AppConfig flags back to true after
 * each test, because the switch test turns them off and the change would otherwise carry into
 * later tests. The two helpers read the width of a shown bitmap and find the text field inside a
 * dialog's view tree.
 */
package com.teldatra.motivation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivitySettings;
import com.teldatra.motivation.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import common.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitySettingsTest {

    private ActivitySettings settings;

    @Before
    public void openSettings() {
        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    @After
    public void switchesBackOn() {
        AppConfig.watermarkEnabled = true;
        AppConfig.profileEnabled = true;
    }

    @Test
    public void pickedPictureIsCroppedSquareAndStored() throws Exception {
        settings.findViewById(R.id.profile_picker).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);

        // The cropper asks for a picture; the user picks a 300 x 200 one.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper starts its own picker request; the test answers it with a file Uri, as a
        // picker would.
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        // A 300 x 200 PNG in the cache directory is the picked picture.
        File picked = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Results are passed on by hand: the cropper's result code and intent go to the settings
        // activity as the answer to its crop request.
        shadowOf(settings).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The stored value is a Uri string whose path is the cropped file; "None" is only the
        // default returned when nothing was stored.
        String stored = settings.getSharedPreferences("HSP", 0).getString("profilePic", "None");
        Bitmap square = BitmapFactory.decodeFile(Uri.parse(stored).getPath());
        // A square crop of a 300 x 200 picture is bounded by the shorter side, so it is 200 x 200.
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        assertEquals(200, shownWidth(settings, R.id.show_profile_pic));
        // A new visit shows it too.
        assertEquals(200, shownWidth(Robolectric.buildActivity(ActivitySettings.class).setup().get(), R.id.profile_image));
    }

    @Test
    public void nameIsSavedFromThreeLettersAndCancelClosesTheDialog() {
        settings.findViewById(R.id.nameTextView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Save stays disabled for an empty field and for "Al", which has two letters.
        assertFalse(save.isEnabled());
        input.setText("Al");
        assertFalse(save.isEnabled());
        input.setText("Alex ");
        // "Alex " enables Save; the name stored below is "Alex", without the trailing space.
        assertTrue(save.isEnabled());
        save.performClick();
        // Runs the posted work from the click, so the dialog is dismissed before isShowing is
        // checked.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals("Alex", settings.getSharedPreferences("HSP", 0).getString("userName", null));
        // The saved name appears as the name field's hint, not as its text.
        assertEquals("Alex", ((EditText) settings.findViewById(R.id.nameTextView)).getHint().toString());

        settings.findViewById(R.id.nameTextView).performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(second.getWindow().getDecorView()).setText("Bobby");
        // Cancel closes the dialog and keeps the earlier name, though "Bobby" was typed.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.isShowing());
        assertEquals("Alex", settings.getSharedPreferences("HSP", 0).getString("userName", null));
    }

    @Test
    public void switchesSetTheFlagsEveryCardReads() {
        CompoundButton profile = settings.findViewById(R.id.show_profile_switch);
        CompoundButton watermark = settings.findViewById(R.id.show_watermark_switch);
        // Both switches start checked, matching the true values that switchesBackOn sets back.
        assertTrue(profile.isChecked() && watermark.isChecked());

        // Each switch changes only its own flag, so the watermark flag is still true here.
        profile.performClick();
        assertFalse(AppConfig.profileEnabled);
        assertTrue(AppConfig.watermarkEnabled);

        watermark.performClick();
        assertFalse(AppConfig.watermarkEnabled);
        // The next visit shows the switches as left.
        ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // A new activity shows the profile switch as it was left, off.
        assertFalse(((CompoundButton) again.findViewById(R.id.show_profile_switch)).isChecked());
    }

    @Test
    public void backRestartsTheMainScreen() {
        settings.findViewById(R.id.back).performClick();
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any further flag on the intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
        assertTrue(settings.isFinishing());
    }

    /**
     * Assumes the view is an ImageView showing a BitmapDrawable; any other drawable type throws
     * ClassCastException.
     */
    private static int shownWidth(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Depth-first search that returns the first EditText found in pre-order, or null if the tree
     * has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The ViewGroup check is part of the loop condition, so a view that is not a group ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

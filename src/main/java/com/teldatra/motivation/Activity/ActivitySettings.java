/*
 * Lets the user set a display name and a profile picture and turn the profile and watermark
 * options on or off. onCreate checks that every required view exists, builds the binding, wires
 * the click and switch listeners, then fills the screen from the "HSP" preferences and the
 * AppConfig flags. A cropped picture returned through onActivityResult is saved to the same
 * preferences and shown at once. The name is typed into a dialog that opens when the name field
 * gains focus, gated by canShowNameDialog. Leaving by back or through the action bar starts
 * ActivityMain with CLEAR_TOP and NEW_TASK and a custom animation.
 */
package com.teldatra.motivation.Activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import activity.listeners.ButtonTextWatcher;
import activity.listeners.NameCancelListener;
import activity.listeners.SettingsCheckedListener;
import activity.listeners.SettingsClickListener;
import activity.listeners.UserNameClickListener;

import androidx.appcompat.app.AlertDialog;

import com.teldatra.motivation.R;

import de.hdodenhof.circleimageview.CircleImageView;

import base.BaseActivity;

import common.AppConfig;

import databinding.ActivitySettingsBinding;

import com.theartofdev.edmodo.cropper.CropImage;

import views.ViewFinder;

public class ActivitySettings extends BaseActivity {

    /**
     * Set only once every lookup in onCreate has succeeded. onActivityResult writes to the image
     * views through it, so it must exist before a crop result arrives.
     */
    public ActivitySettingsBinding binding;
    /**
     * While TRUE, the name field gaining focus opens the dialog. showNameDialog sets it to FALSE
     * once the dialog is up, so later focus changes do not open another one.
     */
    public Boolean canShowNameDialog = Boolean.TRUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // missingId is set before each lookup, so the exception names the first view not found.
        // app_icon_profile, crd2, crd3, go_back, ic_upload, profile_container, tv1 and tv2 are
        // only checked for presence and are not kept.
        int missingId = R.id.app_icon_profile;
        if (ViewFinder.findChildViewById(root, R.id.app_icon_profile) != null) {
            missingId = R.id.back;
            ImageView back = (ImageView) ViewFinder.findChildViewById(root, R.id.back);
            if (back != null) {
                missingId = R.id.crd2;
                if (ViewFinder.findChildViewById(root, R.id.crd2) != null) {
                    missingId = R.id.crd3;
                    if (ViewFinder.findChildViewById(root, R.id.crd3) != null) {
                        missingId = R.id.done_btn;
                        Button doneButton = (Button) ViewFinder.findChildViewById(root, R.id.done_btn);
                        if (doneButton != null) {
                            missingId = R.id.go_back;
                            if (ViewFinder.findChildViewById(root, R.id.go_back) != null) {
                                missingId = R.id.ic_upload;
                                if (ViewFinder.findChildViewById(root, R.id.ic_upload) != null) {
                                    missingId = R.id.nameTextView;
                                    EditText nameText = (EditText) ViewFinder.findChildViewById(root, R.id.nameTextView);
                                    if (nameText != null) {
                                        missingId = R.id.profile_container;
                                        if (ViewFinder.findChildViewById(root, R.id.profile_container) != null) {
                                            missingId = R.id.profile_image;
                                            CircleImageView profileImage = (CircleImageView) ViewFinder.findChildViewById(root,
                                                    R.id.profile_image);
                                            if (profileImage != null) {
                                                missingId = R.id.profile_picker;
                                                RelativeLayout profilePicker = (RelativeLayout) ViewFinder.findChildViewById(root,
                                                        R.id.profile_picker);
                                                if (profilePicker != null) {
                                                    missingId = R.id.show_profile_pic;
                                                    CircleImageView showProfilePic = (CircleImageView) ViewFinder.findChildViewById(root,
                                                            R.id.show_profile_pic);
                                                    if (showProfilePic != null) {
                                                        missingId = R.id.show_profile_switch;
                                                        Switch showProfileSwitch = (Switch) ViewFinder.findChildViewById(root,
                                                                R.id.show_profile_switch);
                                                        if (showProfileSwitch != null) {
                                                            missingId = R.id.show_watermark_switch;
                                                            Switch showWatermarkSwitch = (Switch) ViewFinder.findChildViewById(root,
                                                                    R.id.show_watermark_switch);
                                                            if (showWatermarkSwitch != null) {
                                                                missingId = R.id.tv1;
                                                                if (ViewFinder.findChildViewById(root, R.id.tv1) != null) {
                                                                    missingId = R.id.tv2;
                                                                    if (ViewFinder.findChildViewById(root, R.id.tv2) != null) {
                                                                        missingId = R.id.view_space;
                                                                        View viewSpace = ViewFinder.findChildViewById(root, R.id.view_space);
                                                                        if (viewSpace != null) {
                                                                            missingId = R.id.view_space2;
                                                                            View viewSpace2 = ViewFinder.findChildViewById(root,
                                                                                    R.id.view_space2);
                                                                            if (viewSpace2 != null) {
                                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                binding = new ActivitySettingsBinding(rootLayout, back,
                                                                                        doneButton, nameText, profileImage, profilePicker,
                                                                                        showProfilePic, showProfileSwitch,
                                                                                        showWatermarkSwitch, viewSpace, viewSpace2);
                                                                                setContentView(rootLayout);

                                                                                binding.nameText.setEnabled(true);
                                                                                // Focus is requested before the focus listener below
                                                                                // is attached, so this first focus does not open the
                                                                                // name dialog.
                                                                                binding.nameText.requestFocus();

                                                                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                                getWindow().setStatusBarColor(getResources().getColor(R.color.black));

                                                                                // Only a gain of focus while the flag is still TRUE
                                                                                // opens the dialog; losing focus never does.
                                                                                binding.nameText.setOnFocusChangeListener((view, hasFocus) -> { if (hasFocus && canShowNameDialog) showNameDialog(); });
                                                                                // Four click targets and two switches each get a
                                                                                // listener built with this activity and its own
                                                                                // index: 0 to 3 for clicks, 0 and 1 for switches.
                                                                                binding.doneButton.setOnClickListener(new SettingsClickListener(this, 0));
                                                                                binding.profilePicker.setOnClickListener(new SettingsClickListener(this, 1));
                                                                                binding.nameText.setOnClickListener(new SettingsClickListener(this, 2));
                                                                                binding.back.setOnClickListener(new SettingsClickListener(this, 3));
                                                                                binding.showProfileSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
                                                                                binding.showWatermarkSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));

                                                                                // "HSP" is the same file that onActivityResult
                                                                                // writes. "None" marks that no
                                                                                // picture has been chosen yet.
                                                                                SharedPreferences pref = getSharedPreferences("HSP", MODE_PRIVATE);
                                                                                String profilePic = pref.getString("profilePic", "None");
                                                                                // With no name saved yet, "Your Name" is used.
                                                                                String userName = pref.getString("userName", "Your Name");

                                                                                // The stored text is turned back into a Uri, the
                                                                                // reverse of the uri.toString() done in
                                                                                // onActivityResult. The profile image and the
                                                                                // preview image get the same picture.
                                                                                if (!profilePic.equals("None")) {
                                                                                    binding.profileImage.setImageURI(Uri.parse(profilePic));
                                                                                    binding.showProfilePic.setImageURI(Uri.parse(profilePic));
                                                                                }

                                                                                // The saved name goes in as a hint, not as text, so
                                                                                // the field itself stays empty.
                                                                                binding.nameText.setHint(userName);
                                                                                // The switch listeners are already attached, so
                                                                                // setChecked calls them whenever the stored flag
                                                                                // differs from the switch's inflated state.
                                                                                binding.showWatermarkSwitch.setChecked(AppConfig.watermarkEnabled);
                                                                                binding.showProfileSwitch.setChecked(AppConfig.profileEnabled);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled. The crop result is read from the
        // "CROP_IMAGE_EXTRA_RESULT" extra.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Any result other than RESULT_OK leaves the stored picture and both image views
            // unchanged.
            if (resultCode == RESULT_OK) {
                // The Uri is stored as its string form. apply() updates the in-memory preferences
                // at once and writes to disk in the background, so the next onCreate reads the new
                // value.
                Uri uri = result.getUri();
                SharedPreferences.Editor edit = getSharedPreferences("HSP", MODE_PRIVATE).edit();
                edit.putString("profilePic", uri.toString());
                edit.apply();
                // Both views are updated right away, so the new picture shows without reopening
                // the screen.
                binding.profileImage.setImageURI(uri);
                binding.showProfilePic.setImageURI(uri);
            }
        }
    }

    /**
     * Builds and shows the name dialog: a bold custom title, an input with a grey underline, and
     * Save and Cancel buttons. After show() it clears canShowNameDialog, disables Save and gives
     * it UserNameClickListener along with the input and the dialog.
     */
    public final void showNameDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The custom title set below is shown in place of this plain title text.
        builder.setTitle("Enter Name");
        TextView customTitle = new TextView(this);
        customTitle.setText("Enter Name");
        // 20 is in sp, the default unit of setTextSize. The padding values here are pixels.
        customTitle.setTextSize(20);
        customTitle.setTypeface(null, android.graphics.Typeface.BOLD);
        customTitle.setTextColor(Color.BLACK);
        // 64 px on the left, top and right matches the input's side padding, so the title and the
        // typed text start at the same edge.
        customTitle.setPadding(64, 64, 64, 0);
        customTitle.setGravity(android.view.Gravity.LEFT);
        builder.setCustomTitle(customTitle);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final EditText input = new EditText(this);
        // Each word is capitalised.
        input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        input.setBackgroundColor(Color.WHITE);
        input.setTextColor(Color.BLACK);
        input.setHint("Enter your name here");
        input.setHintTextColor(Color.GRAY);
        // The 64 px side padding matches the underline's 64 px side margins below, so the line
        // spans exactly the text area. The 30 px bottom padding leaves a gap above the line.
        input.setPadding(64, 64, 64, 30);

        View line = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
        params.setMargins(64, 0, 64, 30);
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.GRAY);

        // The input is added first, so the underline sits below it.
        linearLayout.addView(input);
        linearLayout.addView(line);

        builder.setView(linearLayout);

        // The save button gets its own click listener after the dialog is shown
        builder.setPositiveButton("Save", null);
        NameCancelListener cancelListener = new NameCancelListener(0);
        builder.setNegativeButton("Cancel", cancelListener);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        alertDialog.getWindow().setAttributes(alertDialog.getWindow().getAttributes());
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
        alertDialog.show();
        // Set after show(), so while this dialog is open, focus changes on the name field do not
        // stack a second dialog.
        canShowNameDialog = Boolean.FALSE;

        // A dialog's buttons exist only once show() has run, so they are fetched here and not
        // before.
        final Button saveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

        // Save starts disabled and light grey. The only later hooks on it in this method are its
        // click listener and the text watcher added last.
        saveButton.setEnabled(false);
        saveButton.setTextColor(Color.LTGRAY);
        // Replacing the click listener after show() keeps the dialog from closing on its own when
        // Save is pressed. UserNameClickListener is given the dialog, so closing is left to it.
        saveButton.setOnClickListener(new UserNameClickListener(this, input, alertDialog));
        input.requestFocus();
        // The keyboard opens for the focused input.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Added after Save has been disabled and given its listener, so the watcher never sees the
        // button in its default state.
        input.addTextChangedListener(new ButtonTextWatcher(saveButton));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. Instead ActivityMain is started, and finishAffinity
        // then closes this activity and those below it in the task that share its affinity.
        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);

        Context applicationContext = getApplicationContext();
        int enterAnim = R.anim.activity_1;
        int exitAnim = R.anim.activity_2;
        // The enter and exit animations travel in the options bundle given to startActivity, not
        // through overridePendingTransition as in ActivityPhotosVP.
        Bundle bundle = ActivityOptions.makeCustomAnimation(applicationContext, enterAnim, exitAnim).toBundle();

        // If ActivityMain is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, bundle);
        finishAffinity();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item, including the up arrow, goes to ActivityMain in the same way as back. This
        // method does not call finishAffinity, and it returns false, which tells the framework the
        // item was not consumed.
        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);

        Context applicationContext = getApplicationContext();
        int enterAnim = R.anim.activity_1;
        int exitAnim = R.anim.activity_2;
        Bundle bundle = ActivityOptions.makeCustomAnimation(applicationContext, enterAnim, exitAnim).toBundle();

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, bundle);
        return false;
    }
}

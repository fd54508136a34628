/*
 * Keeps the settings screen's views that its code uses: the back and done buttons, the name field,
 * the profile image with its picker, the profile picture preview and the two switches.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of layout activity_settings that ActivitySettings and its listeners use. */
public final class ActivitySettingsBinding {
    public final ImageView back;
    public final Button doneButton;
    /** The name field (id nameTextView). */
    public final EditText nameText;
    public final CircleImageView profileImage;
    public final RelativeLayout profilePicker;
    public final CircleImageView showProfilePic;
    public final Switch showProfileSwitch;
    public final Switch showWatermarkSwitch;

    /**
     * The root, viewSpace and viewSpace2 are accepted but not stored, so no field gives access to
     * them. Callers that need the root must keep their own reference to it.
     */
    public ActivitySettingsBinding(RelativeLayout root, ImageView back, Button doneButton, EditText nameText,
            CircleImageView profileImage, RelativeLayout profilePicker, CircleImageView showProfilePic,
            Switch showProfileSwitch, Switch showWatermarkSwitch, View viewSpace, View viewSpace2) {
        this.back = back;
        this.doneButton = doneButton;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.profilePicker = profilePicker;
        this.showProfilePic = showProfilePic;
        this.showProfileSwitch = showProfileSwitch;
        this.showWatermarkSwitch = showWatermarkSwitch;
    }
}

package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.teldatra.motivation.R;

/** Asks before the app closes (back on the Home tab of the main screen): Exit leaves, Stay keeps the screen. */
public class ExitDialog extends Dialog {
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            dismiss();
            activity.finishAffinity();
        });
        findViewById(R.id.btn_stay).setOnClickListener(v -> dismiss());
    }
}

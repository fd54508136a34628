/*
 * Enables the given button with dark red text while the watched text has at least three
 * characters, and disables it with grey text otherwise; only onTextChanged acts.
 */
package activity.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonTextWatcher implements TextWatcher {
    public final Button button;

    public ButtonTextWatcher(Button button) {
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Uses the whole current length, not the size of the edit, so a paste or a multi-character
        // delete still ends in the right state.
        if (charSequence.length() >= 3) {
            this.button.setEnabled(true);
            this.button.setTextColor(Color.parseColor("#9E0101"));
            return;
        }
        this.button.setEnabled(false);
        this.button.setTextColor(Color.GRAY);
    }
}

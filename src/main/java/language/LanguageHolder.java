/*
 * Wraps an item_language row and finds its radio button once, when the holder is built, so each
 * bind reuses the stored reference instead of searching again.
 */
package language;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

/** A row of the language dialog (item_language). */
public class LanguageHolder extends RecyclerView.ViewHolder {
    public final Binding binding;

    public LanguageHolder(View itemView) {
        super(itemView);
        binding = new Binding(itemView);
    }

    public static class Binding {
        public final RadioButton radioButton;

        Binding(View root) {
            radioButton = root.findViewById(R.id.radio_button);
        }
    }
}

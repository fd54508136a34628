/*
 * Adapts the dialog's language list into radio-button rows. Each row shows a name, is checked when
 * that name equals AppConfig.language, and hands clicks to an ActionClickListener built with kind
 * 8.
 */
package language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import app.ui.ActionClickListener;
import common.AppConfig;
import dialogs.LanguageDialog;

/** The rows of the language dialog: one radio button per language, the current one checked. */
public class LanguageClickListener extends RecyclerView.Adapter<LanguageHolder> {
    public final LanguageDialog dialog;

    public LanguageClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        // Positions index dialog.languages directly, so getItemCount must stay that list's size.
        String name = dialog.languages.get(position);
        holder.binding.radioButton.setText(name);
        // Because setChecked runs on every bind, a recycled row never keeps the check of the
        // language it showed before.
        holder.binding.radioButton.setChecked(name.equals(AppConfig.language));
        // A new listener is set on every bind, replacing the one from the row's previous position
        // as holders are recycled.
        holder.binding.radioButton.setOnClickListener(new ActionClickListener(this, position, holder, 8));
    }

    @Override
    public int getItemCount() {
        return dialog.languages.size();
    }
}

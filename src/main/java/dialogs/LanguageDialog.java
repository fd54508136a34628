package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import java.util.ArrayList;
import java.util.Arrays;

import common.AppConfig;
import language.LanguageClickListener;

/**
 * The list of languages the quotes come in. A pick (app.ui.ActionClickListener, default action) saves it as
 * APP_LANG, makes it the language of the lists and starts the main screen again.
 */
public class LanguageDialog extends Dialog {
    public final Activity activity;
    public final ArrayList<String> languages = new ArrayList<>(Arrays.asList("English", "हिंदी", "عربى"));
    public final SharedPreferences.Editor prefsEditor;

    public LanguageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.prefsEditor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_language);
        RecyclerView list = findViewById(R.id.language_rv);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LanguageClickListener(this));
    }
}

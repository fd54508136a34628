/*
 * Completes text-to-speech setup for two screens, with kind 0 meaning ActivityQuotesVP and any
 * other kind meaning ActivityTextVP. When the engine reports success, the activity's textToSpeech
 * field is set to the device's default locale. On any other status nothing is changed. The
 * activity's textToSpeech field must be assigned before onInit runs, because both branches read
 * it.
 */
package activity.listeners;

import android.speech.tts.TextToSpeech;

import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.Activity.ActivityTextVP;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

public final class TtsInitListener
        implements TextToSpeech.OnInitListener {

    public final int kind;
    public final AppCompatActivity activity;

    public TtsInitListener(
            AppCompatActivity activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInit(
            int status) {
        switch (kind) {
            case 0:
                ActivityQuotesVP quotesActivity = (ActivityQuotesVP) activity;
                if (status == TextToSpeech.SUCCESS) {
                    quotesActivity.textToSpeech.setLanguage(
                            Locale.getDefault());
                }
                break;
            default:
                ActivityTextVP textActivity = (ActivityTextVP) activity;
                if (status == TextToSpeech.SUCCESS) {
                    textActivity.textToSpeech.setLanguage(
                            Locale.getDefault());
                }
                break;
        }
    }

}

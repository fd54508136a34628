/*
 * Receives the ads SDK's initialization-complete callback and ignores the reported status, since
 * the handler body is empty.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppControllerInit implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status){
    }
}

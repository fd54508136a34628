package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.teldatra.motivation.Application.AppController;

public final class AppControllerInit implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status){
        // Reading this static field forces the AppController class to initialize; the local itself
        // is never used.
        AppController appController = AppController.instance;
    }
}

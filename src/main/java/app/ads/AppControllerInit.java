package app.ads;

import com.teldatra.motivation.Application.AppController;

public final class AppControllerInit implements i7.c_2 {
    @Override
    public final void a(){
        // Reading this static field forces the AppController class to initialize; the local itself
        // is never used.
        AppController appController = AppController.instance;
    }
}

package com.teldatra.motivation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ShareListAdapter;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Application.AppController;
import com.teldatra.motivation.Application.AppOpenManager;
import com.teldatra.motivation.R;

import common.AppConfig;
import contentserver.ContentServer;
import model.Quote;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The app's ads on, against the ads SDK stand-in that never fills: each load ends in its no-fill branch, no job is lost. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    static void layout(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    @Test
    public void appOpenNativeAndInterstitialAdsFailQuietlyAndEveryActionStillRuns() throws Exception {
        // The app-open ad is fetched as the app starts: the SDK's no-fill answer comes on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenManager appOpen = new AppOpenManager((AppController) RuntimeEnvironment.getApplication());
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        // The main screen counts as the screen after which an interstitial is due; back in the app, the
        // app-open ad is fetched again and none shows.
        AppConfig.countActivitiesAfter = 1;
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(appOpen.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        // The Home list's native row binds and stays empty.
        ActivityMain main = controller.get();
        RecyclerView home = main.findViewById(R.id.offline_elderex_rv);
        layout(home, 5);
        RecyclerView.ViewHolder ad = home.findViewHolderForAdapterPosition(5);
        assertEquals(78, ad.getItemViewType());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) ad.itemView.findViewById(R.id.container)).getChildCount());

        // The copy that reaches the interstitial's count still copies.
        layout(home, 1);
        ShareListAdapter adapter = (ShareListAdapter) home.getAdapter();
        adapter.clickCount = AppConfig.adClickLimit;
        View row = home.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.btn_copy).performClick();
        assertEquals(0, adapter.clickCount);
        assertEquals(((Quote) adapter.items.get(1)).text, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }
}

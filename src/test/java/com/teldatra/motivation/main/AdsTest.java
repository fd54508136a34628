package com.teldatra.motivation.main;

import static com.teldatra.motivation.quotes.Waits.waitFor;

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

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** The app's ads on, against the ads SDK stand-in that never fills: each load ends in its no-fill branch, no job is lost. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    /** Serves a copy of the content server's data whose ad settings differ from the app's defaults. */
    @BeforeClass
    public static void startServer() throws IOException {
        Path data = Files.createDirectories(Paths.get("target/ads-data"));
        try (Stream<Path> files = Files.list(Paths.get("stubs/server/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.writeString(data.resolve(file.getFileName()), Files.readString(file)
                        .replace("text_native_after=5", "text_native_after=3")
                        .replace("show_elderex_ad_after_clicks=6", "show_elderex_ad_after_clicks=2"));
            }
        }
        System.setProperty("contentserver.data", data.toString());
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

        // With the server's settings in, the Home list's native row falls every 3 rows, binds and stays empty.
        waitFor(() -> AppConfig.settingsLoaded);
        ActivityMain main = controller.get();
        RecyclerView home = main.findViewById(R.id.offline_elderex_rv);
        home.getAdapter().notifyDataSetChanged();
        layout(home, 3);
        RecyclerView.ViewHolder ad = home.findViewHolderForAdapterPosition(3);
        assertEquals(78, ad.getItemViewType());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) ad.itemView.findViewById(R.id.container)).getChildCount());

        // The copy that reaches the server's interstitial count (2) still copies.
        layout(home, 1);
        ShareListAdapter adapter = (ShareListAdapter) home.getAdapter();
        adapter.clickCount = 2;
        View row = home.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.btn_copy).performClick();
        assertEquals(0, adapter.clickCount);
        assertEquals(((Quote) adapter.items.get(1)).text, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }
}

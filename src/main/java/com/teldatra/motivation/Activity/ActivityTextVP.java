package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.TextPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elderex.database.ElderexDatabaseHelper;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Objects;

import layouts.PagerBinding;

import activity.listeners.PagerScrollListener;
import activity.listeners.ToolbarClickListener;
import activity.listeners.TtsInitListener;

import model.Quote;

import views.ViewFinder;

/**
 * Full-screen vertical pager over AppConfig.quotes, starting at the passed position, with
 * text-to-speech for the current page.
 */
public class ActivityTextVP extends AppCompatActivity {
    private static final int TYPE_STATUS = 2;
    private static final int TYPE_ELDEREX = 32;
    private static final int TARGET_ALL = 334;
    private static final String STATUS_SUFFIX = " Status";
    private static final String ALL_KEY = "All";
    /**
     * These extras go to the pager adapter: "title" always, and "data" for elderex and status,
     * naming what to load.
     */
    public final HashMap<String, String> params = new HashMap<>();
    public TextToSpeech textToSpeech;
    /** The next page may be asked for (cleared while one is on its way). */
    public Boolean loaded = true;
    public Boolean audioEnabled = false;
    public TextPagerAdapter adapter;
    public PagerBinding viewBinding;
    public int position;
    public int type, target;
    public String title;
    public ElderexDatabaseHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_text_vp, null, false);

        // Every view of the layout must be present, else the screen cannot be built
        VerticalViewPager pager = (VerticalViewPager) ViewFinder.findChildViewById(view, R.id.activity_elderex_vp);
        if (pager == null) {
            throw missingView(view, R.id.activity_elderex_vp);
        }
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.animationView);
        if (animationView == null) {
            throw missingView(view, R.id.animationView);
        }
        FrameLayout bottomBanner = (FrameLayout) ViewFinder.findChildViewById(view, R.id.bottom_banner);
        if (bottomBanner == null) {
            throw missingView(view, R.id.bottom_banner);
        }
        ImageView speechButton = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_speech);
        if (speechButton == null) {
            throw missingView(view, R.id.btn_speech);
        }
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, R.id.go_back);
        if (backButton == null) {
            throw missingView(view, R.id.go_back);
        }
        RelativeLayout root = (RelativeLayout) view;
        viewBinding = new PagerBinding(root, pager, animationView, bottomBanner, speechButton, backButton, 6);
        setContentView(root);

        helper = new ElderexDatabaseHelper(this);

        Bundle bundle = getIntent().getExtras();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_status_bar_grey));

        position = bundle.getInt("position");
        type = bundle.getInt("type");
        target = bundle.getInt("for");
        title = bundle.getString("title");

        // This is the default for every type. The elderex and status branches below overwrite it.
        params.put("title", title);

        // Types other than TYPE_ELDEREX and TYPE_STATUS leave "data" unset.
        if (type == TYPE_ELDEREX) {
            String filter;
            // For TARGET_ALL the filter is fixed to "elderex" and the title key becomes
            // "All", not the passed title.
            if (target == TARGET_ALL) {
                filter = "elderex";
                setTitle("All Elderex");
                params.put("title", ALL_KEY);
            } else {
                filter = title;
                setTitle(title);
                params.put("title", title);
            }
            params.put("data", filter);
        } else if (type == TYPE_STATUS) {
            setTitle(title + STATUS_SUFFIX);
            params.put("title", title);
            params.put("data", "status");
        }

        // Objects.equals tolerates a null title. The animation is hidden only for the favourites
        // list.
        if (Objects.equals(title, "Favourite")) {
            viewBinding.animationView.setVisibility(View.GONE);
        }
        Handler handler = new Handler();
        // Runs one second after create, on this thread's looper.
        handler.postDelayed(() -> viewBinding.animationView.setVisibility(View.GONE), 1000);

        // setAdapter must come before setCurrentItem, because the pager cannot move to a position
        // its adapter does not yet supply. An offscreen limit of 2 keeps two pages built on each
        // side.
        adapter = new TextPagerAdapter(this, type, AppConfig.quotes, position, params);
        ((VerticalViewPager) viewBinding.pager).setAdapter(adapter);
        ((VerticalViewPager) viewBinding.pager).setOffscreenPageLimit(2);

        viewBinding.backButton.setOnClickListener(new ToolbarClickListener(this, 0));

        ((VerticalViewPager) viewBinding.pager).setCurrentItem(position);
        ((VerticalViewPager) viewBinding.pager).setOnPageChangeListener(new PagerScrollListener(this, 1));
        TtsInitListener listener = new TtsInitListener(this, 1);
        // The engine starts asynchronously and reports to the listener. Calls to speak before that
        // succeeds are not spoken.
        textToSpeech = new TextToSpeech(this, listener);

        // Here the banner is added to bottomBanner before it is configured; its height is 60.
        if (AppConfig.adsEnabled) {
            AdView mAdView = new AdView(this);
            ((FrameLayout) viewBinding.bottomBanner).addView(mAdView);
            mAdView.setAdUnitId(AppConfig.adUnitId);
            mAdView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 60));
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);
        }

        viewBinding.speechButton.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Reads the quote at position from AppConfig.quotes, not from the adapter. QUEUE_FLUSH drops
     * anything still queued, so only the current page is heard. Past the list end, speech stops,
     * audioEnabled is cleared and the button shows the disabled icon.
     */
    public void speakCurrentText() {
        if (AppConfig.quotes.size() > position) {
            String text = AppUtils.formatForSpeech(((Quote) AppConfig.quotes.get(position)).text);
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            audioEnabled = false;
            textToSpeech.stop();
            ((ImageView) viewBinding.speechButton).setImageResource(R.drawable.ic_audio_disable_white);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This must follow super.onBackPressed, which finishes the activity; the transition
        // applies to that finish.
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each restart counts twice toward the interstitial.
        AppUtils.countScreenForInterstitial(this);
        AppUtils.countScreenForInterstitial(this);
    }

    @Override
    public void onPause() {
        // Speech stops whenever the screen leaves the foreground, and audioEnabled is reset to match
        // the silent engine.
        audioEnabled = false;
        textToSpeech.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The same reset as in onPause; the engine is then shut down with the activity.
        audioEnabled = false;
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }
}

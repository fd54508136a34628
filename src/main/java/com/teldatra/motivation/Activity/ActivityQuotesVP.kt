/*
 * Shows a vertical pager of quotes copied from AppConfig.quoteList, opened at the "position"
 * intent extra, over a parallax background taken from a downloaded theme image or a bundled
 * drawable. onCreate builds the view binding by hand before anything reads binding, then fills the
 * pager. It hands numbered ActionClickListener and PagerListener objects to the buttons and
 * pagers, sets up the category and theme bottom sheets, and queues a Volley request for themes. It
 * also prepares a share dialog with an optional banner ad. Speech is created in onCreate, stopped
 * in onStop and shut down in onDestroy.
 */
package com.teldatra.motivation.Activity

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import activity.listeners.ContentRequest
import activity.listeners.HideLoaderTask
import activity.listeners.TtsInitListener
import activity.listeners.ActionClickListener
import activity.listeners.DismissListener
import activity.listeners.PagerListener
import activity.listeners.ThemesResponder

import app.ui.QuotePagerAdapter
import app.ui.DownloadsAdapter

import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.teldatra.motivation.Application.AppController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mohitdev.verticalviewpager.VerticalViewPager
import com.teldatra.motivation.R
import com.teldatra.motivation.View.ParallaxImageView
import com.skydoves.elasticviews.ElasticImageView
import com.skydoves.elasticviews.ElasticLayout

import elderex.database.ElderexDatabaseHelper

import base.BaseActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import model.Quote
import model.Theme

import java.io.File

import app.ads.BannerAdListener
import common.AppConfig
import common.AppUtils
import databinding.ActivityQuoteVpBinding

import views.ViewFinder

import themes.ThemePagerAdapter

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Suppress("DEPRECATION")
class ActivityQuotesVP : BaseActivity() {
    lateinit var binding: ActivityQuoteVpBinding
    /**
     * Set from the intent in onCreate and used as the pager's start page. A tap moves to
     * currentPosition + 1, so tap-to-next only lands on the right page while this tracks the
     * visible quote.
     */
    @JvmField
    var currentPosition: Int = 0
    lateinit var textToSpeech: TextToSpeech
    @JvmField
    var quotesAdapter: QuotePagerAdapter? = null
    @JvmField
    val quotes = ArrayList<Quote>()
    @JvmField
    var imageUri: Uri? = null
    /**
     * Nullable Boolean flag, reset to false in onStop when speech is stopped.
     */
    @JvmField
    var speaking: Boolean? = false
    /**
     * Counts calls to incrementClickCount between interstitial ads.
     */
    var clickCount: Int = 0
    @JvmField
    var pageIndex: Int = 0
    @JvmField
    var canLoadMoreThemes: Boolean? = true
    @JvmField
    var selectButton: Button? = null
    @JvmField
    val themes = ArrayList<Theme>()
    lateinit var themeSheet: BottomSheetDialog
    lateinit var themeAdapter: ThemePagerAdapter
    /**
     * Read as touchNextEnabled == true, so both null and false turn tap-to-next off.
     */
    @JvmField
    var touchNextEnabled: Boolean? = true
    @JvmField
    var loadingContainer: LinearLayout? = null
    @JvmField
    var notFoundContainer: LinearLayout? = null
    lateinit var shareDialog: Dialog
    lateinit var shareAdContainer: LinearLayout

    /**
     * Category chips for the bottom sheet: a synthetic "All" entry first, then the database
     * categories.
     */
    val categories = ArrayList<Quote>()
    lateinit var categorySheet: BottomSheetDialog
    lateinit var categoryProvider: ElderexDatabaseHelper
    lateinit var preferences: SharedPreferences
    lateinit var loadingDialog: Dialog

    /**
     * ThemesResponder handles both success and error. The retry policy starts with a 2000 ms
     * timeout and allows 5 retries. With Volley's default backoff multiplier of 1, each retry
     * doubles the timeout: 2000, 4000, 8000, 16000, 32000, 64000 ms over at most six attempts.
     */
    fun loadThemes() {
        AppController.getInstance().requestQueue
            .add(ContentRequest(this, AppConfig.themesUrl, ThemesResponder(this), ThemesResponder(this), 2).apply {
                this.retryPolicy = DefaultRetryPolicy(2000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            })
    }

    /**
     * Must run after quotes and currentPosition are filled in onCreate. offscreenPageLimit 8 keeps
     * up to eight pages on each side of the current one alive.
     */
    fun setupPager() {
        quotesAdapter = QuotePagerAdapter(this, quotes, currentPosition)
        (binding.quotesPager as VerticalViewPager).adapter = quotesAdapter
        (binding.quotesPager as VerticalViewPager).offscreenPageLimit = 8
        (binding.quotesPager as VerticalViewPager).currentItem = currentPosition
    }

    /**
     * Uses the first entry that listFiles returns from <downloadPath>/theme/image; which entry
     * comes first is not defined by File.listFiles.
     */
    fun loadBackground() {
        val backgroundImage: File? = try {
            // Get the list of images from the theme directory
            val directory = File(AppConfig.downloadPath, "theme/image")
            // A missing directory makes listFiles return null and !! throw, and an empty directory
            // makes get(0) throw. Both cases are caught below and fall back to the bundled image.
            directory.listFiles()!!.get(0) // Get the first file in the directory
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Load the background image using Glide
        val pStyle = DiskCacheStrategy.AUTOMATIC

        // The exists() check also falls back when the listed file was removed after listing.
        if (backgroundImage != null && backgroundImage.exists()) {
            Glide.with(this)
                .asDrawable()
                .load(backgroundImage)
                .diskCacheStrategy(pStyle)
                .centerCrop()
                .into(binding.themeBackground as ParallaxImageView)
        } else {
            // Load default image if no backgroundImage is found
            val builder = Glide.with(this)
                .asDrawable()
            (builder.load(R.drawable.background_image_51)
                .diskCacheStrategy(pStyle)
                .centerCrop())
                .into(binding.themeBackground as ParallaxImageView)
        }
    }


    /**
     * The counter goes 0 to 5 on five calls, and the sixth call finds 5, resets it and shows an
     * interstitial. Ads therefore appear on the 6th, 12th, 18th call and so on.
     */
    fun incrementClickCount() {
        if (clickCount == 5) {
            clickCount = 0
            AppUtils.showInterstitialAd(this@ActivityQuotesVP)
        } else clickCount++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root's own layout params are dropped; setContentView
        // below attaches it.
        val view = layoutInflater.inflate(R.layout.activity_quote_vp, null, false)

        // Fails like a generated view binding when the layout lacks a required view
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each `as X?` cast turns a missing view into null, which missingView then turns into an
        // exception that names the resource. A view of the wrong type still fails with a
        // ClassCastException.
        val animationView = ViewFinder.findChildViewById(view, R.id.animationView) as LottieAnimationView?
            ?: missingView(R.id.animationView)
        val backButton = ViewFinder.findChildViewById(view, R.id.back_button) as ElasticImageView?
            ?: missingView(R.id.back_button)
        val copyButton = ViewFinder.findChildViewById(view, R.id.btn_copy) as ElasticImageView?
            ?: missingView(R.id.btn_copy)
        val favButton = ViewFinder.findChildViewById(view, R.id.btn_fav) as ElasticImageView?
            ?: missingView(R.id.btn_fav)
        val favIcon = ViewFinder.findChildViewById(view, R.id.btn_fav0) as ImageView?
            ?: missingView(R.id.btn_fav0)
        val saveButton = ViewFinder.findChildViewById(view, R.id.btn_save) as ElasticImageView?
            ?: missingView(R.id.btn_save)
        val shareButton = ViewFinder.findChildViewById(view, R.id.btn_share) as ElasticImageView?
            ?: missingView(R.id.btn_share)
        val speakButton = ViewFinder.findChildViewById(view, R.id.btn_speak) as ElasticImageView?
            ?: missingView(R.id.btn_speak)
        val themeButton = ViewFinder.findChildViewById(view, R.id.btn_theme) as ElasticLayout?
            ?: missingView(R.id.btn_theme)
        val touchButton = ViewFinder.findChildViewById(view, R.id.btn_touch) as ElasticImageView?
            ?: missingView(R.id.btn_touch)
        val mainContainer = ViewFinder.findChildViewById(view, R.id.main_container) as RelativeLayout?
            ?: missingView(R.id.main_container)
        // The layout's root must be a RelativeLayout, and the background's layout params are later
        // cast on that basis.
        val root = view as RelativeLayout
        val quotesPager = ViewFinder.findChildViewById(view, R.id.quotes_view_pager) as VerticalViewPager?
            ?: missingView(R.id.quotes_view_pager)
        val themeBackground = ViewFinder.findChildViewById(view, R.id.theme_background_imageview) as ParallaxImageView?
            ?: missingView(R.id.theme_background_imageview)

        // binding is lateinit, so it has to be assigned here before loadBackground, setupPager or
        // any listener touches it.
        binding = ActivityQuoteVpBinding(
            root, animationView, backButton, copyButton, favButton, favIcon,
            saveButton, shareButton, speakButton, themeButton, touchButton, mainContainer,
            quotesPager, themeBackground
        )
        setContentView(root)
        categorySheet = BottomSheetDialog(this@ActivityQuotesVP)
        themeSheet = BottomSheetDialog(this@ActivityQuotesVP)
        val backgroundView = binding.themeBackground as ParallaxImageView
        // Margins are in pixels. The background extends 200 px past every edge of its parent, and
        // marginX/marginY tell the parallax view the same 200 px.
        backgroundView.marginX = -200
        backgroundView.marginY = -200
        val params = backgroundView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(-200, -200, -200, -200)
        backgroundView.layoutParams = params
        backgroundView.intensityX = 1f
        backgroundView.intensityY = 1f

        // The loading dialog cannot be cancelled by the user; it has a transparent window and no
        // title bar.
        loadingDialog = Dialog(this, R.style.TransparentDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(LayoutInflater.from(this@ActivityQuotesVP).inflate(R.layout.dialog_loading, null).apply {
                findViewById<TextView>(R.id.loading_label)!!.text = "Please Wait"
            })
            setCancelable(false)
        }
        // quotes receives the elements of AppConfig.quoteList, but it is its own ArrayList, so
        // adding or removing items in one list does not change the other.
        quotes.clear()
        // Defaults to page 0 when the extra is absent.
        currentPosition = intent.getIntExtra("position", 0)
        quotes.addAll(AppConfig.quoteList)
        categoryProvider = ElderexDatabaseHelper(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = resources.getColor(R.color.black)
        loadBackground()

        setupPager()
        // TtsInitListener is told which context code (0) it serves; speech is usable only after
        // its init callback runs.
        textToSpeech = TextToSpeech(this@ActivityQuotesVP, TtsInitListener(this@ActivityQuotesVP, 0))


        (binding.quotesPager as VerticalViewPager).addOnPageChangeListener(PagerListener(this@ActivityQuotesVP, 0))
        (binding.copyButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 0))
        (binding.speakButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 1))
        (binding.favouriteButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 2))
        (binding.backButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 3))
        (binding.shareButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 4))
        (binding.touchNextButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 5))
        // Touch-to-next: while touchNextEnabled, a tap on the pager moves to the next quote.
        val tapDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Advances one page from currentPosition, not from the pager's own currentItem.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                (binding.quotesPager as VerticalViewPager).currentItem = currentPosition + 1
                // Returning true only marks the tap as consumed by the detector. The touch
                // listener still ends with `&& false`, so the pager always receives the event and
                // swiping keeps working. When touchNextEnabled is not true, the && short-circuits
                // and the detector sees no events at all.
                return true
            }
        })
        (binding.quotesPager as VerticalViewPager).setOnTouchListener { _, event -> touchNextEnabled == true && tapDetector.onTouchEvent(event) && false }
        (binding.themeButton as ElasticLayout).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 6))
        (binding.saveButton as ElasticImageView).setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 7))
        categorySheet.setContentView(R.layout.bottomsheet_cate)
        val categoryRV = categorySheet.findViewById<RecyclerView>(R.id.cate_rv)!!
        // Flexbox rows with centred justification lay the category chips out like wrapped, centred
        // text.
        categoryRV.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }
        // The "All" entry is added before the database categories, so it is always the first chip.
        categories.add(Quote().apply {
            category = "All"
        })
        @Suppress("UNCHECKED_CAST") categories.addAll(categoryProvider.getCategories() as Collection<Quote>)
        // DownloadsAdapter receives the categories list and a ThemesResponder as its callback.
        categoryRV.adapter = DownloadsAdapter(categories, ThemesResponder(this@ActivityQuotesVP))
        themeSheet.setContentView(R.layout.bottomsheet_theme)
        val themesPager = themeSheet.findViewById<ViewPager>(R.id.themes_vp)!!
        preferences = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE)
        // The adapter is given the themes field itself, which starts empty until loadThemes
        // delivers data.
        themeAdapter = ThemePagerAdapter().apply {
            context = this@ActivityQuotesVP
            themeList = themes
            label = "Hello"
            inflater = this@ActivityQuotesVP.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        themesPager.adapter = themeAdapter
        // A negative page margin of 100 px makes neighbouring theme pages overlap the current one.
        themesPager.setPageMargin(-100)
        // findViewById returns null when the id is absent. The !! on selectButton below throws in
        // that case, while the two containers stay null.
        selectButton = themeSheet.findViewById(R.id.btn_select)
        notFoundContainer = themeSheet.findViewById(R.id.not_found_container)
        loadingContainer = themeSheet.findViewById(R.id.loading_container)


        loadThemes()
        themesPager.addOnPageChangeListener(PagerListener(this@ActivityQuotesVP, 1))
        // Code 8 routes the select button through the same ActionClickListener dispatch as the
        // main screen's buttons.
        selectButton!!.setOnClickListener(ActionClickListener(this@ActivityQuotesVP, 8))
        shareDialog = Dialog(this, R.style.DialogCustomTheme)
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        shareDialog.setContentView(R.layout.dialog_share)
        shareAdContainer = shareDialog.findViewById<LinearLayout>(R.id.share_ad_view)!!
        // When ads are enabled, the share dialog's ad container starts GONE. BannerAdListener
        // receives the AdView with code 8, and the dismiss listener is attached only in this
        // branch.
        if (AppConfig.adsEnabled) {
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(AppConfig.adUnitId)
            val adRequest = AdRequest.Builder()
            adView.loadAd(adRequest.build())
            shareAdContainer.visibility = View.GONE
            adView.setAdListener(
                BannerAdListener(this, adView, 8)
            )
            shareDialog.setOnDismissListener(DismissListener(this@ActivityQuotesVP))
        }


        // The no-argument Handler binds to the calling thread's looper, here the main thread, and
        // runs HideLoaderTask about one second after onCreate.
        Handler().postDelayed(HideLoaderTask(this@ActivityQuotesVP, 0), 1000)
    }

    /**
     * Deletes depth-first: children first, then the directory itself. It stops at the first
     * failure and returns false, so a partly deleted tree can remain. A path that is neither file
     * nor directory, such as one that does not exist, returns false. list() returning null, for
     * example on an I/O error, makes !! throw.
     */
    fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            for (item in file.list()!!) {
                val success = deleteRecursively(File(file, item))
                if (!success) {
                    return false
                }
            }
            return file.delete()
        } else if (file.isFile) {
            return file.delete()
        }
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super, so the custom enter/exit animations replace the default finish
        // transition.
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2)
    }

    /** The speech engine is shut down with the screen, so its service connection goes too. */
    override fun onDestroy() {
        textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops any speech when the screen is no longer visible, clears the speaking flag and
        // greys the speak button. Any exception here, including an uninitialised lateinit, is
        // caught and only printed.
        try {
            speaking = false
            textToSpeech.stop()
            (binding.speakButton as ElasticImageView).setColorFilter(Color.LTGRAY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

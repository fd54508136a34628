/*
 * Drives a RecyclerView of favourite items in four kinds, chosen by each FavouriteItem's type:
 * video (22), photo (12), text card (32) and status card (2). onCreateViewHolder inflates a layout
 * per kind. onBindViewHolder fills it, marks it saved when a matching file exists under
 * AppConfig.downloadPath, and gives each button a listener object built with this adapter, the
 * position and an action code. The adapter keeps state those listeners share: a single video
 * download slot (isDownloading, downloadingId, downloadAction), a click counter for interstitial
 * ads, and the current font index. It also builds a share dialog with an optional banner ad, and
 * removeItem switches the favourites screen to its empty state when the last row goes.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.downloader.DownloadRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.ItemTextBinding;
import databinding.ItemVideoBinding;
import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;
import app.anim.FadeListener;
import app.binding.StatusItemBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import model.FavouriteItem;
import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import views.ViewFinder;

public final class ShareDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * The banner slot inside the share dialog's layout; it belongs to shareDialog, not to any list
     * row.
     */
    public final LinearLayout adContainer;
    /**
     * itemId of the video being downloaded; it is read only while isDownloading is true.
     */
    public int downloadingId;
    /**
     * Guard for the single download slot: startVideoDownload sets it, and onBindViewHolder clears
     * it before a restart.
     */
    public Boolean isDownloading = false;
    /** The action of the running download, kept for its restart when its row is rebound. */
    public int downloadAction;
    /**
     * Raw list of FavouriteItem. Every access casts, so any other element type fails with
     * ClassCastException at bind time.
     */
    public final List items;
    /**
     * Shared by showAdIfDue, which both text card taps and image saves call.
     */
    public int adCounter = 0;
    /**
     * Adapter-wide font number used to build the fonts/<n>.ttf asset name; each status bind resets
     * it to 12.
     */
    public int fontIndex = 1;
    public final ElderexDatabaseHelper favourites;
    /**
     * One dialog per adapter, built once in the constructor.
     */
    public final Dialog shareDialog;

    /**
     * Builds the share dialog before any row exists. requestWindowFeature must come before
     * setContentView, because Android refuses window features once content is set. The banner slot
     * can only be found after setContentView.
     */
    public ShareDialogAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        this.favourites = new ElderexDatabaseHelper(activity);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        this.shareDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        this.adContainer = (LinearLayout) dialog.findViewById(R.id.share_ad_view);
        // With ads disabled, no AdView is created and the slot keeps whatever the layout gives it.
        if (AppConfig.adsEnabled) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppConfig.adUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new DialogAdListener(this, adView, 0));
        }
        dialog.setOnDismissListener(new DialogDismissListener(0, activity, this));
    }

    @Override
    public final int getItemViewType(int position) {
        // Only types 12, 22, 32 and 2 pass through as view types. Any other item type maps to 0,
        // which none of the branches in onBindViewHolder or onCreateViewHolder handle.
        if (((FavouriteItem) this.items.get(position)).type == 12) {
            return 12;
        }
        if (((FavouriteItem) this.items.get(position)).type == 22) {
            return 22;
        }
        if (((FavouriteItem) this.items.get(position)).type == 32) {
            return 32;
        }
        return ((FavouriteItem) this.items.get(position)).type == 2 ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 22) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            // Holders are recycled, so the play icon and progress panel are hidden first.
            // Otherwise a holder reused from a downloading row would keep showing that row's
            // progress.
            itemHolder.binding.iconPlay.setVisibility(View.GONE);
            ItemVideoBinding videoBinding = itemHolder.binding;
            videoBinding.containerDownloadingProgress.setVisibility(View.GONE);
            // A download for this item was running: cancel it and start it again for this holder
            if (this.isDownloading && this.downloadingId == ((FavouriteItem) this.items.get(position)).itemId) {
                // The running download is cancelled and started again so its progress reaches this
                // holder's views. isDownloading is cleared first because startVideoDownload
                // refuses to start while it is true.
                ViewFinder.cancelAllDownloads();
                this.isDownloading = false;
                videoBinding.containerDownloadingProgress.setVisibility(View.VISIBLE);
                // The download's own action is kept, so a save stays a save and a share a share.
                startVideoDownload(this.downloadAction, videoBinding, position);
            }
            ((ImageView) videoBinding.favIcon).setImageResource(R.drawable.heart_on);
            ((TextView) videoBinding.favText).setText("Liked");
            // Every video row shows the heart on and the Liked label, set just above with no
            // lookup; the like button is wired with code 0.
            videoBinding.btnFav.setOnClickListener(new ActionClickListener(this, position, itemHolder, 0));
            // The Saved state comes only from the file on disk. For itemId 42 this checks
            // "<downloadPath>/Video_42.mp4", the same name startVideoDownload writes, so the two
            // names must change together.
            if (new File(AppConfig.downloadPath + File.separator + "Video_" + ((FavouriteItem) this.items.get(position)).itemId + ".mp4").exists()) {
                ((ImageView) videoBinding.saveIcon).setImageResource(R.drawable.save_on);
                ((TextView) videoBinding.saveText).setText("Saved");
            } else {
                ((ImageView) videoBinding.saveIcon).setImageResource(R.drawable.save_off);
                ((TextView) videoBinding.saveText).setText("Save");
            }
            // Glide is bound to the application context, so the thumbnail request follows the
            // application's lifecycle rather than the activity's. The placeholder shows while
            // loading and on error.
            RequestBuilder<Drawable> request = Glide.with(this.activity.getApplicationContext()).load("https://media.example/backend/" + ((FavouriteItem) this.items.get(position)).source).placeholder(R.drawable.video_placeholder).error(R.drawable.video_placeholder).listener(new ImageLoadListener2(this, itemHolder, position, 0));
            request.centerCrop().into((ImageView) videoBinding.thumbnail);
            // Code 1 on AdapterActionListener is the cancel button; the status row uses code 0 on
            // the same class.
            videoBinding.btnCancelDownload.setOnClickListener(new AdapterActionListener(this, itemHolder, 1));
        } else {
            if (getItemViewType(position) == 12) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                // Photo saves are checked under the image_ prefix, e.g. image_42.png for itemId
                // 42.
                File file = new File(AppConfig.downloadPath + File.separator + "image_" + ((FavouriteItem) this.items.get(position)).itemId + ".png");
                binding.ItemLayoutBinding photoBinding = itemViewHolder.binding;
                ((TextView) photoBinding.likeText).setText("Like");
                ((TextView) photoBinding.saveText).setText("Save");
                if (file.exists()) {
                    ((ImageView) photoBinding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) photoBinding.saveText).setText("Saved");
                } else {
                    ((ImageView) photoBinding.saveIcon).setImageResource(R.drawable.save_off);
                    ((TextView) photoBinding.saveText).setText("Save");
                }
                // Full disk caching keeps the image for later binds, and thumbnail(0.1f) first
                // shows a tenth-size version of the same load.
                Glide.with(this.activity.getApplicationContext()).load("https://media.example/backend/" + ((FavouriteItem) this.items.get(position)).source).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).listener(new ImageLoadListener2(this, itemViewHolder, position, 1)).into((ImageView) photoBinding.photoImage);
                // A photo tap uses QuoteActionClickListener code 3 and the like button code 4.
                // Across the four row kinds, this file uses codes 0 to 7 of that listener.
                photoBinding.photoImage.setOnClickListener(new QuoteActionClickListener(this, position, 3));
                ((ImageView) photoBinding.likeIcon).setImageResource(R.drawable.heart_on);
                ((TextView) photoBinding.likeText).setText("Liked");
                photoBinding.likeButton.setOnClickListener(new QuoteActionClickListener(this, position, 4));
                return;
            }
            if (getItemViewType(position) == 32) {
                AdHolder textHolder = (AdHolder) viewHolder;
                // Text items use the "elderex_" prefix for their saved-file check.
                if (new File(AppConfig.downloadPath + File.separator + "elderex_" + ((FavouriteItem) this.items.get(position)).itemId + ".png").exists()) {
                    ((ImageView) textHolder.binding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) textHolder.binding.saveText).setText("Saved");
                } else {
                    ((ImageView) textHolder.binding.saveIcon).setImageResource(R.drawable.save_off);
                    ((TextView) textHolder.binding.saveText).setText("Save");
                }
                ((RelativeLayout) textHolder.binding.card).setBackgroundColor(Color.parseColor("#FFFDF4"));
                // The fixed background set just above clears any random tint that a tap on a
                // recycled card left behind.
                ItemTextBinding textBinding = textHolder.binding;
                ((ImageView) textBinding.btnFav).setImageResource(R.drawable.ic_favourite_on);
                // Favourite toggle is code 5, and its icon is always set to on here.
                textBinding.btnFav.setOnClickListener(new QuoteActionClickListener(this, position, 5));
                TextView textView = (TextView) textBinding.text;
                textView.setText(((FavouriteItem) this.items.get(position)).source);
                try {
                    // Text cards always use fonts/2.ttf, whatever fontIndex holds; a missing asset
                    // throws and crashes the bind.
                    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/2.ttf");
                    textView.setTypeface(typeface);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                int overlayRes = 0;
                // nextInt(6) + 1 yields 1 to 6, so one of the six branches always runs and the
                // initial 0 is never applied; a roll of 4 picks overlay4.
                int nextInt = new Random().nextInt(6) + 1;
                if (nextInt == 1) {
                    overlayRes = R.drawable.overlay1;
                } else if (nextInt == 2) {
                    overlayRes = R.drawable.overlay2;
                } else if (nextInt == 3) {
                    overlayRes = R.drawable.overlay3;
                } else if (nextInt == 4) {
                    overlayRes = R.drawable.overlay4;
                } else if (nextInt == 5) {
                    overlayRes = R.drawable.overlay5;
                } else if (nextInt == 6) {
                    overlayRes = R.drawable.overlay6;
                }
                ((ImageView) textBinding.overlay).setImageResource(overlayRes);
                // btnSave and btnShare reach different StatusClickListener constructors through
                // the order of holder and position, so swapping those two arguments changes which
                // constructor runs.
                textBinding.btnSave.setOnClickListener(new StatusClickListener(this, textHolder, position));
                // Copy is code 6 and open is code 7.
                textBinding.btnCopy.setOnClickListener(new QuoteActionClickListener(this, position, 6));
                textBinding.btnShare.setOnClickListener(new StatusClickListener(this, position, textHolder));
                textBinding.btnOpen.setOnClickListener(new QuoteActionClickListener(this, position, 7));
                // The watermark starts hidden and is made visible only as the last step of the
                // try. Any exception while filling it therefore leaves it hidden rather than half
                // filled.
                textBinding.watermark.setVisibility(View.GONE);
                try {
                    if (AppConfig.watermarkEnabled || AppConfig.profileEnabled) {
                        if (AppConfig.profileEnabled) {
                            // In profile mode, the name and picture come from the HSP preferences.
                            // The default None leads to the ic_user image, and the name defaults
                            // to Your Name.
                            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
                            String profilePic = sharedPreferences.getString("profilePic", "None");
                            String userName = sharedPreferences.getString("userName", "Your Name");
                            if (!profilePic.equals("None")) {
                                ((CircleImageView) textBinding.wImgCntr).setImageURI(Uri.parse(profilePic));
                            } else {
                                ((CircleImageView) textBinding.wImgCntr).setImageResource(R.drawable.ic_user);
                            }
                            ((TextView) textBinding.wTextCta).setText(userName);
                        } else {
                            // The small image is kept only when the watermark text equals the app
                            // name.
                            if (!AppConfig.watermarkText.equals(this.activity.getString(R.string.app_name))) {
                                textBinding.wImgCntr.setVisibility(View.GONE);
                            } else {
                                textBinding.wImgCntr.setVisibility(View.VISIBLE);
                            }
                            // Html.fromHtml with a flags argument exists from API 24 (N); older
                            // devices use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) textBinding.wTextCta).setText(Html.fromHtml(AppConfig.watermarkText, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                ((TextView) textBinding.wTextCta).setText(Html.fromHtml(AppConfig.watermarkText));
                            }
                        }
                        textBinding.watermark.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The click listener is set even when the watermark stays hidden, but a GONE view
                // receives no taps.
                textBinding.watermark.setOnClickListener(new ActionClickListener2(this, 0));
                return;
            } else if (getItemViewType(position) == 2) {
                AdHolder2 statusHolder = (AdHolder2) viewHolder;
                if (new File(AppConfig.downloadPath + File.separator + "status_" + ((FavouriteItem) this.items.get(position)).itemId + ".png").exists()) {
                    ((ImageView) statusHolder.binding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) statusHolder.binding.saveLabel).setText("Saved");
                } else {
                    ((ImageView) statusHolder.binding.saveIcon).setImageResource(R.drawable.save_off);
                    ((TextView) statusHolder.binding.saveLabel).setText("Save");
                }
                ((ImageView) statusHolder.binding.favouriteIcon).setImageResource(R.drawable.ic_favourite_on);
                StatusItemBinding binding = statusHolder.binding;
                binding.favouriteIcon.setOnClickListener(new QuoteActionClickListener(this, position, 0));
                ((TextView) binding.statusText).setText(((FavouriteItem) this.items.get(position)).source);
                binding.copyButton.setOnClickListener(new QuoteActionClickListener(this, position, 1));
                // The touch listener goes on the whole item view, alongside the click listener set
                // further down.
                statusHolder.itemView.setOnTouchListener(new ImageScaleTouchListener(this, statusHolder));
                ImageView fadeView = (ImageView) binding.backgroundImage;
                ViewPropertyAnimator animator = fadeView.animate();
                // setListener comes before start so that FadeListener (code 4) is attached to this
                // fade. On every bind, the background reaches alpha 0 over 500 ms.
                animator.setListener(new FadeListener(this, fadeView, 4));
                animator.alpha(0.0f).setDuration(500L).start();
                // Each status bind overwrites the adapter-wide fontIndex with 12. Status text
                // therefore always uses fonts/12.ttf, and any index another listener left is lost.
                this.fontIndex = 12;
                try {
                    ((TextView) binding.statusText).setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + this.fontIndex + ".ttf"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Same AdapterActionListener class as the video cancel button, here with code 0.
                statusHolder.itemView.setOnClickListener(new AdapterActionListener(this, statusHolder, 0));
                // The image-share and save buttons share StatusMenuListener, told apart by codes 0
                // and 1.
                binding.shareImageButton.setOnClickListener(new StatusMenuListener(this, statusHolder, position, 0));
                // Same hide-then-show pattern as the text card's watermark.
                binding.creatorContainer.setVisibility(View.GONE);
                try {
                    if (AppConfig.watermarkEnabled || AppConfig.profileEnabled) {
                        if (AppConfig.profileEnabled) {
                            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
                            String profilePic = sharedPreferences.getString("profilePic", "None");
                            String userName = sharedPreferences.getString("userName", "Your Name");
                            if (!profilePic.equals("None")) {
                                ((CircleImageView) binding.profileImage).setImageURI(Uri.parse(profilePic));
                            } else {
                                ((CircleImageView) binding.profileImage).setImageResource(R.drawable.ic_user);
                            }
                            ((TextView) binding.creatorText).setText(userName);
                        } else {
                            if (!AppConfig.watermarkText.equals(this.activity.getString(R.string.app_name))) {
                                binding.profileImage.setVisibility(View.GONE);
                            } else {
                                binding.profileImage.setVisibility(View.VISIBLE);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) binding.creatorText).setText(Html.fromHtml(AppConfig.watermarkText, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                ((TextView) binding.creatorText).setText(Html.fromHtml(AppConfig.watermarkText));
                            }
                        }
                        binding.creatorContainer.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Code 1 of ActionClickListener2; the text card's watermark uses code 0.
                binding.creatorContainer.setOnClickListener(new ActionClickListener2(this, 1));
                binding.shareTextButton.setOnClickListener(new QuoteActionClickListener(this, position, 2));
                binding.saveButton.setOnClickListener(new StatusMenuListener(this, statusHolder, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        // The view type from getItemViewType picks the layout, and 22, 12, 32 and 2 each get their
        // own holder class.
        if (viewType == 22) {
            inflate = AppUtils.inflate(parent, R.layout.item_video, parent, false);
            ItemHolder itemHolder = new ItemHolder(inflate);
            itemHolder.binding = ItemVideoBinding.bind(inflate);
            return itemHolder;
        }
        if (viewType == 12) {
            inflate = AppUtils.inflate(parent, R.layout.item_photo, parent, false);
            return new ItemViewHolder(inflate);
        }
        if (viewType == 32) {
            inflate = AppUtils.inflate(parent, R.layout.item_text, parent, false);
            AdHolder textHolder = new AdHolder(inflate);
            textHolder.binding = ItemTextBinding.bind(inflate);
            // The tap listener is set once per created holder, not per bind. It survives
            // recycling, and only the background reset in onBindViewHolder undoes its tint.
            textHolder.binding.card.setOnClickListener(view -> {
                // A card tap gives the card a random translucent tint (alpha 51 of 255).
                Random random = new Random();
                view.setBackgroundColor(Color.argb(51, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
                // Card taps count toward the same ad interval as image saves.
                showAdIfDue();
            });
            return textHolder;
        }
        if (viewType != 2) {
            return null;
        }
        inflate = AppUtils.inflate(parent, R.layout.item_status, parent, false);
        AdHolder2 statusHolder = new AdHolder2(inflate);
        statusHolder.binding = StatusItemBinding.bind(inflate);
        return statusHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * The progress widgets are reset to 0 before any check, so even a call that ends without
     * downloading leaves the bar at 0.
     */
    public final void startVideoDownload(int action, ItemVideoBinding binding, int position) {
        ((ProgressBar) binding.downloadProgressBar).setProgress(0);
        ((TextView) binding.downloadProgressText).setText("0");
        // For a file already on disk, action 0 shares it through a chooser, 1 sends it to
        // WhatsApp, 2 reports that it exists, and any other code does nothing. Otherwise the file
        // is downloaded and the action is passed to VideoDownloadCallback.
        if (new File(AppConfig.downloadPath + File.separator + "Video_" + ((FavouriteItem) this.items.get(position)).itemId + ".mp4").exists()) {
            if (action == 2) {
                Toast.makeText(this.activity, "Video Already Exist !", Toast.LENGTH_SHORT).show();
                return;
            }
            if (action == 0) {
                // getUriForFile needs an authority matching a FileProvider declared in the app
                // manifest and a path that provider exposes; otherwise it throws
                // IllegalArgumentException.
                shareVideo(FileProvider.getUriForFile(this.activity, "com.teldatra.motivation.provider", new File(AppConfig.downloadPath + File.separator + "Video_" + ((FavouriteItem) this.items.get(position)).itemId + ".mp4")));
                return;
            }
            if (action == 1) {
                shareVideoToWhatsApp(FileProvider.getUriForFile(this.activity, "com.teldatra.motivation.provider", new File(AppConfig.downloadPath + File.separator + "Video_" + ((FavouriteItem) this.items.get(position)).itemId + ".mp4")));
                return;
            }
            return;
        }
        // Only one download runs across all rows. This check comes after the existing-file check,
        // so sharing an already saved video still works while another download runs.
        if (this.isDownloading) {
            AppUtils.showToast(this.activity, "Wait Until finish Download !");
            return;
        }
        // The id, flag and action are recorded before the request starts, so a rebind of this row
        // can restart it with the same action.
        this.downloadingId = ((FavouriteItem) this.items.get(position)).itemId;
        this.isDownloading = true;
        this.downloadAction = action;
        binding.containerDownloadingProgress.setVisibility(View.VISIBLE);
        // The target name Video_<itemId>.mp4 matches the name that onBindViewHolder and the
        // existing-file check look for.
        DownloadRequest request = ViewFinder.download("https://media.example/backend/" + ((FavouriteItem) this.items.get(position)).source, AppConfig.downloadPath, "Video_" + ((FavouriteItem) this.items.get(position)).itemId + ".mp4").build();
        // The progress listener is set before request.start(...) is called with the completion callback.
        request.setOnProgressListener(new DownloadProgressListener(binding, 0));
        request.start(new VideoDownloadCallback(this, binding, position, action, 0));
    }

    /**
     * Expects 0 ≤ position < size; otherwise List.remove throws IndexOutOfBoundsException.
     */
    public final void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so that their listeners, which capture position
        // at bind time, get the shifted index. After removing index 2, the row at 3 rebinds as 2.
        notifyItemRangeChanged(position, this.items.size());
        // When the list empties, the favourites screen's static binding switches from the list to
        // the not-found view, so ActivityFavourites.binding must be set by then.
        if (this.items.size() < 1) {
            ActivityFavourites.binding.containerRv.setVisibility(View.GONE);
            ActivityFavourites.binding.containerLoading.setVisibility(View.GONE);
            ActivityFavourites.binding.favNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the layout's drawing cache as a PNG to "<downloadPath>/<prefix><id>.png". For example,
     * "status_" and 7 give status_7.png, the name onBind checks. An existing file is never
     * overwritten: the method returns false with a toast. Every call, saved or not, counts toward
     * the share ad interval.
     */
    public final Boolean saveLayoutAsImage(RelativeLayout layout, String prefix, int id) {
        String message;
        showAdIfDue();
        // The drawing cache supplies the bitmap, and the finally block turns it off again whether
        // or not the write succeeds.
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = layout.getDrawingCache();
        File file = new File(AppConfig.downloadPath + File.separator + prefix + id + ".png");
        if (!file.exists()) {
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // try-with-resources closes the stream before the scan broadcast. A null cache
                // bitmap fails inside this try and goes to the catch.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
                layout.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write leaves no file behind, so it is not taken as saved.
                file.delete();
            } finally {
                layout.setDrawingCacheEnabled(false);
            }
            // The file survives only a successful write, so its presence decides success; the
            // media scanner broadcast then makes the new PNG visible to galleries.
            if (file.exists()) {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                this.activity.sendBroadcast(intent);
                AppUtils.showToast(this.activity, "Saved Success !");
                return true;
            }
            message = "Something Went wrong !";
        } else {
            message = "Image Already Exist !";
        }
        AppUtils.showToast(this.activity, message);
        return false;
    }

    /** A new random background for a status card, faded in once loaded (after FadeListener code 4). */
    public final void loadRandomImage(ImageView imageView, Boolean fadeIn) {
        // DiskCacheStrategy.NONE and a random query value from 0 to 999 keep Glide from serving a
        // cached picture, so each call can show a different one; fadeIn goes to
        // ImageLoadListener3.
        Glide.with(this.activity.getApplicationContext())
                .load("https://picsum.photos/620?random=" + new Random().nextInt(1000)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new ImageLoadListener3(this, fadeIn, imageView, 0)).into(imageView);
    }

    /**
     * Shares any video URI through a chooser, with a subject, a text link and the file as the
     * stream.
     */
    public final void shareVideo(Uri videoUri) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Share Video");
        shareIntent.putExtra("android.intent.extra.TEXT", "Videos: https://videos.example/app");
        shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
    }

    public final void shareVideoToWhatsApp(Uri videoUri) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Share Video");
        shareIntent.putExtra("android.intent.extra.TEXT", "Videos: https://videos.example/app");
        shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
        // The fixed package skips the chooser. startActivity throws when WhatsApp is not
        // installed, and the catch turns that into a toast.
        shareIntent.setPackage("com.whatsapp");
        try {
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, "WhatsApp Not Installed !");
        }
    }

    // Shows an interstitial once the counter reaches the configured interval
    public final void showAdIfDue() {
        // With favouriteAdAfterClicks at 2, calls move the counter 0→1→2, and the third call shows
        // the ad and resets it, so an ad follows every third call.
        if (this.adCounter == AppConfig.favouriteAdAfterClicks) {
            this.adCounter = 0;
            AppUtils.showInterstitialAd(this.activity);
        } else {
            this.adCounter++;
        }
    }
}

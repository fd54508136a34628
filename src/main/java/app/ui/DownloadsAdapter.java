/*
 * Recycler adapter with two roles, chosen by which constructor is used. Built with an Activity and
 * a list of ImageItem, it shows downloaded photos and videos (view types 12 and 22), and wires
 * share, delete and open listeners that carry this adapter back to their handlers. Built with a
 * ThemesResponder and a list of Quote, it shows category tags with one highlighted selection. The
 * type field fixes the role for the adapter's life and every override switches on it, so the list
 * contents must match the constructor used, or the casts on bind throw.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import databinding.ItemTagQuoteBinding;
import com.teldatra.motivation.Activity.ActivityDownloads;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticLayout;

import activity.listeners.ThemesResponder;
import databinding.ImageStatusBinding;
import databinding.VideoStatusBinding;
import model.ImageItem;
import model.Quote;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import views.ViewFinder;

import common.AppUtils;

public final class DownloadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds an Activity in role 0 and a ThemesResponder in role 1; only role 0 casts it back, to
     * Activity, on bind.
     */
    public final Object context;
    /**
     * 0 for downloaded media, 1 for category tags; set once by the constructor and read by every
     * override.
     */
    public final int type;
    /**
     * The caller's list is stored by reference, so removals through removeItem also show in the
     * caller's list.
     */
    public final List items;
    /**
     * Position of the highlighted tag, read only in role 1; -1 there means no row matches. Nothing
     * in this class changes it after construction.
     */
    public int selected = 0;

    /**
     * Role 0: items must be ImageItem entries, and the activity is used on bind to build
     * FileProvider content URIs.
     */
    public DownloadsAdapter(Activity activity, ArrayList arrayList) {
        this.type = 0;
        this.context = activity;
        this.items = arrayList;
    }

    /**
     * Role 1: items must be Quote entries; the responder is stored in context but is not read
     * anywhere in this class.
     */
    public DownloadsAdapter(ArrayList arrayList, ThemesResponder responder) {
        this.type = 1;
        this.selected = -1;
        this.items = arrayList;
        this.context = responder;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.type) {
            case 0:
                // Row types 12 and 22 are passed through as view types. Any other ImageItem type
                // maps to 0, for which onBindViewHolder binds nothing.
                if (((ImageItem) this.items.get(position)).type == 12) {
                    return 12;
                }
                if (((ImageItem) this.items.get(position)).type == 22) {
                    return 22;
                }
                return 0;
            // Every tag row shares view type 0, and onCreateViewHolder's role 1 branch inflates
            // the tag layout for any type.
            default:
                return 0;
        }
    }

    /**
     * Media rows show the progress spinner, start a Glide load whose listener hides it, and attach
     * click listeners that carry this adapter with either the position or the share URI. Tag rows
     * set the category text and restyle the highlighted row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType;
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.context;
                // Content URI for sharing, whose authority is the package name plus ".provider";
                // for example, package a.b gives authority a.b.provider. It is built before the
                // view type check, so every row's path, including type 0 rows, must fall under the
                // provider's configured roots, or FileProvider throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(((ImageItem) this.items.get(position)).path));
                viewType = getItemViewType(position);
                View view = holder.itemView;
                if (viewType == 12) {
                    DownloadedPhotoHolder downloadedPhotoHolder = (DownloadedPhotoHolder) holder;
                    // From API 30 onward the delete button is hidden, leaving share and open as
                    // the row's actions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        downloadedPhotoHolder.binding.btnDelete.setVisibility(View.GONE);
                    }
                    // The spinner is shown on every bind because a recycled holder may have hidden
                    // it for an earlier item; only a successful load hides it again.
                    downloadedPhotoHolder.binding.loadingProgress.setVisibility(View.VISIBLE);
                    // Glide reads a plain file URI, while the share button gets the content URI
                    // built above.
                    Uri fileUri = Uri.fromFile(new File(((ImageItem) this.items.get(position)).path));
                    // The same drawable serves as placeholder and error image; kind 0 tells the
                    // listener to cast the holder to DownloadedPhotoHolder.
                    Glide.with(view).as(Drawable.class).load(fileUri).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                            .listener(new ImageLoadListener(downloadedPhotoHolder, 0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(downloadedPhotoHolder.binding.imageContainer);

                    downloadedPhotoHolder.binding.btnShare.setOnClickListener(new ShareUriListener(this, uri, 0));
                    // ShareMenuClickListener modes 0 and 1 go to the photo row's delete button and
                    // image tap; the video row below uses modes 2 and 3 for the same two views.
                    downloadedPhotoHolder.binding.btnDelete.setOnClickListener(new ShareMenuClickListener(this, position, 0));
                    downloadedPhotoHolder.binding.imageContainer.setOnClickListener(new ShareMenuClickListener(this, position, 1));
                    return;
                } else if (getItemViewType(position) == 22) {
                    DownloadedVideoHolder downloadedVideoHolder = (DownloadedVideoHolder) holder;
                    downloadedVideoHolder.binding.loadingProgress.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        downloadedVideoHolder.binding.btnDelete.setVisibility(View.GONE);
                    }
                    Uri fileUri = Uri.fromFile(new File(((ImageItem) this.items.get(position)).path));
                    Glide.with(view).as(Drawable.class).load(fileUri).placeholder(R.drawable.video_placeholder).error(R.drawable.video_placeholder)
                            .listener(new ImageLoadListener(downloadedVideoHolder, 1)).diskCacheStrategy(DiskCacheStrategy.ALL).into(downloadedVideoHolder.binding.videoImageContainer);

                    downloadedVideoHolder.binding.btnDelete.setOnClickListener(new ShareMenuClickListener(this, position, 2));
                    // ShareUriListener mode 1 marks the video row's share, where the photo row
                    // uses mode 0.
                    downloadedVideoHolder.binding.btnShare.setOnClickListener(new ShareUriListener(this, uri, 1));
                    downloadedVideoHolder.binding.videoImageContainer.setOnClickListener(new ShareMenuClickListener(this, position, 3));
                    return;
                } else {
                    // Rows of view type 0 get no binding; onCreateViewHolder returns null for
                    // them.
                    return;
                }
            default:
                // In role 1 every holder comes from the default branch of onCreateViewHolder, so
                // this cast holds.
                NativeAdViewHolder3 tagHolder = (NativeAdViewHolder3) holder;
                ((TextView) tagHolder.binding.tagTv).setText(((Quote) this.items.get(position)).category);
                ((TextView) tagHolder.binding.tagTv).setTextColor(Color.BLACK);
                ((TextView) tagHolder.binding.tagTv).setBackgroundResource(R.drawable.ripple_lite);
                // Text colour and the ripple background are reset for every row first, so a
                // recycled holder that was highlighted loses its black fill. Only the row equal to
                // selected then gets a black background and white text.
                if (this.selected == position) {
                    ((TextView) tagHolder.binding.tagTv).setBackgroundColor(Color.BLACK);
                    ((TextView) tagHolder.binding.tagTv).setTextColor(Color.WHITE);
                }
                // The listener gets this adapter, the row position and mode 4.
                tagHolder.binding.root.setOnClickListener(new NavigationClickListener2(this, position, 4));
                return;
        }
    }

    /**
     * Removes the entry at position, tells the RecyclerView about the removal, then marks the
     * following rows as changed. The listeners capture positions at bind time, so they must be
     * rebound.
     */
    public final void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        // The count passed is the new list size; for example, removing index 2 from 5 items leaves
        // 4, and rows are marked changed from index 2 with count 4.
        notifyItemRangeChanged(position, this.items.size());
        // When the last item is gone, the empty-state view is shown through the downloads screen's
        // static binding, which must already be set or this line throws.
        if (this.items.size() < 1) {
            ActivityDownloads.binding.downloadedNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the row layout and looks up each required child in turn. If any lookup returns
     * null, it throws NullPointerException naming that id, so a layout that lacks a child fails
     * when the holder is created rather than later on bind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                if (viewType == 12) {
                    View imageRow = AppUtils.inflate(parent, R.layout.item_downloaded_image, parent, false);
                    DownloadedPhotoHolder downloadedPhotoHolder = new DownloadedPhotoHolder(imageRow);
                    // missingId always holds the id being looked up, so the exception names the first
                    // required child that is missing.
                    int missingId = R.id.btn_delete;
                    LinearLayout deleteButton = (LinearLayout) ViewFinder.findChildViewById(imageRow, R.id.btn_delete);
                    if (deleteButton != null) {
                        missingId = R.id.btn_share;
                        LinearLayout shareButton = (LinearLayout) ViewFinder.findChildViewById(imageRow, R.id.btn_share);
                        if (shareButton != null) {
                            missingId = R.id.image_container;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(imageRow, R.id.image_container);
                            if (imageView != null) {
                                missingId = R.id.loading_progress;
                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(imageRow, R.id.loading_progress);
                                if (progressBar != null) {
                                    downloadedPhotoHolder.binding = new ImageStatusBinding(deleteButton, shareButton, imageView, progressBar);
                                    return downloadedPhotoHolder;
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(imageRow.getResources().getResourceName(missingId)));
                } else if (viewType != 22) {
                    // Role 0 view types other than 12 and 22 get a null holder.
                    return null;
                } else {
                    // Video rows use the same chained lookup as photos. The play icon must be
                    // present but is not kept in the binding.
                    View videoRow = AppUtils.inflate(parent, R.layout.item_downloaded_video, parent, false);
                    DownloadedVideoHolder downloadedVideoHolder = new DownloadedVideoHolder(videoRow);
                    int missingId = R.id.btn_delete;
                    LinearLayout deleteButton = (LinearLayout) ViewFinder.findChildViewById(videoRow, R.id.btn_delete);
                    if (deleteButton != null) {
                        missingId = R.id.btn_share;
                        LinearLayout shareButton = (LinearLayout) ViewFinder.findChildViewById(videoRow, R.id.btn_share);
                        if (shareButton != null) {
                            missingId = R.id.icon_play;
                            if (((ImageView) ViewFinder.findChildViewById(videoRow, R.id.icon_play)) != null) {
                                missingId = R.id.loading_progress;
                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(videoRow, R.id.loading_progress);
                                if (progressBar != null) {
                                    missingId = R.id.video_image_container;
                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(videoRow, R.id.video_image_container);
                                    if (imageView != null) {
                                        downloadedVideoHolder.binding = new VideoStatusBinding(deleteButton, shareButton, progressBar, imageView);
                                        return downloadedVideoHolder;
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(videoRow.getResources().getResourceName(missingId)));
                }
            default:
                // Role 1 inflates the tag layout for every view type.
                View tagRow = AppUtils.inflate(parent, R.layout.item_tag_quote, parent, false);
                NativeAdViewHolder3 tagHolder = new NativeAdViewHolder3(tagRow);
                // The inflated root must itself be an ElasticLayout, or this cast throws
                // ClassCastException before the child lookup.
                ElasticLayout elasticLayout = (ElasticLayout) tagRow;
                TextView textView = (TextView) ViewFinder.findChildViewById(tagRow, R.id.tag_tv);
                if (textView != null) {
                    tagHolder.binding = new ItemTagQuoteBinding(elasticLayout, textView);
                    return tagHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(tagRow.getResources().getResourceName(R.id.tag_tv)));
        }
    }

    @Override
    public final int getItemCount() {
        // Both roles report the size of the backing list.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}

/*
 * ViewHolder for a row that holds a nested RecyclerView of tags. When built, it binds the row,
 * then picks by mode a static activity from one adapter class and a static tag list from one
 * fragment class. It then installs a flexbox layout manager and a TagAdapter on the inner list.
 * The activity and list are read from those static fields when the holder is constructed, so they
 * must be set before then.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import app.feed.HomeFragment;
import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

import databinding.ItemRvBinding;

/**
 * Builds a flex-wrapped list whose source depends on mode. Mode 1 uses StatusFragment.tags
 * (callingFrom 2). Mode 2 uses HomeFragment.tags (0). Mode 3 uses VideosFragment.tags (3). Any other
 * mode uses PhotoListFragment.tags (1).
 */
public final class FlexboxHolder extends RecyclerView.ViewHolder {
    public final ItemRvBinding binding;

    public FlexboxHolder(View itemView, final int mode) {
        super(itemView);
        Activity activity;
        List items;
        int callingFrom;
        this.binding = ItemRvBinding.bind(itemView);
        if (mode == 1) {
            activity = ShareAdapter.activity;
            items = StatusFragment.tags;
            callingFrom = 2;
        } else if (mode == 2) {
            activity = ShareListAdapter.activity;
            items = HomeFragment.tags;
            callingFrom = 0;
        } else if (mode == 3) {
            activity = StatusAdapter2.activity;
            items = VideosFragment.tags;
            callingFrom = 3;
        } else {
            activity = StatusAdapter.activity;
            items = PhotoListFragment.tags;
            callingFrom = 1;
        }

        final FlexboxLayoutManager manager = new FlexboxLayoutManager(activity);
        // Row direction with the manager's default wrapping lays tags out left to right across
        // several lines, and CENTER centres each line.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.CENTER);
        this.binding.root.setLayoutManager(manager);
        // callingFrom follows the mode mapping above and is passed to TagAdapter together with the
        // chosen activity and list.
        TagAdapter adapter = new TagAdapter(activity, items, callingFrom);
        this.binding.root.setAdapter(adapter);
    }
}

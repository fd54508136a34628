package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import java.util.ArrayList;
import java.util.List;

import model.Quote;

/**
 * The tag chips of a list's tag row. A tap opens the tag's screen by type (0 texts, 1 photos, 2 statuses,
 * 3 videos: NavigationClickListener2 action 2); the last chip shows more tags or fewer.
 */
public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int SHOWN = 8;
    static final String MORE = "more ▼", LESS = "less ▲";

    public static Activity context;
    public final List source;
    public final ArrayList tags = new ArrayList();
    public final int type;
    public boolean expanded;

    public TagAdapter(Activity activity, List source, int type) {
        context = activity;
        this.source = source;
        this.type = type;
        refresh();
    }

    /** Rebuilds the chips from the source list: the first few and "more", or all and "less". */
    public void refresh() {
        tags.clear();
        for (Object item : source) {
            if (item instanceof Quote && ((Quote) item).tag != null && (expanded || tags.size() < SHOWN)) {
                tags.add(item);
            }
        }
        if (source.size() > SHOWN) {
            Quote toggle = new Quote();
            toggle.tag = expanded ? LESS : MORE;
            tags.add(toggle);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView chip = holder.itemView.findViewById(R.id.tag_tv);
        chip.setText(((Quote) tags.get(position)).tag);
        chip.setOnClickListener(new NavigationClickListener2(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}

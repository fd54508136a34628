package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of item_rv, a list's tag row: its root is the chips' RecyclerView. */
public final class ItemRvBinding {
    public final RecyclerView root;

    public ItemRvBinding(RecyclerView root) {
        this.root = root;
    }

    public static ItemRvBinding bind(View view) {
        return new ItemRvBinding((RecyclerView) view);
    }
}

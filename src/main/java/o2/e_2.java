package o2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of item_rv, a list's tag row: its root is the chips' RecyclerView. */
public final class e_2 {
    public final RecyclerView L;

    public e_2(RecyclerView list) {
        this.L = list;
    }

    public static e_2 a(View view) {
        return new e_2((RecyclerView) view);
    }
}

package databinding;

import android.view.View;

/** View binding of item_tag_quote, a category chip: the clickable root and its label. */
public final class ItemTagQuoteBinding {
    public final View root;
    public final View tagTv;

    public ItemTagQuoteBinding(View root, View tagTv) {
        this.root = root;
        this.tagTv = tagTv;
    }
}

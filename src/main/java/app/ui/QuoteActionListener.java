/*
 * Click handler for a quote row of a TextPagerAdapter. Mode 0 toggles the quote's favourite state
 * in the owner's database helper, keyed by the owner's type and the quote id. It switches the
 * heart icon only when the store reports success. Any other mode wires up and shows the owner's
 * share dialog: text sharing goes to ClipboardShareListener mode 1 and image sharing to
 * ItemClickListener mode 3. After 300 ms, DelayedAction mode 1 shows the owner's ad container.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import binding.ItemLayoutBinding;
import model.Quote;
import elderex.database.ElderexDatabaseHelper;

import java.util.List;

public final class QuoteActionListener implements View.OnClickListener {
    public final int mode;
    public final TextPagerAdapter owner;
    public final int position;
    public final ItemLayoutBinding holder;

    public QuoteActionListener(TextPagerAdapter owner, int position, ItemLayoutBinding holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        List<Quote> quotes;
        switch (this.mode) {
            case 0:
                int type = owner.type;
                ElderexDatabaseHelper favouriteStore = owner.dbHelper;
                quotes = owner.quotes;
                try {
                    // The current state is checked first, so one button both adds and removes. A
                    // false result from the store leaves the icon unchanged.
                    if (favouriteStore.isFavourite(type, quotes.get(position).id)) {
                        if (favouriteStore.removeFavourite(type, quotes.get(position).id)) {
                            ((ElasticImageView) this.holder.favButton).setImageResource(R.drawable.heart_off);
                        }
                    } else {
                        if (favouriteStore.addFavourite(type, quotes.get(position).text, quotes.get(position).id)) {
                            ((ElasticImageView) this.holder.favButton).setImageResource(R.drawable.heart_on);
                        }
                    }
                    // The owner's counter advances after either branch, even when the store
                    // reported failure, but not when an exception was thrown.
                    owner.advanceCounter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                Dialog dialog = owner.dialog;
                LinearLayout textButton = dialog.findViewById(R.id.btn_text);
                LinearLayout imageButton = dialog.findViewById(R.id.btn_image);
                ((ImageView) dialog.findViewById(R.id.dismiss)).setOnClickListener(v -> owner.dialog.dismiss());
                textButton.setOnClickListener(new ClipboardShareListener(owner, this.position, 1));
                imageButton.setOnClickListener(new ItemClickListener(owner, this.holder, 3));
                dialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(owner, 1), 300L);
                return;
        }
    }
}

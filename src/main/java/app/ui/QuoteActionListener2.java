/*
 * Handles clicks on a quote row of ShareAdapter by action code: 0 copies the quote text to the
 * clipboard, 1 opens ActivityTextVP over the adapter's whole list starting at this row, and any
 * other value shares the text through a chooser. The position is fixed at construction and indexes
 * owner.items at click time. The activity comes from ShareAdapter's static field.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatra.motivation.Activity.ActivityText;
import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import model.Quote;

import java.util.ArrayList;

public final class QuoteActionListener2 implements View.OnClickListener {
    public final ShareAdapter owner;
    public final int position;
    public final int action;

    public QuoteActionListener2(ShareAdapter shareAdapter, int position, int action) {
        this.action = action;
        this.owner = shareAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) ShareAdapter.activity.getSystemService("clipboard");
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", ((Quote) owner.items.get(position)).text));
                    Toast.makeText(ShareAdapter.activity, "Status Copied !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // advanceCounter lies outside the try, so it runs even when copying fails.
                owner.advanceCounter();
                return;
            case 1:
                ArrayList quotes = AppConfig.quotes;
                // Clearing before addAll leaves AppConfig.quotes holding exactly this adapter's
                // items in order, so the position extra points at the same quote in the shared
                // list.
                quotes.clear();
                quotes.addAll(owner.items);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("position", position);
                // Which "title" and "for" values are sent depends on fullFeed.
                if (owner.fullFeed) {
                    bundle.putString("title", "All");
                    bundle.putInt("for", 334);
                } else {
                    bundle.putInt("for", 654);
                    bundle.putString("title", ActivityText.tag);
                }
                intent = new Intent(ShareAdapter.activity, ActivityTextVP.class);
                intent.putExtras(bundle);
                ShareAdapter.activity.startActivity(intent);
                // This is called right after startActivity so the two animations replace the
                // default transition for this launch.
                ShareAdapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                return;
            default:
                try {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", ((Quote) owner.items.get(position)).text);
                    // Any exception while building or launching the chooser is caught and printed,
                    // and nothing else happens.
                    ShareAdapter.activity.startActivity(Intent.createChooser(intent, "Share Quote"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}

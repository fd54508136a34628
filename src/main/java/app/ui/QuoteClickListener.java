/*
 * Handles a click on one quote row of ShareListAdapter, using the position captured when the
 * listener was built to read the Quote from adapter.items. All three actions run through the
 * static ShareListAdapter.activity: copying the text and counting the click toward an ad, opening
 * ActivityQuotesVP over the whole list, or sending the text through a share chooser.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import model.Quote;

public final class QuoteClickListener implements View.OnClickListener {
    public final ShareListAdapter adapter;
    public final int position;
    public final int mode;

    public QuoteClickListener(ShareListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // mode 0 copies the quote, 1 opens the pager, anything else shares it
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                try {
                    ClipboardManager clipboard = (ClipboardManager) ShareListAdapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The lookup sits inside the try, so a stale position or a missing clipboard
                    // only prints a stack trace.
                    ClipData clip = ClipData.newPlainText("text", ((Quote) adapter.items.get(position)).text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(ShareListAdapter.activity, "Elderex Copied !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the click counts toward an ad even when copying failed.
                adapter.countClickAndShowAd();
                return;
            case 1:
                // Clearing before addAll leaves the shared list equal to this adapter's items,
                // which the position extra indexes; tapping row 4 of 10 sends 4 with those 10
                // quotes in place.
                AppConfig.quoteList.clear();
                AppConfig.quoteList.addAll(adapter.items);
                Intent intent = new Intent(ShareListAdapter.activity, ActivityQuotesVP.class);
                intent.putExtra("tag", "View");
                intent.putExtra("position", position);
                ShareListAdapter.activity.startActivity(intent);
                ShareListAdapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);

                return;
            default:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ((Quote) adapter.items.get(position)).text);
                    ShareListAdapter.activity.startActivity(Intent.createChooser(shareIntent, "Share Quote"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}

/*
 * Click handler for one quote of a TextPagerAdapter, chosen by position. Mode 0 copies the quote
 * text to the system clipboard and reports the result with a toast. Any other mode opens a share
 * chooser with the text in a plain-text send intent. Both paths catch exceptions, so a bad
 * position or a missing service does not escape the click.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import common.AppUtils;
import model.Quote;

public final class ClipboardShareListener implements View.OnClickListener {
    public final int mode;
    public final TextPagerAdapter owner;
    public final int position;

    public ClipboardShareListener(TextPagerAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity activity = owner.activity;
                try {
                    // An out-of-range position or a failed clipboard call throws here and lands in
                    // the catch, which shows the failure toast instead.
                    String quote = ((Quote) owner.quotes.get(position)).text;
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", quote));
                    AppUtils.showToast(activity, "Copied !");
                } catch (Exception e) {
                    AppUtils.showToast(activity, "Something went wrong !");
                }
                return;
            default:
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The subject extra is left empty; only the text extra carries the quote.
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", ((Quote) owner.quotes.get(position)).text);
                    owner.activity.startActivity(Intent.createChooser(intent, "Share Quote"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}

// Library code that stood inline in ContentFetchTask (Google Mobile Ads internals: the ad web view's URL task,
// type 3); kept as given, out of the compile. The app part (the allTags requests) stays in ContentFetchTask.
package app.feed;

import app.ads.AdWebViewHost;
import app.common.RequestListener;
import app.databinding.PagerBinding;
import app.logging.Logger;
import app.network.ApiRequest;
import app.text.Strings;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.sa_2;
import com.google.android.gms.internal.ads.sh;
import com.teldatra.motivation.Application.AppController;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class ContentFetchTaskLibrary {

    /**
     * Every type runs the default branch. It waits for the host's ad info, builds query
     * parameters, processes them with that info when it is present, and returns the host's base
     * URL, '#' and the encoded query, which onPostExecute then loads.
     */
    public final Object doInBackground(Void[] params) {
        switch (this.type) {
            default:
                AdWebViewHost loadingHost = (AdWebViewHost) this.target;
                try {
                    // Waits at most 1000 ms. On interruption, failure or timeout only a warning is
                    // logged and adInfo keeps whatever it held before, so the ad data step below
                    // may be skipped.
                    loadingHost.adInfo = (ra_2) loadingHost.adInfoFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    Logger.warn("", e);
                }
                AdWebViewHost adHost = (AdWebViewHost) this.target;
                // Build the query part that is appended to the page URL after '#'.
                Uri.Builder builder = new Uri.Builder();
                // Only getEncodedQuery of the built URI reaches the result, so this scheme and
                // path do not appear in the returned string.
                builder.scheme("https://").appendEncodedPath((String) sh.d.m());
                PagerBinding pagerBinding = adHost.queryParams;
                // Parameters come out encoded and in call order: query, pubId, mappver, then the
                // extras in the map's key order, for example query=a&pubId=b&mappver=c.
                builder.appendQueryParameter("query", (String) pagerBinding.query);
                builder.appendQueryParameter("pubId", (String) pagerBinding.publisherId);
                builder.appendQueryParameter("mappver", (String) pagerBinding.appVersion);
                Map extraParams = (Map) pagerBinding.extraParams;
                for (String key : (Set<String>) extraParams.keySet()) {
                    builder.appendQueryParameter(key, (String) extraParams.get(key));
                }
                Uri uri = builder.build();
                ra_2 adInfo = adHost.adInfo;
                if (adInfo != null) {
                    try {
                        // If processing throws sa_2, the warning is logged and the URI built above
                        // is kept unchanged.
                        uri = ra_2.d(uri, adInfo.b.c(adHost.context));
                    } catch (sa_2 e) {
                        Logger.warn("Unable to process ad data", e);
                    }
                }
                return Strings.concat(adHost.getBaseUrl(), "#", uri.getEncodedQuery());
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.type) {
            case 3:
                AdWebViewHost adHost = (AdWebViewHost) this.target;
                String url = (String) result;
                WebView webView = adHost.webView;
                // Runs after the background step; with no web view or no URL, nothing is loaded.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    return;
                }
                return;
            default:
                super.onPostExecute(result);
                return;
        }
    }

    public ContentFetchTask(AdWebViewHost host) {
        // Type 3 sends onPostExecute to the web-view branch.
        this.type = 3;
        this.target = host;
    }
}

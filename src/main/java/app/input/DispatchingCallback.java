/*
 * Implements many single-method callback interfaces in one class. Each instance stores an integer
 * kind and a target object, and every callback casts the target to the type its branch expects, so
 * a mismatched kind and target fails with ClassCastException. Branches cover an HTTP POST with
 * gzip bodies, grouping cursor rows, SQLite reads inside a transaction, fragment and activity UI
 * refreshes, committing keyboard content to a view, and frame-timing fields. Methods without a
 * switch ignore kind entirely, and checked exceptions from apply leave unwrapped through
 * sneakyThrow.
 */
package app.input;

import a7.y_2;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.firebase.encoders.EncodingException;
import com.teldatra.motivation.Activity.ActivityPhotos;
import com.teldatra.motivation.Activity.ActivityWAPSaver;

import d5.q_2;

import databinding.ActivityPhotosBinding;
import databinding.PhotoListBinding;

import app.feed.FetchDataTask;
import app.feed.HomeFragment;
import app.feed.PhotoListFragment;

import hf.a0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k0.x0_2;

import model.Quote;

import n4.o_2;

import o2.i_2;

import task.TaskHolder;
import task.TaskRunner;

import u4.j_2;
import u4.k_2;
import u4.l_2;

import util.AppUtils;

import y4.b0_2;
import y4.c2_2;
import y4.e0_2;
import y4.h1_2;
import y4.p_2;

import z6.k0_2;
import z6.n_2;

// Shared callback implementation; the behaviour of each method is selected by kind.
public final class DispatchingCallback implements v4.b_2, j_2, n_2, z6.e_2, e5.b_2, h3.n_2, ActivityResultCallback, d7.n_2, x1.j_2 {
    /**
     * Chooses the switch branch in each switching method; any value not matched by a case runs
     * that method's default branch.
     */
    public final int kind;
    /**
     * Receiver of the callback; its runtime type must match what the branch selected by kind casts
     * it to.
     */
    public final Object target;

    public DispatchingCallback(int kind, java.lang.Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onActivityResult(java.lang.Object obj) {
        ActivityWAPSaver saver = (ActivityWAPSaver) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ActivityWAPSaver.DEFAULT_MODE;
        saver.getClass();
        // Runs only when field J is -1, the value of Activity.RESULT_OK; any other result leaves
        // the saver unchanged.
        if (activityResult.J == -1) {
            saver.treeUri = null;
            Intent intent = activityResult.K;
            // A successful result without an Intent throws NullPointerException here instead of
            // storing a null URI.
            Objects.requireNonNull(intent);
            saver.treeUri = intent.getData();
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so read access to the picked tree
            // outlasts restarts. The URI is then saved under key path in preferences named after
            // the package, and only after that are the statuses reloaded.
            saver.getContentResolver().takePersistableUriPermission(saver.treeUri, 1);
            Log.i("wss", "uri loaded: " + saver.treeUri.toString());
            SharedPreferences.Editor edit = saver.getSharedPreferences(saver.getPackageName(), 0).edit();
            edit.putString("path", saver.treeUri.toString());
            edit.apply();
            saver.loadStatuses();
        }
    }

    @Override
    public void accept(Object obj) {
        // The target must be the Exception that is passed to the e method of the q_2 argument.
        java.lang.Exception exception = (java.lang.Exception) this.target;
        ((q_2) obj).e(exception);
    }

    @Override
    public java.lang.Object apply(java.lang.Object supplier) {
        // Any Throwable, including a checked IOException, leaves through sneakyThrow without being
        // wrapped.
        try {
            int i = this.kind;
            java.lang.Object obj = this.target;
            switch (i) {
                case 1: {
                    m4.d_2 backend = (m4.d_2) obj;
                    m4.b_2 request = (m4.b_2) supplier;
                    backend.getClass();
                    URL url = request.a;
                    String tag = a0_2.k("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // Opens a POST connection with a 30-second connect timeout and a read timeout
                    // taken from field g. Redirects are not followed, so the 301, 302 and 307
                    // cases below can return the Location header instead.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // The body goes out as gzip-compressed JSON and a gzip reply is accepted; the
                    // API key header is added only when the request carries one.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The nested try blocks close the gzip stream and then the raw output stream,
                    // recording any close failure as suppressed so the original exception is the
                    // one rethrown.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // The gzip stream must be closed after encoding so that its
                                // compressed trailer is written before the response is read.
                                backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th3) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        // Connection failures become status 500 and encoding or write failures
                        // become 400, each with a null URL and 0; neither propagates to the
                        // caller.
                        a0_2.f("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new m4.c_2(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        a0_2.f("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new m4.c_2(400, null, 0L);
                    }
                    // Reading the status waits for the server's reply; failures from here on are
                    // not caught locally and propagate through sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer valueOf = Integer.valueOf(responseCode);
                    String tag2 = a0_2.k("CctTransportBackend");
                    if (Log.isLoggable(tag2, 4)) {
                        Log.i(tag2, String.format("Status Code: %d", valueOf));
                    }
                    a0_2.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    a0_2.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Redirect codes return the Location header as a URL. Any other code except
                    // 200 returns just that code, with a null URL and 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new m4.c_2(responseCode, null, 0L);
                        }
                        m4.c_2 response;
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // The body is unwrapped only when the server labels it gzip. The a
                            // field of what o_2.a parses from the body becomes the third
                            // constructor argument.
                            InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                response = new m4.c_2(responseCode, null, o_2.a(new BufferedReader(new InputStreamReader(inputStream2))).a);
                            } catch (Throwable th5) {
                                if (inputStream2 != null) {
                                    try {
                                        inputStream2.close();
                                    } catch (Throwable th6) {
                                        th5.addSuppressed(th6);
                                    }
                                }
                                throw th5;
                            }
                            if (inputStream2 != null) {
                                inputStream2.close();
                            }
                        } catch (Throwable th7) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                    return new m4.c_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
                default: {
                    // Groups cursor rows by the long in column 0, pairing columns 1 and 2 into a
                    // k_2. For example, rows (5,x,y), (5,z,w) and (7,p,q) leave key 5 with two
                    // entries and key 7 with one. The map is filled in place and null is returned.
                    Map map = (Map) obj;
                    Cursor cursor = (Cursor) supplier;
                    l4.c_2 unusedConstant = l_2.O;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(id));
                        // The first row for an id creates its set; later rows with the same id add
                        // to that set.
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        set.add(new k_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void b() {
        // Kind 26 runs a TaskRunner target directly; every other kind expects a TaskHolder and
        // runs its runner.
        int i = this.kind;
        java.lang.Object obj = this.target;
        switch (i) {
            case 26:
                TaskRunner taskRunner = (TaskRunner) obj;
                int i2 = TaskRunner.COUNT;
                taskRunner.run();
                return;
            default:
                ((TaskHolder) obj).runner.run();
                return;
        }
    }

    @Override
    public void c() {
        int i = this.kind;
        java.lang.Object obj = this.target;
        switch (i) {
            case 28:
                HomeFragment homeFragment = (HomeFragment) obj;
                homeFragment.loading = Boolean.FALSE;
                ArrayList arrayList = homeFragment.items;
                arrayList.clear();
                // Reloads up to 1000 quotes. The list must be non-empty here, because
                // Random.nextInt rejects a bound of 0.
                arrayList.addAll(homeFragment.dataSource.loadQuotes(" LIMIT 1000"));
                homeFragment.randomIndex = new Random().nextInt(arrayList.size());
                // A copy of the randomly picked quote's author and text, tagged TAGS, goes in at
                // position 0. The list therefore ends one longer than the query result, and the
                // picked quote appears twice.
                Quote quote = new Quote();
                quote.category = "TAGS";
                quote.author = ((Quote) arrayList.get(homeFragment.randomIndex)).author;
                quote.text = ((Quote) arrayList.get(homeFragment.randomIndex)).text;
                arrayList.add(0, quote);
                HomeFragment.binding.recyclerView.setAdapter(homeFragment.adapter);
                HomeFragment.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                // Resets the shared static state of PhotoListFragment and reattaches the adapter
                // before starting a FetchDataTask with 0 as its last argument. The fetch starts
                // even when offline; the network check only adds a toast.
                Fragment fragment = (PhotoListFragment) obj;
                PhotoListBinding photoListBinding = PhotoListFragment.binding;
                PhotoListFragment.isFirstLoad = Boolean.TRUE;
                PhotoListFragment.isLoaded = Boolean.TRUE;
                PhotoListFragment.pendingItems.clear();
                PhotoListFragment.photoList.clear();
                PhotoListFragment.binding.recyclerView.setAdapter(PhotoListFragment.adapter);
                new FetchDataTask(fragment, fragment.k(), 0).execute(new Void[0]);
                if (!AppUtils.isNetworkAvailable(fragment.L())) {
                    AppUtils.showToast(fragment.k(), "No Internet Connection !");
                    return;
                }
                return;
        }
    }

    @Override
    public java.lang.Object d() {
        int i = this.kind;
        java.lang.Object obj = this.target;
        switch (i) {
            // Subtracts field d of M from K.a(), passes the difference with the store into u4.f_2,
            // and runs it through g; g's result must be an Integer.
            case 2:
                l_2 store = (l_2) ((u4.d_2) obj);
                return Integer.valueOf(((Integer) store.g(new u4.f_2(0, ((w4.c_2) store.K).a() - store.M.d, store))).intValue());
            // Runs a u4.h_2 built on the store through g and returns null.
            case 3:
                l_2 store2 = (l_2) ((t4.k_2) obj).i;
                store2.getClass();
                store2.g(new u4.h_2(store2, 0));
                return null;
            case 4:
                l_2 store3 = (l_2) ((u4.c_2) obj);
                store3.getClass();
                int i2 = r4.a_2.e;
                i_2 collector = new i_2(6);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = store3.a();
                // The read runs inside a transaction that is marked successful just before
                // returning. endTransaction in finally then commits, or rolls back if l_2.y
                // throws.
                database.beginTransaction();
                try {
                    // Each row of log_event_dropped goes to l_2.y together with a z1.i_2 holding
                    // the store, an empty HashMap and the collector.
                    r4.a_2 metrics = (r4.a_2) l_2.y(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new java.lang.String[0]), new z1.i_2(store3, hashMap, collector, 5));
                    database.setTransactionSuccessful();
                    return metrics;
                } finally {
                    database.endTransaction();
                }
            default:
                // For each item returned by g with k0.i_2(10), calls a on scheduler field c with
                // that item, 1 and false, then returns null.
                t4.l_2 scheduler = (t4.l_2) obj;
                l_2 store4 = (l_2) scheduler.b;
                store4.getClass();
                for (o4.j_2 transportContext : (Iterable<o4.j_2>) store4.g(new k0.i_2(10))) {
                    ((t4.d_2) scheduler.c).a(transportContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public void e(h3.q_2 error) {
        ActivityPhotos activityPhotos = (ActivityPhotos) this.target;
        ActivityPhotosBinding activityPhotosBinding = ActivityPhotos.binding;
        activityPhotos.getClass();
        // Clears the static visible flag and shows only the error view, since 8 is View.GONE and 0
        // is View.VISIBLE. The toast text depends on whether the network is available when the
        // error arrives.
        ActivityPhotos.visible = Boolean.FALSE;
        ActivityPhotos.binding.loadingView.setVisibility(8);
        ActivityPhotos.binding.contentView.setVisibility(8);
        ActivityPhotos.binding.errorView.setVisibility(0);
        String str = AppUtils.isNetworkAvailable(activityPhotos) ? "Opp's something went wrong !" : "No Internet Connection !";
        AppUtils.showToast(activityPhotos.getApplicationContext(), str);
    }

    @Override
    public long f(long j) {
        e5.r_2 seeker = (e5.r_2) this.target;
        // The product j * e is formed in long before the division by 1,000,000. For j = 2,000,000
        // and e = 44,100 the first argument is 88,200; the bounds passed with it are 0 and field j
        // minus one.
        return k0_2.k(j * seeker.e / 1000000, 0L, seeker.j - 1);
    }

    public boolean commitInputContent(c3.c_2 content, int i, Bundle bundle) {
        View view = (View) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // Bit 1 of i is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. Only with that
        // bit set on API 25 and later is permission requested, and a failure returns false so that
        // ContentInputConnection falls back to its delegate.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((InputContentInfoProvider) content.K).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoProvider) content.K).getInfo();
            // The extras are copied, or created when null, before the content info is added, so
            // the caller's Bundle is not modified.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The ClipData carries the description and the content URI; the link URI and the extras
        // are set on the builder.
        ClipData clipData = new ClipData(((InputContentInfoProvider) content.K).getDescription(), new ClipData.Item(((InputContentInfoProvider) content.K).getContentUri()));
        k0.e_2 builder;
        // API 31 and later use k0.d_2 and earlier levels use k0.f_2, both built with clipData and
        // 2.
        if (i2 >= 31) {
            builder = new k0.d_2(clipData, 2);
        } else {
            builder = new k0.f_2(clipData, 2);
        }
        builder.c(((InputContentInfoProvider) content.K).getLinkUri());
        builder.b(bundle);
        // A null result from x0_2.j counts as consumed and returns true; any other result returns
        // false.
        if (x0_2.j(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    public final void updateRefreshRate(Display display) {
        long j;
        y_2 releaseHelper = (y_2) this.target;
        if (display != null) {
            // Frame duration in nanoseconds, truncated: 60 Hz gives 16,666,666, and i becomes 80%
            // of it, 13,333,332.
            releaseHelper.h = (long) (1.0E9d / display.getRefreshRate());
            j = (releaseHelper.h * 80) / 100;
        } else {
            z6.q_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both h and i get -9223372036854775807, one above Long.MIN_VALUE.
            j = -9223372036854775807L;
            releaseHelper.h = -9223372036854775807L;
        }
        releaseHelper.i = j;
    }

    @Override
    public void invoke(java.lang.Object obj) {
        int i = this.kind;
        java.lang.Object obj2 = this.target;
        // Each kind forwards the target to a different method of the c2_2 listener: kinds 9 and 10
        // call b, 11 calls z, 12 v, 13 c, 14 n, and any other kind calls u. Kind 10 passes the
        // target's J.N instead of the target itself.
        switch (i) {
            case 9:
                h1_2 value = (h1_2) obj2;
                c2_2 listener = (c2_2) obj;
                int i2 = e0_2.j0;
                listener.b(value);
                return;
            case 10:
                ((c2_2) obj).b(((b0_2) obj2).J.N);
                return;
            case 11:
                ((c2_2) obj).z((r5.b_2) obj2);
                return;
            case 12:
                ((c2_2) obj).v((List) obj2);
                return;
            case 13:
                ((c2_2) obj).c((p_2) obj2);
                return;
            case 14:
                ((c2_2) obj).n((m6.c_2) obj2);
                return;
            default:
                ((c2_2) obj).u((a7.e0_2) obj2);
                return;
        }
    }

    // Rethrows checked exceptions that the implemented interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

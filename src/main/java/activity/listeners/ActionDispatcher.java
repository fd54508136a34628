/*
 * Routes many unrelated callbacks through one class: each method switches on the int type and
 * casts target to the object that branch expects, so the type must be paired with a matching
 * target. Its main path drives DASH manifest loading for a DashSource. Type 0 handles the manifest
 * load's completion, cancellation and errors, accepting or rejecting each manifest. On the first
 * dynamic manifest it starts a clock-sync load whose callback is a type 1 instance, and that
 * instance turns the server time into timeOffsetMs. Both paths end in processManifest(true). Other
 * branches save theme settings after a font download, delegate ad calls and compute child edge
 * offsets from layout margins.
 */
package activity.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.view.View;

import app.ui.QuotePagerAdapter;

import adclient.AdResponseDetails;

import adlog.AdLog;

import adservices.AdsRuntime;

import androidx.recyclerview.widget.a_2;

import callbacks.DownloadCallback;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a80;
import com.google.android.gms.internal.ads.au0;
import com.google.android.gms.internal.ads.ev1;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.m11;
import com.google.android.gms.internal.ads.n40;
import com.google.android.gms.internal.ads.nn1;
import com.google.android.gms.internal.ads.ui0;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.w50;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.z70;
import com.mohitdev.verticalviewpager.VerticalViewPager;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import dash.DashSource;
import dash.IsoTimeParser;
import dash.NtpInitCallback;

import dasherrors.StaleManifestException;

import downloader.ViewFinder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import loading.BadResponseException;
import loading.DataReader;
import loading.LoadCallback;
import loading.LoadRunner;
import loading.LoadSpec;
import loading.LoadableTask;
import loading.ParsingLoad;
import loading.SourceException;
import loading.UnexpectedLoadException;

import manifest.StreamManifest;

import mediaevents.LoadEvent;

import mediautil.MediaLog;
import mediautil.MediaUtil;
import mediautil.NtpClient;
import mediautil.ObaStopV2bind;

import model.Theme;

import objectwrap.WrappedObject;

import pairs.ValuePair;

import parsers.XsDateTimeParser;

import parsing.MediaParseException;

import recycler.ItemHolder;
import recycler.ItemLayoutParams;

import retry.RetryAction;

import textutil.TextUtil;

public final class ActionDispatcher
implements DownloadCallback,
a80,
k20,
m11,
LoadCallback,
ItemHolder {
    /**
     * Object the selected branch acts on; its runtime class depends on type and on the method
     * called, and every branch casts it without checking.
     */
    public final Object target;
    // Selects which of the merged callbacks this instance carries out.
    public int type;

    /**
     * Type 0 with a thread name as target, the pairing zza_2 needs to start its named
     * HandlerThread.
     */
    public ActionDispatcher() {
        this.type = 0;
        this.target = "OverlayDisplayService";
    }

    /**
     * Maps kind 1 to type 1 and every other kind to type 0, so a DashSource callback is always
     * either the manifest handler (0) or the time-load handler (1).
     */
    public ActionDispatcher(DashSource source, int kind) {
        this(kind != 1 ? 0 : 1, source);
    }

    public ActionDispatcher(int kind, Object target) {
        this.type = kind;
        this.target = target;
    }

    @Override
    public void dismissDialog() {
        // Type 0 does nothing here. Type 1 expects target to be another dispatcher whose own
        // target is the ActivityQuotesVP, as built by the font download in saveThemeSettings.
        // Other types expect the activity itself.
        int kind = this.type;
        Object owner = this.target;
        switch (kind) {
            default: {
                ((ActivityQuotesVP)owner).loadingDialog.dismiss();
                return;
            }
            case 1: {
                ((ActivityQuotesVP)((ActionDispatcher)owner).target).loadingDialog.dismiss();
            }
            case 0: 
        }
    }

    /**
     * Type 0 adds the right margin to a_2.E(view), and other types add the bottom margin to
     * a_2.z(view). The view's layout params must be ItemLayoutParams or the cast fails.
     */
    public int getEndOffset(View view) {
        Object manager;
        ItemLayoutParams params;
        int kind = this.type;
        Object owner = this.target;
        switch (kind) {
            default: {
                params = (ItemLayoutParams)view.getLayoutParams();
                manager = (a_2)owner;
                manager.getClass();
                return a_2.z(view) + params.bottomMargin;
            }
            case 0: 
        }
        params = (ItemLayoutParams)view.getLayoutParams();
        manager = (a_2)owner;
        manager.getClass();
        return a_2.E(view) + params.rightMargin;
    }

    /**
     * Mirror of getEndOffset: type 0 subtracts the left margin from a_2.B(view), and other types
     * subtract the top margin from a_2.F(view).
     */
    public int getStartOffset(View view) {
        Object manager;
        ItemLayoutParams params;
        int kind = this.type;
        Object owner = this.target;
        switch (kind) {
            default: {
                params = (ItemLayoutParams)view.getLayoutParams();
                manager = (a_2)owner;
                manager.getClass();
                return a_2.F(view) - params.topMargin;
            }
            case 0: 
        }
        params = (ItemLayoutParams)view.getLayoutParams();
        manager = (a_2)owner;
        manager.getClass();
        return a_2.B(view) - params.leftMargin;
    }

    @Override
    public Object zza_2() {
        // Types 1 and above only cast and return target. Type 0 treats target as a thread name.
        int kind = this.type;
        Object value = this.target;
        switch (kind) {
            default: {
                return (ev1)value;
            }
            case 1: {
                return (nn1)value;
            }
            case 0: 
        }
        // Each type 0 call starts a new HandlerThread at priority 10 and returns a Handler bound
        // to its looper, so repeated calls create repeated threads.
        value = new HandlerThread((String)value, 10);
        ((HandlerThread)value).start();
        return new Handler(((HandlerThread)value).getLooper());
    }

    @Override
    public AdResponseDetails zza() throws au0 {
        gu0 adapter;
        // Type 0 returns vw.n() directly. Type 1 calls zzh() on the adapter's inner object, and
        // other types call b() on holder.b as xo. Failures are wrapped in au0 by the type 1 and
        // default branches.
        int kind = this.type;
        Object value = this.target;
        switch (kind) {
            default: {
                ui0 holder = (ui0)value;
                try {
                    if (false) {
                        throw (RemoteException)null;
                    }
                    return ((xo)holder.b).b();
                }
                catch (RemoteException remoteException) {
                    throw new au0(remoteException);
                }
            }
            case 1: {
                adapter = (gu0)value;
                adapter.getClass();
                break;
            }
            case 0: {
                return ((vw)value).n();
            }
        }
        // Reached only from type 1. Any Throwable from zzh() is rethrown as au0 so callers see a
        // single checked exception type.
        try {
            return adapter.a.zzh();
        }
        catch (Throwable throwable) {
            throw new au0(throwable);
        }
    }

    @Override
    public void onLoadCanceled(LoadableTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ParsingLoad load;
        DashSource source;
        // Types 0 and 1 run the same code, and other types ignore cancellation.
        switch (this.type) {
            default: {
                return;
            }
            case 1: {
                load = (ParsingLoad)task;
                source = (DashSource)this.target;
                source.getClass();
                Object eventIds = LoadEvent.idCounter;
                long taskId = load.taskId;
                Uri uri = load.stats.lastUri;
                LoadEvent event = new LoadEvent();
                source.errorPolicy.getClass();
                // Reports the cancel through the source's event dispatcher. It passes the
                // placeholder -9223372036854775807L for both media times, the same value the
                // manifest code tests for as "not set". No retry or reload is scheduled.
                source.eventDispatcher.loadCanceled(event, load.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                return;
            }
            case 0: 
        }
        load = (ParsingLoad)task;
        source = (DashSource)this.target;
        source.getClass();
        Object eventIds = LoadEvent.idCounter;
        long taskId = load.taskId;
        Uri uri = load.stats.lastUri;
        LoadEvent event = new LoadEvent();
        source.errorPolicy.getClass();
        source.eventDispatcher.loadCanceled(event, load.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public void onLoadCompleted(LoadableTask task, long elapsedRealtimeMs, long loadDurationMs) {
        // Types 0 and 1 are DashSource loads. Any other type treats target as the NTP
        // initialization callback, which must be an NtpInitCallback for the casts below.
        switch (this.type) {
            case 1: {
                this.onManifestLoadCompleted((ParsingLoad)task, elapsedRealtimeMs, loadDurationMs);
                return;
            }
            case 0: {
                this.onManifestLoadCompleted((ParsingLoad)task, elapsedRealtimeMs, loadDurationMs);
                return;
            }
            default: 
        }
        ObaStopV2bind callback = (ObaStopV2bind)this.target;
        if (callback == null) return;
        boolean initialized;
        // Reads the shared initialized flag under NtpClient.lock so the value seen is the one
        // published by the thread that set it.
        synchronized (NtpClient.lock) {
            initialized = NtpClient.initialized;
        }
        // If NTP is not ready, the time offset stays unresolved: the error is logged and the
        // manifest is processed anyway.
        if (!initialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            DashSource source = ((NtpInitCallback)callback).source;
            source.getClass();
            MediaLog.error("DashMediaSource", "Failed to resolve time offset.", error);
            source.processManifest(true);
            return;
        }
        ((NtpInitCallback)callback).onInitialized();
    }

    public void onManifestLoadCompleted(ParsingLoad load, long elapsedRealtimeMs, long loadDurationMs) {
        // Type 0 handles a manifest load, and every other type, in practice 1, handles a
        // time-server response.
        switch (this.type) {
            case 0: {
                DashSource source = (DashSource)this.target;
                source.getClass();
                Object eventIds = LoadEvent.idCounter;
                long taskId = load.taskId;
                Uri uri = load.stats.lastUri;
                LoadEvent event = new LoadEvent();
                source.errorPolicy.getClass();
                source.eventDispatcher.loadCompleted(event, load.dataType);
                // load.result must already be a parsed StreamManifest. Its first period is read
                // unconditionally, so it needs at least one period.
                StreamManifest loaded = (StreamManifest)load.result;
                StreamManifest previous = source.manifest;
                int previousPeriodCount;
                // A null manifest means this is the first load. previousPeriodCount is then 0, so
                // the loop below never touches source.manifest.
                if (previous == null) {
                    previousPeriodCount = 0;
                } else {
                    previousPeriodCount = previous.periods.size();
                }
                long firstStartMs = loaded.getPeriod(0).startMs;
                // Counts the old periods that start before the first period of the new manifest.
                int removedPeriodCount;
                // Example: old periods start at 0, 5000 and 10000 ms, and the new first period
                // starts at 10000. The loop stops at index 2, so removedPeriodCount is 2.
                for (removedPeriodCount = 0; removedPeriodCount < previousPeriodCount && source.manifest.getPeriod(removedPeriodCount).startMs < firstStartMs; removedPeriodCount++) {}
                staleCheck: {
                    // Only dynamic manifests are checked for being out of sync or stale. A static
                    // manifest always replaces the current one.
                    if (loaded.dynamic) {
                        String warning;
                        // Example: 4 old periods with 1 removed leaves 3 that should still exist.
                        // If the new manifest lists only 2, it is behind the current one.
                        if (previousPeriodCount - removedPeriodCount > loaded.periods.size()) {
                            warning = "Loaded out of sync manifest";
                        } else {
                            long expiredPublishTimeUs = source.expiredPublishTimeUs;
                            // The publish time is converted from ms to µs before comparing. The
                            // placeholder value means no expiry is known, so any publish time is
                            // accepted and the stale counter resets.
                            if (expiredPublishTimeUs == -9223372036854775807L || loaded.publishTimeMs * 1000L > expiredPublishTimeUs) {
                                source.staleReloadAttempts = 0;
                                break staleCheck;
                            }
                            warning = "Loaded stale dynamic manifest: " + loaded.publishTimeMs + ", " + source.expiredPublishTimeUs;
                        }
                        MediaLog.warn("DashMediaSource", warning);
                        // The attempt counter is incremented before the delay is computed. The
                        // first retry waits min(0, 5000) = 0 ms, the second 1000 ms and the third
                        // 2000 ms, capped at 5000 ms. The current manifest is kept while retrying.
                        if (source.staleReloadAttempts++ < source.errorPolicy.minRetryCount(load.dataType)) {
                            long delayMs = Math.min((source.staleReloadAttempts - 1) * 1000, 5000);
                            source.handler.postDelayed(source.refreshRunnable, delayMs);
                            return;
                        }
                        // After minRetryCount stale reloads, the source records a fatal error
                        // instead of rescheduling, and the manifest is not replaced.
                        source.fatalError = new StaleManifestException();
                        return;
                    }
                }
                // From here the new manifest is accepted. Load timing is measured back from
                // elapsedRealtimeMs, for example ending at 9000 after 400 ms gives a start of
                // 8600.
                source.manifest = loaded;
                boolean loadPending = source.loadPending;
                // A pending load survives only for dynamic manifests, so a static manifest clears
                // it.
                source.loadPending = loaded.dynamic & loadPending;
                source.loadStartMs = elapsedRealtimeMs - loadDurationMs;
                source.loadEndMs = elapsedRealtimeMs;
                // The URI is updated only when this load used the same Uri object as the current
                // manifestUri. The manifest's own location wins, else the last URI actually
                // loaded, which may differ after redirects.
                synchronized (source.uriLock) {
                    if (load.dataSpec.uri == source.manifestUri) {
                        Uri location = source.manifest.location;
                        source.manifestUri = location == null ? load.stats.lastUri : location;
                    }
                }
                // Clock sync runs only for the first dynamic manifest. Later manifests shift
                // firstPeriodId instead.
                if (previousPeriodCount == 0) {
                    StreamManifest current = source.manifest;
                    if (current.dynamic) {
                        ValuePair timing = current.utcTiming;
                        // Without a UTC timing element the source falls back to loadNtpTime.
                        if (timing != null) {
                            String scheme = (String)timing.first;
                            // Checks the DASH UTC timing scheme in this order: direct, http-iso,
                            // http-xsdate, then ntp. Both the 2014 and 2012 URNs are accepted for
                            // each, and any other scheme is logged and skipped.
                            if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014")
                                    && !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                                if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                                        && !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                                    if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                                            && !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                                        if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014")
                                                && !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                            MediaLog.error("DashMediaSource", "Failed to resolve time offset.",
                                                    new IOException("Unsupported UTC timing scheme"));
                                            source.processManifest(true);
                                            return;
                                        }
                                        source.loadNtpTime();
                                        return;
                                    }
                                    // The http-xsdate scheme fetches the time from the URL in
                                    // timing.second and parses it with XsDateTimeParser. The
                                    // http-iso branch below does the same with IsoTimeParser.
                                    XsDateTimeParser parser = new XsDateTimeParser(null);
                                    DataReader dataSource = source.dataSource;
                                    Uri timeUri = Uri.parse((String)timing.second);
                                    ParsingLoad timeLoad = new ParsingLoad(dataSource, timeUri, 5, parser);
                                    // The type 1 callback routes this load's completion to the
                                    // default branch of onManifestLoadCompleted and its errors to
                                    // the default branch of resolveLoadError.
                                    ActionDispatcher callback = new ActionDispatcher(source, 1);
                                    source.loader.startLoading(timeLoad, callback, 1);
                                    LoadSpec spec = timeLoad.dataSpec;
                                    LoadEvent startEvent = new LoadEvent(spec);
                                    int dataType = timeLoad.dataType;
                                    // The start event is reported after startLoading, using the
                                    // load's own spec and data type.
                                    source.eventDispatcher.loadStarted(startEvent, dataType, -1, null, 0, null, -9223372036854775807L,
                                            -9223372036854775807L);
                                    return;
                                }
                                IsoTimeParser parser = new IsoTimeParser();
                                DataReader dataSource = source.dataSource;
                                Uri timeUri = Uri.parse((String)timing.second);
                                ParsingLoad timeLoad = new ParsingLoad(dataSource, timeUri, 5, parser);
                                ActionDispatcher callback = new ActionDispatcher(source, 1);
                                source.loader.startLoading(timeLoad, callback, 1);
                                LoadSpec spec = timeLoad.dataSpec;
                                LoadEvent startEvent = new LoadEvent(spec);
                                int dataType = timeLoad.dataType;
                                source.eventDispatcher.loadStarted(startEvent, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                                return;
                            }
                            // The direct scheme carries the time in the manifest itself. The
                            // offset is the parsed server time minus the local end-of-load time. A
                            // parse failure is logged, and processing continues without an offset.
                            try {
                                source.timeOffsetMs = MediaUtil.parseXsDateTime((String)timing.second) - source.loadEndMs;
                                source.processManifest(true);
                                return;
                            } catch (MediaParseException parseError) {
                                MediaLog.error("DashMediaSource", "Failed to resolve time offset.", parseError);
                                source.processManifest(true);
                                return;
                            }
                        }
                        source.loadNtpTime();
                        return;
                    }
                } else {
                    // Example: if 2 old periods fell off the front, period ids advance by 2 so the
                    // remaining periods keep their ids.
                    source.firstPeriodId += removedPeriodCount;
                }
                // Also reached for a static first manifest, which needs no clock sync.
                source.processManifest(true);
                return;
            }
            default: {
                DashSource source = (DashSource)this.target;
                source.getClass();
                Object eventIds = LoadEvent.idCounter;
                long taskId = load.taskId;
                Uri uri = load.stats.lastUri;
                LoadEvent event = new LoadEvent();
                source.errorPolicy.getClass();
                source.eventDispatcher.loadCompleted(event, load.dataType);
                // load.result must be a Long server time in ms. Example: a server time of
                // 1,000,000 received at elapsedRealtimeMs 400,000 gives an offset of 600,000.
                source.timeOffsetMs = (Long)load.result - elapsedRealtimeMs;
                source.processManifest(true);
                return;
            }
        }
    }

    @Override
    public RetryAction onLoadError(LoadableTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int attempt) {
        // Types 0 and 1 use resolveLoadError. Other types report an NTP failure once and never
        // retry.
        switch (this.type) {
            default: {
                ObaStopV2bind callback = (ObaStopV2bind)this.target;
                // A null target skips the log and the processManifest call, but NO_RETRY is still
                // returned.
                if (callback != null) {
                    DashSource source = ((NtpInitCallback)callback).source;
                    source.getClass();
                    MediaLog.error("DashMediaSource", "Failed to resolve time offset.", error);
                    source.processManifest(true);
                }
                return LoadRunner.NO_RETRY;
            }
            case 1: {
                return this.resolveLoadError((ParsingLoad)task, error, attempt);
            }
            case 0: 
        }
        return this.resolveLoadError((ParsingLoad)task, error, attempt);
    }

    public RetryAction resolveLoadError(ParsingLoad load, IOException error, int attempt) {
        int kind = this.type;
        Object owner = this.target;
        // Type 0 decides retries for manifest loads. Other types, from time loads, never retry.
        switch (kind) {
            case 0: {
                DashSource source = (DashSource)owner;
                source.getClass();
                Object eventIds = LoadEvent.idCounter;
                long taskId = load.taskId;
                Uri uri = load.stats.lastUri;
                LoadEvent event = new LoadEvent();
                source.errorPolicy.getClass();
                long retryDelayMs;
                classify: {
                    // Parse errors, missing files, bad responses and unexpected load failures are
                    // fatal at once. Any other error is retried unless its cause chain holds a
                    // SourceException with the excluded reason.
                    if (!(error instanceof MediaParseException) && !(error instanceof FileNotFoundException)
                            && !(error instanceof BadResponseException) && !(error instanceof UnexpectedLoadException)) {
                        int defaultReason = SourceException.DEFAULT_REASON;
                        Throwable cause = error;
                        while (true) {
                            if (cause == null) {
                                // Example: attempt 3 waits min(2000, 5000) = 2000 ms, and attempt
                                // 8 is capped at 5000 ms.
                                retryDelayMs = Math.min((attempt - 1) * 1000, 5000);
                                break classify;
                            }
                            // A source error with reason 2008 is not retried.
                            if (cause instanceof SourceException && ((SourceException)cause).reason == 2008) {
                                break;
                            }
                            cause = cause.getCause();
                        }
                    }
                    // The placeholder delay marks the error as fatal and becomes NO_RETRY_FATAL
                    // below.
                    retryDelayMs = -9223372036854775807L;
                }
                RetryAction action;
                if (retryDelayMs == -9223372036854775807L) {
                    action = LoadRunner.NO_RETRY_FATAL;
                } else {
                    action = LoadRunner.retryAfter(false, retryDelayMs);
                }
                // The event tells listeners whether this error ends the load, which is true only
                // when no retry is scheduled.
                boolean notRetried = !action.isRetry();
                source.eventDispatcher.loadError(event, load.dataType, error, notRetried);
                return action;
            }
            default: {
                DashSource source = (DashSource)owner;
                source.getClass();
                Object eventIds = LoadEvent.idCounter;
                long taskId = load.taskId;
                Uri uri = load.stats.lastUri;
                LoadEvent event = new LoadEvent();
                // A failed time load is reported as final. The manifest is then processed without
                // a resolved offset rather than retried.
                source.eventDispatcher.loadError(event, load.dataType, error, true);
                source.errorPolicy.getClass();
                MediaLog.error("DashMediaSource", "Failed to resolve time offset.", error);
                source.processManifest(true);
                return LoadRunner.NO_RETRY;
            }
        }
    }

    @Override
    public void saveThemeSettings() {
        int kind = this.type;
        Object owner = this.target;
        // Type 0 saves a theme picked in ActivityMain. Type 1 runs after a font download finishes
        // in ActivityQuotesVP. Other types start that download.
        switch (kind) {
            case 0: {
                // Target must be a ThemeSelectAction whose host is an ActivityMain, and position
                // must be a valid index into themeItems.
                ThemeSelectAction action = (ThemeSelectAction)owner;
                SharedPreferences.Editor editor = ((ActivityMain)action.host).getSharedPreferences(AppConfig.prefsName, 0).edit();
                Object host = action.host;
                ArrayList themeItems = ((ActivityMain)host).themeItems;
                int position = action.position;
                editor.putString("theme_font_shadow_color", ((Theme)themeItems.get(position)).shadowColor);
                editor.putString("theme_font_color", ((Theme)((ActivityMain)host).themeItems.get(position)).fontColor);
                editor.putInt("theme_font_size", ((Theme)((ActivityMain)host).themeItems.get(position)).fontSize);
                editor.putInt("theme_font_gravity", ((Theme)((ActivityMain)host).themeItems.get(position)).gravity);
                editor.putInt("theme_id", ((Theme)((ActivityMain)host).themeItems.get(position)).id);
                // The theme id is stored under both theme_id and last_theme, while the type 1 path
                // writes only theme_id.
                editor.putInt("last_theme", ((Theme)((ActivityMain)host).themeItems.get(position)).id);
                editor.putInt("theme_font_line_spacing", ((Theme)((ActivityMain)host).themeItems.get(position)).lineSpacing);
                // apply() writes asynchronously. The themeDownloading flag is cleared right after,
                // without waiting for the write.
                editor.apply();
                ((ActivityMain)host).themeDownloading = false;
                return;
            }
            case 1: {
                // Target is the dispatcher that started the download, and its target is the
                // ActivityQuotesVP. The theme saved is the one at the activity's current
                // pageIndex.
                ActionDispatcher download = (ActionDispatcher)owner;
                ((ActivityQuotesVP)download.target).loadingDialog.dismiss();
                ActivityQuotesVP activity = (ActivityQuotesVP)download.target;
                SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, 0).edit();
                editor.putString("theme_font_shadow_color", ((Theme)activity.themes.get(activity.pageIndex)).shadowColor);
                editor.putString("theme_font_color", ((Theme)activity.themes.get(activity.pageIndex)).fontColor);
                editor.putInt("theme_font_size", ((Theme)activity.themes.get(activity.pageIndex)).fontSize);
                editor.putInt("theme_font_gravity", ((Theme)activity.themes.get(activity.pageIndex)).gravity);
                editor.putInt("theme_id", ((Theme)activity.themes.get(activity.pageIndex)).id);
                editor.putInt("theme_font_line_spacing", ((Theme)activity.themes.get(activity.pageIndex)).lineSpacing);
                editor.apply();
                activity.selectButton.setText((CharSequence)"Selected");
                activity.selectButton.setBackgroundResource(R.drawable.ripple_white);
                activity.selectButton.setTextColor(-16777216);
                activity.loadBackground();
                // Clearing the adapter first detaches the pages built with the old theme. A fresh
                // QuotePagerAdapter then rebuilds them, and the pager returns to currentPosition.
                activity.quotesAdapter = null;
                ((VerticalViewPager)activity.binding.pager).setAdapter(activity.quotesAdapter);
                activity.quotesAdapter = new QuotePagerAdapter(activity, activity.quotes, activity.currentPosition);
                ((VerticalViewPager)activity.binding.pager).setAdapter(activity.quotesAdapter);
                ((VerticalViewPager)activity.binding.pager).setCurrentItem(activity.currentPosition);
                activity.themeSheet.dismiss();
                AppUtils.onThemeChanged(activity);
                return;
            }
            default: 
        }
        // The font file is named by the theme at pageIndex. It is fetched from fontBaseUrl plus
        // that name and saved under storageDir's theme/font folder with the same name.
        String fontBaseUrl = AppConfig.fontBaseUrl;
        ActivityQuotesVP activity = (ActivityQuotesVP)owner;
        // The completion callback is a type 1 dispatcher wrapping this one, which lets its
        // dismissDialog and saveThemeSettings branches reach the activity through this target.
        ViewFinder.download(fontBaseUrl + ((Theme)activity.themes.get(activity.pageIndex)).fileName, TextUtil.concat(new StringBuilder(), AppConfig.storageDir, "/theme/font/"), ((Theme)activity.themes.get(activity.pageIndex)).fileName).build().start(new ActionDispatcher(1, this));
    }

    @Override
    public void e(boolean immersiveMode, Context context, n40 listener) throws z70 {
        int kind = this.type;
        Object owner = this.target;
        switch (kind) {
            // The default branch opens an overlay from the ju's stored AdOverlayInfoParcel, and
            // types 0 to 2 forward to the gu0 held by a ui0.
            default: {
                ju overlay = (ju)owner;
                try {
                    w50 opener = AdsRuntime.instance.overlayOpener;
                    w50.q(context, (AdOverlayInfoParcel)overlay.J.get(), true);
                }
                catch (Exception exception) {
                    // Failures to open the overlay are ignored.
                }
                return;
            }
            case 1: {
                ui0 holder = (ui0)owner;
                // Each gu0 branch first passes immersiveMode to c. Type 1 then calls g2 and type 0
                // calls W0, both with the context wrapped, and type 2 calls T with no context.
                try {
                    ((gu0)holder.b).c(immersiveMode);
                    gu0 adapter = (gu0)holder.b;
                    adapter.getClass();
                    try {
                        adapter.a.g2(new WrappedObject(context));
                        return;
                    }
                    catch (Throwable throwable) {
                        throw new au0(throwable);
                    }
                }
                catch (au0 error) {
                    // Any au0, including one wrapped from a Throwable just above, is rethrown as
                    // z70 carrying only the original cause.
                    throw new z70(error.getCause());
                }
            }
            case 0: {
                ui0 holder = (ui0)owner;
                try {
                    ((gu0)holder.b).c(immersiveMode);
                    gu0 adapter = (gu0)holder.b;
                    adapter.getClass();
                    try {
                        adapter.a.W0(new WrappedObject(context));
                        return;
                    }
                    catch (Throwable throwable) {
                        throw new au0(throwable);
                    }
                }
                catch (au0 error) {
                    throw new z70(error.getCause());
                }
            }
            case 2: {
                ui0 holder = (ui0)owner;
                try {
                    ((gu0)holder.b).c(immersiveMode);
                    gu0 adapter = (gu0)holder.b;
                    adapter.getClass();
                    try {
                        adapter.a.T();
                        return;
                    }
                    catch (Throwable throwable) {
                        throw new au0(throwable);
                    }
                }
                catch (au0 error) {
                    // Only type 2 logs the failure before converting it to z70.
                    AdLog.error("Cannot show rewarded video.", error);
                    throw new z70(error.getCause());
                }
            }
        }
    }
}

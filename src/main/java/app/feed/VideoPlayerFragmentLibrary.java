// Library code that stood inline in VideoPlayerFragment (ExoPlayer 2.19.1 internals: SimpleExoPlayer.release(),
// the DefaultLoadControl / ExoPlayer.Builder / DefaultBandwidthMeter / MediaItem.Builder code of initPlayer, and
// Fragment's mCalled flag); kept as given, out of the compile. VideoPlayerFragment calls the public API instead.
package app.feed;

import android.media.AudioTrack;
import android.view.Surface;
import y4.e0_2;
import y4.f1_2;
import y4.n2_2;
import y4.r0_2;
import y4.x1_2;

import y6.t_2;

import z6.h0_2;
import z6.k0_2;

final class VideoPlayerFragmentLibrary {
    n2_2 player;

    /**
     * m0 ends true; the repeated writes store the same value.
     */
    void mCalled() {
        this.m0 = true;
        this.m0 = true;
        this.m0 = true;
    }

    /**
     * Calls Q and logs one line under the tag ExoPlayerImpl, then tears down playerImpl's parts in
     * a fixed order, ending with the surface and b0.
     */
    void release() {
            n2_2 exoPlayer = this.player;
            exoPlayer.Q();
            e0_2 playerImpl = exoPlayer.b;
            StringBuilder builder = new StringBuilder();
            builder.append("Release ");
            builder.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            builder.append(" [");
            builder.append("ExoPlayerLib/2.19.1");
            builder.append("] [");
            builder.append(k0_2.e);
            builder.append("] [");
            String str;
            HashSet hashSet = y4.k0_2.a;
            // y4.k0_2.b is read while holding the lock on y4.k0_2.class, the same lock that any
            // synchronized static method of that class takes.
            synchronized (y4.k0_2.class) {
                str = y4.k0_2.b;
            }
            builder.append(str);
            builder.append("]");
            z6.q_2.e("ExoPlayerImpl", builder.toString());
            playerImpl.j0();
            // Only when k0_2.a is below 21 is a held AudioTrack released here; its field is then
            // cleared so it is not released twice.
            if (k0_2.a < 21) {
                AudioTrack audioTrack = playerImpl.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    playerImpl.O = null;
                }
            }
            playerImpl.z.h(false);
            playerImpl.B.f(false);
            playerImpl.C.f(false);
            y4.d_2 audioFocus = playerImpl.A;
            audioFocus.c = null;
            audioFocus.a();
            if (!playerImpl.k.y()) {
                playerImpl.l.l(10, new k0.i_2(21));
            }
            playerImpl.l.k();
            // Drops every pending callback and message queued on i.a, so none of them runs after
            // release.
            playerImpl.i.a.removeCallbacksAndMessages(null);
            y6.e_2 bandwidthMeter = playerImpl.t;
            z4.a_2 analytics = playerImpl.r;
            ((t_2) bandwidthMeter).b.p(analytics);
            x1_2 playbackInfo = playerImpl.g0;
            boolean z = playbackInfo.o;
            // Each step reassigns g0 and the next one builds on it: a() when o is set, then f(1),
            // then b with the previous b, then p copied from r and q set to 0.
            if (z) {
                playerImpl.g0 = playbackInfo.a();
            }
            x1_2 idleInfo = playerImpl.g0.f(1);
            playerImpl.g0 = idleInfo;
            x1_2 releasedInfo = idleInfo.b(idleInfo.b);
            playerImpl.g0 = releasedInfo;
            releasedInfo.p = releasedInfo.r;
            playerImpl.g0.q = 0L;
            z4.s_2 collector = (z4.s_2) analytics;
            h0_2 handler = collector.Q;
            l8.a_2.o(handler);
            handler.c(new androidx.activity.d_2(13, collector));
            playerImpl.h.a();
            playerImpl.b0();
            Surface surface = playerImpl.Q;
            // The surface is released only if one is held, and the field is cleared afterwards.
            if (surface != null) {
                surface.release();
                playerImpl.Q = null;
            }
            playerImpl.b0 = m6.c_2.L;
    }

    void initPlayer() {
            // Each a call pairs two of the values later given to the l_2 constructor with the
            // names in its strings: 2000 against 1000 for minBufferMs and bufferForPlaybackMs, and
            // 5000 against 2000 for maxBufferMs and minBufferMs.
            y4.l_2.a(1000, 0, "bufferForPlaybackMs", "0");
            y4.l_2.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            y4.l_2.a(2000, 1000, "minBufferMs", "bufferForPlaybackMs");
            y4.l_2.a(2000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            y4.l_2.a(5000, 2000, "maxBufferMs", "minBufferMs");
            y4.l_2 loadControl = new y4.l_2(new y6.q_2(), 2000, 5000, 1000, 2000, true);
            y6.s_2 meterBuilder = new y6.s_2(k());
            new t_2(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, meterBuilder.e);

            w6.p_2 trackSelector = new w6.p_2(K());
            y4.u_2 playerBuilder = new y4.u_2(K());
            // The builder gets e, then f, and only then is t set to true, so each check before a
            // change reads t while it is still false.
            l8.a_2.n(!playerBuilder.t);
            playerBuilder.e = new y4.r_2(0, trackSelector);
            l8.a_2.n(!playerBuilder.t);
            playerBuilder.f = new y4.r_2(1, loadControl);
            l8.a_2.n(!playerBuilder.t);
            playerBuilder.t = true;
            this.player = new n2_2(playerBuilder);
            Context context = K();
            new o2.c_2(13);
            k0_2.G(i());
            context.getApplicationContext();
            r0_2 itemBuilder = new r0_2();
            // The media item is built with uri in field e.
            itemBuilder.e = uri;
            f1_2 mediaItem = itemBuilder.a();
    }
}

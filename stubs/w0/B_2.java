// Stand-in for ExoPlayer's ExoPlayerImpl.
package w0;

import D0.PeriodId;
import D0.c0_2;
import D0.o_2;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;
import android.view.TextureView;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Random;
import p0.Q_2;
import s0.ListenerSet;
import s0.s_2;

public class B_2 implements p_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final ArrayList o = new ArrayList();
    public c0_2 G = new c0_2(new int[0], new Random());
    public U_2 Y = new U_2(new Q_2(), PeriodId.PLACEHOLDER, 1, 0);
    public final o_2 q;
    public final boolean p = true;
    public int C;
    @Nullable public TextureView N;
    @Nullable public Surface M;
    public final ListenerSet l = new ListenerSet();
    public final InternalPlayer k = new InternalPlayer();
    public boolean playWhenReady;
    @Nullable public Object videoOutput;
    public int surfaceWidth = -1;
    public int surfaceHeight = -1;
    private int maskingWindowIndex;
    private long maskingWindowPositionMs;

    public final TextureView.SurfaceTextureListener v = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            Surface surface = new Surface(texture);
            v(surface);
            M = surface;
            p(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            p(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            v(null);
            p(0, 0);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    public B_2(n_2 builder) {
        this.q = (o_2) builder.d.get();
    }

    // verifyApplicationThread
    public void A() {
    }

    // getCurrentWindowIndexInternal
    public int j(U_2 info) {
        if (info.a.p()) {
            return maskingWindowIndex;
        }
        Y_2 timeline = (Y_2) info.a;
        for (int i = 0; i < timeline.d; i++) {
            if (timeline.periodUid(i).equals(info.b.a)) {
                return i;
            }
        }
        return -1;
    }

    // getCurrentPosition
    public long g() {
        // Divides plainly, unlike Util.usToMs, which leaves C.TIME_UNSET unchanged.
        return h(Y) / 1000;
    }

    // maskWindowPositionMsOrGetPeriodPositionUs; each window starts at its only period's start.
    @Nullable
    public Pair<Object, Long> o(Q_2 timeline, int windowIndex, long positionMs) {
        long windowPositionMs = positionMs == TIME_UNSET ? 0 : positionMs;
        if (timeline.p()) {
            maskingWindowIndex = windowIndex;
            maskingWindowPositionMs = windowPositionMs;
            return null;
        }
        // ExoPlayer maps an unset or out-of-range index to the first window and an unset position
        // to the window default; here neither happens, and an unset position becomes 0.
        return Pair.create(((Y_2) timeline).periodUid(windowIndex), s_2.C(windowPositionMs));
    }

    // maskTimelineAndPosition
    public U_2 n(U_2 info, Q_2 timeline, @Nullable Pair<Object, Long> periodPositionUs) {
        if (periodPositionUs == null) {
            return new U_2(timeline, PeriodId.PLACEHOLDER, info.e, s_2.C(maskingWindowPositionMs));
        }
        return new U_2(timeline, new PeriodId(periodPositionUs.first), info.e, periodPositionUs.second);
    }

    // getCurrentPositionUsInternal
    public long h(U_2 info) {
        return info.a.p() ? s_2.C(maskingWindowPositionMs) : info.positionUs;
    }

    // updatePlaybackInfo
    public void y(U_2 newInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        U_2 old = Y;
        Y = newInfo;
        // Compares timelines by reference where ExoPlayer uses equals, and sends only three of its
        // listener events.
        if (old.a != newInfo.a) {
            l.send(x -> x.onTimelineChanged(newInfo.a, timelineChangeReason));
        }
        if (positionDiscontinuity) {
            l.send(x -> x.onPositionDiscontinuity(discontinuityReason));
        }
        if (old.e != newInfo.e) {
            l.send(x -> x.onPlaybackStateChanged(newInfo.e));
        }
    }

    // setPlayWhenReady
    public void u(boolean playWhenReady) {
        // Only stores the flag; ExoPlayer also forwards it to the playback thread and notifies
        // listeners.
        this.playWhenReady = playWhenReady;
    }

    // removeSurfaceCallbacks
    public void s() {
        if (N != null) {
            if (N.getSurfaceTextureListener() == v) {
                N.setSurfaceTextureListener(null);
            }
            N = null;
        }
    }

    // setVideoOutputInternal
    public void v(@Nullable Object videoOutput) {
        if (M != null && M != videoOutput) {
            M.release();
            M = null;
        }
        // Sends no messages to renderers, which ExoPlayer does before releasing its owned surface.
        this.videoOutput = videoOutput;
    }

    // maybeNotifySurfaceSizeChanged
    public void p(int width, int height) {
        if (width != surfaceWidth || height != surfaceHeight) {
            surfaceWidth = width;
            surfaceHeight = height;
            l.send(x -> x.onSurfaceSizeChanged(width, height));
        }
    }
}

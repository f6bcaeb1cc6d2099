/*
 * Creates a player for one set of media items and wraps it in a PlayerListener. build requires
 * callback to be set and creates a w0.B_2 whose builder is given a D0.m_2 around sourceFactory. It
 * converts each item with player.q, empties the player's holder list and shuffle order, inserts
 * holders for the new sources, and derives a starting playback state from the resulting timeline.
 * It then connects the TextureView, if any, and passes the ad's start time, or null, into the
 * listener.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import D0.c0_2;
import D0.o_2;

import R5.p_2;

import V3.K;
import V3.g0_2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ad.AdMovieInfo;
import com.elvovia.ad.internal.view.MovieView;

import java.util.ArrayList;
import java.util.Random;

import p0.x_2;

import s0.s_2;

import w0.A_2;
import w0.D_2;
import w0.T_2;
import w0.U_2;
import w0.Y_2;

/** Build an instance of {@link PlayerListener} while stepping through the following steps:
 *     1. Set {@link #callback} to the callback to be called. (Required)<br/>
 *     2. Call {@link #build} to construct a {@link PlayerListener}.
 */
public final class PlayerResourceBuilder {

    public final Context context;
    public final o_2 sourceFactory;
    public final x_2 mediaItems;
    public final TextureView textureView;
    public final MovieView playerView;
    @Nullable public final AdMovieInfo adInfo;

    /**
     * Null until the caller assigns it. build throws IllegalStateException while it is still null,
     * before any player is created.
     */
    @Nullable public PlayerCallback callback;

    public PlayerResourceBuilder(
            Context context,
            TextureView textureView,
            MovieView playerView,
            x_2 mediaItems,
            @Nullable AdMovieInfo adInfo) {
        this.context = context;
        // Created once per builder from the context, so every build call on this builder shares
        // the same sourceFactory.
        this.sourceFactory =
                new o_2(
                        new h2.l_2(context),
                        new J0.l_2());
        this.callback = null;
        this.textureView = textureView;
        this.playerView = playerView;
        this.mediaItems = mediaItems;
        this.adInfo = adInfo;
    }

    /**
     * Each call creates a new player and returns it inside a new listener.
     */
    public final PlayerListener build() {
        PlayerCallback c =
                this.callback;
        if (c == null) {
            throw new IllegalStateException("PlayerResourceBuilderImpl.registerCallback must be called.");
        }
        w0.n_2 builder = new w0.n_2(this.context);
        s0.a_2.g(!builder.q);
        builder.d = new D0.m_2(this.sourceFactory, 1);
        s0.a_2.g(!builder.q);
        builder.q = true;
        w0.B_2 player = new w0.B_2(builder);
        g0_2 playerItems = K.p(this.mediaItems);
        player.A();
        ArrayList mediaSources = new ArrayList<>();
        // playerItems.d serves as the element count. Each item is converted by player.q.a in turn,
        // so mediaSources keeps the items' order.
        for (int i = 0; i < playerItems.d; i++) {
            x_2 mediaItem = (x_2) playerItems.get(i);
            mediaSources.add(player.q.a(mediaItem));
        }
        player.A();
        player.j(player.Y);
        player.g();
        player.C++;
        // drop the current playlist entries and remove their indices from the shuffle order.
        ArrayList holders = player.o;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removes from the end so no element shifts; the list ends empty, and size keeps the
            // number of entries removed.
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            c0_2 shuffleOrder = player.G;
            int[] indices = shuffleOrder.b;
            // Sized for indices.length - size, so it relies on exactly size shuffle values lying
            // in [0, size). Example: [2, 0, 3, 1] with size 2 drops 0 and 1, shifts 2 and 3 down
            // by 2, and gives [0, 1].
            int[] newIndices = new int[indices.length - size];
            int removedCount = 0;
            for (int index = 0; index < indices.length; index++) {
                int value = indices[index];
                if (value >= 0 && value < size) {
                    removedCount++;
                } else {
                    int target = index - removedCount;
                    // Negative values are copied unchanged; only non-negative values above the
                    // removed range are shifted down.
                    if (value >= 0) {
                        value -= size;
                    }
                    newIndices[target] = value;
                }
            }
            // The new order seeds its Random from the old Random's next value.
            player.G = new c0_2(newIndices, new Random(shuffleOrder.a.nextLong()));
        }
        // add the new media sources to the playlist.
        ArrayList newHolders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            T_2 holder = new T_2((D0.a_2) mediaSources.get(i), player.p);
            newHolders.add(holder);
            // Inserting at i into the just-emptied list puts the entries in source order, the same
            // order as newHolders.
            holders.add(i, new A_2(holder.b, holder.a));
        }
        // Extends the shuffle order by the number of new holders before the timeline is built from
        // both.
        player.G = player.G.a(newHolders.size());
        Y_2 timeline = new Y_2(holders, player.G);
        boolean timelineEmpty = timeline.p();
        int windowCount = timeline.d;
        // Throws R5.p_2 when a non-empty timeline reports a window count of -1 or less.
        if (!timelineEmpty && -1 >= windowCount) {
            throw new p_2();
        }
        int firstWindowIndex = timeline.a(false);
        U_2 playbackInfo = player.n(player.Y, timeline, player.o(timeline, firstWindowIndex, -9223372036854775807L));
        int state = playbackInfo.e;
        // Example: with a non-empty timeline of 3 windows and firstWindowIndex 0, any state except
        // 1 becomes 2; if the index were not below the count, or the timeline were empty, it
        // becomes 4. PlayerListener forwards 2 as onBuffering and 4 as onEnded. A first index of
        // -1, or state 1, leaves the state unchanged.
        if (firstWindowIndex != -1 && state != 1) {
            if (!timeline.p() && firstWindowIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        U_2 newPlaybackInfo = playbackInfo.f(state);
        long startPositionUs = s_2.C(-9223372036854775807L);
        c0_2 currentShuffleOrder = player.G;
        player.k.h.a(17, new D_2(newHolders, currentShuffleOrder, firstWindowIndex, startPositionUs)).b();
        player.y(newPlaybackInfo, 0, !player.Y.b.a.equals(newPlaybackInfo.b.a) && !player.Y.a.p(), 4, player.h(newPlaybackInfo), -1);
        // u(false) is the same call ReadyState.pause makes; ReadyState.play passes true.
        player.u(false);
        TextureView textureView = this.textureView;
        // attach the texture view as the video output.
        player.A();
        if (textureView == null) {
            player.A();
            player.s();
            player.v(null);
            player.p(0, 0);
        } else {
            player.s();
            player.N = textureView;
            // A TextureView keeps a single SurfaceTextureListener, so any listener set earlier is
            // replaced by player.v, and the log line records that.
            if (textureView.getSurfaceTextureListener() != null) {
                s0.a_2.s("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.");
            }
            textureView.setSurfaceTextureListener(player.v);
            SurfaceTexture surfaceTexture;
            // The texture is read only when isAvailable is true. Otherwise null and a 0 by 0 size
            // are passed, and Android notifies the listener installed above once the texture
            // becomes available.
            if (textureView.isAvailable()) {
                surfaceTexture = textureView.getSurfaceTexture();
            } else {
                surfaceTexture = null;
            }
            if (surfaceTexture == null) {
                player.v(null);
                player.p(0, 0);
            } else {
                Surface surface = new Surface(surfaceTexture);
                player.v(surface);
                player.M = surface;
                // Passes the view's current width and height, which can be 0 before layout.
                player.p(textureView.getWidth(), textureView.getHeight());
            }
        }
        Long startTimeMs;
        // Reads startTime only when adInfo exists, so the listener gets null for a movie without
        // ad info.
        if (this.adInfo == null) {
            startTimeMs = null;
        } else {
            startTimeMs = this.adInfo.startTime;
        }
        return new PlayerListener(player, playerView, startTimeMs, c);
    }
}

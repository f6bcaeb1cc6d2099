/*
 * Tests PlayerResourceBuilder and the PlayerListener it builds: the callback requirement, playlist
 * and surface setup, forwarding of playback states and errors as ErrorDetail, the stall watchdog
 * on the main looper, and ReadyState's play, pause and stop transitions. Rec keeps every callback
 * in order, so whole sequences can be compared. builder() always registers rec, and tests inspect
 * the built player's fields directly after build().
 */
package com.elvovia.ad.internal.movie.exoplayer

import D0.c0_2
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.SystemClock
import android.view.TextureView
import com.elvovia.ad.internal.ErrorCode
import com.elvovia.ad.internal.ErrorDetail
import com.elvovia.ad.internal.ad.AdMovieInfo
import com.elvovia.ad.internal.view.MovieView
import java.time.Duration
import java.util.Random
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers.ClassParameter
import p0.G_2
import p0.x_2
import w0.A_2
import w0.B_2
import w0.U_2
import w0.n_2

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Records callbacks in arrival order. Errors are stored as the ErrorDetail itself so that its
     * code and cause can be checked.
     */
    private class Rec : PlayerCallback {
        val events = mutableListOf<Any>()
        override fun onError(detail: ErrorDetail) { events += detail }
        override fun onBuffering() { events += "buffering" }
        override fun onReady() { events += "ready" }
        override fun onEnded() { events += "ended" }
        override fun onPlaying(positionMs: Long) { events += "playing $positionMs" }
        override fun onPaused(positionMs: Long) { events += "paused $positionMs" }
    }

    // A player already holding two entries, with the shuffle order of build()'s comment.
    @Implements(B_2::class)
    class ShadowFilledPlayer {
        /**
         * Robolectric sets this to the instance under construction.
         */
        @RealObject lateinit var player: B_2

        /**
         * Runs the real constructor first, then puts two earlier entries and a fixed five-element
         * order in place. This is the starting point that buildDropsOldEntriesFromShuffleOrder
         * expects build() to clean up.
         */
        @Implementation
        fun __constructor__(builder: n_2) {
            Shadow.invokeConstructor(B_2::class.java, player, ClassParameter.from(n_2::class.java, builder))
            player.o.addAll(listOf(A_2(Any(), null), A_2(Any(), null)))
            player.G = c0_2(intArrayOf(3, 0, 4, 1, 2), Random(1))
        }
    }

    private val ctx = RuntimeEnvironment.getApplication()
    private val rec = Rec()
    private val item = x_2()
    /**
     * Main-looper shadow, used to step through and inspect the stall check's scheduled tasks.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Every build in this class reports to rec unless a test clears the callback.
     */
    private fun builder(view: TextureView? = null, info: AdMovieInfo? = null) =
        PlayerResourceBuilder(ctx, view, MovieView(), item, info).apply { callback = rec }

    @Test
    fun buildWithoutCallbackThrows() {
        val e = assertThrows(IllegalStateException::class.java) { builder().apply { callback = null }.build() }
        assertEquals("PlayerResourceBuilderImpl.registerCallback must be called.", e.message)
    }

    @Test
    fun buildSetsPlaylistAndAttachesSurface() {
        // A laid-out view with a texture, so the builder can attach a 320x180 surface.
        val view = TextureView(ctx).apply { setSurfaceTexture(SurfaceTexture(0)); layout(0, 0, 320, 180) }
        val listener = builder(view, AdMovieInfo(1500)).build()
        val player = listener.player as B_2
        assertEquals(listOf(item), player.o.map { (it as A_2).source.mediaItem })
        assertEquals(1, player.Y.e) // not prepared: stays idle, nothing reported
        assertTrue(rec.events.isEmpty())
        // The view is kept, and the view's texture listener and the video output are the player's
        // own.
        assertSame(view, player.N)
        assertSame(player.v, view.surfaceTextureListener)
        assertSame(player.M, player.videoOutput)
        // The surface size comes from the view's layout bounds.
        assertEquals(listOf(320, 180), listOf(player.surfaceWidth, player.surfaceHeight))
        assertTrue(player.l.listeners.contains(listener))
        // startTime comes from AdMovieInfo; without info it stays null, as the loop below checks.
        assertEquals(1500L, listener.startTime)

        // A null view and a view with no texture both leave the player without video output and
        // with a 0x0 surface.
        for (noTexture in listOf(null, TextureView(ctx))) {
            val cleared = builder(noTexture).build()
            val p = cleared.player as B_2
            assertNull(p.videoOutput)
            assertEquals(listOf(0, 0), listOf(p.surfaceWidth, p.surfaceHeight))
            assertNull(cleared.startTime)
        }
    }

    @Test
    @Config(instrumentedPackages = ["w0."], shadows = [ShadowFilledPlayer::class])
    fun buildDropsOldEntriesFromShuffleOrder() {
        val player = builder().build().player as B_2
        assertEquals(listOf(item), player.o.map { (it as A_2).source.mediaItem })
        // [3,0,4,1,2] less 0 and 1 is [1,2,0]; the new entry goes in as 0, raising the rest by one.
        assertEquals(listOf(1, 2, 0), player.G.b.filter { it != 0 }.map { it - 1 })
        // Two old entries out and one new entry in leaves four positions, down from five.
        assertEquals(4, player.G.b.size)
    }

    @Test
    fun listenerForwardsStatesAndErrors() {
        val listener = builder().build()
        // Of the six values sent, only three produce callbacks, and in this order; the rest are
        // ignored.
        for (state in 0..5) listener.onPlaybackStateChanged(state)
        assertEquals(listOf<Any>("buffering", "ready", "ended"), rec.events)

        rec.events.clear()
        // Known numeric codes map to their ErrorCode; a number outside the table, 7777, falls back
        // to the unknown code.
        val codes = mapOf(
            1000 to ErrorCode.EXO_PLAYER_ERROR_CODE_UNSPECIFIED,
            2001 to ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            6008 to ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED,
            7777 to ErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE)
        val errors = codes.keys.map { G_2(it) }
        errors.forEach { listener.onPlayerError(it) }
        val details = rec.events.map { it as ErrorDetail }
        assertEquals(codes.values.toList(), details.map { it.code })
        // Each detail keeps the error it came from as its cause.
        assertEquals(errors, details.map { it.cause })
    }

    /**
     * Stores the check on the listener and runs the first check at once. The deadline is the
     * current uptime plus timeoutMs.
     */
    private fun startStallWatch(listener: PlayerListener, timeoutMs: Long) =
        StallCheck(SystemClock.uptimeMillis() + timeoutMs).also { listener.stallCheck = it; listener.checkStall(it) }

    @Test
    fun stallReportedOnceAfterDeadline() {
        val start = SystemClock.uptimeMillis()
        startStallWatch(builder().build(), 1200)
        // The check reposts itself every 500 ms. The runs at +500 and +1000 fall before the 1200
        // ms deadline. By the end, exactly one stall timeout has been reported and nothing is left
        // scheduled.
        for (step in 1..3) {
            assertEquals(Duration.ofMillis(start + 500L * step), looper.nextScheduledTaskTime)
            assertTrue(rec.events.isEmpty())
            looper.idleFor(Duration.ofMillis(500))
        }
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(ErrorCode.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT), rec.events.map { (it as ErrorDetail).code })
        assertTrue(looper.isIdle)
    }

    @Test
    fun cancelStallCheckDropsPendingCheck() {
        val listener = builder().build()
        startStallWatch(listener, 1200)
        // Cancelling twice must be harmless; it clears the stored check so no stall fires later.
        listener.cancelStallCheck()
        listener.cancelStallCheck()
        assertNull(listener.stallCheck)
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(rec.events.isEmpty())
    }

    @Test
    fun readyStateTransitions() {
        val b = builder()
        val listener = b.build()
        val player = listener.player as B_2
        // Replaces the player's state so that the position in the callbacks below reads 2500.
        player.Y = U_2(player.Y.a, player.Y.b, 3, 2_500_000)
        val ready = ReadyState(b, listener, rec)
        // toReady on a ReadyState returns the same state.
        assertSame(ready, ready.toReady())

        // A stall check is pending before both play and pause. Idling 5 s afterwards yields no
        // stall error, so each transition must cancel the check.
        startStallWatch(listener, 1200)
        assertTrue(ready.play() is PlayingState)
        assertTrue(player.playWhenReady)
        looper.idleFor(Duration.ofSeconds(5))
        startStallWatch(listener, 1200)
        assertTrue(ready.pause() is PausedState)
        assertFalse(player.playWhenReady)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf<Any>("playing 2500", "paused 2500"), rec.events)
        // Each transition also logs under a tag ending in UiUpdate: play first, then pause.
        assertEquals(listOf("PlayUiUpdate", "PauseUiUpdate"), ShadowLog.getLogs().map { it.tag }.filter { it.endsWith("UiUpdate") })

        rec.events.clear()
        // After player.u(true), stop() from a fresh ReadyState still ends in PausedState, with
        // playWhenReady false and a single paused callback at the same position.
        player.u(true)
        assertTrue(ReadyState(b, listener, rec).stop() is PausedState)
        assertFalse(player.playWhenReady)
        assertEquals(listOf<Any>("paused 2500"), rec.events)
    }
}

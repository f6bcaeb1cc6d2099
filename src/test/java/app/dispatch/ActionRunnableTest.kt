/*
 * Runs ActionRunnable with various targets and kinds under Robolectric and checks each branch's
 * visible effect: a codec callback's flush completion, a load counter's countdown, activity
 * recreation, the two text-field icon actions, job cancellation, lifecycle events, and the log
 * lines the remaining kinds write. Work posted to the main looper is drained with idle() before
 * assertions.
 */
package app.dispatch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.N_2
import androidx.lifecycle.o_2
import androidx.lifecycle.z_2
import kotlinx.coroutines.Job
import loading.LoadCounter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import textfield.ClearTextIconDelegate
import textfield.DropdownIconDelegate

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    /**
     * Counts recreate calls instead of recreating, so a test can see how often the action asked.
     */
    class CountingActivity : Activity() {
        var recreates = 0
        override fun recreate() { recreates++ }
    }

    /**
     * Runs every message queued on the paused main looper, so posted actions take effect before
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun flushCompletionFlushesAtZeroAndRecordsErrorBelow() {
        val callback = AsyncCodecCallback(Handler(Looper.getMainLooper()))
        callback.onInputBufferAvailable(3)
        callback.flush()
        // Idling runs the posted flush completion. The buffer offered before the flush is then
        // gone, and buffer 4 is the one dequeued.
        idle()
        callback.onInputBufferAvailable(4)
        assertEquals(4, callback.dequeueInputBufferIndex())
        // A further completion with no flush pending takes the count to -1. The test expects that
        // state to make the next dequeue throw IllegalStateException.
        ActionRunnable(callback, 0).run()
        assertEquals(-1L, callback.pendingFlushCount)
        assertThrows(IllegalStateException::class.java) { callback.dequeueInputBufferIndex() }
    }

    @Test fun loadCounterTellsListenerOnceThenThrowsNegativeCount() {
        var done = 0
        val counter = LoadCounter(2) { done++ }
        repeat(2) { ActionRunnable(counter, 1).run() }
        // A count of 2 reaches zero after two runs and notifies the listener once; the third run
        // throws with "-1" as its message.
        val e = assertThrows(IllegalStateException::class.java) { ActionRunnable(counter, 1).run() }
        assertEquals(1, done)
        assertEquals("-1", e.message)
    }

    @Test fun recreatePlainOnApi35AndNotWhenFinishing() {
        val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        // The first run recreates; after finish() the second run does not, so the count stays at
        // 1.
        ActionRunnable(activity, 2).run()
        activity.finish()
        ActionRunnable(activity, 2).run()
        assertEquals(1, activity.recreates)
    }

    @Test fun textFieldIconsFollowTheirPostedActions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var showing = true
        val edit = EditText(activity)
        // isPopupShowing reads the local flag, so the test controls what the dropdown action sees.
        val auto = object : AutoCompleteTextView(activity) { override fun isPopupShowing() = showing }
        val icon = View(activity).apply { visibility = View.GONE }
        activity.setContentView(LinearLayout(activity).apply { addView(edit); addView(auto); addView(icon) })
        val dropdown = DropdownIconDelegate(View(activity)).apply { autoCompleteView = auto }
        // The icon starts GONE; the posted teardown action makes it VISIBLE once idle runs.
        ClearTextIconDelegate(edit, icon).tearDown()
        dropdown.afterTextChanged()
        idle()
        assertEquals(View.VISIBLE, icon.visibility)
        // With the popup showing, the posted dropdown action sets both the arrow flag and
        // iconChecked.
        assertTrue(dropdown.arrowChecked && dropdown.iconChecked)
        showing = false
        dropdown.afterTextChanged()
        idle()
        // Once the popup reports hidden, another posted action clears both flags.
        assertFalse(dropdown.arrowChecked || dropdown.iconChecked)
    }

    @Test fun cancelsJobAndIgnoresNull() {
        val job = Job()
        ActionRunnable(job, 8).run()
        // Kind 8 cancels the job, and a null target runs without throwing.
        ActionRunnable(null, 8).run()
        assertTrue(job.isCancelled)
    }

    @Test fun processLifecycleSendsPauseThenStop() {
        val events = ArrayList<o_2>()
        val owner = N_2().apply {
            a = 1; c = false; d = false
            f = object : z_2() { override fun e(event: o_2) { events += event } }
        }
        ActionRunnable(owner, 9).run()
        assertEquals(listOf(o_2.ON_PAUSE), events)
        owner.a = 0
        ActionRunnable(owner, 9).run()
        // The first run, with a at 1, records one ON_PAUSE. With a at 0, the next run adds
        // ON_PAUSE and ON_STOP in that order and leaves d true.
        assertEquals(listOf(o_2.ON_PAUSE, o_2.ON_PAUSE, o_2.ON_STOP), events)
        assertTrue(owner.d)
    }

    @Test fun sdkBranchesReachTheirStandIns() {
        val targets = mapOf(
            3 to com.facebook.appevents.suggestedevents.ViewObserver(), 6 to com.elvovia.ad.internal.context.s_2(),
            7 to com.elvovia.ad.internal.fullscreen.a_2(), 10 to com.elvovia.ad.internal.time.c_2(),
            13 to com.applovin.impl.communicator.CommunicatorMessageImpl(), 14 to com.applovin.impl.mediation.ads.MaxFullscreenAdImpl(),
            16 to com.applovin.impl.sdk.b_2(), 17 to com.applovin.impl.sdk.f_2(), 18 to com.applovin.impl.sdk.k(),
            19 to com.applovin.impl.sdk.network.b_2(), 22 to { _: String -> },
            23 to com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1v(), 24 to com.facebook.appevents.FlushReason(),
            -1 to com.facebook.bolts.TaskCompletionSource<Any>()
        )
        // Cleared first, so only the messages from these runs are compared.
        ShadowLog.clear()
        (listOf(3, 6, 7) + (10..28) + -1).forEach { ActionRunnable(targets[it], it).run() }
        // The 23 runs must produce exactly these 23 messages, one per run and in run order. Kinds
        // with no map entry (11, 12, 15, 20, 21 and 25 to 28) run with a null target.
        assertEquals("a a a a a a d i d a a b d c c a a c b a a a g", ShadowLog.getLogs().joinToString(" ") { it.msg })
    }
}

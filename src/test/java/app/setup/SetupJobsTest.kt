/*
 * Exercises the host activity's channel calls through TestHost: the SDK inspector overlay, the
 * AdMob test device id, the purchase connector setup, and the fallback for unknown methods. The
 * inspector helper initializes Firebase with a project id and queues status-and-body answers for
 * TestHost to serve. It then resets the checker singleton and steps the main looper until the
 * overlay replaces its spinner with a list. Each row's text color marks a pass (green) or a
 * failure, which rows() turns into a + or - suffix.
 */
package app.setup

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.*
import android.widget.*
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.*
import com.google.firebase.*
import com.valtavo.free.unlimited.proxy.TestHost
import com.valtavo.free.unlimited.proxy.TestHost.Reply
import java.security.MessageDigest
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

object Probe {
    @JvmField val on = true
    @JvmField val off = false
    @JvmField val count = 3
    @JvmField val zero = 0
    @JvmField val label = "x"
    @JvmField val empty = ""
    @JvmField val any = Any()
    @JvmField val none: Any? = null
    @JvmStatic fun ready(context: Context) = context.packageName.isNotEmpty()
    @JvmStatic fun notReady() = false
    @JvmStatic fun version() = "1"
    @JvmStatic fun nothing(): String? = null
}

@RunWith(RobolectricTestRunner::class)
class SetupJobsTest {
    // The checker is a singleton: reset it so each run gets this test's activity and data.
    private fun inspect(projectId: Pair<Int, String>, libs: String = "[]", firebaseId: String = "p1"): LinearLayout {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), FirebaseOptions(firebaseId))
        // Queues the project-id answer and the library-list answer. libs defaults to an empty JSON
        // array, which leaves only the Firebase row.
        TestHost.serve(projectId, 200 to libs)
        FirebaseSetupChecker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = TestHost.start().get()
        // The call answers success at once with no value; the checks finish later on the main
        // looper.
        assertEquals(Reply("success", null), TestHost.call(activity, "showSdkInspector"))
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The overlay is taken as the last child of the content view, that is, the one just added.
        val overlay = content.getChildAt(content.childCount - 1) as LinearLayout
        assertTrue(overlay.getChildAt(0) is ProgressBar)
        // Advances the main looper in 100 ms steps until the list has been added as the third
        // child; the test fails if idleUntil gives up.
        assertTrue(TestHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            overlay.childCount == 3
        })
        return overlay
    }

    private fun rows(overlay: LinearLayout): List<String> {
        val list = overlay.getChildAt(2) as ListView
        return (0 until list.adapter.count).map {
            val row = list.adapter.getView(it, null, list) as TextView
            // Green text becomes " +" and any other color becomes " -", so each row reduces to its
            // text plus a pass/fail mark.
            row.text.toString() + if (row.currentTextColor == Color.GREEN) " +" else " -"
        }
    }

    /**
     * Project-id answer that matches the default Firebase project id p1.
     */
    private val ok = 200 to """{"gcloud_proj_id":"p1"}"""

    @Test
    fun inspectorListsEachEntryGreenOrRedAndCloseEmptiesIt() {
        // The library list comes from a test resource. Its entries produce every row after the
        // Firebase one, with nesting shown as two spaces of indent per level.
        val overlay = inspect(ok, javaClass.getResource("/required_libs.json")!!.readText())
        // Once the results are in, the spinner is hidden with GONE rather than removed, which
        // keeps the list at index 2.
        assertEquals(View.GONE, overlay.getChildAt(0).visibility)
        assertEquals(listOf("Firebase Google Service +", "Present +", "Missing -", "Xor +", "XorBoth -", "Fields +",
            "Off -", "Zero -", "Empty -", "Unset -", "Methods +", "False -", "Null -",
            "Parent +", "  Child -", "    Grandchild +"), rows(overlay))
        (overlay.getChildAt(1) as Button).performClick()
        assertEquals(null to 0, overlay.parent to overlay.childCount)
    }

    @Test
    fun wrongOrFailedProjectIdLeavesFirebaseRowRed() {
        // Three ways the Firebase row fails: the server names p1 while the app's project is p2,
        // the server answers 404, or the body is not JSON.
        for ((answer, firebaseId) in listOf(ok to "p2", (404 to "") to "p1", (200 to "not json") to "p1")) {
            assertEquals("Firebase Google Service -", rows(inspect(answer, firebaseId = firebaseId)).single())
        }
    }

    @Test
    fun admobTestIdIsUppercaseMd5OfAndroidId() {
        // Starts the host with a known Android id. The expected answer is the MD5 of its bytes as
        // uppercase hex: 16 digest bytes give 32 characters.
        val activity = TestHost.start("a1b2c3d4e5f60718").get()
        val md5 = MessageDigest.getInstance("MD5").digest("a1b2c3d4e5f60718".toByteArray()).joinToString("") { "%02X".format(it) }
        assertEquals(Reply("success", md5), TestHost.call(activity, "getAdmobTestId"))
        // Changing ANDROID_ID must change the answer, so the id must not be cached from the first
        // call.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "0000000000000001")
        assertNotEquals(md5, TestHost.call(activity, "getAdmobTestId").value)
    }

    @Test
    fun purchaseConnectorBuildsObservingClientWhoseListenersOnlyLog() {
        // Without the isSandBox argument, the call answers error.
        assertEquals("error", TestHost.call(TestHost.start().get(), "initPurchaseConnector", emptyMap<String, Any>()).kind)
        // Builds one client for each sandbox value and keeps the last one (sandbox false) for the
        // listener checks.
        val client = listOf(true, false).map { sandbox ->
            val activity = TestHost.start().get()
            assertEquals(Reply("success", null), TestHost.call(activity, "initPurchaseConnector", mapOf("isSandBox" to sandbox)))
            (activity.purchaseClient as PurchaseClient.Built).apply {
                // The sandbox flag passes through unchanged, while subscription logging, in-app
                // auto logging and observing are on in both cases.
                assertEquals(listOf(sandbox, true, true, true), listOf(this.sandbox, logSubscriptions, autoLogInApps, observing))
            }
        }.last()
        // One failure record, shared by the failed "no" results of both listeners.
        val fail = ValidationFailureData(400, "bad")
        (client.inAppListener as InAppResultListener).run {
            onResponse(mapOf("ok" to InAppPurchaseValidationResult(true, "p", null), "no" to InAppPurchaseValidationResult(false, null, fail)))
            onFailure("down", RuntimeException("io"))
        }
        (client.subscriptionListener as SubscriptionResultListener).run {
            onResponse(mapOf("ok" to SubscriptionValidationResult(true, "p", null), "no" to SubscriptionValidationResult(false, null, fail)))
            onFailure("down", RuntimeException("io"))
        }
        // Each listener logs the number of results, one line per entry, a failure-data line for
        // the failed entry, and one line for onFailure. All of these go to the Purchase Connector
        // tag, prefixed with the listener kind.
        val expected = listOf("InApp", "Subscription").flatMap { kind ->
            listOf("onResponse 2", "onResponse ok , true , p", "onResponse no , false , null", "failureData no , 400 , bad", "error down , io")
                .map { "AppsflyerWrapper set${kind}ValidationResultListener $it" }
        }
        assertEquals(expected, ShadowLog.getLogsForTag("Purchase Connector").map { it.msg })
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        // A method the host does not handle answers notImplemented with no value.
        assertEquals(Reply("notImplemented", null), TestHost.call(TestHost.start().get(), "noSuchMethod"))
    }
}

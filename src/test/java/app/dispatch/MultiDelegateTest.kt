/*
 * Exercises MultiDelegate in several roles under Robolectric. As an open-helper factory it
 * validates its config and drives schema callbacks across version changes. It also builds track
 * candidates, converts times, matches codecs, and commits input content into a ReceivingEditText.
 * Finally it forwards ad, token, task and other callbacks, whose effects are checked through
 * recorded values or log lines.
 */
package app.dispatch

import android.content.ClipDescription
import android.net.Uri
import android.os.Parcelable
import android.view.ContentInfo
import app.sqlite.OpenHelperConfig
import app.sqlite.SchemaCallback
import com.elvovia.ad.AdLoader
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import database.Database
import drataren.VariantHolder
import extractor.StreamMetadata
import inputcompat.InputContentDelegate
import media.TrackFormat
import media.TrackSet
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import selection.SelectionParameters
import selection.TrackCandidate
import widget.ReceivingEditText
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MultiDelegateTest {
    /**
     * The Robolectric application is the context for every delegate and view built here.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun openHelperFactory() {
        val d = MultiDelegate(app, 0)
        val calls = mutableListOf<String>()
        // Builds a callback for schema version v that records each hook by name, with old and new
        // versions for upgrades and downgrades.
        fun cb(version: Int) = object : SchemaCallback(version, 0) {
            override fun onConfigure(db: Database) { calls += "configure" }
            override fun onCreate(db: Database) { calls += "create" }
            override fun onUpgrade(db: Database, old: Int, new: Int) { calls += "up $old>$new" }
            override fun onDowngrade(db: Database, old: Int, new: Int) { calls += "down $old>$new" }
            override fun onOpen(db: Database) { calls += "open" }
        }
        // Keeps only the message text before the first " to ", so just that leading part is
        // compared.
        fun error(name: String?, c: SchemaCallback?) = assertThrows(IllegalArgumentException::class.java) {
            d.create(OpenHelperConfig(app, name, c, true, true))
        }.message!!.substringBefore(" to ")
        // A null callback is reported before the name; with a callback set, a null and an empty
        // name give the same message.
        assertEquals(listOf("Must set a callback", "Must set a non-null database name", "Must set a non-null database name"),
            listOf(error(null, null), error(null, cb(1)), error("", cb(1))))

        // Opens the same file at versions 1, 3 and 2 in turn: the first creates it, the second
        // upgrades 1 to 3, and the third downgrades 3 to 2, each step preceded by configure and
        // followed by open.
        for (v in listOf(1, 3, 2)) d.create(OpenHelperConfig(app, "t.db", cb(v), true, true)).run { writableDatabase; close() }
        assertEquals(listOf("configure", "create", "open", "configure", "up 1>3", "open", "configure", "down 3>2", "open"), calls)
        // The database file is expected under noBackupFilesDir.
        assertTrue(File(app.noBackupFilesDir, "t.db").isFile)
    }

    @Test
    fun mediaRoles() {
        val group = TrackSet(TrackFormat("video/avc"), TrackFormat("video/hevc"))
        // Each track of group 1 becomes a candidate in track order, keeping its support value and
        // format; support 3 still gets a candidate.
        val tracks = MultiDelegate(SelectionParameters(), 0).createForGroup(1, group, intArrayOf(4, 3)).map { it as TrackCandidate }
        assertEquals(listOf("1 0 4 video/avc", "1 1 3 video/hevc"),
            tracks.map { "${it.rendererIndex} ${it.trackIndex} ${it.formatSupport} ${it.format.mimeType}" })

        val time = MultiDelegate(StreamMetadata(48000, 30000), 0)
        // The expected 24,000 equals 500,000 × 48,000 / 1,000,000. A negative input gives 0, and a
        // very large one is held at 29,999, one below the second value.
        assertEquals(listOf(24000L, 0L, 29999L), listOf(500_000L, -5L, 10_000_000L).map(time::toTargetTime))
        // With 0 as the second value, even 500,000 maps to 0.
        assertEquals(0L, MultiDelegate(StreamMetadata(48000, 0), 0).toTargetTime(500_000))

        val avc = MultiDelegate(TrackFormat("video/avc", "avc1.64001F"), 0)
        // Only the AVC decoder whose set holds 0x64 matches avc1.64001F; one holding 0x42 and an
        // HEVC decoder both give 0.
        assertEquals(listOf(1, 0, 0), listOf(CodecInfo("video/avc", setOf(0x64)), CodecInfo("video/avc", setOf(0x42)),
            CodecInfo("video/hevc", setOf(0x64))).map(avc::matches))
        // An audio/eac3-joc track with codecs ec+3 matches a plain audio/eac3 decoder that lists
        // no profiles.
        assertEquals(1, MultiDelegate(TrackFormat("audio/eac3-joc", "ec+3"), 0).matches(CodecInfo("audio/eac3", emptySet())))
        // For mp4a.40.2, a decoder set holding 2 matches and one holding 5 does not.
        assertEquals(listOf(1, 0), listOf(2, 5).map { MultiDelegate(TrackFormat("audio/mp4a-latm", "mp4a.40.2"), 0).matches(CodecInfo("audio/mp4a-latm", setOf(it))) })
    }

    @Test
    fun commitContent() {
        val view = ReceivingEditText(app)
        val got = mutableListOf<ContentInfo>()
        // The view's listener accepts image types only and consumes everything it gets by
        // returning null.
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, p -> got += p; null }
        val uri = Uri.parse("content://media/img.png")
        val link = Uri.parse("https://example.com/img")
        val holder = VariantHolder(uri, ClipDescription("img", arrayOf("image/png")), link)
        val d = MultiDelegate(view, 0)

        // A commit with flags 1 reaches the listener exactly once. The payload keeps the content
        // URI, reports source 2, carries the link URI, and includes the input-content extra.
        assertTrue(d.commitContent(holder, 1, null))
        val p = got.single()
        assertEquals(listOf(uri, 2, link), listOf(p.clip.getItemAt(0).uri, p.source, p.linkUri))
        assertNotNull(p.extras!!.getParcelable<Parcelable>("androidx.core.view.extra.INPUT_CONTENT_INFO"))

        val inner = holder.target as InputContentDelegate
        // The replacement delegate forwards everything except the permission request, which
        // throws.
        holder.target = object : InputContentDelegate by inner {
            override fun requestPermission() = throw SecurityException("no grant")
        }
        // With the permission refused, the commit returns false and the listener receives nothing
        // more.
        assertFalse(d.commitContent(holder, 1, null))
        assertEquals(1, got.size)
    }

    @Test
    fun forwardingRoles() {
        val got = mutableListOf<Any?>()
        MultiDelegate(AdLoader.LoadNativeAdCallback { got += 5 }, 5).onError(null)
        MultiDelegate(AdLoader.LoadInterstitialAdCallback { got += 6 }, 6).onError(null)
        MultiDelegate(AdLoader.LoadBannerAdCallback { got += 7 }, 7).onError(null)
        MultiDelegate(AdLoader.LoadRewardAdCallback { got += 0 }, 0).onError(null)
        MultiDelegate(com.google.android.gms.ads.mediation.rtb.SignalCallbacks { got += it }, 0).onUnityAdsTokenReady(null)
        // Each ad-load callback's onError reaches its own lambda once, in call order, and a null
        // token is expected to arrive as an empty string.
        assertEquals(listOf(5, 6, 7, 0, ""), got)

        // Cleared so only the log lines from the forwarded calls below are compared.
        ShadowLog.clear()
        // A task that is not cancelled and has a null result and no exception; it is passed to
        // each then call.
        val task = object : Task<Any?>() {
            override fun isCanceled() = false
            override fun getResult(): Any? = null
            override fun getException(): Exception? = null
        }
        // The kind defaults to 0 when only a target is given.
        fun md(target: Any, kind: Int = 0) = MultiDelegate(target, kind)
        md(com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy(), 22).handle { null }
        md(com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener()).handle { null }
        md(SessionReportingCoordinator(), 24).then(task)
        md(java.util.concurrent.CountDownLatch(1), 25).then(task)
        md(Runnable {}, 26).then(task)
        md(com.google.android.gms.tasks.SuccessContinuation<Any?, Any?> { task }, 27).then(task)
        md(task).then(task)
        md(ConfigFetchHandler.FetchResponse()).then(com.google.firebase.remoteconfig.internal.ConfigContainer() as Any?)
        md(com.facebook.login.LoginFragment()).onCompleted(com.facebook.login.LoginClient.Result())
        md(com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1l()).onQueryPurchasesResponse(billing.BillingOutcome(0), null)
        md(com.elvovia.ad.internal.E_2()).a(3)
        md(com.applovin.impl.sdk.ad.d_2()).apply(com.applovin.impl.v4())
        md(com.elvovia.ad.internal.view.I_2(), 10).a()
        md(com.elvovia.ad.internal.ad.k(), 11).a()
        md(com.elvovia.ad.internal.context.f_2()).a()
        md(com.elvovia.ad.internal.layouter.e_2()).a(1.5f, 0.25f)
        md(com.applovin.impl.sdk.d_2()).a(com.applovin.impl.sdk.c_2.a_2())
        // Each of the 17 forwarded calls must log one line, in call order, compared as the tag
        // plus the message up to its first parenthesis. A tag need not be the target's class name:
        // the CrashlyticsRemoteConfigListener call is expected under RemoteConfigDeferredProxy.
        assertEquals(("CrashlyticsNativeComponentDeferredProxy.b RemoteConfigDeferredProxy.a SessionReportingCoordinator.b " +
            "Utils.a CrashlyticsWorker.d CrashlyticsWorker.e FirebaseRemoteConfig.e ConfigFetchHandler.b LoginFragment.b " +
            "AFPurchaseConnectorA1l.a E_2.a b_2.z I_2.a k.a g_2.a e_2.b d_2.a").split(" "),
            ShadowLog.getLogs().map { "${it.tag}.${it.msg.substringBefore('(')}" })
    }
}

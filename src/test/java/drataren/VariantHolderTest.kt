/*
 * Exercises VariantHolder, whose behaviour depends on what it is built from. Each test builds
 * holders for one kind of input, drives their callbacks and checks the effect on fakes or on small
 * test classes. Calls to faked interfaces are logged in got as [name, args...] rows. at(i) reads
 * those rows back column by column, so the assertions compare call order and arguments across
 * fakes.
 */
package drataren

import adcache.*
import android.app.Activity
import android.content.*
import android.graphics.*
import android.net.Uri
import android.os.*
import android.view.*
import android.webkit.WebView
import com.google.android.gms.tasks.Task
import com.vungle.ads.*
import java.lang.reflect.*
import java.util.concurrent.Callable
import java.util.function.Consumer
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import state.*
import video.*

@RunWith(RobolectricTestRunner::class)
class VariantHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<Any?>()

    // Registered under the authority fonts in fontProviderQuery. A first selection argument of x
    // makes query throw RemoteException. Otherwise it returns an empty cursor whose single column
    // is named after the selection, which exposes the selection string VariantHolder built.
    class Fonts : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            if (a!![0] == "x") throw RemoteException() else android.database.MatrixCursor(arrayOf(s))
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    // Keeps at most one consumer and clears it only when that same consumer is removed, so a null
    // c after dispose shows that the removal passed the registered consumer.
    class Component {
        var c: Consumer<Any>? = null
        fun addWindowLayoutInfoListener(a: Activity, c: Consumer<Any>) { this.c = c }
        fun removeWindowLayoutInfoListener(c: Consumer<Any>) { if (c == this.c) this.c = null }
    }

    // `h` answers boundary calls by method name; `fake` records each call as [name, args...].
    private fun h(vararg answers: Pair<String, Any?>) = InvocationHandler { _, m, a ->
        if (m.name == "getOrCreatePeer") (a[0] as Callable<*>).call() else mapOf(*answers)[m.name]
    }
    // Each proxied call returns null, so a faked method with a primitive return type would throw;
    // these fakes fit void methods.
    private fun <T> fake(t: Class<T>) = t.cast(Proxy.newProxyInstance(t.classLoader, arrayOf(t)) { _, m, a -> got.add(listOf(m.name, *a)); null })
    // Gives entry i of every logged row, so at(0) lists call names in order and at(1) their first
    // arguments; a row shorter than i + 1 makes it throw.
    private fun at(i: Int) = got.map { (it as List<*>)[i] }

    @Test
    fun uiStateRules() {
        val h = VariantHolder(25)
        val (s2, fin) = SuccessState(2) to FinalState(9)
        // After these four updates the value must be the very s2 instance, so neither the equal
        // SuccessState(2) nor the later ErrorState(1) may replace it.
        listOf(ErrorState(0), s2, SuccessState(2), ErrorState(1)).forEach(h::updateState)
        assertSame(s2, h.getStateValue())
        // SuccessState(3) is replaced by fin, but the error and SuccessState(99) sent after fin
        // must leave it in place.
        listOf(SuccessState(3), fin, ErrorState(0), SuccessState(99)).forEach(h::updateState)
        assertSame(fin, h.getStateValue())
        // A flow whose current value is an anonymous UiState subclass makes the update with s2
        // throw errors.IllegalStateHelper.
        val odd = VariantHolder(flow.StateFlowHelper.create<UiState>(object : UiState(0) {}), 25)
        assertThrows(errors.IllegalStateHelper::class.java) { odd.updateState(s2) }
    }

    @Test
    fun fontProviderQuery() {
        val uri = Uri.parse("content://fonts/x")
        // Before any provider serves this authority, query gives null rather than throwing, and
        // close still works.
        VariantHolder(ctx, uri).run { assertNull(query(uri, null, null)); close() }
        Robolectric.setupContentProvider(Fonts::class.java, "fonts")
        val h = VariantHolder(ctx, uri)
        // The column name shows that the holder sends the selection "query = ?" with the given
        // arguments.
        assertEquals("query = ?", h.query(uri, null, arrayOf("a"))!!.getColumnName(0))
        // A RemoteException from the provider becomes a null result.
        assertNull(h.query(uri, null, arrayOf("x")))
        h.close()
        // close() must release the ContentProviderClient held as the target.
        assertTrue(shadowOf(h.target as ContentProviderClient).isReleased)
    }

    @Test
    fun taskContinuation() = runBlocking<Unit> {
        // Resumes a fresh continuation through onComplete with a task built from r, e and c, and
        // wraps the outcome in a Result.
        suspend fun await(r: Any?, e: Exception?, c: Boolean) = runCatching {
            suspendCancellableCoroutine<Any?> {
                VariantHolder(it, 0).onComplete(object : Task<Any?>() {
                    override fun isCanceled() = c
                    override fun getResult() = r
                    override fun getException() = e
                })
            }
        }
        // Not cancelled and no exception, so the task's result resumes the coroutine.
        assertEquals("ok", await("ok", null, false).getOrNull())
        // The exception wins over the cancelled flag, and the coroutine fails with that exception.
        assertEquals("x", await(null, Exception("x"), true).exceptionOrNull()!!.message)
        // Cancelled with no exception cancels the coroutine even though a result exists.
        assertTrue(await("ok", null, true).exceptionOrNull() is java.util.concurrent.CancellationException)
    }

    @Test
    fun ads() {
        val reg = AdRegistry()
        val loaded = listOf(11 to banner.BannerAd(), 14 to rewarded.NativeAd(), 5 to fullscreen.FullScreenAd())
        // onAdLoaded stores each ad in the registry under its identifier string, here the keys 11,
        // 14 and 5.
        loaded.forEach { (k, ad) -> VariantHolder(AdRequestHolder(reg, ads.AdIdentifier("$k"), ad), k).onAdLoaded() }
        assertEquals(loaded.associate { (k, ad) -> "$k" to ad }, reg.ads)
        val item = fake(com.google.android.gms.ads.rewarded.RewardItem::class.java)
        // Both reward holders run their callback on an earned reward, each logging its own number,
        // so 17 and then 4 lead the log.
        VariantHolder(rewarded.RewardedAdHolder { got.add(listOf(17)) }, 17).onUserEarnedReward(item)
        VariantHolder(fullscreen.InterstitialAdHolder { got.add(listOf(4)) }, 4).onUserEarnedReward(item)
        val (ad, err) = BaseAd() to VungleError(1, "e")
        // The loop runs once with no mediation listener, which must neither throw nor log, and
        // once with a recording fake.
        for (l in listOf(null, fake(com.google.android.gms.ads.mediation.MediationInterstitialListener::class.java))) {
            VariantHolder(com.vungle.mediation.VungleInterstitialAdapter(l), 0).run {
                onAdLoaded(ad); onAdStart(ad); onAdImpression(ad); onAdClicked(ad)
                onAdLeftApplication(ad); onAdEnd(ad); onAdFailedToLoad(ad, err); onAdFailedToPlay(ad, err)
            }
        }
        // The Vungle callbacks are forwarded as mediation calls: onAdStart becomes onAdOpened and
        // onAdEnd becomes onAdClosed, while onAdImpression and onAdFailedToPlay add no call.
        assertEquals(listOf(17, 4, "onAdLoaded", "onAdOpened", "onAdClicked", "onAdLeftApplication", "onAdClosed", "onAdFailedToLoad"), at(0))
    }

    @Test
    fun webMessages() {
        // Array buffer support is switched on here, and the last assertion expects it to be
        // reported after WEB_MESSAGE_LISTENER.
        WebFeatureFlags.supportedFeatures = setOf("WEB_MESSAGE_ARRAY_BUFFER")
        val holder = VariantHolder(fake(webmessage.MessageCallback::class.java), 0)
        for (type in 0..2) {
            val payload = h("getType" to type, "getAsString" to "hi", "getAsArrayBuffer" to byteArrayOf(7))
            holder.onPostMessage(WebView(ctx), h("getPorts" to arrayOf(h()), "getMessagePayload" to payload), Uri.EMPTY, true, h())
        }
        // The first two logged calls carry, as their second argument, a string message with "hi"
        // and an array-buffer message holding 7.
        val (s, b) = at(2).map { it as webmessage.WebMessageData }
        // The raw reply proxy h() must reach the callback wrapped in a ReplyProxyPeer in every
        // logged call.
        assertEquals(listOf("hi", 7, true), listOf(s.data, b.arrayBuffer!![0].toInt(), at(5).all { it is ReplyProxyPeer }))
        // The single port from getPorts arrives wrapped, with its delegate set.
        assertNotNull(b.ports.single()!!.delegate)
        assertEquals("WEB_MESSAGE_LISTENER,WEB_MESSAGE_ARRAY_BUFFER", holder.supportedFeatures.joinToString(","))
    }

    @Test
    fun contentAndViews() {
        val clip = ClipData.newPlainText("l", "t")
        val info = ContentInfo.Builder(clip, 1).setFlags(1).build()
        val h = VariantHolder(info)
        // The builder's source and setFlags are both 1, and toString wraps the platform object's
        // text.
        assertEquals(listOf(info, clip, 1, 1, "ContentInfoCompat{$info}"), listOf(h.getContentInfo(), h.getClip(), h.getFlags(), h.getSource(), "$h"))
        val types = "jpeg webp bmp png avif heic heif gif".split(" ").map { "image/$it" } + listOf("video/mp4", null)
        // The seven still image types give 4, gif gives 1, and both video/mp4 and a null mime type
        // give 0.
        assertEquals(listOf(4, 4, 4, 4, 4, 4, 4, 1, 0, 0), types.map { h.getImageCodecFlags(media.ImageInfo(it)) })
        val c = Component()
        // The listener registered on Component passes the layout value to the fake consumer, and
        // dispose must remove that same consumer.
        VariantHolder(javaClass.classLoader!!).addLayoutListener(c, reflectutil.ClassHolder(String::class.java),
            Robolectric.buildActivity(Activity::class.java).get(), fake(consumer.WindowConsumer::class.java)).run {
            c.c!!.accept("layout")
            dispose()
        }
        // One accept call with "layout", then null, because dispose cleared the listener.
        assertEquals(listOf(listOf("accept", "layout"), null), got + c.c)
        val layout = androidx.coordinatorlayout.widget.CoordinatorLayout(ctx)
        // By default this applies insets with a 24 top system window inset through a holder built
        // over the layout.
        fun apply(w: WindowInsets = WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()) = viewcompat.WindowInsetsWrapper(w)
            .also { VariantHolder(layout, 0).applyWindowInsets(layout, it) }
        // After the first apply, n equals that wrapper, o turns true and the layout will draw.
        assertEquals(listOf(apply(), true, false), listOf(layout.n, layout.o, layout.willNotDraw()))
        layout.o = false
        // Once o is cleared, applying equal insets again keeps it false while n still matches.
        assertEquals(listOf(apply(), false), listOf(layout.n, layout.o))
        layout.addView(View(ctx).apply { fitsSystemWindows = true })
        // With a fitsSystemWindows child and consumed insets, o stays false and the layout stops
        // drawing.
        assertEquals(listOf(apply(WindowInsets.CONSUMED), false, true), listOf(layout.n, layout.o, layout.willNotDraw()))
    }

    @Test
    fun videoRequestAndTargets() {
        val surface = Surface(SurfaceTexture(0))
        val r = VideoRenderer(RendererEventDispatcher(Handler(Looper.getMainLooper()), fake(VideoEventListener::class.java)), 2)
        val quiet = VideoRenderer(RendererEventDispatcher(null, null), 0)
        for (v in listOf(r, quiet)) VariantHolder(v.apply { outputSurface = surface }, 0).notifySurfaceReady()
        VariantHolder(r, 0).run { notifyVideoReady(); notifyVideoReady() }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly two events reach the fake once the looper has run: onRenderedFirstFrame with the
        // surface, then onDroppedFrames with 2, even though notifyVideoReady ran twice.
        assertEquals(listOf("onRenderedFirstFrame", surface, "onDroppedFrames", 2), at(0).zip(at(1)).flatMap { it.toList() })
        // quiet, which has no handler or listener, still marks its surface as reported.
        assertEquals(listOf(true, true, 2), listOf(r.surfaceReported, quiet.surfaceReported, r.droppedBuffers))
        val headers = request.HeaderMap().apply { put("a", "b") }
        val b = VariantHolder(object : request.HeaderProvider { override fun headers() = headers }, 0).buildRequest()
        // The built request carries the provider's headers and an empty cache control.
        assertEquals(listOf(headers, true), listOf(b.headers, b.cacheControl!!.isEmpty()))
        // The int constructor picks its target by number: 3, 10, 18, 26 and 7 give these five
        // classes in turn.
        val targets = listOf(3, 10, 18, 26, 7).map { VariantHolder(it).target!!.javaClass.simpleName }
        assertEquals(listOf("ObjectPool", "ConcurrentHashMap", "ApiTypefaceCallback", "AtomicBoolean", "ListenerSet"), targets)
    }
}

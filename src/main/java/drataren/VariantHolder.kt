/*
 * Routes callbacks from many unrelated interfaces (web messages, video frames, window insets,
 * content info, ad events, task completion, font queries, UI state) through one class. Each
 * constructor picks an object for `target` and a `kind` tag, choosing the object by Android API
 * level where two variants exist. Most methods cast `target` to the one type their role expects
 * and forward to it, so calling a method on an instance built for another role fails with a
 * ClassCastException. Only onUserEarnedReward, the no-argument onAdLoaded and toString branch on
 * `kind` itself.
 */
package drataren

import action.ActionListener
import adcache.AdRegistry
import adcache.AdRequestHolder
import ads.AdCallback
import ads.AdIdentifier
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import banner.BannerAd
import boundary.BoundaryReflection
import callbacks.CallbackHolder
import clip.ClipUriHolder
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import consumer.WindowConsumer
import continuation.TaskContinuation
import coordinator.CoordinatorParams
import errors.IllegalStateHelper
import files.FallbackFileProvider
import flow.StateCell
import flow.StateFlowHelper
import app.text.ViewListener
import fullscreen.FullScreenAd
import fullscreen.InterstitialAdHolder
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import layout.WindowLayoutHandler
import layout.WindowLayoutRegistration
import media.ImageInfo
import media.ImageMimeTypes
import messaging.BoundaryMessagePort
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import pool.ObjectPool
import reflectutil.ClassHolder
import request.HeaderMap
import request.HeaderProvider
import request.RequestBuilder
import rewarded.NativeAd
import rewarded.RewardedAdHolder
import scroll.ListenerSet
import scroll.ScrollListener
import state.EmptyState
import state.ErrorState
import state.FinalState
import state.SuccessState
import state.UiState
import textview.TextViewHelper
import typeface.ApiTypefaceCallback
import typeface.FontCallback
import typeface.LegacyTypefaceCallback
import util.BuildInfo
import util.Preconditions
import video.FrameListener
import video.FrameRunnable
import video.VideoRenderer
import viewcompat.ContentInfoHolder
import viewcompat.ItemCallback
import viewcompat.ViewWrapper
import viewcompat.WindowInsetsWrapper
import webmessage.MessageCallback
import webmessage.WebMessageData

/**
 * `target` is mutable so the kind-only constructor can delegate with null and assign the real
 * object afterwards; `kind` never changes after construction.
 */
class VariantHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : WebMessageListenerBoundaryInterface, ScrollListener, ActionListener, ViewListener,
    ContentInfoHolder, FrameListener, AdCallback, CallbackHolder, ItemCallback,
    OnUserEarnedRewardListener, OnCompleteListener<Any?>, InterstitialAdListener {
    /**
     * Kind 12 holds a class loader, which loadConsumerClass and addLayoutListener cast `target`
     * to.
     */
    constructor(classLoader: ClassLoader) : this(classLoader, 12)

    /**
     * On API 30 and later the view goes into a ViewWrapper with targetView set to the same view;
     * earlier levels use a BoundaryMessagePort. Both cases share kind 16.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewWrapper(view, 15).apply { targetView = view }
        } else {
            BoundaryMessagePort(view, 15)
        },
        16,
    )

    // The target depends on the kind; kind 18 hands this holder to its callback.
    constructor(kind: Int) : this(null, kind) {
        // The primary constructor has already stored null, so at kind 18 the typeface callback
        // gets this holder before `target` is set; API 26 and later get the Api callback, older
        // levels the Legacy one. Any kind not listed gets a ListenerSet.
        target = when (kind) {
            3 -> ObjectPool(8)
            10 -> ConcurrentHashMap<Any, Any>()
            18 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ApiTypefaceCallback(this)
            } else {
                LegacyTypefaceCallback(this)
            }
            // Kind 25 starts from EmptyState, which updateState lets any new state replace, so the
            // first update always wins.
            25 -> StateFlowHelper.create(EmptyState.instance)
            26 -> AtomicBoolean(false)
            else -> ListenerSet(0)
        }
    }

    constructor(view: TextView) : this(TextViewHelper(view), 29)

    /**
     * API 25 and later use ClipUriHolder; older levels fall back to FallbackFileProvider. Both get
     * kind 20.
     */
    constructor(
        uri: Uri,
        description: ClipDescription,
        linkUri: Uri?,
    ) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ClipUriHolder(uri, description, linkUri)
        } else {
            FallbackFileProvider(uri, description, linkUri, 7)
        },
        20,
    )

    // Swaps the held state atomically, retrying until no other writer interferes.
    fun updateState(newState: UiState) {
        @Suppress("UNCHECKED_CAST")
        var flow: StateCell<UiState>
        var current: UiState
        var updated: UiState
        // compareAndSet succeeds only while the cell still holds `current`; if another writer
        // changed it in between, the loop reads the cell again and repeats the decision on the new
        // value.
        do {
            @Suppress("UNCHECKED_CAST")
            flow = target as StateCell<UiState>
            current = flow.value as UiState
            // For example, with a SuccessState of priority 2 held, a new state of priority 3
            // replaces it, while priority 2 or 1 keeps the old one. ErrorState and EmptyState
            // always give way, and any other state type throws IllegalStateHelper.
            updated = when {
                current is ErrorState || current == EmptyState.instance -> newState
                current is SuccessState -> if (newState.priority > current.priority) newState else current
                // A FinalState is written back unchanged, so once reached no later update can
                // leave it.
                current is FinalState -> current
                else -> throw IllegalStateHelper(0)
            }
        } while (!flow.compareAndSet(current, updated))
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri, which is
     * why query and close accept a null target.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        13,
    )

    /**
     * Kind 15 is what makes toString print the ContentInfoCompat form.
     */
    constructor(info: ContentInfo) : this(info, 15)

    /**
     * Requires a non-null output surface and throws through Preconditions otherwise.
     */
    override fun notifySurfaceReady() {
        val renderer = target as VideoRenderer
        Preconditions.checkNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val rendererState = renderer.rendererState
        val eventDispatcher = rendererState.handler
        // The frame event is posted only when the renderer state has a handler, carrying the
        // surface and the current elapsedRealtime.
        if (eventDispatcher != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            eventDispatcher.post(
                FrameRunnable(
                    rendererState,
                    surface,
                    elapsedRealtime,
                    0,
                )
            )
        }
        // The reported flag is set even when no handler existed and nothing was posted.
        renderer.surfaceReported = true
    }

    fun buildRequest(): RequestBuilder {
        val headers = (target as HeaderProvider).headers()
        val cacheControl = HeaderMap()
        val builder = RequestBuilder()
        // An empty header map is rejected before the builder is filled; otherwise the builder gets
        // the provider's headers and a fresh, empty HeaderMap.
        if (headers.isEmpty()) {
            throw IllegalArgumentException()
        }
        builder.headers = headers
        builder.cacheControl = cacheControl
        return builder
    }

    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetsWrapper,
    ): WindowInsetsWrapper {
        val coordinatorLayout: CoordinatorLayout = target as CoordinatorLayout
        // Work is done only when the insets differ from those already stored, so repeated
        // identical dispatches skip the relayout.
        if (coordinatorLayout.n != insets) {
            coordinatorLayout.n = insets
            // Any positive top inset sets the flag. The layout opts out of drawing only when there
            // is no top inset and also no background; for example, top inset 0 with a null
            // background gives setWillNotDraw(true).
            val drawBackground = insets.topInset() > 0
            coordinatorLayout.o = drawBackground
            coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.background == null)

            val windowInsets = insets.windowInsets
            if (!windowInsets.hasInsets()) {
                val childCount = coordinatorLayout.childCount
                var i = 0
                while (i < childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorParams).behavior != null && windowInsets.hasInsets()) {
                        break
                    }
                    i++
                }
            }
            coordinatorLayout.requestLayout()
        }
        // The same insets object is returned to the caller, whether or not anything changed.
        return insets
    }

    fun onPerformAction(
        id: Int,
        action: Int,
        arguments: Bundle?,
    ): Boolean = false

    /**
     * This getter and the three after it read straight from a ContentInfo target, so they suit
     * only the ContentInfo constructor.
     */
    override fun getContentInfo(): ContentInfo = target as ContentInfo
    override fun getClip(): ClipData {
        val info = target as ContentInfo
        return info.clip
    }

    override fun getFlags(): Int {
        val info = target as ContentInfo
        return info.flags
    }

    override fun getSource(): Int {
        val info = target as ContentInfo
        return info.source
    }

    /**
     * Advertises the two web-message features this listener can handle to the boundary side.
     */
    override fun getSupportedFeatures(): Array<String?> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER",
        )
    }

    override fun onPostMessage(
        view: WebView,
        messageHandler: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyHandler: InvocationHandler,
    ) {
        // Every boundary object arrives as a raw InvocationHandler and is turned into a typed
        // proxy before use.
        val webMessage =
            BoundaryReflection.createProxy(
                WebMessageBoundaryInterface::class.java,
                messageHandler
            ) as WebMessageBoundaryInterface
        // Each incoming port is wrapped in its own BoundaryMessagePort, keeping the same order and
        // count as the source array.
        val messagePorts: Array<out InvocationHandler> = webMessage.ports
        val msgPorts =
            arrayOfNulls<BoundaryMessagePort>(messagePorts.size)
        for (i in messagePorts.indices) {
            val port = BoundaryMessagePort(7, false)
            port.delegate =
                BoundaryReflection.createProxy(
                    WebMessagePortBoundaryInterface::class.java,
                    messagePorts[i]
                ) as WebMessagePortBoundaryInterface
            msgPorts[i] = port
        }
        var message: WebMessageData? = null
        // With array-buffer support the typed payload is read; without it only the plain data
        // string is used.
        if (WebFeatureFlags.ARRAY_BUFFER.isSupported()) {
            val messagePayload =
                BoundaryReflection.createProxy(
                    WebMessagePayloadBoundaryInterface::class.java,
                    webMessage.messagePayload
                ) as WebMessagePayloadBoundaryInterface
            // Type 0 yields a string message and type 1 a byte-array message. Any other type
            // leaves `message` null, and the callback is then skipped.
            when (messagePayload.type) {
                0 -> message = WebMessageData(messagePayload.asString, msgPorts)
                1 -> message = WebMessageData(messagePayload.asArrayBuffer, msgPorts)
            }
        } else {
            message = WebMessageData(webMessage.data, msgPorts)
        }
        if (message != null) {
            val jsObjectProxy =
                BoundaryReflection.createProxy(
                    JsReplyProxyBoundaryInterface::class.java,
                    replyHandler
                ) as JsReplyProxyBoundaryInterface
            // The reply peer comes from the JS reply proxy and is handed to the callback so it can
            // answer the sender.
            val replyProxy =
                jsObjectProxy.getOrCreatePeer(PeerCreator(jsObjectProxy, 0)) as ReplyProxyPeer
            (target as MessageCallback).onPostMessage(
                view,
                message,
                sourceOrigin,
                isMainFrame,
                replyProxy
            )
        }
    }

    /**
     * Kind 17 means a rewarded ad holder and every other kind an interstitial one. The RewardItem
     * is not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (kind) {
            17 -> (target as RewardedAdHolder).adCallback.onUserEarnedReward()
            else -> (target as InterstitialAdHolder).adCallback.onUserEarnedReward()
        }
    }

    /**
     * The exception is checked first, so a failed task resumes with failure; a task without an
     * exception that was cancelled cancels the continuation with a null cause, and only then is
     * the result delivered as success.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as TaskContinuation
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    override fun notifyVideoReady() {
        (target as VideoRenderer).updateFrameCounters(0, 1)
    }

    /**
     * Rows are selected with the fixed clause "query = ?", filled from selectionArgs.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selectionArgs: Array<out String>?,
    ): Cursor? {
        val client = target as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A RemoteException is logged and reported as null, the same result the caller gets
            // when no client was acquired.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    fun getFallbackFont(index: Int): FontCallback? {
        return null
    }

    fun getFontForIndex(index: Int): FontCallback? {
        return null
    }

    /**
     * This and the other Vungle ad callbacks forward to whatever VungleInterstitialAdapter.k
     * returns for the adapter, and skip silently when it returns null. End maps to onAdClosed and
     * start to onAdOpened.
     */
    override fun onAdClicked(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    override fun onAdEnd(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    override fun onAdFailedToLoad(
        ad: BaseAd,
        vungleError: VungleError,
    ) {
        val error = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    /**
     * Play failures are only converted and logged, never forwarded.
     */
    override fun onAdFailedToPlay(
        ad: BaseAd,
        vungleError: VungleError,
    ) {
        val error = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(ad: BaseAd) {
    }

    override fun onAdLeftApplication(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    /**
     * Kind 11 stores a BannerAd, kind 14 a NativeAd and every other kind a FullScreenAd. Each is
     * keyed by the request's id in the registry's ads map.
     */
    override fun onAdLoaded() {
        when (kind) {
            11 -> {
                val holder = target as AdRequestHolder
                val map = (holder.registry as AdRegistry).ads
                val request = holder.request as AdIdentifier
                // put replaces any ad already stored under the same id.
                map.put(request.id, holder.value as BannerAd)
            }

            14 -> {
                val holder = target as AdRequestHolder
                val map = (holder.registry as AdRegistry).ads
                val request = holder.request as AdIdentifier
                map.put(request.id, holder.value as NativeAd)
            }

            else -> {
                val holder = target as AdRequestHolder
                val map = (holder.registry as AdRegistry).ads
                val request = holder.request as AdIdentifier
                map.put(request.id, holder.value as FullScreenAd)
            }
        }
    }

    override fun onAdLoaded(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    /**
     * Reads the current state without changing it; it pairs with updateState on a kind 25 holder.
     */
    fun getStateValue(): UiState {
        val flow = target as StateCell<*>
        return flow.value as UiState
    }

    /**
     * The class is loaded fresh through the held loader on every call.
     */
    fun loadConsumerClass(): Class<*> =
        (target as ClassLoader).loadClass("java.util.function.Consumer")

    override fun toString(): String =
        when (kind) {
            15 -> {
                val contentInfo = target as ContentInfo
                "ContentInfoCompat{$contentInfo}"
            }

            else -> {
                super.toString()
            }
        }

    /**
     * The proxy implements Consumer as loaded by the same class loader that loadConsumerClass
     * uses, so its type matches what the reflected methods expect.
     */
    fun addLayoutListener(
        obj: Any,
        clazz: ClassHolder,
        activity: Activity,
        consumer: WindowConsumer,
    ): WindowLayoutRegistration {
        val invocationHandler = WindowLayoutHandler(clazz, consumer)
        val proxyInstance =
            Proxy.newProxyInstance(
                target as ClassLoader,
                arrayOf(loadConsumerClass()),
                invocationHandler,
            )
        // getMethod throws if `obj` lacks this method with an (Activity, Consumer) signature, and
        // in that case nothing is registered.
        obj.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            this.loadConsumerClass(),
        ).invoke(
            obj,
            activity,
            proxyInstance,
        )
        // The remove method is looked up only after registration has succeeded.
        val method = obj.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            loadConsumerClass(),
        )
        // The registration keeps the same proxy instance, so removal can pass the exact listener
        // that was added.
        return WindowLayoutRegistration(method, obj, proxyInstance)
    }

    /**
     * Only the first argument of the returned call varies. Non-image or null MIME types get 0,
     * image types the platform can decode here get 4, and all other images get 1.
     */
    fun getImageCodecFlags(info: ImageInfo): Int {
        val mimeType = info.mimeType
        if (mimeType != null && ImageMimeTypes.isImage(mimeType)) {
            val sdk = BuildInfo.sdkInt
            when (info.mimeType) {
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return kotlin.collections.c_2.a(
                    4,
                    0,
                    0,
                    0,
                )
                "image/avif" -> {
                    // AVIF counts as supported only from API 34. For example, on API 33 it falls
                    // through to the result for other images.
                    if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return kotlin.collections.c_2.a(
                            4,
                            0,
                            0,
                            0,
                        )
                    }
                }

                "image/heic", "image/heif" -> {
                    // HEIC and HEIF count as supported from API 26.
                    if (sdk >= Build.VERSION_CODES.O) {
                        return kotlin.collections.c_2.a(
                            4,
                            0,
                            0,
                            0,
                        )
                    }
                }
            }
            return kotlin.collections.c_2.a(
                1,
                0,
                0,
                0,
            )
        }
        // Reached when the MIME type is null or is not an image type.
        return kotlin.collections.c_2.a(
            0,
            0,
            0,
            0,
        )
    }
}

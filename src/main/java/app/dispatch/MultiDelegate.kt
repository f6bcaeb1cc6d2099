/*
 * Implements many unrelated callback and factory interfaces in one adapter and forwards each call
 * to target, cast to the type that method expects. Where several interfaces share a method name,
 * such as onError, handle, a() and then(Task), the kind value picks the destination branch. The
 * creator must pass a target that fits the interface the object is handed out as, and for shared
 * methods a kind that fits the branch, or the cast throws. A few methods do their own work:
 * building track candidates, converting time to a sample index, committing IME content, creating
 * an SQLite open helper and answering Flutter method-channel calls.
 */
package app.dispatch

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log

import app.setup.FirebaseSetupChecker
import app.setup.InAppResultListener
import app.setup.SubscriptionResultListener
import app.setup.ValidationResultDialog
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperConfig
import app.sqlite.OpenHelperFactory

import billing.BillingOutcome
import billing.PurchasesQueryListener

import collect.FrozenList
import collect.ListFactory

import com.applovin.impl.v4
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1l
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.elvovia.ad.AdLoader
import com.elvovia.ad.FiveAdErrorCode
import com.elvovia.ad.internal.view.I_2
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.unity3d.ads.IUnityAdsTokenListener
import com.valtavo.free.unlimited.proxy.MainActivity

import corecompat.ApiContentBuilder
import corecompat.ContentBuilder
import corecompat.LegacyContentBuilder
import corecompat.ViewCompatHelper

import coroutine.Coroutines

import extractor.StreamMetadata
import extractor.TimestampConverter

import functions.ApplyFunction

import inputcompat.InputContentDelegate

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CountDownLatch

import maindispatch.MainDispatcherHolder

import media.TrackFormat
import media.TrackSet

import selection.SelectionParameters
import selection.TrackCandidate
import selection.TrackInfoFactory

import sqliteframework.FrameworkOpenHelper

import util.MathUtil

import drataren.VariantHolder

import widget.ReceivingEditText

internal class MultiDelegate(
    val target: Any,
    val kind: Int
) : CodecScoreProvider,
    TrackInfoFactory,
    TimestampConverter,
    com.elvovia.ad.i_2,
    com.elvovia.ad.internal.view.a_2,
    com.elvovia.ad.internal.view.b_2,
    com.elvovia.ad.internal.ad_report.b_2,
    com.elvovia.ad.internal.time.b_2,
    com.elvovia.ad.internal.view.f_2,
    OpenHelperFactory,
    MethodChannel.MethodCallHandler,
    ApplyFunction,
    com.applovin.impl.sdk.c_2.b_2,
    PurchasesQueryListener,
    LoginClient.OnCompletedListener,
    IUnityAdsTokenListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?> {
    override fun a(i: Int): Int = (target as com.elvovia.ad.internal.E_2).a(i)

    override fun apply(o: Any): Any =
        com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.d_2, o as v4)

    override fun createForGroup(groupIndex: Int, group: TrackSet, formatSupport: IntArray): FrozenList {
        val candidates = ListFactory.newBuilder()

        // One candidate per track in the group, so formatSupport must hold at least group.length
        // entries, read by track position.
        for (trackIndex in 0 until group.length) {
            val support = formatSupport[trackIndex]
            // Every candidate in the group gets the same SelectionParameters target along with its
            // own support value.
            candidates.add(TrackCandidate(groupIndex, group, trackIndex, target as SelectionParameters, support))
        }

        return candidates.build()
    }

    // Converts a time in microseconds to a sample index, clamped to the stream's bounds.
    override fun toTargetTime(timeUs: Long): Long = (target as StreamMetadata).run {
        // With sampleRate 48000, timeUs = 500000 gives 500000 * 48000 / 1000000 = 24000. Results
        // outside 0..totalSamples-1 are clamped to the nearer end.
        MathUtil.clamp(timeUs * sampleRate / 1000000L, 0L, totalSamples - 1L)
    }

    /**
     * Turns content committed by an input method into a content payload and delivers it to the
     * ReceivingEditText target. It returns true only when receiveContent returns null, and false
     * when the permission request fails.
     */
    fun commitContent(
        content: VariantHolder,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // The return statements inside this run block leave commitContent itself, because run is
        // inline.
        run {
            var extras = opts

            // Bit 1 of the flags asks for a read-permission grant on the content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // The flag is honoured only on API 25 and above; below that, extras stays the
                // caller's opts unchanged. A failed permission request ends the call before any
                // content is built.
                if (flags and 1 != 0) {
                    try {
                        (content.target as InputContentDelegate).requestPermission()
                    } catch (e: Exception) {
                        Log.w(
                            "InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed",
                            e
                        )
                        return false
                    }
                    val inputContentInfo = (content.target as InputContentDelegate).unwrap() as Parcelable
                    // Copying into a new Bundle adds the content-info entry without changing the
                    // caller's opts.
                    val bundle = if (opts == null) Bundle() else Bundle(opts)
                    bundle.putParcelable(
                        "androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfo
                    )
                    extras = bundle
                }
            }

            val payload = (content.target as InputContentDelegate).let {
                // The clip is built from the content's description and a single item holding its
                // content URI.
                val clip = ClipData(it.description, ClipData.Item(it.contentUri()))
                val builder: ContentBuilder

                // Both builders receive the same clip and the source value 2. From API 31 they are
                // passed through the constructor, and on older levels they are set as fields on
                // the legacy builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder = ApiContentBuilder(clip, 2)
                } else {
                    val legacy = LegacyContentBuilder()
                    builder = legacy
                    legacy.clip = clip
                    legacy.source = 2
                }

                builder.setLinkUri(it.linkUri())
                builder.setExtras(extras)
                builder.build()
            }

            return ViewCompatHelper.receiveContent(target as ReceivingEditText, payload) == null
        }
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        val name = config.name
        val ctx = target as Context
        // The callback is checked before the name, so a config missing both fails with the
        // callback message.
        val callback = config.callback ?: throw IllegalArgumentException("Must set a callback to create the configuration.")

        // Both a null name and an empty name are rejected.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

        OpenHelperConfig(ctx, name, callback, true, true)
        return FrameworkOpenHelper(ctx, name, callback, true, true)
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // Kind 22 goes to the native-component proxy, and every other kind goes to the
            // remote-config proxy.
            22 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.b(target as LoginFragment, result)
    }

    override fun onError(errorCode: FiveAdErrorCode?) {
        when (kind) {
            // Kinds 5, 6 and 7 go to the native, interstitial and banner callbacks, and any other
            // kind is treated as a reward-ad callback.
            5-> (target as AdLoader.LoadNativeAdCallback).onError(errorCode)
            6-> (target as AdLoader.LoadInterstitialAdCallback).onError(errorCode)
            7 -> (target as AdLoader.LoadBannerAdCallback).onError(errorCode)
            else -> (target as AdLoader.LoadRewardAdCallback).onError(errorCode)
        }
    }

    /**
     * Handles three method names from the Flutter channel and answers notImplemented for any other
     * name.
     */
    override fun onMethodCall(method: MethodCall, result: MethodChannel.Result) {
        val mainActivity: MainActivity = target as MainActivity
        when (method.method) {
            "showSdkInspector" -> {
                val firebaseSetupChecker = FirebaseSetupChecker.getInstance(mainActivity)
                // The dialog is shown from a coroutine on the main dispatcher scope, and success
                // is sent right after the launch, without waiting for the dialog.
                Coroutines.launchDefault(
                    Coroutines.scopeOf(MainDispatcherHolder.dispatcher),
                    null,
                    null,
                    { ValidationResultDialog(firebaseSetupChecker).show() },
                    3
                )

                result.success(null)
            }

            "getAdmobTestId" -> {
                val androidId = Settings.Secure.getString(
                    mainActivity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // The ANDROID_ID string is hashed with MD5. Kotlin's toByteArray encodes it as
                // UTF-8.
                val messageDigest = MessageDigest.getInstance("MD5")
                val byteArray = androidId.toByteArray()
                messageDigest.update(byteArray)
                val digest = messageDigest.digest()
                val stringBuffer = StringBuffer()
                var i = 0

                while(i < digest.size) {
                    // The mask turns a signed byte into 0 to 255. For example, byte -1 becomes
                    // 255, which is "ff", and byte 10 becomes "a", which the loop below pads to
                    // "0a".
                    var hexString = Integer.toHexString(digest[i].toInt() and 255)

                    while(hexString.length < 2) {
                        hexString = "0".plus(hexString)
                    }

                    stringBuffer.append(hexString)
                    ++i
                }

                // A 16-byte MD5 digest always gives 32 hex characters, which are upper-cased here
                // with the locale-independent ROOT rules.
                val uppercase = stringBuffer.toString().uppercase(Locale.ROOT)
                result.success(uppercase)
            }

            "initPurchaseConnector" -> {
                // The arguments must be a map whose "isSandBox" value is a Boolean; a missing key
                // or a non-Boolean value makes the cast throw.
                val purchaseClient = PurchaseClient.Builder(
                    mainActivity.context,
                    Store.GOOGLE
                ).setSandbox((method.arguments as Map<*, *>)["isSandBox"] as Boolean)
                    .logSubscriptions(true)
                    .autoLogInApps(true)
                    .setSubscriptionValidationResultListener(SubscriptionResultListener())
                    .setInAppValidationResultListener(InAppResultListener()).build()
                // The client is stored on the activity before observation starts.
                mainActivity.purchaseClient = purchaseClient
                purchaseClient?.startObservingTransactions()
                result.success(null)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onQueryPurchasesResponse(outcome: BillingOutcome, purchases: MutableList<*>?) {
        AFPurchaseConnectorA1l.a(target as AFPurchaseConnectorA1l, outcome, purchases)
    }

    /**
     * A null token is passed on as an empty string, since onSuccess is given a non-null value
     * here.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        (target as SignalCallbacks).onSuccess(token ?: "")
    }

    override fun `then`(result: Any?): Task<Any?> =
        ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer)

    override fun a() {
        when (kind) {
            // Kinds 10 and 11 go to their own targets, and any other kind is forwarded as an f_2
            // target to g_2.
            10 -> (target as I_2).a()
            11 -> (target as com.elvovia.ad.internal.ad.k).a()
            else -> com.elvovia.ad.internal.context.g_2.a(target as com.elvovia.ad.internal.context.f_2)
        }
    }

    override fun `then`(task: Task<Any?>): Any? {
        return when (kind) {
            // Kinds 24 to 27 each go to their own Crashlytics helper, and any other kind treats
            // the target as a Task for the remote-config handler.
            24 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            25 -> Utils.a(target as CountDownLatch, task)
            26 -> CrashlyticsWorker.d(target as Runnable, task)
            27 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
            else -> FirebaseRemoteConfig.e(target as Task<*>, task)
        }
    }

    override fun a(scaleFactor: Float, focusDiffRatioToLayoutCenter: Float) {
        (target as com.elvovia.ad.internal.layouter.e_2).b(scaleFactor, focusDiffRatioToLayoutCenter)
    }

    override fun a(a: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, a)
    }

    override fun matches(element: Any?): Int {
        val codec = element as CodecInfo
        val format = target as TrackFormat
        // Returns 1 only when the codec's name equals the format's MIME type or its alternative
        // MIME type and supportsFormat accepts the format, and 0 otherwise. For example, a codec
        // whose name matches but which rejects the format still gives 0.
        return if ((codec.name == format.mimeType || codec.name == CodecLookup.alternativeMimeType(format)) && codec.supportsFormat(format, false)) 1 else 0
    }
}

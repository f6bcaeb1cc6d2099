/*
 * Holds one deferred action as a target object plus an integer id, and run() casts the target to
 * the type that id expects before doing that action. Each id must be paired with a target of the
 * matching type, or the cast throws ClassCastException when the runnable executes. Ids 0 and 1
 * count down a pending counter and act at zero, id 2 recreates an activity, with a reflective
 * relaunch on older API levels, and id 9 moves a lifecycle registry forward. Most other ids
 * forward the target to one static or instance method, and any id not listed reaches the final
 * branch.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView

import androidx.lifecycle.N_2

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1v
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource

import coroutine.CoroutineJob

import java.lang.reflect.Method

import kotlin.jvm.functions.Function1

import loading.LoadCounter

import recreate.RecreateReflection
import recreate.RecreationCallbacks

import runnables.TaggedRunnable

import textfield.ClearTextIconDelegate
import textfield.DropdownIconDelegate

internal class ActionRunnable(
    val target: Any?,
    val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val callback = target as AsyncCodecCallback
                synchronized(callback.lock) {
                    if (!callback.shutDown) {
                        // The decrement and the shutDown check both happen under callback.lock, so
                        // two runs cannot both see the same count. For example, 1 becomes 0 and
                        // flushInternal runs, while 0 becomes -1 and an IllegalStateException is
                        // recorded instead of a flush.
                        val count = --callback.pendingFlushCount
                        if (count <= 0L) {
                            if (count < 0L) {
                                callback.setInternalException(IllegalStateException())
                            } else {
                                callback.flushInternal()
                            }
                        }
                    }
                }
            }
            1 -> {
                val counter = target as LoadCounter
                // For example, pendingCount 2 becomes 1 and nothing happens, 1 becomes 0 and
                // onAllDone fires, and 0 becomes -1 and throws with the message "-1", because the
                // field is read again after it is stored.
                val remaining = counter.pendingCount - 1
                counter.pendingCount = remaining
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw IllegalStateException(counter.pendingCount.toString())
                    }
                    counter.listener.onAllDone()
                }
            }
            2 -> {
                val activity = target as Activity
                // A finishing activity is left alone on every API level.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the activity is relaunched through the hidden ActivityThread method.
                        val relaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                        val relaunchMethod: Method? = RecreateReflection.relaunchMethod
                        // The reflective path is tried only when the relaunch method exists on API
                        // 26 and 27, and at least one of the two perform-stop methods exists on
                        // any level. Otherwise control goes straight to the plain recreate at the
                        // end.
                        if ((!relaunch || relaunchMethod != null) &&
                            (RecreateReflection.performStopFallbackMethod != null || RecreateReflection.performStopMethod != null)
                        ) {
                            try {
                                // If the token or the main thread object is null, the branch is
                                // skipped and the plain recreate below runs.
                                val token = RecreateReflection.tokenField.get(activity)
                                val activityThread = if (token != null) RecreateReflection.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application: Application = activity.application
                                    val callbacks = RecreationCallbacks(activity)
                                    // The callbacks are registered before the relaunch, and the
                                    // first TaggedRunnable is posted to the main handler with the
                                    // callbacks and the token, so it runs only after this
                                    // synchronous step finishes.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler: Handler = RecreateReflection.mainHandler
                                    handler.post(TaggedRunnable(1, callbacks, token))
                                    try {
                                        if (relaunch) {
                                            // The arguments are passed by position to the hidden
                                            // method, so their count and types must match its
                                            // signature, or invoke throws and the catch below
                                            // falls back.
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Because this post sits in finally, it is queued even
                                        // when invoke or recreate throws. In that case the catch
                                        // is still reached, and the activity is recreated a second
                                        // time, plainly, at the end.
                                        handler.post(TaggedRunnable(2, application, callbacks))
                                    }
                                    // Returning here skips the plain recreate, so a successful
                                    // reflective relaunch happens only once.
                                    return
                                }
                            } catch (e: Throwable) {
                                // Reflection failed; fall back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            3 -> ViewObserver.a(target as ViewObserver)
            4 -> (target as ClearTextIconDelegate).animateIcon(true)
            5 -> {
                val delegate = target as DropdownIconDelegate
                // The popup state is written both through setIconChecked and straight into the
                // iconChecked field, so the two stay the same.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.iconChecked = popupShowing
            }
            6 -> (target as com.elvovia.ad.internal.context.s_2).a()
            7 -> (target as com.elvovia.ad.internal.fullscreen.a_2).a()
            // A null target makes this case do nothing.
            8 -> (target as CoroutineJob?)?.cancel(null)
            9 -> {
                val owner = target as N_2
                val registry: androidx.lifecycle.z_2 = owner.f
                // When b is zero, c is set and ON_PAUSE is dispatched. ON_STOP then needs both a
                // at zero and c set, so in a single run it can only follow a pause, whether from
                // this run or an earlier one.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(androidx.lifecycle.o_2.ON_STOP)
                    owner.d = true
                }
            }
            10 -> (target as com.elvovia.ad.internal.time.c_2).a()
            11 -> com.elvovia.ad.internal.view.q_2.a(target as WebView?)
            12 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity?)
            13 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            14 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            15 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2?)
            16 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            17 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            18 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            19 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            20 -> MaxNativeAdView.c(target as MaxNativeAdView?)
            21 -> MaxAdPlacer.c(target as MaxAdPlacer?)
            // Generic type arguments are erased, so only the Function1 interface itself is checked
            // at run time.
            22 -> AFLogger.a((target as Function1<String, Unit>))
            23 -> AFPurchaseConnectorA1v.a(target as AFPurchaseConnectorA1v)
            24 -> AppEventQueue.c(target as FlushReason)
            25 -> UserDataStore.b(target as Bundle?)
            26 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest?)
            27 -> CodelessMatcher.a(target as CodelessMatcher?)
            // Any id other than 0 to 28, including negative ones, reaches the else branch and
            // needs a TaskCompletionSource target.
            28 -> CancellationTokenSource.a(target as CancellationTokenSource?)
            else -> Task.Companion.g(target as TaskCompletionSource<*>)
        }
    }
}

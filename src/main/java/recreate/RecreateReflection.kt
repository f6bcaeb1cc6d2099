/*
 * Resolves private platform members once, on first use of the object. The ActivityThread class and
 * its methods are found eagerly inside lookup, so a failure leaves null. The two Activity fields
 * and the handler are built lazily on first read, and a failing field lookup there throws instead.
 * RecreationCallbacks reads the token and thread fields and posts its stop call through
 * mainHandler.
 */
package recreate

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** The hidden ActivityThread and Activity members that recreate an activity below API 28; a missing one is null. */
object RecreateReflection {
    private val activityThreadClass: Class<*>? = lookup { Class.forName("android.app.ActivityThread") }

    /**
     * The nine-argument relaunch method is looked up only on SDK 26 and 27. On any other level it
     * is null with no lookup attempted.
     */
    val relaunchMethod: Method? = if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) lookup {
        // If the class lookup failed, this !! throws inside lookup, so the method becomes null as
        // well.
        activityThreadClass!!.getDeclaredMethod(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Configuration::class.java, Configuration::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }
    } else null

    val performStopMethod: Method? = lookup {
        activityThreadClass!!.getDeclaredMethod(
            "performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType, String::class.java
        ).apply { isAccessible = true }
    }

    /**
     * The two-argument form is kept as the second choice for when the three-argument form is not
     * found.
     */
    val performStopFallbackMethod: Method? = lookup {
        activityThreadClass!!.getDeclaredMethod("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }

    val tokenField: Field by lazy { Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true } }

    val mainThreadField: Field by lazy { Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true } }

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Catches Throwable, so errors as well as exceptions raised during a lookup turn into null.
     */
    private inline fun <T> lookup(find: () -> T): T? = try {
        find()
    } catch (t: Throwable) {
        null
    }
}

package com.valtavo.free.unlimited.proxy

import android.os.Looper
import android.provider.Settings
import com.sun.net.httpserver.HttpServer
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLStreamHandler
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** Plays the host, the Dart side and the network for HostExample and the tests. */
object TestHost {
    const val CHANNEL = "com.example.super_vpn/utils"

    data class Reply(val kind: String, val value: Any?)

    /** Sets the device's ANDROID_ID, then starts MainActivity as Android does. */
    fun start(androidId: String = "host-android-id"): ActivityController<MainActivity> {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, androidId)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Sends one call over the app's channel as the Dart side would, and returns the reply. */
    fun call(activity: MainActivity, method: String, arguments: Any? = null): Reply {
        var reply: Reply? = null
        activity.flutterEngine.dartExecutor.invokeMethod(CHANNEL, MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { reply = Reply("success", result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = Reply("error", "$errorCode: $errorMessage") }
            override fun notImplemented() { reply = Reply("notImplemented", null) }
        })
        return reply!!
    }

    /** Runs the main looper and its clock, letting background work finish, until done() or the time is up. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private val answers = ConcurrentHashMap<String, Pair<Int, String>>()
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.rawPath
                val (status, body) = answers.entries.firstOrNull { path.startsWith(it.key) }?.value ?: (404 to "")
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    /** Serves the project-id and required-libs answers on 127.0.0.1, where every https URL is routed. */
    fun serve(projectId: Pair<Int, String>, requiredLibs: Pair<Int, String>) {
        answers["/public/gcp/project_id"] = projectId
        answers["/v0/b/"] = requiredLibs
        System.setProperty("testhost.port", server.address.port.toString())
        if (System.getProperty("testhost.routed") == null) {
            System.setProperty("testhost.routed", "true")
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL) =
                        URL("http", "127.0.0.1", System.getProperty("testhost.port").toInt(), u.file).openConnection()
                }
            }
        }
    }
}

/*
 * Downloads a fixed JSON document from Firebase Storage with a blocking GET and returns its raw
 * text, leaving parsing to the caller. A status other than 200, or any exception, is logged under
 * the SdkInspector tag and turned into null.
 */
package app.setup

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class RequiredDataFetcher {
    /**
     * Blocks the calling thread for up to 5 s to connect and 5 s per read. A 200 response with an
     * empty body still returns a non-null result.
     */
    fun fetch(): String? {
        val url = "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/public%2Fsdk-inspector%2F3rdparty_required_libs_android_v2.json?alt=media"

        try {
            val urlObj = URL(url)
            val connection = urlObj.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = reader.use { it.readText() }
                connection.disconnect()
                return response
            } else {
                Log.d("SdkInspector", "SdkInspector: getRequiredData failed with response code: $responseCode")
                connection.disconnect()
                return null
            }
        } catch (e: Exception) {
            Log.d("SdkInspector", "SdkInspector: getRequiredData error: ${e.message}")
            return null
        }
    }
}

/*
 * Asks a remote service, through a blocking HTTP GET, for the project id tied to this app's
 * package name, and returns that id or null. Each failure is logged under the SdkInspector tag and
 * yields null instead of throwing: a network exception, a status other than 200, or a body without
 * a gcloud_proj_id string.
 */
package app.setup

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class GcpProjectIdFetcher(private val context: Context) {
    /**
     * Runs on the calling thread and can wait about 5 s to connect plus 5 s per read, so Android
     * requires it to be called off the main thread.
     */
    fun fetch(): String? {
        val url = "https://project-service.example/public/gcp/project_id?app_id=${context.packageName}"
        Log.d("SdkInspector", "SdkInspector: GetGCPProjectOfApp url: $url")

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

                try {
                    val json = JSONObject(response)
                    // getString throws when the key is absent, and the inner catch turns that into
                    // null.
                    return json.getString("gcloud_proj_id")
                } catch (e: Exception) {
                    Log.d("SdkInspector", "SdkInspector: GetGCPProjectOfApp parsing err: ${e.message}")
                    return null
                }
            } else {
                Log.d("SdkInspector", "SdkInspector: GetGCPProjectOfApp failed with response code: $responseCode")
                connection.disconnect()
                return null
            }
        } catch (e: Exception) {
            Log.d("SdkInspector", "SdkInspector: GetGCPProjectOfApp error: ${e.message}")
            return null
        }
    }
}

/*
 * Filters Android logging through a process-wide minimum level, and uploads saved log files in two
 * steps per file. A POST asks a collector for an upload URL, then a PUT sends the file's UTF-8
 * text to that URL. A file is deleted after a successful PUT, or when the collector answers with
 * an empty URL. On any failure of either request, the file is kept.
 */
package app.ui7

import android.util.Log
import app.karte.KarteConfig
import app.net.http.HttpRequest
import app.ui8.HttpClient
import app.visitor.VisitorIds
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import org.json.JSONObject

var logLevel = Log.DEBUG

fun logDebug(tag: String, msg: String) {
    if (isLoggable(Log.DEBUG, tag)) Log.d(tag, msg)
}

fun logError(tag: String, msg: String) {
    if (isLoggable(Log.ERROR, tag)) Log.e(tag, msg)
}

fun logErrorWithCause(tag: String, msg: String, throwable: Throwable) {
    if (isLoggable(Log.ERROR, tag)) Log.e(tag, msg, throwable)
}

/**
 * A message passes when the global level admits it or the platform enables the tag at that level.
 * For example, with logLevel at WARN (5), a DEBUG (3) message passes only if Log.isLoggable allows
 * it.
 */
fun isLoggable(level: Int, tag: String): Boolean {
    return logLevel <= level || Log.isLoggable(tag, level)
}

fun logWarning(tag: String, msg: String) {
    if (isLoggable(Log.WARN, tag)) Log.w(tag, msg)
}

fun logWarningWithCause(tag: String, msg: String, throwable: Throwable) {
    if (isLoggable(Log.WARN, tag)) Log.w(tag, msg, throwable)
}

fun uploadLogFiles(files: ArrayList<File>?) {
    files?.size

    files?.forEach { file ->
        file.toString()

        val config = KarteConfig.instance
        val appKey = config.settings.appKey
        val visitorId = VisitorIds.visitorId()

        val requestUrl = "https://us-central1-production-debug-log-collector.cloudfunctions.net/nativeAppLogUrl"
        val request = HttpRequest(requestUrl, "POST")
        request.headers["X-KARTE-App-Key"] = appKey

        // The date sent is the file name after its last underscore, so "x_y_z" gives "z", and a
        // name without an underscore is sent whole.
        val payload = JSONObject()
            .put("visitor_id", visitorId)
            .put("local_date", file.name.split("_").last())

        request.body = payload.toString()

        val uploadUrl: String? = try {
            val response = HttpClient.send(request)
            if (response.isSuccess()) {
                // A success response without a url field yields an empty string, which deletes the
                // file below.
                JSONObject(response.body).optString("url")
            } else {
                response.toString()
                null
            }
        } catch (e: Throwable) {
            e.toString()
            null
        }

        when {
            uploadUrl == null -> {}
            uploadUrl.isEmpty() -> file.delete()
            else -> {
                val putRequest = HttpRequest(uploadUrl, "PUT")
                putRequest.headers["Content-Type"] = "text/plain; charset=utf-8"
                putRequest.timeout = 120_000

                val body = FileInputStream(file).use { stream ->
                    BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
                }
                putRequest.body = body

                val putResponse = try {
                    HttpClient.send(putRequest)
                } catch (e: Throwable) {
                    null
                }

                putResponse.toString()

                if (putResponse?.isSuccess() == true) {
                    file.delete()
                }
            }
        }
    }
}

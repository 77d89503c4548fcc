/*
 * Opens partner mobility apps from a view through ACTION_VIEW intents built from a URL scheme and
 * an optional position, and logs each successful launch with EventLogger. When no activity can
 * handle the app link, each method tries a store page instead, and a second
 * ActivityNotFoundException is swallowed. Coordinates are written with seven decimals in
 * Locale.US, so the decimal separator is a dot on every device, as in 35.6812362.
 */
package app.ui7

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.metrics.h_2
import app.ui8.EventLogger
import java.util.Locale

object MapIntentUtils {

    const val ZERO = 0

    fun openMerchariMap(
        view: View,
        position: LatLng?,
        urlScheme: String,
        storeUrl: String,
        title: String
    ) {
        try {
            // Without a position the URI is just the fixed scheme; with one it also gets the map
            // path, a referrer parameter, and lat and lng.
            val uri = Uri.Builder().apply {
                scheme("merchari")
                if (position != null) {
                    appendEncodedPath("/map")
                    appendQueryParameter("ref", "partner-1811")
                    val latitude = String.format(Locale.US, "%.7f", position.latitude)
                    appendQueryParameter("lat", latitude)
                    val longitude = String.format(Locale.US, "%.7f", position.longitude)
                    appendQueryParameter("lng", longitude)
                }
            }.build()
            Intent(Intent.ACTION_VIEW, uri).also { intent ->
                h_2.D()
                view.context.startActivity(intent)
            }
            // Logs the urlScheme argument, not the URI that was launched.
            EventLogger.logExternalService(title, urlScheme)
        } catch (e: ActivityNotFoundException) {
            try {
                val uri = Uri.parse("market://details?id=com.souzoh.android.merchari")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                view.context.startActivity(intent)
                EventLogger.logExternalService(title, uri.toString())
            } catch (e: ActivityNotFoundException) {
                h_2.F()
            }
        }
    }

    fun openMerchariSearch(
        view: View,
        urlScheme: String,
        storeUrl: String,
        position: LatLng?,
        startTime: String?,
        endTime: String?,
        title: String
    ) {
        h_2.D()
        try {
            val uri = Uri.Builder().apply {
                scheme(if (urlScheme.contains("://")) urlScheme.replace("://", "") else urlScheme)
                // The search authority is set when any of the times or the position is present;
                // with none of them, the URI has only the scheme and the doSearch parameter.
                if (listOfNotNull(startTime, endTime, position).isNotEmpty()) {
                    authority("search")
                }
                // Times are sent only as a pair, so a lone start or end time still selects the
                // search authority but adds no time parameters.
                if (startTime != null && endTime != null) {
                    appendQueryParameter("startDatetime", startTime)
                    appendQueryParameter("endDatetime", endTime)
                }

                if (position != null) {
                    val latitude = String.format(Locale.US, "%.7f", position.latitude)
                    val longitude = String.format(Locale.US, "%.7f", position.longitude)

                    appendQueryParameter("latitude", latitude)
                    appendQueryParameter("longitude", longitude)
                }
                appendQueryParameter("doSearch", "true")
            }.build()
            h_2.D()
            Intent(Intent.ACTION_VIEW, uri).also {
                view.context.startActivity(it)
            }
            EventLogger.logExternalService(title, uri.toString())
        } catch (e: ActivityNotFoundException) {

            try {
                // Here the fallback is the caller's storeUrl, and the full launched URI is what
                // gets logged.
                val uri = Uri.parse(storeUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                view.context.startActivity(intent)
                EventLogger.logExternalService(title, uri.toString())

            } catch (e: ActivityNotFoundException) {
                h_2.F()
            }
        }
    }

    /**
     * A bike share's map in its own app (written from the mobility navigator's call): the company's URL scheme, with
     * the port's position as the Merchari map passes it; without the app, its store page ([storeUrl]).
     */
    fun openBikeShareMap(view: View, position: LatLng?, urlScheme: String, storeUrl: String, title: String) {
        try {
            // Query parameters are added to whatever the parsed scheme URL already carries. Only
            // ActivityNotFoundException leads to the storeUrl fallback; other launch failures
            // propagate.
            val uri = Uri.parse(urlScheme).buildUpon().apply {
                if (position != null) {
                    appendQueryParameter("lat", String.format(Locale.US, "%.7f", position.latitude))
                    appendQueryParameter("lng", String.format(Locale.US, "%.7f", position.longitude))
                }
            }.build()
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            EventLogger.logExternalService(title, urlScheme)
        } catch (e: ActivityNotFoundException) {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
                EventLogger.logExternalService(title, storeUrl)
            } catch (e: ActivityNotFoundException) {
                h_2.F()
            }
        }
    }
}

/*
 * Builds a map URL for a latitude and longitude pair from a string resource, logs the tap with
 * that URL as the event's parameter, and then opens the URL with a VIEW intent started from the
 * captured fragment.
 */
package zallato.`fun`.myroute.feature.shelter

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.core2.AnalyticsTracker
import java.util.Objects
import jp.co.toyota.myroute.R

/** Opens the nearest shelter's map at the position that ShelterViewModel.loadNearestShelter hands on (DispatchLambda's kind 16, moved). */
class ShelterMapLambda(val captured: ShelterFragment) : (Pair<String, String>) -> Unit {
    override fun invoke(p1: Pair<String, String>) {
                val fragment: Fragment = captured
                val latLngPair = p1
                val context = fragment.requireContext()
                // The pair's first and second values fill the format's two arguments in that
                // order.
                val string = context.getString(R.string.cmap_url, latLngPair.first, latLngPair.second)
                val map = mapOf(Pair("url", string))
                Objects.toString(map)
                com.google.firebase.perf.metrics.h_2.D(arrayOf<Any?>())
                AnalyticsTracker.logEvent("tap_evacuation_see_cmap", map)
                val uri = Uri.parse(string)
                fragment.startActivity(Intent("android.intent.action.VIEW", uri))
    }
}

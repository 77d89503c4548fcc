/*
 * Handles ad callbacks in a mode chosen by from. With from 1, J logs a tap_ad_banner event with
 * callback as the ad id. With from 0, d passes a load error to callback as a function. With any
 * other from, d reports the error wrapped in AdmobException.
 */
package app.admob

import a1.s0_2
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.perf.metrics.h_2
import gd.c_2
import java.util.Objects
import zallato.`fun`.myroute.analytics.admob.AdmobException

class AdmobLoadCallback(
    private val callback: Any,
    private val from: Int
) : c_2() {

    override fun J() {
        if (from == 1) {
            // callback must be a String in this mode, or the cast throws ClassCastException.
            val params = ma.b_2.t("adid", callback as String, "tap_ad_banner", "eventName", "value")
            val logger = da0.a_2.a
            Objects.toString(params)
            s0_2.y(logger, emptyArray<Any>(), "tap_ad_banner", params)
        }
    }

    override fun d(error: LoadAdError) {
        if (from == 0) {
            // callback must be a function object here, or the cast throws ClassCastException.
            callback as (LoadAdError) -> Unit
            callback(error)
        } else {
            vh.c_2.a().d(AdmobException(error.toString()))
            error.toString()
            h_2.F(emptyArray<Any>())
        }
    }
}

/*
 * Builds AdMob banner views: the adaptive path derives an anchored banner size from the given
 * width and the current orientation, then hands it to the fixed-size path, which always returns a
 * new AdView but sets it up and requests an ad only when the stored residence country is Japan.
 */
package app.ui7

import app.admob.AdmobLoadCallback
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import logging.PerfLogger
import app.prefs.AppPrefs

object BannerAdFactory {

    fun createBannerAd(
        context: Context,
        adUnitId: String,
        adSize: AdSize,
    ): AdView {
        val adView = AdView(context)

        // Ads are only loaded for users residing in Japan
        if (AppPrefs.residenceCountry() == ResidenceCountries.JAPAN) {
            try {
                adView.setAdUnitId(adUnitId)
                adView.setAdSize(adSize)
                adView.adListener = AdmobLoadCallback(adUnitId, 1)

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            } catch (exception: Exception) {
                // A failure leaves the view partly configured and still returned, and the
                // exception itself is not passed to the logger.
                PerfLogger.logError()
            }
        }
        return adView
    }

    fun createAdaptiveBannerAd(
        width: Int,
        context: Context,
        adUnitId: String,
    ): AdView {
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width)

        return createBannerAd(
            context = context,
            adUnitId = adUnitId,
            adSize = adSize,
        )
    }

    fun emptyItems(): List<Nothing> = emptyList()
}

/*
 * Parcelable pair of an ad unit id and a banner size that defaults to AdaptiveBanner.
 */
package ads2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.rank.AdMobDataContract

@Parcelize
data class AdMobData(
    val adUnitId: String,
    val size: BannerType = BannerType.AdaptiveBanner
) : Parcelable, AdMobDataContract

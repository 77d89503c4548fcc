/*
 * Models an ad payload parsed with Gson: the JSON "ad" object becomes OfficialAd, whose feature
 * ads hold separate left and right lists of items. Only the items are Parcelable, so only they can
 * be put in a Bundle.
 */
package zallato.`fun`.myroute.data.entity.ad

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class OfficialAdJsonModel(
        @SerializedName("ad")
        val officialAd: OfficialAd
) {
    data class OfficialAd(
            val version: Long,
            val language: String,
            val odekakeTopFeatureAds: OdekakeTopFeatureAds
    )

    data class OdekakeTopFeatureAds(
            val layoutPattern: String,
            val leftAds: List<OfficialAdItem>,
            val rightAds: List<OfficialAdItem>
    )

    /**
     * 公式広告のアイテム.
     */
    @Parcelize
    data class OfficialAdItem(
            @SerializedName("adid")
            val adId: String?,
            val text: String?,
            val imageUrl: String?,
            val link: String?
    ) : Parcelable
}

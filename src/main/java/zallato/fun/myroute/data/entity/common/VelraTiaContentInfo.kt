package zallato.`fun`.myroute.data.entity.common

import android.os.Parcelable
import app.category.CategoryTag
import app.rank.AdMobDataContract
import app.rank.Favoritable
import app.rank.Favoritable2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A piece of content (an event, a spot article, a collection item) as the home sections and collections show it.
 * The fields are those that the content services send and the screens read.
 */
@Parcelize
data class VelraTiaContentInfo(
    val sourceName: String? = null,
    val sourceImageUrl: String? = null,
    val contentsProviderId: String? = null,
    val contentId: String? = null,
    val myRouteTag: List<CategoryTag>? = null,
    val title: String? = null,
    val eventStartDate: String? = null,
    val eventEndDate: String? = null,
    val facilityName: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val picUrl1: String? = null,
    val distance: String? = null,
    val eventPeriodText: String? = null,
    val placeId: String? = null,
    val favoriteFlg: String? = null,
    val address: String? = null,
    val bodyText: String? = null,
    val tel: String? = null,
    val businessHoursText: String? = null,
    val cityCode: String? = null,
    val areaCode: String? = null,
    val createDatetime: String? = null,
    val updateDatetime: String? = null,
    val pinLabel: String? = null,
    val type: Int? = null,
    val imageUrl: String? = null,
    val media: String? = null,
    val url: String? = null,
    val category: String? = null,
    val categories: List<CategoryTag>? = null,
    val ticketUrl: String? = null,
    val ticketName: String? = null,
    val itemKey: String? = null,
    val itemType: String? = null,
    val usageSpotName: String? = null,
    val usageJpStartDate: String? = null,
    val usageJpEndDate: String? = null,
    val usageJpEndTime: String? = null,
    val openingDate: String? = null,
    val fanaticAvailableFullyFlg: Boolean = false,
) : Parcelable, AdMobDataContract, Favoritable, Favoritable2 {
    /** Shown as a favourite on the map and in search results; starts from favoriteFlg ("1"). */
    @IgnoredOnParcel
    override var isFavorite: Boolean = favoriteFlg == "1"
}

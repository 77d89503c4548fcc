/*
 * Holds a parcelable tree of regions, each with prefectures and each prefecture with areas, so the
 * whole list can be passed through Android parcels. Area adds computed accessors over its raw
 * nullable fields.
 */
package app.region

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(
    val name: String,
    val prefectureList: List<Prefecture>
) : Parcelable {

    @Parcelize
    data class Prefecture(
        val name: String,
        val areaList: List<Area>
    ) : Parcelable

    @Parcelize
    data class Area(
        val name: String,
        val areaCodeList: List<String>,
        val typicalLat: String?,
        val typicalLng: String?,
        val prefectureAliasCode: String?,
        val areaAliasCode: String?,
        val adUnitId: String?,
    ) : Parcelable {
        /**
         * Non-null only when both coordinates are present; with lat "35.6" and lng null it yields
         * null.
         */
        val typicalLatLng
            get() = if (typicalLat != null && typicalLng != null) {
                Pair(typicalLat, typicalLng)
            } else {
                null
            }

        /** The area's code, the first of its list; its ad units and tracking names, as the area top reads them. */
        val areaCode: String? get() = areaCodeList.firstOrNull()
        /**
         * Yields an empty list when adUnitId is null, otherwise a one-item list.
         */
        val adUnitIds: List<String> get() = listOfNotNull(adUnitId)
        val fullAreaNameForTracking: String get() = name
        val searchEventId: String? get() = areaAliasCode
    }
}

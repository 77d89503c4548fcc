/*
 * Holds one point-of-interest search hit; name, point code and transport type are required, the
 * rest may be null. @Parcelize makes it Parcelable for Intents and Bundles, and it implements
 * Favoritable2.
 */
package app.spot

import android.os.Parcelable
import app.banner.TransportType
import app.rank.Favoritable2
import kotlinx.parcelize.Parcelize

/**
 * iconType
 * 0: 電車
 * 1: バス停
 * 2: 空港
 * 3: 船
 * 4: ハーモ
 * 5: レンタカー (trsFacilityType=103)
 * 6: 駐輪場 (trsFacilityType=101)
 * 7: カーシェア (trsFacilityType=104)
 *
 * @property mobPointCd モバイルポイントコード
 */
@Parcelize
data class PoiSearch(
    val lat: String?,
    val lng: String?,
    val name: String,
    val address: String?,
    val mobPointCd: String,
    val trsType: TransportType,
    val distance: String?,
    val iconType: String?,
    val trsFacilityType: String?,
) : Parcelable, Favoritable2 {
    companion object {
        /**
         * Icon codes are strings and are matched against iconType as text, not as numbers.
         */
        const val ICON_TYPE_TRAIN: String = "0"
        const val ICON_TYPE_BUS_STOP: String = "1"
        const val ICON_TYPE_AIRPLANE: String = "2"
        const val ICON_TYPE_SHIP: String = "3"
        const val ICON_TYPE_HA_MO: String = "4"
        const val ICON_TYPE_CAR_RENTAL: String = "5"
        const val ICON_TYPE_BICYCLE: String = "6"
        const val ICON_TYPE_CAR_SHARE: String = "7"

        /**
         * Facility codes are a separate scheme from icon codes, so match trsFacilityType against
         * these and not against the ICON_TYPE values.
         */
        const val TRS_FACILITY_TYPE_BICYCLE = "101"
        const val TRS_FACILITY_TYPE_BUS_STOP = "102"
        const val TRS_FACILITY_TYPE_CAR_RENTAL = "103"
        const val TRS_FACILITY_TYPE_CAR_SHARE = "104"
        const val TRS_FACILITY_TYPE_TRAIN = "105"
        const val TRS_FACILITY_TYPE_AIRPLANE = "106"
        const val TRS_FACILITY_TYPE_SHIP = "106"
        const val TRS_FACILITY_TYPE_HA_MO = "103"
    }
}

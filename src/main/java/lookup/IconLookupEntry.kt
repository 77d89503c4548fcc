package lookup

import jp.co.toyota.myroute.R

/** The nearby traffic list's icon of a spot, by the spot's icon type (NearestSpotInfo.ICON_TYPE_*). */
enum class IconLookupEntry(val code: String, private val icon: Int) {
    TRAIN("0", R.drawable.ic_mobility_train),
    BUS_STOP("1", R.drawable.ic_mobility_bus),
    AIRPLANE("2", R.drawable.ic_mobility_plane),
    SHIP("3", R.drawable.ic_mobility_ship),
    HA_MO("4", R.drawable.ic_mobility_car_sharing),
    CAR_RENTAL("5", R.drawable.ic_mobility_car_rental),
    BICYCLE("6", R.drawable.ic_mobility_share_cycle),
    CAR_SHARE("7", R.drawable.ic_mobility_car_sharing),
    PIN("99", R.drawable.ic_marker_default);

    fun iconRes(): Int = icon

    companion object {
        private val byCode = entries.associateBy { it.code }

        /** Each entry by its icon type. */
        fun all(): Map<String, IconLookupEntry> = byCode
    }
}

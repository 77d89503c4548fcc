/*
 * Pairs each transport type with three drawables. The companion builds two lookup maps over all
 * entries once: one keyed by the type itself and one by the type's code. The pins are private and
 * are reached only through smallRes and focusRes.
 */
package lookup

import app.banner.TransportType
import jp.co.toyota.myroute.R

/**
 * The map's icon for a means of transport: [iconResId] is the list and marker icon, [smallRes] and
 * [focusRes] the map pin when it is off and selected. Looked up by transport type (ValueLookup.resolve)
 * or by the services' type code ([codeMap]); an unknown type or code reads as UNKNOWN.
 */
enum class TransitIcon(val type: TransportType, val iconResId: Int, private val small: Int, private val focus: Int) {
    /**
     * Train, limited express, shinkansen and new express share the train pins. Only the list icon
     * tells them apart, and new express reuses the plain train icon.
     */
    TRAIN(TransportType.TRAIN, R.drawable.ic_mobility_train, R.drawable.ic_map_pin_status_off_coupon_off_category_train, R.drawable.ic_map_pin_status_on_coupon_off_category_train),
    LTD_EXPRESS(TransportType.LTD_EXPRESS, R.drawable.ic_mobility_tolltrain, R.drawable.ic_map_pin_status_off_coupon_off_category_train, R.drawable.ic_map_pin_status_on_coupon_off_category_train),
    SHINKANSEN(TransportType.SHINKANSEN, R.drawable.ic_mobility_bullet_train, R.drawable.ic_map_pin_status_off_coupon_off_category_train, R.drawable.ic_map_pin_status_on_coupon_off_category_train),
    NEW_EXPRESS(TransportType.NEW_EXPRESS, R.drawable.ic_mobility_train, R.drawable.ic_map_pin_status_off_coupon_off_category_train, R.drawable.ic_map_pin_status_on_coupon_off_category_train),
    /**
     * The three bus types likewise share the bus stop pins and differ only in their list icon.
     */
    BUS(TransportType.BUS, R.drawable.ic_mobility_bus, R.drawable.ic_map_pin_status_off_coupon_off_category_busspot, R.drawable.ic_map_pin_status_on_coupon_off_category_busspot),
    HIGHWAY_BUS(TransportType.HIGHWAY_BUS, R.drawable.ic_mobility_express_bus, R.drawable.ic_map_pin_status_off_coupon_off_category_busspot, R.drawable.ic_map_pin_status_on_coupon_off_category_busspot),
    ON_DEMAND_BUS(TransportType.ON_DEMAND_BUS, R.drawable.ic_mobility_on_demand_bus, R.drawable.ic_map_pin_status_off_coupon_off_category_busspot, R.drawable.ic_map_pin_status_on_coupon_off_category_busspot),
    SHIP(TransportType.SHIP, R.drawable.ic_mobility_ship, R.drawable.ic_map_pin_status_off_coupon_off_category_ship, R.drawable.ic_map_pin_status_on_coupon_off_category_ship),
    AIRPLANE(TransportType.AIRPLANE, R.drawable.ic_mobility_plane, R.drawable.ic_map_pin_status_off_coupon_off_category_airport, R.drawable.ic_map_pin_status_on_coupon_off_category_airport),
    /**
     * Taxi, car, bicycle, walk and UNKNOWN all use the not-set pins.
     */
    TAXI(TransportType.TAXI, R.drawable.ic_mobility_taxi, R.drawable.ic_map_pin_status_off_coupon_off_category_notset, R.drawable.ic_map_pin_status_on_coupon_off_category_notset),
    CAR(TransportType.CAR, R.drawable.ic_mobility_car, R.drawable.ic_map_pin_status_off_coupon_off_category_notset, R.drawable.ic_map_pin_status_on_coupon_off_category_notset),
    /**
     * Car rental and car sharing each have pins of their own.
     */
    CAR_RENTAL(TransportType.CAR_RENTAL, R.drawable.ic_mobility_car_rental, R.drawable.ic_map_pin_status_off_coupon_off_category_carrental, R.drawable.ic_map_pin_status_on_coupon_off_category_carrental),
    CAR_SHARING(TransportType.CAR_SHARING, R.drawable.ic_mobility_car_sharing, R.drawable.ic_map_pin_status_off_coupon_off_category_carsharing, R.drawable.ic_map_pin_status_on_coupon_off_category_carsharing),
    /**
     * I_ROAD takes the perking icon and pins.
     */
    I_ROAD(TransportType.I_ROAD, R.drawable.ic_mobility_perking, R.drawable.ic_map_pin_status_off_coupon_off_category_perking, R.drawable.ic_map_pin_status_on_coupon_off_category_perking),
    CYCLE_SHARE(TransportType.CYCLE_SHARE, R.drawable.ic_mobility_share_cycle, R.drawable.ic_map_pin_status_off_coupon_off_category_sharecycle, R.drawable.ic_map_pin_status_on_coupon_off_category_sharecycle),
    BICYCLE(TransportType.BICYCLE, R.drawable.ic_mobility_bicycle, R.drawable.ic_map_pin_status_off_coupon_off_category_notset, R.drawable.ic_map_pin_status_on_coupon_off_category_notset),
    WALK(TransportType.WALK, R.drawable.ic_mobility_walk_normal, R.drawable.ic_map_pin_status_off_coupon_off_category_notset, R.drawable.ic_map_pin_status_on_coupon_off_category_notset),
    /**
     * UNKNOWN's list icon is the default marker, the same drawable IconLookupEntry.PIN uses.
     */
    UNKNOWN(TransportType.UNKNOWN, R.drawable.ic_marker_default, R.drawable.ic_map_pin_status_off_coupon_off_category_notset, R.drawable.ic_map_pin_status_on_coupon_off_category_notset);

    /**
     * This gives the off-state pin for the map while the field itself stays private.
     */
    fun smallRes() = small

    /**
     * This gives the selected-state pin, the counterpart of smallRes.
     */
    fun focusRes() = focus

    companion object {
        /** Each icon by its transport type. */
        @JvmStatic
        val mapping: Map<TransportType, TransitIcon> = entries.associateBy { it.type }

        /** Each icon by its transport type's code ("10" for a train). */
        val codeMap: Map<String, TransitIcon> = entries.associateBy { it.type.code }
    }
}

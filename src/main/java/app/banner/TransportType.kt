package app.banner

/**
 * The means of transport of a route section, a line or a station, as the services send it (trsType,
 * typeCode). A train line's code is "10"; a code that no constant has reads as UNKNOWN.
 */
enum class TransportType(val code: String) {
    TRAIN("10"),
    LTD_EXPRESS("11"),
    SHINKANSEN("12"),
    NEW_EXPRESS("13"),
    BUS("20"),
    HIGHWAY_BUS("21"),
    ON_DEMAND_BUS("22"),
    SHIP("30"),
    AIRPLANE("40"),
    TAXI("50"),
    CAR("60"),
    CAR_RENTAL("61"),
    CAR_SHARING("62"),
    HA_MO("70"),
    TOYOTA_I_ROAD("71"),
    I_ROAD("72"),
    CYCLE_SHARE("80"),
    BICYCLE("81"),
    WALK("90"),
    BARRIER_FREE("91"),
    UNKNOWN("");

    companion object {
        fun findByCode(code: String?): TransportType = entries.firstOrNull { it.code == code } ?: UNKNOWN

        fun from(code: String?) = findByCode(code)

        fun fromCode(code: String?) = findByCode(code)

        fun fromType(code: String?) = findByCode(code)
    }
}

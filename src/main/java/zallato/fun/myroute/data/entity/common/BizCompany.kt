/*
 * Lists the business companies, each constant carrying a short company code string given to its
 * constructor; the companion object inherits from BizCompanyLookup.
 */
package zallato.`fun`.myroute.data.entity.common

import app.banner.BizCompanyLookup

/**
 * The code is typed nullable, yet every constant listed here passes a non-null code of three or
 * four characters, so readers of bizCompanyCd still must handle null.
 */
enum class BizCompany(val bizCompanyCd: String?) {
    C_POD("CPD"),
    TOYOTA_RENTAL_CAR("TRC"),
    TOYOTA_SHARE("TSH"),
    NISSAN_RENTAL_CAR("NRC"),
    E_SHARE_MOBI("ESM"),
    DOCOMO_BIKE_SHARE("YKH"),
    HELLO_CYCLING("HEC"),
    DOCOMO_BIKE_SHARE_CARITECO("NGY"),
    CYCLO_CITY("CCT"),
    MERCHARI("MER"),
    MERCHARI_KUMAMOTO("KMJ"),
    PIPPA_PIP("PIP"),
    PIPPA_PTK("PTK"),
    PIPPA_PTS("PTS"),
    SMART_EX_PRESS("JRT"),
    JR_KYUSHU("JRK"),
    TOYOTA_RENTAL_LEASE_FUKUOKA("RFC"),
    SHARE_CYCLE("MIN"),
    MOBILITY_TECHNOLOGIES("MOV"),
    DAIICHI_KOUTSU_SANGYO("MTX"),
    KNOW_ROUTE("NISG"),
    YOKAMACH_MIRAI("SWB"),
    E_BOARD("EBD"),
    SMART_GO_TO("SGT"),
    LUUP("LUUP"),
    DOCOMO_KYOTO("KYT"),
    HELLO_CYCLING_KANAZAWA_KANAZAWA("KNZ"),
    JAL_KOKUN("JAL"),
    AEL("AEL"),
    IBEX_AIRLINES("IBX"),
    KOBE_AIRPORT("UKB"),
    MII_AIRWAYS("MII"),
    SHARE_BIKE("SBK");

    /**
     * The companion extends BizCompanyLookup, so that class's members are reached as
     * BizCompany.<member>.
     */
    companion object: BizCompanyLookup()
}

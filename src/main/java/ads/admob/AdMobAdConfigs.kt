package ads.admob

/**
 * The ad units that the app's screens show, registered at start.
 */
class AdMobAdConfigs(
    val myStationAdUnit: MyStationAdUnit,
    val benefitTopAdUnits: BenefitTopAdUnits,
)

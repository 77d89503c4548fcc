package ads.admob

/**
 * Ad unit of the station screens.
 */
class MyStationAdUnit

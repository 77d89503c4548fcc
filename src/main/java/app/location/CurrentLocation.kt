package app.location

import app.prefs.AppPrefs
import app.prefs.currentLocation
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/** The last position the app found (latitude, longitude), as AppPrefs keeps it. */
fun getCurrentLocation(): Pair<Double, Double> = AppPrefs.currentLocation

/** The residence country kept at login; null before any login. */
fun getResidenceCountries(): ResidenceCountries? = AppPrefs.getResidenceCountries()

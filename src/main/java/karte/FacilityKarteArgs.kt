package karte

/** The facility detail screen's navigation arguments (facility, karteViewTitle), under the name its view model reads them by. */
typealias FacilityKarteArgs = app.map.support.FacilityDetailFragmentArgs

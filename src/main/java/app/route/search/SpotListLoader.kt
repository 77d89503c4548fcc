package app.route.search

import app.map2.toMySpot

class SpotListLoader(private val outer: BusRouteMapViewModel) {
    suspend fun loadSpots() {
        val spots = outer.mySpotRepository.syncMySpots()
        val list = spots.map { item -> item.toMySpot() }
        // Replaces the whole list; an empty sync leaves markers empty.
        outer.markers.value = list
    }

    suspend fun updateLocation() {
        outer.locationRepository.updateLocation()
    }
}

/*
 * Carries one Facility as a MapItem, used for a selected pin.
 */
package app.map3

import zallato.`fun`.myroute.data.entity.map.Facility

data class MapPin(val data: Facility) : MapItem()

package spot

import zallato.`fun`.myroute.data.entity.map.Facility

/** The spot selected on a facility's detail: the facility as loaded, whose position its sections are searched around. */
data class SpotDetail(val facility: Facility?)

/*
 * Route nodes, result settings and search date form one key, and data-class equality compares all
 * three.
 */
package app.route.search

import zallato.`fun`.myroute.data.repository.RouteSearchDate

data class CacheKey(val nodes: List<*>, val s: ResultSettings, val date: RouteSearchDate)

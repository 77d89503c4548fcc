/*
 * Adapts one MyStationDao loader into a single-argument function, passing it the stored
 * DbConnection. caseIndex, fixed at construction, picks which loader gets the map.
 */
package app.route.model

import database.DbConnection
import talterio.LongSparseMap
import talterio.StringKeyMap

class MappedTableCallback(private val owner: MyStationDao, private val handler: DbConnection, private val caseIndex: Int) : Function1<Any, Unit> {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any) {
		// Cases 0 and 1 expect a StringKeyMap. Any index other than 0–2 goes to loadBusLocations,
		// and a map of the wrong class throws ClassCastException.
		when (caseIndex) {
			0 -> {
				owner.loadNodes(handler, p1 as StringKeyMap<ArrayList<Any>>)
			}
			1 -> {
				owner.loadLinks(handler, p1 as StringKeyMap<ArrayList<Any>>)
			}
			2 -> {
				owner.loadOperations(handler, p1 as LongSparseMap<ArrayList<Any>>)
			}
			else -> {
				owner.loadBusLocations(handler, p1 as LongSparseMap<ArrayList<Any>>)
			}
		}
	}
}

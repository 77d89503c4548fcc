/*
 * Bundles what one station's top view uses: the station, its node, a link, an optional bus
 * location and a list of operations. Equality and hashing cover all five.
 */
package app.route.model

/** The name that the station screens and the repository use for MyStationTopDetail. */
typealias StationTopDetail = MyStationTopDetail

class MyStationTopDetail (
    val station : MyStation,
    val node : StationNode,
    val link : Link,
    val busLocationInfo : BusLocationInfo?,
    val operations : List<MyStationOperation>
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyStationTopDetail) return false

        // Each field is compared with its own type's equals. A type that does not override equals
        // falls back to reference identity.
        if (station != other.station) return false
        if (node != other.node) return false
        if (link != other.link) return false
        if (busLocationInfo != other.busLocationInfo) return false
        if (operations != other.operations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = station.hashCode()
        result = 31 * result + node.hashCode()
        result = 31 * result + link.hashCode()
        // A missing bus location hashes as 0, and equals treats two nulls as equal, so the two
        // methods stay consistent.
        result = 31 * result + (busLocationInfo?.hashCode() ?: 0)
        result = 31 * result + operations.hashCode()
        return result
    }
    override fun toString(): String {
        return "MyStationTopDetail(station=$station, node=$node, link=$link, busLocationInfo=$busLocationInfo, operations=$operations)"
    }
}

/*
 * Maps a station's transport code to a mobility option. It also does arithmetic on Longs that each
 * pack two 32-bit values, the first in the high half and the second in the low half.
 */
package app.core2

import app.myroute.async.AirportAndFerry
import app.myroute.async.MobilityOption
import app.myroute.async.MobilityType
import app.route.model.StationDetail
import app.banner.TransportType

internal fun StationDetail.toTransportKind(): MobilityOption? {
    return when (trsType) {
        TransportType.TRAIN.code -> MobilityType.TRAIN
        TransportType.BUS.code, TransportType.HIGHWAY_BUS.code -> MobilityType.BUS
        // Ship and airplane keep the raw trsType inside AirportAndFerry so the two stay
        // distinct; unknown codes give null.
        TransportType.SHIP.code, TransportType.AIRPLANE.code -> AirportAndFerry(trsType)
        else -> null
    }
}

// lhs holds two packed floats, rhs two packed ints
internal fun addPackedFloats(lhs: Long, rhs: Long): Long {
    val lx = lhs shr Int.SIZE_BITS
    // Shifting left and then arithmetically right sign-extends the low half; toInt keeps only its
    // 32 bits either way.
    val ly = (lhs shl Int.SIZE_BITS) shr Int.SIZE_BITS

    val rx = rhs shr Int.SIZE_BITS
    val ry = (rhs shl Int.SIZE_BITS) shr Int.SIZE_BITS

    // Each float gets its matching int added. Example: lhs packing 1.5 and 2.0 with rhs packing 3
    // and -1 gives 4.5 and 1.0.
    val x = Float.fromBits(lx.toInt()) + rx.toInt()
    val y = Float.fromBits(ly.toInt()) + ry.toInt()

    return (x.toRawBits().toLong() and UInt.MAX_VALUE.toLong() shl Int.SIZE_BITS) or (y.toRawBits().toLong() and UInt.MAX_VALUE.toLong())
}

internal fun roundPackedFloats(value: Long): Long {
    // Math.round rounds halves up and returns an int, so the result packs two ints, not float
    // bits. Masking the sign-extended low value keeps it from overwriting the high half. Example:
    // 2.5 and -1.5 become 3 and -1.
    val x = Math.round(Float.fromBits((value shr Int.SIZE_BITS).toInt())).toLong() and UInt.MAX_VALUE.toLong()
    val y = Math.round(Float.fromBits(((value shl Int.SIZE_BITS) shr Int.SIZE_BITS).toInt())).toLong() and UInt.MAX_VALUE.toLong()
    return y or (x shl Int.SIZE_BITS)
}

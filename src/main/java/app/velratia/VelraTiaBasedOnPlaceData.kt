/*
 * Wraps one VelraTiaBasedOnPlace as a z_2; toString labels it Data.
 */
package app.velratia

import app.bff.param.z_2

data class VelraTiaBasedOnPlaceData(
    val velraTiaBasedOnPlace: VelraTiaBasedOnPlace
) : z_2 {
    override fun toString(): String = "Data(velraTiaBasedOnPlace=$velraTiaBasedOnPlace)"
}

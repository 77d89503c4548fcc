/*
 * Wraps one VelraTiaAround as a z_2; toString labels it Data.
 */
package app.velratia

import app.bff.param.z_2

data class VelraTiaAroundData(
    val velraTiaAround: VelraTiaAround
) : z_2 {
    override fun toString(): String = "Data(velraTiaAround=$velraTiaAround)"
}

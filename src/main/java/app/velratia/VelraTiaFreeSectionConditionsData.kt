/*
 * Wraps one non-null VelraTiaFreeSectionConditions and prints it under the label Data.
 */
package app.velratia

import app.bff.param.z_2

data class VelraTiaFreeSectionConditionsData(
    val velraTiaFreeSectionConditions: VelraTiaFreeSectionConditions,
) : z_2 {
    override fun toString(): String = "Data(velraTiaFreeSectionConditions=$velraTiaFreeSectionConditions)"
}

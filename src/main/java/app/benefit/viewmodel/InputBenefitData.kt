/*
 * Serializable holder of deep-link benefit inputs; copyDisplayType keeps displayType and clears
 * areaCode and categoryCode.
 */
package app.benefit.viewmodel

data class InputBenefitData(
    val displayType: String?,
    val areaCode: String?,
    val categoryCode: Int?
) : java.io.Serializable {
    fun copyDisplayType(): InputBenefitData {
        return InputBenefitData(
            displayType = displayType,
            areaCode = null,
            categoryCode = null
        )
    }
}

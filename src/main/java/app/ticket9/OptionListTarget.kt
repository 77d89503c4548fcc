/*
 * Holds an option's code, kind and name, plus an insurance target list whose entries may be null.
 */
package app.ticket9

data class OptionListTarget(
    val cd: Int,
    val kind: Int,
    val name: NameInfo,
    val insuranceTargetList: List<InsuranceTargetList?>,
) {
    override fun toString(): String =
        "Option_list(cd=$cd, kind=$kind, name=$name, insurance_target_list=$insuranceTargetList)"
}

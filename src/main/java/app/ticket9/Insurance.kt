/*
 * An insurance option whose equality and hash cover all four fields, with the code first.
 */
package app.ticket9

data class Insurance(
    val optionCd: Int,
    val name: Name,
    val agency: Agency,
    val supplement: List<Supplement>
) {
    override fun toString(): String {
        return "Insurance(option_cd=$optionCd, name=$name, agency=$agency, supplement=$supplement)"
    }

    override fun hashCode(): Int {
        // The integer code seeds the hash directly; optionCd=1 with a name hashing to 0 gives 31
        // after the second step.
        var result = optionCd
        result = 31 * result + name.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + supplement.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insurance) return false

        if (optionCd != other.optionCd) return false
        if (name != other.name) return false
        if (agency != other.agency) return false
        // Supplements must match element by element and in the same order.
        if (supplement != other.supplement) return false

        return true
    }
}

/*
 * Holds an insurance target's usage kind and first and last name, with hand-written equality and
 * hashing over all three fields so that equal targets behave alike in sets and map keys.
 */
package ticket

class InsuranceTargetInfo(
    val usageKindName: String,
    val lastName: String,
    val firstName: String
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (javaClass != o?.javaClass) return false

        val that = o as InsuranceTargetInfo

        if (usageKindName != that.usageKindName) return false
        return if (lastName != that.lastName) false else firstName == that.firstName
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier in the same order equals checks them,
        // so equal objects always hash equally.
        var result = usageKindName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + firstName.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsuranceTargetInfo(usageKindName=" + usageKindName + ", lastName=" + lastName +
            ", firstName=" + firstName + ")"
    }
}

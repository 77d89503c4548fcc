/*
 * Holds a fee, description and unit as text whose setters are private, with equality, hashing and
 * printing over all three fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * fee is text, so equality is textual: "100" and "100.0" differ.
 */
class DescriptionInfo {
    lateinit var fee: String
        private set
    lateinit var description: String
        private set
    lateinit var unit: String
        private set

    override fun equals(other: Any?): Boolean {
        // The identity check returns before any lateinit field is read, so an unset instance still
        // equals itself.
        if (this === other) return true
        if (other !is DescriptionInfo) return false

        if (fee != other.fee) return false
        if (description != other.description) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * Throws if any lateinit field is still unset.
     */
    override fun hashCode(): Int {
        var result = fee.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    /**
     * Like hashCode, throws while any field is unset.
     */
    override fun toString(): String {
        return "DescriptionInfo(fee=$fee, description=$description, unit=$unit)"
    }
}

/*
 * Wraps one ReplaceInfoFields value and compares, hashes and prints instances by it alone.
 */
package app.ticket2

import app.common.ReplaceInfoFields

class Overview5(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Overview5) return false

        if (replaceInfoFields != other.replaceInfoFields) return false

        return true
    }

    override fun hashCode(): Int {
        return  replaceInfoFields.hashCode()
    }

    /**
     * The text form is labelled Overview, not Overview5.
     */
    override fun toString(): String = "Overview(replaceInfoFields=$replaceInfoFields)"
}

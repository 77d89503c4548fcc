/*
 * Wraps one UseCountFields value and delegates equals and hashCode to it. The toString prefix is
 * Usage_count1 rather than the class name, which matters when searching logs.
 */
package app.ticket9

import app.model.fields.UseCountFields

class UsageCountFieldsWrapper(val useCountFields: UseCountFields) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageCountFieldsWrapper) return false

        if (useCountFields != other.useCountFields) return false

        return true
    }

    override fun hashCode(): Int = useCountFields.hashCode()

    override fun toString(): String = "Usage_count1(useCountFields=$useCountFields)"
}

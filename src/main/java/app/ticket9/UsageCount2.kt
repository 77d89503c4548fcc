/*
 * Wraps a UseCountFields value, and toString labels it Usage_count.
 */
package app.ticket9

import app.model.fields.UseCountFields

data class UsageCount2(
    val useCountFields: UseCountFields
) {
    override fun toString(): String =
        "Usage_count(useCountFields=$useCountFields)"
}

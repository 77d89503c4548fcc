/*
 * Wraps one ExpireDateFields value, printed under the Expire_date1 label.
 */
package app.ticket2

import app.common.ExpireDateFields

data class ExpireDate1(
    val expireDateFields: ExpireDateFields
) {
    override fun toString(): String {
        return "Expire_date1(expireDateFields=" + expireDateFields + ")"
    }
}

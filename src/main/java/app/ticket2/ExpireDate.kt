/*
 * Wraps one required ExpireDateFields value; toString prints it under the label Expire_date.
 */
package app.ticket2

import app.common.ExpireDateFields

data class ExpireDate(
    val expireDateFields: ExpireDateFields
) {
    override fun toString(): String = "Expire_date(expireDateFields=$expireDateFields)"
}

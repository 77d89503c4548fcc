/*
 * Wraps one non-null ExpireDateFields value, and equality depends only on it.
 */
package app.ticket2

import app.common.ExpireDateFields

data class Expire_date2(
    val expireDateFields: ExpireDateFields
)

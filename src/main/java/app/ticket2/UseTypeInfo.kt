/*
 * Wraps one required UseTypeFields value in a data class.
 */
package app.ticket2

import app.common.UseTypeFields

data class UseTypeInfo(
    val   useTypeFields: UseTypeFields
)

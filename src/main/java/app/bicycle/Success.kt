/*
 * Successful payment status, where the message and its title may both be null.
 */
package app.bicycle

data class Success(
    val msg: String?,
    val msgTitle: String?,
) : PaymentStatusSource

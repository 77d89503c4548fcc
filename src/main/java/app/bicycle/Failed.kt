/*
 * Failed payment status with a required error message and an optional title.
 */
package app.bicycle

data class Failed(
    val errorMessage: String,
    val errorTitle: String?,
) : PaymentStatusSource

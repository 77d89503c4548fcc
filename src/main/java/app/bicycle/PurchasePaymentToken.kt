/*
 * Holds a token string with nullable errorMessage, detailCode and procCode values.
 */
package app.bicycle

data class PurchasePaymentToken(
    val token: String,
    val errorMessage: String?,
    val detailCode: String?,
    val procCode: String?,
)

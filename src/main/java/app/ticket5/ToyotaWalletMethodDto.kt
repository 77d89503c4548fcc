/*
 * Carries one selectable wallet method with its type, texts, optional link and detail code.
 */
package app.ticket5

import java.net.URL

data class ToyotaWalletMethodDto(
    val selected: Boolean,
    val method: PaymentMethodType,
    val name: String,
    val link: URL?,
    val content: String,
    val payDetailCode: String
)

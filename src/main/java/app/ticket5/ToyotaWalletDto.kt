/*
 * A wallet payment entry that meets PaymentItemDto through seq. It carries a title, links, payment
 * methods, a warning message and two button labels.
 */
package app.ticket5

import java.net.URL

data class ToyotaWalletDto(
    override val seq: Int,
    val title : String,
    val content : String?,
    val url : URL,
    val help : URL,
    val payMeansCode : String,
    val paymentMethods : List<ToyotaWalletMethodDto>,
    val warnMsgTitle : String,
    val warnMsg : String,
    val faqUrl : String,
    val cancelButtonName : String,
    val linkageButtonName : String
) : PaymentItemDto

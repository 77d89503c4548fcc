/*
 * Turns a ticket, its sale pattern, a coupon amount and a precomputed total into content for one
 * lazy-list item. The returned lambda builds display strings, insurance rows and price rows from
 * the ticket and passes them all to showTicketSummary. All of this runs inside the lambda, so it
 * happens each time the item is composed in LazyItemScope, not when TicketListItem is called.
 */
package app.purchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose2.NumberFormats
import app.ui7.getString
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

/**
 * Builds the list item that shows the ticket summary, its price rows and,
 * for tickets sold with insurance, the insurance details.
 */
fun TicketListItem(
    ticket: Ticket,
    pattern: TicketTypePattern,
    couponAmount: Int,
    totalPrice: Int
): @Composable LazyItemScope.() -> Unit = {
    val imageUrl = ticket.imageUrl
    val title = ticket.name.orEmpty()
    val subtitle = ticket.company?.name.orEmpty()
    val remark = ticket.benefitsText.firstOrNull()?.text
    val insuranceItems = if (pattern == TicketTypePattern.TICKET_WITH_INSURANCE) {
        // Insurance rows keep a fixed order: plan detail, then agency, then one row for each
        // insured user.
        buildList {
            add(
                ConfirmPurchaseBoxedInfoItem(
                    title = getString(R.string.ticket_buying_insurance_detail),
                    value = ticket.insurance?.name?.text.orEmpty()
                )
            )
            add(
                ConfirmPurchaseBoxedInfoItem(
                    title = getString(R.string.ticket_buying_insurance_agency),
                    value = ticket.insurance?.agency?.name.orEmpty()
                )
            )
            // If ticketInsuranceUserInfo is empty, only the two fixed insurance rows are shown.
            ticket.ticketInsuranceUserInfo.forEach { user ->
                add(
                    ConfirmPurchaseBoxedInfoItem(
                        title = getString(
                            R.string.ticket_buying_insurance_format,
                            user.displayName.orEmpty()
                        ),
                        value = getString(
                            R.string.ticket_buying_insurance_user_name_format,
                            user.firstName.orEmpty(),
                            user.lastName.orEmpty()
                        )
                    )
                )
            }
        }
    } else {
        // Every pattern other than TICKET_WITH_INSURANCE gets no insurance rows.
        emptyList()
    }
    val pricingRows = ticket.ticketPrice.mapNotNull { detail ->
        if (detail.currentCount <= 0) return@mapNotNull null
        // Entries whose currentCount is zero or less were dropped above, so a price of 500 with
        // count 0 gives no row. A kept row shows the formatted unit price and the count side by
        // side, for example 1000 and 2, without multiplying them.
        ConfirmPurchasePriceRow(
            label = detail.name.orEmpty(),
            amount = getString(
                R.string.ticket_buying_price_format,
                NumberFormats.NUMBER_FORMAT.format(detail.price),
                detail.currentCount.toString()
            ),
            type = PriceType.Default
        )
    }.toMutableList().apply {
        // Only a coupon of exactly zero is skipped, so any nonzero value, including a negative
        // one, adds a row.
        if (couponAmount == 0) return@apply
        // The coupon row is always added after every ticket price row.
        add(
            ConfirmPurchasePriceRow(
                label = getString(id = R.string.ticket_buying_detail_coupon),
                amount = getString(
                    R.string.ticket_buying_price_with_coupon_format,
                    NumberFormats.NUMBER_FORMAT.format(couponAmount)
                ),
                type = PriceType.Coupon
            )
        )
    }.toList()
    showTicketSummary(
        imageUrl = imageUrl,
        title = title,
        subtitle = subtitle,
        rows = pricingRows,
        total = getString(
            R.string.ticket_buying_total_price_format,
            NumberFormats.NUMBER_FORMAT.format(totalPrice)
        ),
        remark = remark,
        insuranceItems = insuranceItems
    )
}

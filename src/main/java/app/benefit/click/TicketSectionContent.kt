/*
 * Renders a ticket section inside the app theme, building its price text from the section's ticket
 * use types and amounts and wiring clicks to a handler. When no amount matches a use type, it
 * falls back to the amount description, but only while the holder is enabled.
 */
package app.benefit.click

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui7.TicketSectionView
import app.ui.theme.AppTheme
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/**
 * Compose で描画される TicketSection のラッパー
 */
class TicketSectionContent internal constructor(
    private val item: TicketSectionItem,
    private val holder: ComposeViewHolder2,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme {
            TicketSectionView(
                data = item,
                amountText = item.let { ticketSection ->
                    val enabled = holder.enabled

                    val yen = holder.itemView.context.getString(R.string.ma_yen)

                    val all = mutableListOf<String>()
                    // Use types are walked in list order, and each amount whose ticketKindCd
                    // equals that type's cd becomes "name price" with a thousands separator and
                    // the yen string, so a price of 1200 shows as "1,200".
                    ticketSection.useType.forEach { useType ->
                        val eachTypes = ticketSection.amount.filter {
                            useType?.cd == it?.ticketKindCd
                        }.map {
                            "${useType?.name} ${DecimalFormat("###,###").format(it?.price.toString().toInt())}${yen}"
                        }
                        all.addAll(eachTypes)
                    }

                    val amountDescription = ticketSection.amountDescription

                    when {
                        // Matched amounts are joined with a full-width space and take priority
                        // over the description, whether or not the holder is enabled.
                        all.isNotEmpty() -> all.joinToString(separator = "　")
                        !amountDescription.isNullOrEmpty() && enabled -> amountDescription
                        else -> null
                    }
                },
                remember(holder, item) {
                    // The handler is remembered under the holder and item keys, so recomposition
                    // reuses it until either one changes.
                    BenefitClickHandler(
                        holder = holder,
                        benefit = item
                    )
                },
            )
        }
    }
}

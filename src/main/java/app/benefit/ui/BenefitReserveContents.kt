/*
 * Draws the reservations page as one vertically scrolling column: the sub-category tabs from
 * CategoryTabs, then one tappable card per mobility in list order. Each card shows the business
 * name, description and reserve-button text. Taps go back through the two callbacks, and the
 * composable keeps no state of its own beyond the scroll position.
 */
package app.benefit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.StyledText as AppText
import app.ui8.ticketCardBackground
import app.ui8.ticketName
import app.ui8.ticketNameText
import app.ui8.ticketNote
import app.ui8.ticketNoticeText
import ticket.Category2
import zallato.`fun`.myroute.data.entity.common.Mobility

/**
 * The reservations page's content: the sub-category tabs (the selected one bold) and a card for each mobility service
 * of the area (its name, description and reserve label); a tab selects its sub-category, a card opens its reservation.
 */
@Composable
fun BenefitReserveContents(
    mobilities: List<Mobility>,
    categories: List<Category2>,
    selected: Category2?,
    onCategoryClick: (Category2) -> Unit,
    onMobilityClick: (Mobility) -> Unit,
) {
    // The scroll state is remembered across recompositions, so a new mobilities list keeps the
    // current scroll offset.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The tabs sit inside the scrolled column, so they scroll away with the cards.
        CategoryTabs(categories, selected, onCategoryClick)
        // An empty list shows only the tabs. In each card, the bottom padding comes before
        // background, so the 8dp gap between cards lies outside the rounded card and outside the
        // click area. The padding after clickable insets the text by 16dp inside the tappable
        // card.
        mobilities.forEach { mobility ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .background(MaterialTheme.colorScheme.ticketCardBackground, RoundedCornerShape(8.dp))
                    .clickable { onMobilityClick(mobility) }
                    .padding(16.dp)
            ) {
                AppText(mobility.bizName, color = MaterialTheme.colorScheme.ticketNameText, style = MaterialTheme.typography.ticketName)
                AppText(mobility.description, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
                AppText(mobility.reserveBtnText, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
            }
        }
    }
}

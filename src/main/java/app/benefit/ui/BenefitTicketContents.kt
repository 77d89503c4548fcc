/*
 * Draws the tickets page and holds CategoryTabs, which the reservations page also uses.
 * BenefitTicketContents lays out a vertically scrolling column of the tabs followed by one card
 * per ticket. CategoryTabs lays out a horizontally scrolling row of category names and gives the
 * one equal to selected the name typography. Selection is not kept here: callers pass selected and
 * change it through onCategoryClick.
 */
package app.benefit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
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
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/**
 * The tickets page's content: the sub-category tabs (the selected one bold) and a card for each ticket for sale (its
 * name, company and prices); a tab selects its sub-category, a card opens its ticket.
 */
@Composable
fun BenefitTicketContents(
    tickets: List<TicketSectionItem>,
    categories: List<Category2>,
    selected: Category2?,
    onCategoryClick: (Category2) -> Unit,
    onTicketClick: (TicketSectionItem) -> Unit,
) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        CategoryTabs(categories, selected, onCategoryClick)
        // Cards follow list order, and the modifier order matches the reservations cards, keeping
        // the 8dp gap outside each card's tap area.
        tickets.forEach { ticket ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .background(MaterialTheme.colorScheme.ticketCardBackground, RoundedCornerShape(8.dp))
                    .clickable { onTicketClick(ticket) }
                    .padding(16.dp)
            ) {
                // A null name shows an empty line instead of dropping the row, so every card keeps
                // its first line.
                AppText(ticket.name.orEmpty(), color = MaterialTheme.colorScheme.ticketNameText, style = MaterialTheme.typography.ticketName)
                // The company line is left out when either the company or its name is null.
                ticket.company?.name?.let {
                    AppText(it, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
                }
                // Null price entries are dropped, and each other entry shows as its name, a space,
                // then its price; for example, name Adult with price 500 shows as "Adult 500".
                ticket.ticketPrice.filterNotNull().forEach {
                    AppText("${it.name} ${it.price}", color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
                }
            }
        }
    }
}

/** The sub-category tabs of a benefit page (the selected one bold); a tab selects its sub-category. */
@Composable
internal fun CategoryTabs(categories: List<Category2>, selected: Category2?, onCategoryClick: (Category2) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // A null selected leaves every tab in the note style. A tap only reports the category and
        // does not restyle the tabs until the caller passes a new selected.
        categories.forEach { category ->
            AppText(
                category.name,
                modifier = Modifier.clickable { onCategoryClick(category) }.padding(end = 16.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.ticketNameText,
                style = if (category == selected) MaterialTheme.typography.ticketName else MaterialTheme.typography.ticketNote,
            )
        }
    }
}

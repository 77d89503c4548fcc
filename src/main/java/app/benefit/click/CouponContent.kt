/*
 * Draws one coupon as a rounded card. The card holds an optional condition label, the name, an
 * optional company line and an optional discount line, and each optional part is dropped when its
 * text is empty or null.
 */
package app.benefit.click

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.StyledText as AppText
import app.ui8.ticketCardBackground
import app.ui8.ticketName
import app.ui8.ticketNameText
import app.ui8.ticketNote
import app.ui8.ticketNoticeText
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem

/**
 * A coupon row of the coupon list (CouponViewHolder): its condition as a label in the condition's colours
 * ([textColor] on [bgColor]), the coupon's name, its company and its discount.
 */
@Composable
fun CouponContent(
    contents: CouponSectionItem,
    parkMent: String,
    discountMent: String,
    textColor: Int,
    bgColor: Int,
) {
    // The padding before the background gives the card a 16dp side margin and a 4dp gap between
    // rows; the 16dp padding after it keeps the text off the card's edge.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(MaterialTheme.colorScheme.ticketCardBackground, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // An empty condition leaves out the whole label, so no coloured chip is drawn.
        if (parkMent.isNotEmpty()) {
            // Color(Int) reads textColor and bgColor as ARGB colour values.
            AppText(
                parkMent,
                modifier = Modifier.background(Color(bgColor), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(textColor),
                style = MaterialTheme.typography.ticketNote,
            )
        }
        // A null name still draws an empty line, unlike the company and discount rows.
        AppText(contents.name.orEmpty(), color = MaterialTheme.colorScheme.ticketNameText, style = MaterialTheme.typography.ticketName)
        contents.company?.name?.let {
            AppText(it, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
        }
        if (discountMent.isNotEmpty()) {
            AppText(discountMent, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
        }
    }
}

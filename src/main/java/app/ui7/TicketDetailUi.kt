/*
 * Draws the detail view of a coupon from a CouponDetailUiState as a Compose layout: an image area
 * on top, then a padded column with an optional colored condition label, name, company, a benefits
 * row and an expiry line. Each text block is drawn only when its source string is present and
 * non-empty, so missing data collapses the layout instead of leaving gaps. Colors for the
 * condition label come from strings through parseColorOrNull, with theme or fixed fallbacks. The
 * same object also holds escapeBytes, which turns a byte sequence into a printable escaped string.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2
import components.ColoredLabel
import components.LabelWithIcon
import components.StyledText
import app.coupon.detail.CouponDetailUiState
import jp.co.toyota.myroute.R
import app.core2.resolveLanguage
import app.platform.LocalLocaleWrapper as localeWrapper
import theme.TickerStyle
import theme.blackArgb
import theme.cursorArgb
import theme.errorDefault
import theme.primaryBodyStyle
import theme.primaryContainerArgb
import theme.surfaceDefault
import theme.transparentArgb
import theme.warningTitleStyle

object TicketDetailUi {

    @JvmStatic
    @Composable
    fun TicketDetailContent(
        state: CouponDetailUiState,
        modifier: Modifier = Modifier
    ) {
        // When the state holds no coupon the composable returns before emitting anything, so
        // nothing is drawn.
        val coupon = state.coupon ?: return

        // Outer container content (Image + padding)
        Column(modifier = modifier.fillMaxWidth()) {
            // The coupon's imageUrl is passed as data, and aspectRatio makes the height follow the
            // full width at a fixed width-to-height ratio.
            LabelWithIcon(
                data = coupon.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.509009f)
            )
            
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp)
            ) {
                // Condition Text
                val conditionText = coupon.conditionText.firstOrNull()
                val text = conditionText?.text
                if (!text.isNullOrEmpty()) {
                     // Only the first condition entry and its first replace item are read; each
                     // color falls back when the item, the field or the parse is missing, so an
                     // unparseable text color yields blackArgb from the theme and an unparseable
                     // background yields the fixed color.
                     val replaceItem = conditionText?.replaceList?.firstOrNull()
                     val textColor = replaceItem?.textColor?.let { 
                         parseColorOrNull(it) 
                     } ?: blackArgb(MaterialTheme.colorScheme)
                     val bgColor = replaceItem?.backgroundColor?.let { 
                         parseColorOrNull(it) 
                     } ?: Color(0xFF6CAAE2)
                     
                    text.ColoredLabel(
                        modifier = Modifier.padding(bottom = 6.dp),
                        textColor = textColor,
                        backgroundColor = bgColor
                    )
                }

                // Title
                val name = coupon.name
                if (!name.isNullOrEmpty()) {
                    name.StyledText(
                        textStyle = surfaceDefault(MaterialTheme.typography),
                        textColor = transparentArgb(MaterialTheme.colorScheme),
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // Company Name
                val companyName = coupon.company?.name
                if (!companyName.isNullOrEmpty()) {
                    companyName.StyledText(
                        textStyle = primaryBodyStyle(MaterialTheme.typography),
                        textColor = cursorArgb(MaterialTheme.colorScheme),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                    )
                }

                // Benefits Row
                if (coupon.benefitsText.isNotEmpty()) {
                    // Bottom alignment lines up the two benefit texts, which use different text
                    // styles and so different heights, along their lower edge.
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The first benefit takes all leftover width through weight(1f) and is
                        // right-aligned inside it, which pushes it against the second text; a
                        // missing first entry still holds that space as an empty string.
                        val info0 = coupon.benefitsText.getOrNull(0)
                        
                        (info0?.text ?: "").StyledText(
                             modifier = Modifier.weight(1f),
                             textStyle = TickerStyle(MaterialTheme.typography),
                             textColor = primaryContainerArgb(MaterialTheme.colorScheme),
                             textAlign = TextAlign.End,
                        )
                        
                        // A single benefit gives a null second item and an empty text1, so the
                        // spacer and second text are skipped and the first text ends at the row's
                        // right edge.
                        val item1 = coupon.benefitsText.getOrNull(1)
                        val text1 = item1?.text ?: ""
                        
                        if (text1.isNotEmpty()) {
                            // Padding on an empty Spacer leaves a 2 dp gap; the expiry line uses
                            // the same pattern between label and date.
                            Spacer(modifier = Modifier.padding(start = 2.dp))
                            text1.StyledText(
                                 textStyle = errorDefault(MaterialTheme.typography),
                                 textColor = primaryContainerArgb(MaterialTheme.colorScheme),
                            )
                        }
                    }
                }

                // Expiry Date
                val expireDate = coupon.appDetails?.messageExpiredDate
                // The expiry line stays hidden when cd equals 3, even when a date is present.
                if (!expireDate.isNullOrEmpty() && coupon.cd != 3) {
                    val expiryLabel = stringResource(R.string.ma_ticket_detail_expire_date)
                    // English puts the label before the date, other languages after it
                    val isEnglish = resolveLanguage(localeWrapper.current.locale) == "en"

                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (isEnglish) {
                            expiryLabel.StyledText(
                                textStyle = primaryBodyStyle(MaterialTheme.typography),
                                textColor = transparentArgb(MaterialTheme.colorScheme)
                            )
                            Spacer(modifier = Modifier.padding(start = 2.dp))
                        }

                        expireDate.StyledText(
                            textStyle = warningTitleStyle(MaterialTheme.typography),
                            textColor = transparentArgb(MaterialTheme.colorScheme)
                        )

                        if (!isEnglish) {
                            Spacer(modifier = Modifier.padding(start = 2.dp))
                            expiryLabel.StyledText(
                                textStyle = primaryBodyStyle(MaterialTheme.typography),
                                textColor = transparentArgb(MaterialTheme.colorScheme)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * バイト列をエスケープシーケンス付きの文字列に変換する関数
     */
    @JvmStatic
    fun r0_2.escapeBytes(): String {
        // Capacity starts at q(), the loop bound; escapes only lengthen the output, so the builder
        // may still grow.
        val builder = StringBuilder(this.q())
        for (i in 0 until this.q()) {
            // Masking with 0xFF maps each value into 0 to 255, so a negative value such as -128
            // becomes 128 before the branches compare it.
            val b = this.j(i).toInt() and 0xFF
            // Branches are tried in order, so the backslash and both quote characters, which fall
            // inside 0x20..0x7E, are escaped before the printable range copies the rest unchanged.
            when (b) {
                '\n'.code -> builder.append("\\n")
                '\r'.code -> builder.append("\\r")
                '\t'.code -> builder.append("\\t")
                '\u000B'.code -> builder.append("\\v")
                '\u000C'.code -> builder.append("\\f")
                '\u0007'.code -> builder.append("\\a")
                '\u0008'.code -> builder.append("\\b")
                '\\'.code -> builder.append("\\\\")
                '\''.code -> builder.append("\\'")
                '"'.code -> builder.append("\\\"")
                in 0x20..0x7E -> builder.append(b.toChar())
                else -> {
                    // 非表示文字は8進数形式に変換
                    builder.append('\\')
                    // Three octal digits take bits 6 to 7, 3 to 5 and 0 to 2; 128 gives 2, 0 and
                    // 0, written as \200, and 0x7F gives \177.
                    builder.append(('0' + (b shr 6 and 0x7)))
                    builder.append(('0' + (b shr 3 and 0x7)))
                    builder.append(('0' + (b and 0x7)))
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun parseColorOrNull(colorString: String): Color? {
        // parseColor throws IllegalArgumentException for strings it cannot read, such as one
        // without a leading # or with the wrong length; runCatching turns any such failure into
        // null so callers can fall back.
        return runCatching {
             Color(android.graphics.Color.parseColor(colorString))
        }.getOrNull()
    }
}

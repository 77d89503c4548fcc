/*
 * Renders an application-details card: ApplicationDetailsContent takes the review status from
 * CPApplicationData, shows a colored badge through StatusMessage, the applicant lines through
 * AddressSection, then a full-width details button and, when one exists, the rejection reason. All
 * colors and text styles are read from the composition locals ColorSchemeLocal and TypographyLocal
 * rather than passed in. A joinLines extension on java.util.AbstractList joins each element's
 * string form with newlines.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.galdebex.ApprovalStatus
import app.ticket.nav.CPApplicationData
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui3.ActionButton
import jp.co.toyota.myroute.R
import java.util.AbstractList

/**
 * 申請詳細コンテンツを表示するComposable。
 *
 * @param cpApplicationData 表示する申込内容
 * @param modifier Modifier
 */
@Composable
fun ApplicationDetailsContent(
    cpApplicationData: CPApplicationData,
    modifier: Modifier = Modifier,
) {
    val colors = ColorSchemeLocal.current

    // Read once, so that both the badge status and the rejection reason below come from the same
    // review status object.
    val reviewStatus = cpApplicationData.reviewStatus

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.inverseSurfaceArgb(), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        StatusMessage(reviewStatus.status)
        // Arguments are positional and the parameter names differ from the data fields:
        // passengerType becomes fareType, usagePurpose becomes fareCategory and validPeriod
        // becomes fareSection, so reordering them changes what the third line shows.
        AddressSection(
            cpApplicationData.companyName,
            cpApplicationData.galdeBexName,
            cpApplicationData.passengerType,
            cpApplicationData.usagePurpose,
            cpApplicationData.validPeriod,
        )
        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The click callback comes from the data itself, so tapping runs whatever lambda the
            // caller put in CPApplicationData.onDetailClick.
            ActionButton(cpApplicationData.onDetailClick, stringResource(R.string.application_details), Modifier.fillMaxWidth())

            // 却下理由
            val rejectionReason = reviewStatus.rejectionReason
            // An empty reason renders nothing. A non-empty reason is shown for every status, not
            // only for rejections.
            if (rejectionReason.isNotEmpty()) {
                // Only a rejected status gets the caution icon. Modifier.weight(1f) on the text
                // gives it the width left after the 16dp icon and 4dp gap, so a long reason wraps
                // beside the icon instead of pushing it aside.
                if (reviewStatus.status == ApprovalStatus.REJECTED) {
                    Row(modifier=Modifier.fillMaxWidth(), verticalAlignment= Alignment.Top, horizontalArrangement=Arrangement.spacedBy(4.dp)) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it.
                        Icon(
                            painterResource(id = R.drawable.ic_common_caution),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colors.scrimArgb()
                        )
                        Text(rejectionReason,
                            modifier = Modifier.weight(1f),
                            style = TypographyLocal.current.body2,
                            color = colors.transparentArgb()
                        )
                    }
                } else {
                    // For approved, in-review or other statuses, the reason is shown as plain text
                    // with no icon.
                    Text(rejectionReason,
                        style = TypographyLocal.current.body2,
                        color = colors.transparentArgb()
                    )
                }
            }
        }

    }
}

/**
 * 申込内容の各項目を表示するComposable。
 *
 * @param companyName 1行目に表示する文字列
 * @param galdeBexName 2行目に表示する文字列
 * @param fareType 3行目の1つ目の文字列
 * @param fareCategory 3行目の2つ目の文字列
 * @param fareSection 3行目の3つ目の文字列
 */
@Composable
fun AddressSection(
    companyName: String,
    galdeBexName: String,
    fareType: String,
    fareCategory: String,
    fareSection: String,
) {
    val colors = ColorSchemeLocal.current

    // 事業者の情報
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The company and name lines are each limited to one line and cut with an ellipsis.
        Text(
            text = companyName,
            style = TypographyLocal.current.neutralDefault,
            color = colors.transparentArgb(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            text = galdeBexName,
            style = TypographyLocal.current.warningDefault,
            color = colors.transparentArgb(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The three values are joined with single spaces, so an empty value leaves a double or
        // edge space. This line has no maxLines, so it wraps.
        Text(
            text = "$fareType $fareCategory $fareSection",
            style = TypographyLocal.current.primaryBodyStyle,
            color = colors.transparentArgb(),
        )
    }
}

/**
 * ステータスメッセージを表示するComposable。
 *
 * @param status ステータス
 */
@Composable
fun StatusMessage(
    status: ApprovalStatus
) {
    val colors = ColorSchemeLocal.current
    // Any status other than the three listed maps to an empty string, so the badge shows only its
    // padded background.
    val statusMessage = when (status) {
        ApprovalStatus.APPROVED -> stringResource(R.string.application_completed_approved)
        ApprovalStatus.REJECTED -> stringResource(R.string.application_completed_rejected)
        ApprovalStatus.IN_REVIEW -> stringResource(R.string.application_completed_in_review)
        else -> ""
    }
    // Rejected uses a fixed color literal instead of a scheme color. Statuses not listed share the
    // in-review color.
    val backgroundColor = when (status) {
        ApprovalStatus.APPROVED -> colors.infoArgb()
        ApprovalStatus.REJECTED -> Color(0xFFFABA12)
        ApprovalStatus.IN_REVIEW -> colors.selectionArgb()
        else -> colors.selectionArgb()
    }
    // The badge has no width modifier, so it is only as wide as its text plus 4dp on each side.
    Row(
        modifier = Modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = statusMessage,
            style = TypographyLocal.current.primaryBodyDefault,
            color = colors.blackArgb(),
        )
    }
}


// null要素はNullPointerExceptionとなる
fun AbstractList<*>.joinLines(): String = joinToString(separator = "\n") { it!!.toString() }

/*
 * Builds the screen shown after several coupons are used: a title, a subtitle, a coupon card and a
 * shop card in a scrolling column, with a close button pinned below.
 * MultipleCouponUsageSuccessScreen reads everything from uiState.successData and passes plain
 * strings and numbers down to the card composables, which hold no state of their own. The single
 * onClick callback travels unchanged to CloseButtonArea. The top and bottom system-bar insets are
 * split between the outer column and the close area, so each edge is padded once. A Lottie stamp
 * animation is defined here but is not placed by the screen composable.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import click.ClickHandler
import app.ui7.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.compose4.ActionButton
import jp.co.toyota.myroute.R
import theme.animationBackground
import theme.cardAccent
import theme.cardSurface
import theme.headingStyle
import theme.noteStyle
import theme.noteText
import theme.screenBackground
import theme.subTitleStyle
import theme.subTitleText

@Composable
fun SubTitle(subTitle: String) {
    // The 24dp top padding adds to the title's 11dp bottom padding, so the subtitle sits 35dp
    // below the title text.
    Text(
        text = subTitle,
        modifier = Modifier.padding(top = 24.dp),
        color = MaterialTheme.colorScheme.subTitleText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subTitleStyle
    )
}

/**
 * Only the bottom corners are rounded, so when it sits directly under CouponCard, whose top
 * corners are rounded and which has no gap below it, the two read as one card.
 */
@Composable
private fun ShopInfoCard(shopName: String, facilityName: String, expireDate: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
        color = MaterialTheme.colorScheme.cardAccent
    ) {
        Column {
            Text(text = shopName)
            Text(text = facilityName)
            Text(text = expireDate)
        }
    }
}

/**
 * The shadow separates this bar from the content scrolling above it. The background is applied
 * before the bottom inset padding, so the color extends under the navigation bar while the button
 * and note stay above it.
 */
@Composable
fun CloseButtonArea(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .shadow(10.dp)
            .background(MaterialTheme.colorScheme.g())
            .padding(horizontal = 16.dp)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
    ) {
        // The tap goes through ClickHandler's onClick rather than the screen callback being handed
        // straight to ActionButton.
        val clickHandler = ClickHandler { onClick() }
        ActionButton(
            onClick = clickHandler::onClick,
            text = stringResource(R.string.ma_common_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        )
        // The note text comes from ma_cannot_be_displayed_again and sits between 8dp above and
        // 14dp below, centered under the button.
        Text(
            text = stringResource(R.string.ma_cannot_be_displayed_again),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 14.dp),
            color = MaterialTheme.colorScheme.noteText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.noteStyle
        )
    }
}

@Composable
private fun CouponUsedTitle() {
    Text(
        text = stringResource(R.string.ma_coupon_used),
        modifier = Modifier.padding(top = 13.dp, bottom = 11.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headingStyle
    )
}

@Composable
fun MultipleCouponUsageSuccessScreen(
    uiState: MultipleCouponUsageSuccessUiState,
    onClick: () -> Unit
) {
    // This column applies only the top inset. Inside it, weight(1f) gives the scrolling column
    // whatever height the close area leaves, so long content scrolls without pushing the button
    // off screen.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.screenBackground)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scrollable content above the fixed close button area
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CouponUsedTitle()
            // successData is non-null in the UI state, so no loading or empty branch is needed
            // here.
            val successData = uiState.successData
            SubTitle(successData.subTitle)
            CouponCard(
                modifier = Modifier.padding(top = 16.dp),
                couponName = successData.couponName,
                benefitText = successData.benefitText,
                usedNumber = successData.usedNumber
            )
            ShopInfoCard(successData.shopName, successData.facilityName, successData.expireDate)
        }
        CloseButtonArea(onClick)
    }
}

@Composable
fun ThanksStampAnimation() {
    // rememberLottieComposition loads the JSON from the app's assets and keeps it across
    // recompositions; through the by delegate, composition is null until parsing finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie_thanks-stamp.json"))
    LottieAnimation(
        composition = composition,
        modifier = Modifier.background(MaterialTheme.colorScheme.animationBackground)
    )
}

@Composable
private fun CouponCard(
    modifier: Modifier,
    couponName: String,
    benefitText: String,
    usedNumber: Int
) {
    // The border uses the same cardAccent color that fills ShopInfoCard, so the joined cards share
    // one outline color.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        color = MaterialTheme.colorScheme.cardSurface,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.cardAccent)
    ) {
        Column {
            Text(text = couponName)
            Text(text = benefitText)
            // usedNumber is shown as bare digits, for example 3 becomes "3", with no label or unit
            // added.
            Text(text = usedNumber.toString())
        }
    }
}

/*
 * Shows the shelter screen: a top bar with a back action over a centred column with an icon,
 * explanatory text, a sentence ending in a tappable link, a search button and a bottom image.
 * ShelterScreen only routes callbacks: onBackButtonClicked goes to the top bar,
 * uiState.detailAction to the link and uiState.externalServiceAction to the button. A tap counts
 * as a link tap when the linked span, tagged with SHELTER_DETAIL_TAG, covers the tapped character
 * offset.
 */
package app.ui7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import zallato.`fun`.myroute.feature.shelter.ShelterUiState
import app.ui3.ActionButton
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import jp.co.toyota.myroute.R
import app.ui8.accentColor
import app.ui8.TextStylesKt
import app.ui8.screenBackgroundColor

const val DEFAULT_INDEX = 0

/**
 * The tag marks the linked span; ShelterDescription's click handler looks up this same tag, so the
 * two must stay in step.
 */
private const val SHELTER_DETAIL_TAG = "SHELTER_DETAIL_TAG"

@Composable
fun ShelterScreen(
    uiState: ShelterUiState,
    onBackButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.screenBackgroundColor)
            .fillMaxSize()
    ) {

        // No right button and no progress indicator are shown; only the left button has an action.
        TopAppBar(
            titleText = stringResource(R.string.shelter_title),
            onLeftButtonClick = onBackButtonClicked,
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        ShelterContent(
            clickLambda = uiState.detailAction,
            onButtonClick = uiState.externalServiceAction,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun ShelterContent(
    clickLambda: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier
) {
    // Centred on both axes, so the contents sit in the middle of the space below the top bar.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.icon_shelter),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.shelter_description_main),
            textAlign = TextAlign.Center,
            style = TextStylesKt.primaryCaptionStyle(MaterialTheme.typography)
        )
        Spacer(modifier = Modifier.height(12.dp))

        ShelterDescription(clickLambda = clickLambda)

        // Padding of 16 dp at the sides and 32 dp above and below keeps the button away from the
        // screen edges and from the texts around it.
        ActionButton(
            onClick = onButtonClick,
            text = stringResource(R.string.shelter_button),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
            leadingIconRes = R.drawable.ic_common_search
        )
        Image(
            painter = painterResource(2131166005),
            contentDescription = "",
            modifier = Modifier.width(162.dp).height(27.dp)
        )
    }
}

@Composable
private fun ShelterDescription(
    clickLambda: () -> Unit,
    modifier: Modifier = Modifier
) {
    val normalText = stringResource(R.string.shelter_description_detail_normal)
    val descriptedText =
        stringResource(R.string.shelter_description_detail_linked)

    // The plain part is appended first, so the linked part starts at normalText.length.
    val annotatedString = buildAnnotatedString {
        append(normalText)
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.accentColor,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(descriptedText)
            // The range covers exactly the linked text; e.g. a 10-character plain part and a
            // 5-character link give the range 10 to 15. Only the tag and the range are read, not
            // the annotation value.
            addStringAnnotation(
                tag = SHELTER_DETAIL_TAG,
                annotation = "",
                start = normalText.length,
                end = normalText.length + descriptedText.length
            )
        }
    }

    // Uses the titleSmall style, centred; the span style above changes only the color, weight and
    // underline of the link.
    val style = MaterialTheme.typography.titleSmall.merge(TextStyle(textAlign = TextAlign.Center))
    // Only taps on the linked part of the text trigger the action.
    val onClick: (Int) -> Unit = remember(annotatedString, clickLambda) {
        { offset: Int ->
            if (annotatedString.getStringAnnotations(SHELTER_DETAIL_TAG, offset, offset).isNotEmpty()) {
                // Runs only when the tapped offset lies in the tagged range. The handler is
                // remembered per annotated string and callback, so a new callback replaces it.
                clickLambda()
            }
        }
    }

    // ClickableText reports the character offset of each tap to onClick.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = onClick,
    )
}

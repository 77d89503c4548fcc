/*
 * Lays out the additional agreement screen as one Compose function plus a static entry that takes
 * a nullable modifier and a Composer. show runs Content inside composeWith with that composer.
 * Content stacks a title bar, a scrolling body and a fixed OK button. The caller owns all state:
 * the agreement flags and the term list come in as parameters, and every tap goes back out through
 * a callback. The screen itself keeps only the body's scroll position.
 */
package account.email

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import agreement.AgreementTerm
import app.ui3.ToolbarWithTitle
import app.ui8.screenBackground
import common.TermsCheckBoxList
import j3.composeWith
import jp.co.toyota.myroute.R
import runtime.snapshot.Composer
import theme.bodyText
import theme.headingText

/**
 * The additional agreement screen (AccountScreens.kt's AdditionalAgreementScreen in the form its compiled caller,
 * app.registration.AdditionalAgreementCallback, hands its terms by category and title): the top bar with its back, the
 * notice that the residence change waits on these terms, the terms with their check-all, and OK once they are agreed.
 */
object AdditionalAgreementSection {
    @Composable
    fun Content(
        isAllAgreed: Boolean,
        isButtonEnabled: Boolean,
        modifier: Modifier,
        onBackClick: () -> Unit,
        onAgreeClick: () -> Unit,
        terms: List<AgreementTerm>?,
        onAllAgreedChanged: (Boolean) -> Unit,
        onTermChecked: (String, Boolean) -> Unit,
        onTermOpen: (String, String) -> Unit,
    ) {
        // The outer column fills the screen and stacks the toolbar, the weighted body and the
        // button in that order, over the theme's screen background.
        Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.screenBackground)) {
            ToolbarWithTitle(titleText = stringResource(R.string.ma_title_additional_agreement), onLeftButtonClick = onBackClick)
            // weight(1f) gives the body all the height that the toolbar and the button leave. A
            // long term list therefore scrolls inside the body while OK stays at the bottom. The
            // scroll state is remembered, so the position survives recomposition.
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the caution icon as decoration; the heading
                // beside it carries the message.
                Image(painter = painterResource(R.drawable.ic_alert_caution), contentDescription = null, modifier = Modifier.padding(top = 24.dp).size(40.dp))
                Text(
                    text = stringResource(R.string.ma_change_of_residence_not_completed),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headingText,
                )
                Spacer(Modifier.height(8.dp))
                Text(text = stringResource(R.string.ma_message_additional_agreement), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyText)
                Spacer(Modifier.height(24.dp))
                // Without terms the notice still shows.
                if (!terms.isNullOrEmpty()) {
                    // The check states shown come from isAllAgreed and terms as passed in. The
                    // user's changes travel back only through the three callbacks, so the caller
                    // has to update these values for the checks to move.
                    TermsCheckBoxList(true, isAllAgreed, terms, onAllAgreedChanged, onTermChecked, onTermOpen)
                }
            }
            // Enabled comes only from isButtonEnabled, never from isAllAgreed, so the caller
            // decides when OK may be pressed. The button sits outside the scrolling column and
            // stays visible however long the list is.
            Button(onClick = onAgreeClick, enabled = isButtonEnabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = stringResource(R.string.dialog_ok_button))
            }
        }
    }

    /** [Content] in the compiled form that AdditionalAgreementCallback calls (defaults bit 2: no modifier). */
    @JvmStatic
    fun show(
        isAllAgreed: Boolean,
        isButtonEnabled: Boolean,
        modifier: Modifier?,
        onBackClick: () -> Unit,
        onAgreeClick: () -> Unit,
        terms: List<AgreementTerm>?,
        onAllAgreedChanged: (Any?) -> Unit,
        onTermChecked: (String, Boolean) -> Unit,
        onTermOpen: (String, String) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        // A null modifier becomes the plain Modifier. onAllAgreedChanged takes Any?, and it still
        // fits Content's (Boolean) -> Unit parameter because a function that accepts a wider
        // parameter type can stand in for a narrower one.
        Content(isAllAgreed, isButtonEnabled, modifier ?: Modifier, onBackClick, onAgreeClick, terms, onAllAgreedChanged, onTermChecked, onTermOpen)
    }
}

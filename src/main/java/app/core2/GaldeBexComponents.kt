/*
 * Composable building blocks for a walkthrough registration screen and a commuter pass renewal
 * area. Most pieces follow one layout: a full-width button with 16dp side padding, then an 8dp
 * gap, then a caption in the theme's text colour. RegistrationScreen reads everything from the
 * WalkThroughUiState it is given and keeps no state of its own. It works out whether the start
 * button is enabled, passes its callbacks on to TermsScreen, and hands the start click to
 * StartButtonSection, which sends it through a ClickDebouncer.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import agreement.AgreementFlag
import app.terms.TermsAgreement.Companion.TermsScreen
import app.ui3.ActionButton
import app.ui3.AdBannerCard
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui.compose5.ClickDebouncer
import app.ui8.ColorResources
import app.ui8.StyledLabel
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import app.ui8.TextStylesKt.primaryCaptionStyle
import app.walkthrough.WalkThroughUiState
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import ticket.SettlementInfo

object GaldeBexComponents {

    /**
     * Wraps the caller's content in a full-width column with the scheme's background colour and
     * 16dp/12dp padding, so the content stacks vertically inside it.
     */
    @Composable
    fun ContentColumn(
        content: @Composable ColumnScope.() -> Unit
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorResources.backgroundColor(ColorSchemeLocal.current))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            content = content,
        )
    }

    /**
     * Renew card with a recurring-purchase notice under it; both use 16dp side padding so their
     * edges line up.
     */
    @Composable
    fun RenewButtonSection(onRenewClick: () -> Unit) {
        val renewButtonText = stringResource(R.string.commuter_pass_renew_button)
        AdBannerCard(
            text = renewButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = onRenewClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.cp_recurring_buy_notice),
            color = ColorResources.textColor(ColorSchemeLocal.current),
            style = primaryCaptionStyle(TypographyLocal.current),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    /**
     * Same layout as RenewButtonSection, but the caller supplies the label, caption and enabled
     * flag; when the button is disabled, the caption still shows.
     */
    @Composable
    fun ConsentSection(enabled: Boolean, content: String, message: String, onClick: () -> Unit) {
        ActionButton(
            onClick = onClick,
            text = content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = enabled
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = ColorResources.textColor(ColorSchemeLocal.current),
            style = primaryCaptionStyle(TypographyLocal.current),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    /**
     * Holds no state of its own: each callback goes unchanged to TermsScreen or to the start
     * button, and the screen redraws from the next uiState.
     */
    @Composable
    fun RegistrationScreen(
        uiState: WalkThroughUiState,
        isAllChecked: (Boolean) -> Unit,
        updateCheckBoxState: (String, Boolean) -> Unit,
        onTermsLinkClick: (String, String) -> Unit,
        onCountryOfResidenceChanged: (ResidenceCountries) -> Unit,
        onStartImmediatelyButtonClicked: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ColorResources.surfaceColor(ColorSchemeLocal.current))
                .systemBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            // TermsScreen takes weight(1f), so it fills whatever height the start button leaves,
            // which keeps the button at the bottom.
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The start button is enabled only when a country is chosen and every term is agreed
                val isActiveBtnTC = uiState.termsOfChosenCountry.run {
                    // The isNotEmpty check matters because all on an empty list returns true; with
                    // a country chosen but no terms loaded, the button stays disabled.
                    uiState.chosenCountry != null && isNotEmpty() && all { it.agreeFlag == AgreementFlag.AGREED }
                }
                TermsScreen(
                    isAllTermCheckButtonEnabled = uiState.isAllTermCheckButtonEnabled,
                    terms = uiState.termsOfChosenCountry,
                    chosenCountry = uiState.chosenCountry,
                    isAllChecked = isAllChecked,
                    updateCheckBoxState = updateCheckBoxState,
                    onTermsLinkClick = onTermsLinkClick,
                    onCountryOfResidenceChanged = onCountryOfResidenceChanged,
                    modifier = Modifier.weight(1f)
                )
                StartButtonSection(enabled = isActiveBtnTC, onClick = onStartImmediatelyButtonClicked)
            }
            // Drawn after the Column inside the Box, so the indicator sits on top of the terms and
            // the button, centred by the Box's contentAlignment.
            if (uiState.isLoading) {
                StyledLabel(
                    color = ColorResources.loadingIndicatorColor(ColorSchemeLocal.current),
                    background = Color.White
                )
            }
        }
    }

    @Composable
    fun StartButtonSection(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
        val walkThroughStartButtonText = stringResource(R.string.ma_walk_through_start_immediately_button_text)
        // Fixed tag that lets UI tests find this button.
        val startButtonTestTag = "StartButton"

        // onClick is not called directly; it runs only through the debouncer's handleClick.
        val clickDebouncer = ClickDebouncer { onClick() }

        // The caller's modifier comes first in the chain, then full width, 16dp padding on all
        // sides and the test tag.
        AdBannerCard(
            text = walkThroughStartButtonText,
            enabled = enabled,
            modifier = modifier.fillMaxWidth().padding(16.dp).testTag(startButtonTestTag),
            onClick = clickDebouncer::handleClick,
        )
    }
}

/*
 * Renders the phone-number registration form from a RegistrationPhoneNumberUiState. Below a label
 * it shows a row with a country-code button and a number field, then a send button, and optionally
 * a delete text button. Each user action goes back through callbacks stored in the state, and
 * neither class keeps state of its own. SectionItemLambda renders a section followed by a fixed
 * stack of dividers and a spacer.
 */
package account.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.AppText
import designsystem.PrimaryButton
import jp.co.toyota.myroute.R
import section.SectionContent
import section.SectionUiState
import theme.fieldLabel
import theme.labelText
import theme.textButtonContent

/**
 * Holds the state and a flag at construction; the invoke operator lets an instance be called like
 * a composable that receives PaddingValues.
 */
internal class RegistrationScreenLambda(
    private val state: RegistrationPhoneNumberUiState,
    private val showExtraSection: Boolean
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // paddingValues is applied first, then a further 16dp horizontal and 24dp vertical inset
        // is added inside it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            AppText(
                text = stringResource(id = R.string.ma_common_phone_number),
                style = MaterialTheme.typography.fieldLabel,
                color = MaterialTheme.colorScheme.labelText,
            )
            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which
            // limits any child that fills its height.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 24.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The label is the country's isdCode, and a click calls the state's
                // onClickCountryCode.
                CountryCodeButton(state.country.isdCode, state.onClickCountryCode)
                // Weight 1 gives the field all the width left after the button and the 8dp gap;
                // isJapan comes from the selected country.
                PhoneNumberTextField(
                    phoneNumber = state.phoneNumber,
                    onPhoneNumberChange = state.onPhoneNumberChange,
                    isJapan = state.country.isJapan(),
                    modifier = Modifier.weight(1.0f),
                )
            }
            // Enabled only when the state's isSendButtonEnabled is true; this composable does not
            // check the number itself.
            PrimaryButton(
                onClick = state.onSendClick,
                text = stringResource(id = R.string.ma_registration_send_certification_code),
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSendButtonEnabled,
            )
            // The constructor flag, not the state, decides this; when it is false the delete
            // button is not composed at all.
            if (showExtraSection) {
                TextButton(
                    onClick = state.onDeleteClick,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.textButtonContent
                    ),
                    content = deleteButtonContent,
                )
            }
        }
    }
}

/**
 * Content for a lazy list item: a SectionContent built from the enabled flag and the section
 * state, followed by spacing.
 */
internal class SectionItemLambda(
    private val isEnabled: Boolean,
    private val state: SectionUiState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        SectionContent(isEnabled, state)
        // Below the section come a 12dp divider, a 64dp gap, a 55dp divider and another 12dp
        // divider, so 12+64+55+12 = 143dp, all in the color from b().
        HorizontalDivider(thickness = 12.dp, color = MaterialTheme.colorScheme.b())
        Spacer(Modifier.height(64.dp))
        HorizontalDivider(thickness = 55.dp, color = MaterialTheme.colorScheme.b())
        HorizontalDivider(thickness = 12.dp, color = MaterialTheme.colorScheme.b())
    }
}

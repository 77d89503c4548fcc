/*
 * Draws the application from the view model's state flow as titled sections of "label: value"
 * lines, built by the Section and Row helpers, followed by the submit button that calls onSubmit.
 * The view model answers through the same state: isLoading shows a spinner, an Error dialog shows
 * its message, and a NavigateToMyTicket action is marked handled before its message goes to the
 * caller.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.applicationConfirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galdebex.confirmation.CPApplicationConfirmationViewModel
import app.galdebex.confirmation.Error
import app.galdebex.confirmation.NavigateToMyTicket
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import galdebex.InputType
import galdebex.entity.CPCertificateInfoEntity
import jp.co.toyota.myroute.R

/** The application to confirm, section by section, and its submit button. */
@Composable
fun ApplicationConfirmationScreen(viewModel: CPApplicationConfirmationViewModel, onBack: () -> Unit, navigateToMyTicket: (String) -> Unit) {
    val state by viewModel.state.collectAsState()
    // The effect is keyed on the action value, so it restarts only when the view model publishes a
    // different action, not on every state change such as isLoading.
    LaunchedEffect(state.action) {
        // The action is copied to a local because a delegated state property cannot be smart-cast;
        // the local lets action.message compile after the is check.
        val action = state.action
        if (action is NavigateToMyTicket) {
            viewModel.onActionHandled()
            navigateToMyTicket(action.message)
        }
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.cp_application_confirmation_title),
            onLeftButtonClick = onBack,
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.cp_application_confirmation_instruction), style = TextStylesKt.bodyStyle(null))
            Section(stringResource(R.string.cp_pass_info))
            Row(stringResource(R.string.cp_info_company), state.cpInfo.companyName)
            Row(stringResource(R.string.route), state.cpInfo.routeName)
            state.cpInfo.selectedItems.forEach { Row(it.name, it.value) }
            Row(stringResource(R.string.cp_info_price), state.cpInfo.price.toString())
            Section(stringResource(R.string.cp_user_info))
            val user = state.userInfo
            // Shows the family name then the given name, with the kana readings after them in
            // parentheses, each pair joined by a space.
            Row(stringResource(R.string.cp_application_confirmation_name), "${user.lastName} ${user.firstName} (${user.lastNameKana} ${user.firstNameKana})")
            Row(stringResource(R.string.date_of_birth), user.birthDate)
            Row(stringResource(R.string.cp_application_confirmation_phone), user.phoneNumber)
            // The certificate section appears only when the state's flag is set; otherwise no
            // certificate line is drawn, even if items exist.
            if (state.showCertificateInfo) {
                Section(stringResource(R.string.cp_application_confirmation_certificate_info))
                // filterIsInstance drops items of any other type. An image item shows the attached
                // label instead of its stored value.
                state.certificateInfo.items.filterIsInstance<CPCertificateInfoEntity>().forEach {
                    Row(it.itemName, if (it.inputType == InputType.IMAGE.code) stringResource(R.string.cp_application_confirmation_attached) else it.inputValue)
                }
            }
            Spacer(Modifier.height(24.dp))
            AdBannerCard(
                onClick = viewModel::onSubmit,
                text = stringResource(R.string.cp_application_confirmation_submit),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
    if (state.isLoading) LoadingIndicator()
    val dialog = state.dialog
    // Only the Error dialog type draws here. Both dismissing and the close button call
    // dismissDialog.
    if (dialog is Error) {
        AlertDialog(
            onDismissRequest = viewModel::dismissDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissDialog) { Text(stringResource(R.string.ma_common_close)) } },
            text = { Text(dialog.message) },
        )
    }
}

@Composable
private fun Section(title: String) {
    Spacer(Modifier.height(16.dp))
    Text(title, style = TextStylesKt.subtitleStyle(null))
}

@Composable
private fun Row(label: String, value: String) {
    Text("$label: $value", Modifier.padding(vertical = 4.dp), style = TextStylesKt.bodyStyle(null))
}

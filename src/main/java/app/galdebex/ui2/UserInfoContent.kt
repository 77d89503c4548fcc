/*
 * Draws the commuter-pass user info form in Compose. UserInfoContent collects the view model's
 * state and shows one text field per detail, plus a gender choice when the state asks for it. The
 * next button is enabled only when the view model's isFormValid accepts the current details. Every
 * edit goes back through onUserInfoChange as a whole copy of the user info with one field
 * replaced, so the fields always show what the state holds. Once the state carries
 * NavigateNextAction, the effect navigates to the certificate information and then reports the
 * action handled.
 */
package app.galdebex.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.banner.Gender
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R

/**
 * The commuter-pass user info as PriveLixUserInfoFragment hosts it: the applicant's details, prefilled from the
 * member's personal information or from those saved for the pass; the next button waits for every detail the form
 * asks, saves them for the pass and goes on to its certificate information.
 */
@Composable
fun UserInfoContent(viewModel: GaldeBexViewModel = viewModel()) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val view = LocalView.current
    // The effect restarts only when the action changes; any action other than NavigateNextAction
    // is ignored here.
    LaunchedEffect(uiState.action) {
        val action = uiState.action
        if (action is NavigateNextAction) {
            view.findNavController().navigate(ActionUserInfoToCPCertificateInfo(action.passCd))
            viewModel.onActionHandled()
        }
    }
    val info = uiState.userInfo
    // Each field's callback copies the info read in this composition, replaces one property and
    // hands the copy to the view model.
    val change = viewModel::onUserInfoChange
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.cp_user_info_title),
            onLeftButtonClick = { view.findNavController().popBackStack() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The price comes from the navigation arguments, not from the state. It is added after
            // a space: a price of 12000 shows as the label followed by " 12000".
            Text(stringResource(R.string.cp_info_price) + " " + viewModel.passArgs.price, style = TextStylesKt.subtitleStyle(null))
            Field(R.string.cp_last_name, info.lastName) { change(info.copy(lastName = it)) }
            Field(R.string.cp_first_name, info.firstName) { change(info.copy(firstName = it)) }
            Field(R.string.cp_last_name_kana, info.lastNameKana) { change(info.copy(lastNameKana = it)) }
            Field(R.string.cp_first_name_kana, info.firstNameKana) { change(info.copy(firstNameKana = it)) }
            Field(R.string.date_of_birth, info.birthDate) { change(info.copy(birthDate = it)) }
            // The gender choice shows only while isShowGender is true; when it is hidden, the
            // gender already in info stays as it is.
            if (uiState.isShowGender) {
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.dialog_enquete_question_gender), style = TextStylesKt.bodyStyle(null))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // There is one radio per Gender entry: MALE gets the male label and every
                    // other entry gets the female label.
                    Gender.entries.forEach { gender ->
                        val label = stringResource(if (gender == Gender.MALE) R.string.cp_gender_male else R.string.cp_gender_female)
                        // Tapping the label row or the radio itself sets the same gender.
                        Row(Modifier.clickable { change(info.copy(gender = gender)) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = info.gender == gender, onClick = { change(info.copy(gender = gender)) })
                            Text(label, style = TextStylesKt.bodyStyle(null))
                        }
                    }
                }
            }
            Field(R.string.ma_common_phone_number, info.phoneNumber) { change(info.copy(phoneNumber = it)) }
            Spacer(Modifier.height(24.dp))
            // enabled is worked out again on each composition from the current info, so the button
            // follows every edit.
            AdBannerCard(
                onClick = viewModel::onNext,
                text = stringResource(R.string.proceed_to_next),
                modifier = Modifier.fillMaxWidth(),
                enabled = viewModel.isFormValid(info),
            )
        }
    }
    if (uiState.isLoading) LoadingIndicator()
}

/**
 * A single-line, full-width text field with 8dp of top padding; label is a string resource id,
 * read with stringResource.
 */
@Composable
private fun Field(label: Int, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        label = { Text(stringResource(label)) },
        singleLine = true,
    )
}

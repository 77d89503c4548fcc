/*
 * Jetpack Compose UI for the account area: promotion code entry with a coupon list, a registration
 * info page, certification code and mail address input, an additional agreement page, an app info
 * page, a withdrawal card, a QR scan overlay, and several dialogs driven by sealed dialog states.
 * Business data comes in through parameters or UI state objects, and every user action leaves
 * through a callback, so the caller owns all state changes. Apart from scroll positions, the only
 * state remembered here is two dialog visibility flags: the logout confirmation and the mail
 * address explanation. Public screens are assembled from private rows and sections. For example,
 * PromotionCodeScreen goes to PromotionCodeContent, then AvailableBenefitsSection, then
 * CouponSection, then CampaignCard or EmptyCouponCard.
 */
package account.email

import app.jaltavik.JaltaVikUiState
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auth.LoginType
import click.ClickHandler
import components.AppIcon
import components.AppText
import components.AppTopBar
import components.LoadingIndicator
import components.PrimaryButton
import components.SecondaryButton
import app.ui8.ConfirmDialog
import design.InfoDialog
import design.LoadingOverlay
import design.TextWithIcon
import design.accent
import design.actionText
import design.agreementBackground
import design.alert
import design.bannerBorder
import design.buttonText
import design.captionStyle
import design.captionText
import design.cardBorder
import design.fieldBorder
import design.headingBold
import design.inactiveText
import design.labelBold
import design.labelText
import design.linkStyle
import design.messageText
import design.noteStyle
import design.primaryText
import design.rowBackground
import design.screenBackground
import design.topBarBackground
import forms.InputWithButton
import forms.tapClickable
import jp.co.toyota.myroute.R
import model.AgreementTerm
import app.contact.Campaign
import scanner.CodeScanner
import textlink.IconPosition
import widgets.AgreementList
import widgets.PromotionCodeTextField

/**
 * Builds the promotion code page: a top bar, the code input row with register button, and the
 * available benefits section. The top bar sits inside the content Column instead of Scaffold's
 * topBar slot. Because Scaffold is given no bars, the innerPadding forwarded to
 * PromotionCodeContent is not expected to include a bar height.
 */
@Composable
fun PromotionCodeScreen(
    isLoading: Boolean,
    onBackButtonClicked: () -> Unit,
    promotionCode: String,
    isRegisterEnabled: Boolean,
    campaign: List<Campaign>,
    onCouponCodeChanged: (String) -> Unit,
    onClickFaqIcon: () -> Unit,
    onClickRegister: () -> Unit,
    onClickMyTicket: () -> Unit,
    onClickCamera: () -> Unit
) {
    Scaffold { innerPadding ->
        Column {
            AppTopBar(
                title = stringResource(R.string.account_promotion_code_input),
                onBackClick = onBackButtonClicked
            )
            // The arguments are positional and must follow PromotionCodeContent's parameter order.
            // Several of them are () -> Unit lambdas, so reordering either signature would
            // silently swap handlers such as register, ticket and camera without a compile error.
            PromotionCodeContent(
                campaign,
                promotionCode,
                isRegisterEnabled,
                innerPadding,
                onCouponCodeChanged,
                onClickFaqIcon,
                onClickRegister,
                onClickMyTicket,
                onClickCamera
            )
        }
        // LoadingOverlay is emitted after the Column in the same content lambda, so it is drawn
        // over the form for as long as isLoading is true.
        if (isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * One coupon entry as a flat bordered card: elevation 0 and a 1dp cardBorder stroke. The corners
 * are 8dp, while EmptyCouponCard uses 12dp. The body is delegated to CampaignCardContent.
 */
@Composable
private fun CampaignCard(campaign: Campaign) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorder),
        elevation = 0.dp
    ) {
        CampaignCardContent(campaign)
    }
}

/**
 * Registration info page. Mail, phone and extra registration rows appear only for logged-in users
 * whose login type is not DIGITAL_PASSPORT. The login account row, the logout button and the
 * withdrawal link need a login. The country and ID rows are always shown. Logout goes through a
 * confirmation dialog whose visibility lives in showLogoutDialog. Withdrawal calls
 * uiState.onWithdrawalClick directly.
 */
@Composable
fun RegistrationInfoScreen(uiState: RegistrationInfoUiState, onBackButtonClicked: () -> Unit) {
    val isLoggedIn = uiState.isLoggedIn
    var showLogoutDialog by remember { mutableStateOf(false) }
    // Always enabled, so system back is handled here. While uiState.isLoading is true the press is
    // consumed and nothing happens; otherwise it calls onBackButtonClicked.
    BackHandler(true) {
        if (!uiState.isLoading) onBackButtonClicked()
    }
    Column(modifier = Modifier.background(MaterialTheme.colors.screenBackground, RectangleShape)) {
        AppTopBar(
            title = stringResource(R.string.ma_setting_registration_info),
            onBackClick = onBackButtonClicked,
            modifier = Modifier.background(MaterialTheme.colors.topBarBackground, RectangleShape),
            navigationIcon = painterResource(R.drawable.ic_common_back)
        )
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val mailAddress = uiState.mailAddress
            val isLoading = uiState.isLoading
            val loginType = uiState.loginType
            if (isLoggedIn) {
                // Ordinal 4 has no display name
                val accountType = when (loginType.ordinal) {
                    0 -> stringResource(R.string.toyota_account)
                    1 -> stringResource(R.string.google_account)
                    2 -> stringResource(R.string.apple_account)
                    3 -> stringResource(R.string.ma_digital_passport)
                    4 -> ""
                    else -> throw NoWhenBranchMatchedException()
                }
                val loginAccount = uiState.loginAccount
                // Only LoginType.ONE_ID gets a click handler. For every other type onClick is
                // null, so LoginAccountRow hides its action label and link icon and disables
                // tapping. subText is empty when loginAccount is null, and LoginAccountRow then
                // drops the caption line.
                LoginAccountRow(
                    isRegistered = loginAccount != null,
                    subText = loginAccount?.toString() ?: "",
                    accountType = accountType,
                    onClick = if (loginType == LoginType.ONE_ID) {
                        { uiState.onLoginAccountClick() }
                    } else {
                        null
                    }
                )
                // Users of DIGITAL_PASSPORT see only the login account row, followed by the
                // country and ID rows.
                if (loginType != LoginType.DIGITAL_PASSPORT) {
                    // A null address is replaced by the unregistered placeholder. isRegistered is
                    // false for null or blank, which selects the inactive text color and the
                    // register action label in MailRow.
                    MailRow(
                        mailAddress = mailAddress ?: stringResource(R.string.ma_setting_registration_unregistered),
                        isRegistered = !mailAddress.isNullOrBlank(),
                        onClick = uiState.onMailClick
                    )
                    // The number body is shown when phoneNumber is present, otherwise the
                    // placeholder. Registration status comes from the separate
                    // isPhoneNumberRegistered flag, not from whether phoneNumber is null.
                    PhoneNumberRow(
                        phoneNumber = uiState.phoneNumber?.numberBody
                            ?: stringResource(R.string.ma_setting_registration_unregistered),
                        isRegistered = uiState.isPhoneNumberRegistered,
                        onClick = uiState.onPhoneNumberClick
                    )
                    ExtraRegistrationRow(
                        isRegistered = uiState.isExtraRegistered,
                        onClick = uiState.onExtraRegistrationClick
                    )
                }
            }
            CountryOfResidenceRow(
                countryName = uiState.countryName,
                isChangeable = uiState.isCountryChangeable,
                onClick = uiState.onCountryClick
            )
            MyRouteIdRow(userId = uiState.userId, onCopyClick = uiState.onCopyUserIdClick)
            // Logout and withdrawal exist only for logged-in users. Both are disabled while
            // isLoading is true, so neither can be started during a pending operation.
            if (isLoggedIn) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tap only raises the local flag. The actual logout runs from the dialog's
                    // confirm action below.
                    OutlinedButton(
                        onClick = { showLogoutDialog = true },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isLoading,
                        border = BorderStroke(1.dp, MaterialTheme.colors.accent),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 11.5.dp)
                    ) {
                        Text(text = stringResource(R.string.ma_setting_registration_logout))
                    }
                    Spacer(Modifier.height(24.dp))
                    AppText(
                        text = stringResource(R.string.ma_setting_registration_withdrawal_my_route),
                        modifier = Modifier
                            .clickable(enabled = !isLoading, onClick = { uiState.onWithdrawalClick() })
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        color = MaterialTheme.colors.labelText,
                        style = MaterialTheme.typography.actionText
                    )
                }
            }
        }
    }
    // Composed outside the scrolling Column, so the dialog does not depend on scroll position.
    // Confirm clears the flag before calling onLogoutClick. Cancel and any other dismissal only
    // clear the flag.
    if (showLogoutDialog) {
        ConfirmDialog(
            { showLogoutDialog = false },
            stringResource(R.string.ma_setting_registration_logout),
            {
                showLogoutDialog = false
                uiState.onLogoutClick()
            },
            stringResource(R.string.ma_dialog_logout_title),
            dismissButtonText = stringResource(R.string.ma_common_cancel_button),
            onDismiss = { showLogoutDialog = false }
        )
    }
    // Drawn last, so the overlay covers the whole page, including the top bar and any open logout
    // dialog.
    if (uiState.isLoading) {
        LoadingOverlay()
    }
}

/**
 * Renders the dialog for the current PhoneNumberDialogState; None draws nothing. Message shows the
 * caller's title and message with a single OK that calls onDismiss. DeleteConfirm uses fixed title
 * and message strings and a delete button in the alert color that calls onDelete. Nothing here
 * closes the dialog after delete; it disappears only when the caller switches the state to None.
 */
@Composable
fun PhoneNumberDialog(dialog: PhoneNumberDialogState) {
    when (dialog) {
        is PhoneNumberDialogState.Message -> {
            ConfirmDialog(
                dialog.onDismiss,
                stringResource(R.string.dialog_ok_button),
                dialog.onDismiss,
                dialog.title,
                dialog.message
            )
        }
        is PhoneNumberDialogState.DeleteConfirm -> {
            val title = stringResource(R.string.ma_dialog_registration_confirm_delete_phone_number_title)
            val message = stringResource(R.string.ma_dialog_registration_confirm_delete_phone_number_message)
            ConfirmDialog(
                dialog.onDismiss,
                stringResource(R.string.dialog_delete_button),
                dialog.onDelete,
                title,
                message,
                stringResource(R.string.dialog_cancel_button),
                dialog.onDismiss,
                confirmButtonColor = MaterialTheme.colors.alert
            )
        }
        PhoneNumberDialogState.None -> Unit
    }
}

/**
 * Puts SettingDetailTopBar into Scaffold's topBar slot and renders SettingDetailContent with the
 * isEnabled flag passed through unchanged.
 */
@Composable
fun SettingDetailScreen(uiState: SettingDetailUiState, isEnabled: Boolean, onBackClick: () -> Unit) {
    Scaffold(
        topBar = { SettingDetailTopBar(uiState, onBackClick) }
    ) {
        SettingDetailContent(uiState, isEnabled)
    }
}

/**
 * Shows either a tappable resend link or a disabled countdown. When isResendEnabled is true, the
 * link is in the accent color and triggers onResendClick. Otherwise the countdown number is
 * formatted into the countdown string: a resendCountdown of 30 is passed as "30". The text is then
 * shown in the inactive color with clicking disabled. The caller's modifier goes on the centering
 * Row.
 */
@Composable
private fun ResendCertificationCodeButton(uiState: CertificationCodeUiState, modifier: Modifier) {
    val isResendEnabled = uiState.isResendEnabled
    val (color, text) = if (isResendEnabled) {
        MaterialTheme.colors.accent to stringResource(R.string.registration_certification_code_resend)
    } else {
        MaterialTheme.colors.inactiveText to stringResource(
            R.string.registration_certification_code_resend_countdown,
            uiState.resendCountdown.toString()
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        AppText(
            text = text,
            modifier = Modifier
                .clickable(enabled = isResendEnabled, onClick = { uiState.onResendClick() })
                .padding(horizontal = 20.dp, vertical = 12.dp),
            color = color,
            style = MaterialTheme.typography.linkStyle
        )
    }
}

/**
 * Hidden draws nothing. Shown presents a dialog that cannot be dismissed by back press or an
 * outside tap. Both the dismiss request and the OK button call onConfirm, so confirming is the
 * only way out.
 */
@Composable
fun AppRestartDialog(dialog: AppRestartDialogState) {
    when (dialog) {
        is AppRestartDialogState.Hidden -> Unit
        is AppRestartDialogState.Shown -> {
            ConfirmDialog(
                dialog.onConfirm,
                stringResource(R.string.dialog_ok_button),
                dialog.onConfirm,
                stringResource(R.string.ma_app_restart_for_setting_change),
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        }
    }
}

/**
 * The top bar goes in Scaffold's topBar slot. onBackClick may be null and is passed to
 * RegistrationFormTopBar as is. The body is RegistrationFormContent on the theme background.
 */
@Composable
fun RegistrationFormScreen(uiState: RegistrationFormUiState, onBackClick: (() -> Unit)?) {
    Scaffold(
        topBar = { RegistrationFormTopBar(uiState, onBackClick) },
        backgroundColor = MaterialTheme.colors.background
    ) {
        RegistrationFormContent(uiState)
    }
}

/**
 * A 90dp surface strip that is clickable across its full area. Inside it, 16dp padding on every
 * side leaves a 58dp high bordered box (90 − 2 × 16 = 58) with 12dp corners. The banner image
 * fills that box.
 */
@Composable
private fun AccountCenterBanner(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(MaterialTheme.colors.surface, RectangleShape)
            .clickable(onClick = { onClick() })
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(58.dp)
                .border(1.dp, MaterialTheme.colors.bannerBorder, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.toyota_account_center),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * App info page with a list of links and an optional banner above the version label. Opting in to
 * ExperimentalFoundationApi is needed for combinedClickable on the version text. The banner
 * appears only when uiState.isJapan is true. Each row forwards taps to its uiState callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppInfoScreen(
    uiState: JaltaVikUiState,
    onBackButtonClicked: () -> Unit,
    versionName: String
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .fillMaxWidth()
    ) {
        AppTopBar(
            title = stringResource(R.string.ma_help_terms_of_use_instructions),
            onBackClick = onBackButtonClicked,
            modifier = Modifier.background(Color.Transparent, RectangleShape),
            centerTitle = false
        )
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background, RectangleShape)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(16.dp))
            // A null icon makes ListItemRow skip the image and the 12dp title indent, so these
            // three titles start at the row padding.
            ListItemRow(null, R.string.ma_my_route_help, uiState.onHelpClick)
            ListItemRow(null, R.string.ma_my_route_using_agreement, uiState.onTermsOfUseClick)
            ListItemRow(null, R.string.my_route_software_license, uiState.onSoftwareLicenseClick)
            Spacer(Modifier.height(8.dp))
            // Rows with an icon get a 20dp image and a 12dp gap before the title. The 8dp spacer
            // above separates them from the text-only group.
            ListItemRow(R.drawable.ic_myroute, R.string.ma_my_route_how_to_use_app, uiState.onHowToUseAppClick)
            ListItemRow(R.drawable.ic_twitter, R.string.my_route_guidance, uiState.onGuidanceClick)
            if (uiState.isJapan) {
                Spacer(Modifier.height(8.dp))
                AccountCenterBanner(uiState.onAccountCenterClick)
            }
            Spacer(Modifier.height(40.dp))
            // Only a long press does anything; onClick is an empty lambda because
            // combinedClickable requires one. The version is limited to one line with an ellipsis,
            // so a long versionName is truncated instead of wrapping.
            AppText(
                text = versionName,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .combinedClickable(
                        onLongClick = { uiState.onVersionLongClick() },
                        onClick = {}
                    ),
                color = MaterialTheme.colors.labelText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.175.sp,
                    lineHeight = 17.92.sp
                )
            )
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Body of the account withdrawal confirmation. While isLoading is true, the whole card is replaced
 * by a full-size LoadingIndicator, which removes both buttons until loading ends. The optional sub
 * message is controlled by showSubMessage. The withdraw button uses the alert color, and cancel is
 * a secondary button.
 */
@Composable
fun WithdrawalConfirmDialog(
    isLoading: Boolean,
    showSubMessage: Boolean,
    onWithdrawal: () -> Unit,
    onCancel: () -> Unit
) {
    if (isLoading) {
        LoadingIndicator(Modifier.fillMaxSize())
    } else {
        // The order of the modifiers sets the layout. The first 40dp padding is an outer margin,
        // the rounded background is drawn inside it, and the second padding insets the content
        // within that background.
        Column(
            modifier = Modifier
                .padding(40.dp)
                .background(MaterialTheme.colors.rowBackground, RoundedCornerShape(12.dp))
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131165793),
                contentDescription = "",
                modifier = Modifier.size(120.dp)
            )
            Spacer(Modifier.height(12.dp))
            AppText(
                text = stringResource(R.string.dialog_account_withdrawal_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headingBold
            )
            Spacer(Modifier.height(12.dp))
            AppText(
                text = stringResource(R.string.dialog_account_withdrawal_message),
                color = MaterialTheme.colors.messageText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            if (showSubMessage) {
                Spacer(Modifier.height(8.dp))
                AppText(
                    text = stringResource(R.string.dialog_account_withdrawal_sub_message),
                    color = MaterialTheme.colors.captionText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.captionStyle
                )
            }
            Spacer(Modifier.height(20.dp))
            // Calls onWithdrawal directly. This composable does not switch itself to loading; the
            // caller must pass isLoading = true to show the indicator.
            PrimaryButton(
                onClick = onWithdrawal,
                text = stringResource(R.string.dialog_account_withdrawal),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = MaterialTheme.colors.alert
            )
            Spacer(Modifier.height(12.dp))
            SecondaryButton(
                onClick = onCancel,
                text = stringResource(R.string.dialog_cancel_button),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Bottom bar holding the OK button. The Column casts a 16dp shadow and adds the bottom system-bar
 * inset inside its 16dp padding, which keeps the button above the navigation bar. All button
 * elevations are 0dp, so the only shadow is the container's. Clicks go through a ClickHandler
 * built from onClick instead of calling onClick directly.
 */
@Composable
private fun AgreeButton(enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .shadow(16.dp)
            .background(MaterialTheme.colors.surface, RectangleShape)
            .padding(16.dp)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
    ) {
        val clickHandler = ClickHandler { onClick() }
        Button(
            onClick = clickHandler::onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 11.5.dp)
        ) {
            Text(text = stringResource(R.string.dialog_ok_button))
        }
    }
}

/**
 * Emits its children straight into the caller's Column with no wrapper of its own, so centering
 * and spacing come from the parent. The agreement list is composed only when agreements is neither
 * null nor empty. For null or an empty list, only the caution icon, heading and message appear.
 */
@Composable
private fun AdditionalAgreementContent(
    isSwitchChecked: Boolean,
    agreements: List<AgreementTerm>?,
    onSwitchStateChanged: (Boolean) -> Unit,
    updateCheckBoxState: (AgreementTerm, Boolean) -> Unit,
    onTermsLinkClick: (AgreementTerm, String) -> Unit
) {
    Image(
        painter = painterResource(R.drawable.ic_alert_caution),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = stringResource(R.string.ma_change_of_residence_not_completed),
        color = MaterialTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headingBold
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.ma_message_additional_agreement),
        color = MaterialTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
    Spacer(Modifier.height(24.dp))
    if (!agreements.isNullOrEmpty()) {
        AgreementList(
            false,
            isSwitchChecked,
            agreements,
            onSwitchStateChanged,
            updateCheckBoxState,
            onTermsLinkClick
        )
    }
}

/**
 * Additional agreement page. The outer Column applies the top system-bar inset, and AgreeButton
 * handles the bottom one. The middle Column takes weight(1f) and scrolls, which keeps AgreeButton
 * pinned to the bottom however long the agreement list is. onAgreeClick defaults to a no-op.
 */
@Composable
fun AdditionalAgreementScreen(
    isAgreeButtonEnabled: Boolean,
    isSwitchChecked: Boolean,
    modifier: Modifier = Modifier,
    onBackButtonClicked: () -> Unit,
    onAgreeClick: () -> Unit = {},
    agreements: List<AgreementTerm>?,
    onSwitchStateChanged: (Boolean) -> Unit,
    updateCheckBoxState: (AgreementTerm, Boolean) -> Unit,
    onTermsLinkClick: (AgreementTerm, String) -> Unit
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.agreementBackground, RectangleShape)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTopBar(
            title = stringResource(R.string.ma_title_additional_agreement),
            onBackClick = onBackButtonClicked,
            backgroundColor = MaterialTheme.colors.agreementBackground
        )
        // Top padding comes before weight and horizontal padding after it. The 24dp gap sits above
        // the weighted area, and the 16dp side insets are applied inside it, around the scrolling
        // content.
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AdditionalAgreementContent(
                isSwitchChecked,
                agreements,
                onSwitchStateChanged,
                updateCheckBoxState,
                onTermsLinkClick
            )
        }
        AgreeButton(isAgreeButtonEnabled, onAgreeClick)
    }
}

/**
 * Certification step body: the description, a code input with a certify button, a caution note,
 * and the resend control. The InputWithButton arguments are positional: label, current code,
 * button text, enabled flag, change handler, click handler, then keyboard options. A numeric
 * keyboard with the Go IME action is requested.
 */
@Composable
private fun CertificationCodeSection(uiState: CertificationCodeUiState, description: String?) {
    AppText(
        text = description,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
    Spacer(Modifier.height(24.dp))
    InputWithButton(
        stringResource(R.string.registration_certification_code_title),
        uiState.code,
        stringResource(R.string.registration_certification),
        uiState.isCertifyEnabled,
        uiState.onCodeChange,
        uiState.onCertifyClick,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
    )
    Spacer(Modifier.height(8.dp))
    AppText(
        text = stringResource(R.string.registration_certification_code_caution),
        color = MaterialTheme.colors.captionText,
        style = MaterialTheme.typography.noteStyle
    )
    ResendCertificationCodeButton(uiState, Modifier.padding(top = 24.dp).fillMaxWidth())
}

/**
 * navigationIcon defaults to the common back drawable, and a caller can substitute another
 * drawable. onBackClick, title and description may be null and are passed on unchanged to the top
 * bar and section.
 */
@Composable
fun CertificationCodeScreen(
    uiState: CertificationCodeUiState,
    title: String?,
    description: String?,
    @DrawableRes navigationIcon: Int = R.drawable.ic_common_back,
    onBackClick: (() -> Unit)?
) {
    Scaffold(
        topBar = { CertificationCodeTopBar(uiState, navigationIcon, title, onBackClick) },
        backgroundColor = MaterialTheme.colors.background
    ) {
        CertificationCodeSection(uiState, description)
    }
}

/**
 * Emits the benefits heading, the ticket label, a ticket link with a leading ticket icon, and then
 * the coupon section into the caller's Column. The ticket link calls onClickMyTicket, and the FAQ
 * callback is passed on to CouponSection.
 */
@Composable
private fun AvailableBenefitsSection(
    campaigns: List<Campaign>,
    onClickFaqIcon: () -> Unit,
    onClickMyTicket: () -> Unit
) {
    Text(
        text = stringResource(R.string.account_promotion_code_available_benefits_title),
        color = MaterialTheme.colors.labelText,
        style = MaterialTheme.typography.headingBold
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.ticket),
        color = MaterialTheme.colors.labelText,
        style = MaterialTheme.typography.labelBold
    )
    Spacer(Modifier.height(8.dp))
    TextWithIcon(
        stringResource(R.string.account_promotion_code_confirm_with_my_ticket_title),
        MaterialTheme.typography.buttonText,
        IconPosition.START,
        true,
        R.drawable.ic_common_ticket,
        onClick = { onClickMyTicket() }
    )
    Spacer(Modifier.height(24.dp))
    CouponSection(campaigns, onClickFaqIcon)
}

/**
 * Compact accent button that grows with its label but is never narrower than 74dp and is fixed at
 * 45dp high. That height matches the 45dp input row in PromotionCodeContent. Clicks go through a
 * ClickHandler wrapping onClick.
 */
@Composable
fun SmallActionButton(
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.buttonText,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val clickHandler = ClickHandler { onClick() }
    Button(
        onClick = clickHandler::onClick,
        modifier = Modifier
            .wrapContentWidth()
            .widthIn(min = 74.dp)
            .height(45.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.accent),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp)
    ) {
        AppText(text = text, style = textStyle)
    }
}

/**
 * One 53dp navigation row. The 16dp vertical padding leaves 21dp for the content (53 − 2 × 16).
 * The title takes the remaining width through weight(1f), which pushes the forward chevron to the
 * end. It gets a 12dp start indent only when an icon is drawn before it.
 */
@Composable
private fun ListItemRow(@DrawableRes icon: Int?, @StringRes title: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .background(MaterialTheme.colors.surface, RectangleShape)
            .fillMaxWidth()
            .height(53.dp)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
        AppText(
            text = stringResource(title),
            modifier = if (icon != null) {
                Modifier.weight(1f).fillMaxWidth().padding(start = 12.dp)
            } else {
                Modifier.weight(1f).fillMaxWidth()
            },
            color = MaterialTheme.colors.primaryText,
            style = MaterialTheme.typography.h3
        )
        AppIcon(
            painter = painterResource(R.drawable.ic_common_forward),
            modifier = Modifier.size(16.dp),
            contentDescription = "",
            tint = MaterialTheme.colors.inactiveText
        )
    }
}

/**
 * Pill with a label and a down arrow. It fills the parent's height, is at least 89dp wide, and its
 * whole rounded area calls onClick.
 */
@Composable
private fun ExpandableItem(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(min = 89.dp)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = text, style = MaterialTheme.typography.body1)
        AppIcon(
            painter = painterResource(R.drawable.ic_common_down),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.labelText
        )
    }
}

/**
 * Label plus a value row showing countryName. The row becomes clickable, and shows the change
 * label and chevron, only when isChangeable is true. With isChangeable true and a null onClick,
 * the tap still gives feedback but calls nothing.
 */
@Composable
fun CountryOfResidenceRow(
    modifier: Modifier = Modifier,
    countryName: String,
    isChangeable: Boolean,
    onClick: (() -> Unit)?
) {
    Column(modifier = modifier) {
        AppText(
            text = stringResource(R.string.ma_country_of_residence),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            color = MaterialTheme.colors.labelText,
            style = MaterialTheme.typography.labelBold
        )
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.rowBackground, RectangleShape)
                .then(
                    if (isChangeable) {
                        Modifier.clickable(onClick = { onClick?.invoke() })
                    } else {
                        Modifier
                    }
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = countryName,
                color = MaterialTheme.colors.primaryText,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.weight(1f))
            if (isChangeable) {
                AppText(
                    text = stringResource(R.string.setting_registration_change),
                    color = MaterialTheme.colors.labelText,
                    style = MaterialTheme.typography.actionText
                )
                AppIcon(
                    painter = painterResource(R.drawable.ic_common_forward),
                    modifier = Modifier.padding(start = 4.dp).size(16.dp),
                    tint = MaterialTheme.colors.inactiveText
                )
            }
        }
    }
}

/**
 * Coupon heading with a question icon that calls onClickFaqIcon, followed by either the campaign
 * list or an empty card. An empty campaigns list shows EmptyCouponCard instead of a LazyColumn. A
 * non-empty list lays out cards 8dp apart.
 */
@Composable
private fun CouponSection(campaigns: List<Campaign>, onClickFaqIcon: () -> Unit) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.account_promotion_code_coupon),
                color = MaterialTheme.colors.labelText,
                style = MaterialTheme.typography.labelBold
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_common_question),
                contentDescription = "",
                modifier = Modifier.clickable(onClick = { onClickFaqIcon() }),
                tint = MaterialTheme.colors.labelText
            )
        }
        Spacer(Modifier.height(8.dp))
        if (campaigns.isNotEmpty()) {
            // This LazyColumn sits inside PromotionCodeContent's Column, which does not scroll, so
            // any scrolling of long campaign lists happens inside this list.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(campaigns) { item -> CampaignCard(item) }
            }
        } else {
            EmptyCouponCard()
        }
    }
}

/**
 * Only MailAddressDialogState.Message shows anything: the caller's message with no title and a
 * single OK. Both dismissal and OK call dialog.onDismiss.
 */
@Composable
private fun MailAddressDialog(dialog: MailAddressDialogState) {
    when (dialog) {
        MailAddressDialogState.None -> Unit
        is MailAddressDialogState.Message -> {
            ConfirmDialog(
                dialog.onDismiss,
                stringResource(R.string.dialog_ok_button),
                dialog.onDismiss,
                null,
                dialog.message
            )
        }
    }
}

/**
 * The mail dialog is composed after the Scaffold, so whenever uiState.dialog is a Message it
 * appears over the whole screen, top bar included.
 */
@Composable
fun MailAddressInputScreen(uiState: MailAddressInputUiState, onBackClick: (() -> Unit)?) {
    Scaffold(
        topBar = { MailAddressInputTopBar(onBackClick, uiState) },
        backgroundColor = MaterialTheme.colors.background
    ) {
        MailAddressInputContent(uiState)
    }
    MailAddressDialog(uiState.dialog)
}

/**
 * Mail address input with a send-certification-code button. The positional arguments follow
 * InputWithButton's order: label, value, button text, enabled flag, change handler, click handler,
 * and options requesting an email keyboard with the Go IME action.
 */
@Composable
private fun MailInputSection(
    mailAddress: String,
    isSendEnabled: Boolean,
    onMailAddressChange: (String) -> Unit,
    onSendClick: () -> Unit
) {
    InputWithButton(
        stringResource(R.string.setting_registration_mail),
        mailAddress,
        stringResource(R.string.ma_registration_send_certification_code),
        isSendEnabled,
        onMailAddressChange,
        onSendClick,
        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Go)
    )
}

/**
 * Shows the mail address explanation dialog only while show is true. onDismiss is the caller's way
 * to clear that flag; here the close action is expected to trigger it.
 */
@Composable
private fun ShowInfoDialog(show: Boolean, onDismiss: () -> Unit) {
    if (show) {
        InfoDialog(
            onDismiss,
            stringResource(R.string.what_is_email_address),
            stringResource(R.string.email_address_explanation),
            stringResource(R.string.dialog_close_btn)
        )
    }
}

/**
 * Login account section. Whether the row is clickable is inferred solely from onClick being
 * non-null. The action label and external-link icon appear only in that case, with "change" when
 * isRegistered is true and "register" otherwise. subText is drawn as a caption only when it is not
 * blank.
 */
@Composable
private fun LoginAccountRow(
    modifier: Modifier = Modifier,
    isRegistered: Boolean,
    subText: String,
    accountType: String,
    onClick: (() -> Unit)?
) {
    val isClickable = onClick != null
    Column(modifier = modifier) {
        AppText(
            text = stringResource(R.string.ma_setting_registration_login_account),
            modifier = Modifier.padding(start = 16.dp, top = 21.dp, end = 16.dp, bottom = 8.dp),
            color = MaterialTheme.colors.labelText,
            style = MaterialTheme.typography.labelBold
        )
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.rowBackground, RectangleShape)
                .tapClickable(enabled = isClickable, onClick = { onClick?.invoke() })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                AppText(text = accountType, style = MaterialTheme.typography.body1)
                if (subText.isNotBlank()) {
                    AppText(
                        text = subText,
                        color = MaterialTheme.colors.labelText,
                        style = MaterialTheme.typography.captionStyle
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            if (isClickable) {
                AppText(
                    text = if (isRegistered) {
                        stringResource(R.string.setting_registration_change)
                    } else {
                        stringResource(R.string.setting_registration_registration)
                    },
                    color = MaterialTheme.colors.labelText,
                    style = MaterialTheme.typography.actionText
                )
                AppIcon(
                    painter = painterResource(R.drawable.ic_common_externallink),
                    modifier = Modifier.padding(start = 4.dp).size(16.dp),
                    tint = MaterialTheme.colors.inactiveText
                )
            }
        }
    }
}

/**
 * Phone section whose row is always clickable; a null onClick makes the tap do nothing.
 * isRegistered picks both the number color and the action label. An unregistered placeholder is
 * therefore shown in the inactive color with a "register" label.
 */
@Composable
fun PhoneNumberRow(
    phoneNumber: String,
    modifier: Modifier = Modifier,
    isRegistered: Boolean,
    onClick: (() -> Unit)?
) {
    Column(modifier = modifier) {
        AppText(
            text = stringResource(R.string.setting_registration_phone),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            color = MaterialTheme.colors.labelText,
            style = MaterialTheme.typography.labelBold
        )
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.rowBackground, RectangleShape)
                .clickable(onClick = { onClick?.invoke() })
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val actionRes = if (isRegistered) {
                R.string.setting_registration_change
            } else {
                R.string.setting_registration_registration
            }
            AppText(
                text = phoneNumber,
                color = if (isRegistered) MaterialTheme.colors.primaryText else MaterialTheme.colors.inactiveText,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.weight(1f))
            AppText(
                text = stringResource(actionRes),
                color = MaterialTheme.colors.labelText,
                style = MaterialTheme.typography.actionText
            )
            AppIcon(
                painter = painterResource(R.drawable.ic_common_forward),
                modifier = Modifier.padding(start = 4.dp).size(16.dp),
                tint = MaterialTheme.colors.inactiveText
            )
        }
    }
}

/**
 * ID section: a label with a caution annotation, then the userId with a copy action at the far
 * end. In the copy text, padding comes before clickable, so the 8dp padding lies outside the touch
 * area and only the text itself reacts. The userId's 12dp end padding keeps a long ID from running
 * into the copy label.
 */
@Composable
fun MyRouteIdRow(userId: String, modifier: Modifier = Modifier, onCopyClick: (() -> Unit)?) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            AppText(
                text = stringResource(R.string.ma_setting_registration_my_route_id),
                color = MaterialTheme.colors.labelText,
                style = MaterialTheme.typography.labelBold
            )
            AppText(
                text = stringResource(R.string.ma_common_caution_annotation),
                modifier = Modifier.padding(start = 4.dp),
                color = MaterialTheme.colors.labelText,
                style = MaterialTheme.typography.noteStyle
            )
        }
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.rowBackground, RectangleShape)
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = userId,
                modifier = Modifier.padding(end = 12.dp),
                color = MaterialTheme.colors.primaryText,
                style = MaterialTheme.typography.h3
            )
            Spacer(Modifier.weight(1f))
            AppText(
                text = stringResource(R.string.ma_docomo_bs_reserve_history_detail_copy),
                modifier = Modifier
                    .padding(8.dp)
                    .clickable(onClick = { onCopyClick?.invoke() }),
                color = MaterialTheme.colors.accent,
                style = MaterialTheme.typography.actionText
            )
        }
    }
}

/**
 * Mail section. It keeps its own showMailInfo flag: the question icon sets it, and
 * ShowInfoDialog's dismissal clears it. isRegistered chooses the action label and the address
 * color. The whole value row calls onClick.
 */
@Composable
private fun MailRow(
    modifier: Modifier = Modifier,
    mailAddress: String,
    isRegistered: Boolean,
    onClick: () -> Unit
) {
    var showMailInfo by remember { mutableStateOf(false) }
    ShowInfoDialog(showMailInfo) { showMailInfo = false }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = stringResource(R.string.setting_registration_mail),
                color = MaterialTheme.colors.labelText,
                style = MaterialTheme.typography.labelBold
            )
            AppIcon(
                painter = painterResource(R.drawable.ic_common_question),
                modifier = Modifier
                    .size(20.dp)
                    .tapClickable(onClick = { showMailInfo = true }),
                tint = MaterialTheme.colors.labelText
            )
        }
        val (actionLabel, mailColor) = if (isRegistered) {
            stringResource(R.string.setting_registration_change) to MaterialTheme.colors.primaryText
        } else {
            stringResource(R.string.setting_registration_registration) to MaterialTheme.colors.inactiveText
        }
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.rowBackground, RectangleShape)
                .tapClickable(onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = mailAddress,
                color = mailColor,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.weight(1f))
            AppText(
                text = actionLabel,
                color = MaterialTheme.colors.labelText,
                style = MaterialTheme.typography.actionText
            )
            AppIcon(
                painter = painterResource(R.drawable.ic_common_forward),
                modifier = Modifier.padding(start = 4.dp).size(16.dp),
                tint = MaterialTheme.colors.inactiveText
            )
        }
    }
}

/**
 * Single-line outlined field for numeric codes, using a number keyboard with the Done IME action.
 * When isPassword is true the input is masked with PasswordVisualTransformation. The trailing
 * ClearTextButton receives the current value and the same change callback. Focused and unfocused
 * borders share fieldBorder, so focus does not change the outline color.
 */
@Composable
fun CodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    isPassword: Boolean,
    modifier: Modifier = Modifier
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        trailingIcon = { ClearTextButton(value, onValueChange) },
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.primaryText,
            cursorColor = Color.Black,
            focusedBorderColor = MaterialTheme.colors.fieldBorder,
            unfocusedBorderColor = MaterialTheme.colors.fieldBorder,
            backgroundColor = MaterialTheme.colors.surface
        )
    )
}

/**
 * Body of the promotion code page: heading, input row, then the benefits section.
 */
@Composable
private fun PromotionCodeContent(
    campaigns: List<Campaign>,
    promotionCode: String,
    isRegisterEnabled: Boolean,
    contentPadding: PaddingValues,
    onCouponCodeChanged: (String) -> Unit,
    onClickFaqIcon: () -> Unit,
    onClickRegister: () -> Unit,
    onClickMyTicket: () -> Unit,
    onClickCamera: () -> Unit
) {
    // The three paddings add up. With a zero contentPadding, the content starts 24dp below the top
    // bar and 16dp from each side; any Scaffold inset is added on top of those values.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .padding(contentPadding)
    ) {
        Text(
            text = stringResource(R.string.account_promotion_code_input),
            color = MaterialTheme.colors.labelText,
            style = MaterialTheme.typography.headingBold
        )
        Spacer(Modifier.height(8.dp))
        // A fixed 45dp row. The text field takes all the width left over by the weight, after the
        // 12dp gap and the button, which is at least 74dp wide.
        Row(modifier = Modifier.fillMaxWidth().height(45.dp)) {
            // The arguments are positional and follow PromotionCodeTextField's parameter order.
            // The last lambda calls onClickCamera, and text edits are forwarded to
            // onCouponCodeChanged.
            PromotionCodeTextField(
                promotionCode,
                { onCouponCodeChanged(it) },
                Modifier.weight(1f).fillMaxHeight(),
                false,
                MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.captionText),
                null,
                null,
                null,
                null,
                null,
                null,
                Modifier.padding(horizontal = 12.dp).fillMaxHeight(),
                { onClickCamera() }
            )
            Spacer(Modifier.width(12.dp))
            SmallActionButton(
                text = stringResource(R.string.account_promotion_code_registration),
                enabled = isRegisterEnabled,
                onClick = { onClickRegister() }
            )
        }
        Spacer(Modifier.height(40.dp))
        AvailableBenefitsSection(campaigns, onClickFaqIcon, onClickMyTicket)
        Spacer(Modifier.height(50.dp))
    }
}

/**
 * Placeholder card shown by CouponSection when there are no campaigns. It has the same flat
 * bordered style as CampaignCard but 12dp corners.
 */
@Composable
private fun EmptyCouponCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorder),
        elevation = 0.dp
    ) {
        EmptyCouponContent()
    }
}

/**
 * Caption for the scan screen, declared on BoxScope so it can only be placed inside a Box. It
 * fills the parent with 23dp side insets and centers the text horizontally. On a screen 800dp
 * tall, the spacer is 0.525 × 800 = 420dp. The text uses the surface color.
 */
@Composable
fun BoxScope.ScanDialogText() {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 23.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pushes the text just below the middle of the screen
        Spacer(Modifier.height((LocalConfiguration.current.screenHeightDp * 0.525).dp))
        Text(
            text = stringResource(R.string.promotion_code_scan_dialog_text),
            color = MaterialTheme.colors.surface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.captionStyle
        )
    }
}

/**
 * Camera page for reading a promotion code. The Column background has alpha 0, so it is fully
 * transparent and paints nothing. Back navigation, the missing-permission case and recognized text
 * are all handled by CodeScanner through the three callbacks.
 */
@Composable
fun PromotionCodeCameraScreen(
    onBackClick: () -> Unit,
    notCameraPermission: () -> Unit,
    onReadText: (String) -> Unit
) {
    Column(
        modifier = Modifier.background(Color.Black.copy(alpha = 0f), RectangleShape),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CodeScanner(onBackClick, notCameraPermission, onReadText)
    }
}

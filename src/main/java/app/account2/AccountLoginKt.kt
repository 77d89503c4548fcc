/*
 * Compose UI for an account login screen and the pieces around it. The screen has a header with a
 * back button, a pager of images with dot indicators, and one of three login button layouts chosen
 * by flags. A previous-login confirmation dialog and a two-step authentication screen sit
 * alongside it. No login is carried out here: each button becomes a LoginAction passed to the
 * caller's onAction callback, or a plain callback. The last used account type is passed down so
 * that PreviousLoginBadgeBox can mark the matching button. Local state is limited to the pager
 * position, the scroll position, the expanded flag of the other-login section and a remembered
 * click handler.
 */
package app.account2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import common.iconClickable
import design.ThreeButtonDialog
import design.badgeBackground
import design.badgeText
import design.buttonBackground
import design.buttonBorder
import design.captionSmall
import design.headerBackground
import design.textPrimary
import design.textSecondary
import design.titleBold
import extensions.toggleClickable
import jp.co.toyota.myroute.R
import model.AccountType
import app.ui.compose5.ClickDebouncer

@Composable
fun PreviousLoginDialog(
    accountType: AccountType,
    onContinue: () -> Unit,
    onDifferentAccount: () -> Unit,
) {
    // Maps the account type to the label inserted into the message. UNKNOWN has no label and
    // throws IllegalArgumentException, so this dialog must never be opened with it. That includes
    // AccountLoginDialog, which forwards whatever type its state holds.
    val accountName = when (accountType) {
        AccountType.ONE_ID -> stringResource(R.string.toyota_account)
        AccountType.GOOGLE -> stringResource(R.string.google_account)
        AccountType.APPLE -> stringResource(R.string.apple_account)
        AccountType.DIGITAL_PASSPORT -> "Digital Passport"
        AccountType.UNKNOWN -> throw IllegalArgumentException("Unknown account type is passed!")
    }
    // Arguments are positional, so their order must match ThreeButtonDialog's parameter list.
    // onDifferentAccount is passed both first and last, and accountName fills the format argument
    // of the message string.
    ThreeButtonDialog(
        onDifferentAccount,
        stringResource(R.string.ma_continue),
        onContinue,
        stringResource(R.string.ma_previous_login_info, accountName),
        stringResource(R.string.ma_continue_with_different_account),
        stringResource(R.string.ma_common_cancel_button),
        onDifferentAccount,
    )
}

@Composable
fun AppleSignInButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Border and background use the same 4dp rounded shape. clickable comes before the size and
    // padding modifiers, so the whole full-width, 40dp-high row, horizontal padding included,
    // reacts to taps.
    Row(
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.buttonBorder, RoundedCornerShape(4.dp))
            .background(MaterialTheme.colors.buttonBackground, RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ContentScale.None draws the icon at its intrinsic size without scaling it.
        Image(
            painter = painterResource(R.drawable.ic_apple),
            contentDescription = "Apple Sign up button",
            contentScale = ContentScale.None,
        )
        // The 10dp start padding separates the label from the icon in the centered row.
        Text(
            text = stringResource(R.string.login_apple_continue),
            modifier = Modifier.padding(start = 10.dp),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SocialLoginButtons(
    accountType: AccountType,
    modifier: Modifier = Modifier,
    onGoogleClick: () -> Unit,
    onAppleClick: () -> Unit,
) {
    // The 12dp gap is larger than the 9.5dp by which PreviousLoginBadgeBox lifts its badge, so a
    // badge on the second button stays in the gap instead of overlapping the first.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A badge shows only when the previous account type matches that button, so at most one of
        // the two is marked. For ONE_ID or DIGITAL_PASSPORT, neither is.
        PreviousLoginBadgeBox(showBadge = accountType == AccountType.GOOGLE) {
            GoogleSignInButton(onClick = onGoogleClick)
        }
        PreviousLoginBadgeBox(showBadge = accountType == AccountType.APPLE) {
            AppleSignInButton(onClick = onAppleClick)
        }
    }
}

@Composable
fun OtherLoginSection(
    accountType: AccountType,
    modifier: Modifier = Modifier,
    onGoogleClick: () -> Unit,
    onAppleClick: () -> Unit,
    initiallyExpanded: Boolean,
) {
    // remember has no key, so initiallyExpanded is read only on first composition. Later changes
    // to it are ignored, while the user's own toggles persist across recompositions.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping the header row flips expanded, which both swaps the arrow icon and adds or
        // removes the social buttons.
        Row(
            modifier = Modifier.toggleClickable { expanded = !expanded },
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.login_minors_and_foreign_residents),
                color = MaterialTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
            )
            Icon(
                painter = painterResource(if (expanded) R.drawable.ic_common_up else R.drawable.ic_common_down),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.textPrimary,
            )
        }
        // When collapsed, the buttons leave composition entirely rather than being hidden.
        if (expanded) {
            SocialLoginButtons(
                accountType = accountType,
                onGoogleClick = onGoogleClick,
                onAppleClick = onAppleClick,
            )
        }
    }
}

@Composable
fun GoogleSignInButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Same layout and modifier order as AppleSignInButton. Only the icon, the label and the extra
    // 2dp bottom padding on the text differ.
    Row(
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.buttonBorder, RoundedCornerShape(4.dp))
            .background(MaterialTheme.colors.buttonBackground, RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_google),
            contentDescription = "Google Sign up button",
            contentScale = ContentScale.None,
        )
        Text(
            text = stringResource(R.string.login_google_continue),
            modifier = Modifier.padding(start = 10.dp, bottom = 2.dp),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

// Wraps a login button and, when requested, shows a badge marking the previously used account.
@Composable
fun PreviousLoginBadgeBox(
    showBadge: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The content is placed first and the badge second, so the badge is drawn over the wrapped
    // button. Its negative offset does not enlarge the Box, so the badge overhangs the Box's top
    // edge without shifting the layout.
    Box(modifier = modifier) {
        content()
        if (showBadge) {
            // Aligned to TopCenter, then moved up 9.5dp. For example, a badge 19dp tall would
            // straddle the button's top edge, half inside and half outside.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = (-9.5).dp)
                    .background(MaterialTheme.colors.badgeBackground, RoundedCornerShape(100.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.ma_previous_login),
                    color = MaterialTheme.colors.badgeText,
                    style = MaterialTheme.typography.captionSmall,
                )
            }
        }
    }
}

@Composable
fun AccountLoginDialog(dialog: LoginDialogState, onAction: (LoginAction) -> Unit) {
    // NoLoginDialog renders nothing. A PreviousLoginDialogState shows the dialog and turns its two
    // outcomes into LoginAction values, with continue carrying the stored account type.
    when (dialog) {
        NoLoginDialog -> Unit
        is PreviousLoginDialogState -> PreviousLoginDialog(
            accountType = dialog.accountType,
            onContinue = { onAction(LoginAction.ContinuePreviousLogin(dialog.accountType)) },
            onDifferentAccount = { onAction(LoginAction.UseDifferentAccount) },
        )
    }
}

@Composable
fun ImagePageCard(imageRes: Int) {
    // The padding sits outside the card, giving each pager page a 16dp side margin. The card's
    // 20dp rounded shape also clips the image corners.
    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(20.dp),
    ) {
        Image(painter = painterResource(imageRes), contentDescription = null)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountLoginContent(
    accountType: AccountType,
    isLoading: Boolean,
    isOneIdAvailable: Boolean,
    isDigitalPassportLogin: Boolean,
    onAction: (LoginAction) -> Unit,
    onBackClick: () -> Unit,
) {
    // Images are raw integer resource IDs, and list order is page order. The list size drives both
    // the pager's page count and the number of dots.
    val images = listOf(2131165810, 2131165832, 2131165789, 2131165803)
    // pageCount reads images.size, so there are four pages, indices 0 to 3, starting at page 0.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { images.size })

    // The whole screen scrolls vertically, so the buttons stay reachable when the content is
    // taller than the window.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        // background comes before the inset padding, so the header colour extends behind the
        // status bar. height(56.dp) applies after the padding, so the total height is 56dp plus
        // the status bar inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.headerBackground)
                .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
                .height(56.dp),
        ) {
            // The first padding is an outer margin. iconClickable wraps the following 8dp padding
            // and the 24dp icon, giving a 40dp tap target.
            Icon(
                painter = painterResource(R.drawable.ic_common_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp)
                    .iconClickable { onBackClick() }
                    .padding(8.dp)
                    .size(24.dp),
                tint = MaterialTheme.colors.textSecondary,
            )
            Image(
                painter = painterResource(R.drawable.ic_logos_myroute),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.None,
            )
        }
        // FillWidth scales the curve image to the screen width while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.image_round_curve),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // While loading, only the progress bar appears. The pager, the dots and every login button
        // are removed, so no login action can be sent until isLoading is false.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 32.dp))
        } else {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(top = 32.dp),
            ) { page ->
                ImagePageCard(images[page])
            }
            // Page indicator dots
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // One 6dp dot per image. The dot whose index equals pagerState.currentPage uses
                // textPrimary, and the rest use a fixed colour; on page 2, for example, the third
                // dot is highlighted. Reading currentPage here makes the row recompose as the page
                // changes.
                repeat(images.size) { index ->
                    val dotColor = if (pagerState.currentPage == index) {
                        MaterialTheme.colors.textPrimary
                    } else {
                        Color(0xFFBBE5D5)
                    }
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clip(CircleShape)
                            .background(dotColor)
                            .size(6.dp),
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // isDigitalPassportLogin takes priority over isOneIdAvailable. Only when both are
                // false are the social buttons shown directly, without the expandable section.
                if (isDigitalPassportLogin) {
                    PreviousLoginBadgeBox(
                        showBadge = accountType == AccountType.DIGITAL_PASSPORT,
                        modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                    ) {
                        // Always sends Login with DIGITAL_PASSPORT. accountType only decides
                        // whether the badge appears.
                        Button(
                            onClick = { onAction(LoginAction.Login(AccountType.DIGITAL_PASSPORT)) },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = "Digital Passport")
                        }
                    }
                } else if (isOneIdAvailable) {
                    // The fixed 44dp height becomes the button's height, because OneIdLoginButton
                    // makes its Button fill the size it is given.
                    OneIdLoginButton(
                        onClick = { onAction(LoginAction.Login(AccountType.ONE_ID)) },
                        isPreviousLogin = accountType == AccountType.ONE_ID,
                        modifier = Modifier.fillMaxWidth().height(44.dp),
                    )
                    Text(
                        text = stringResource(R.string.account_login_button_detail),
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = MaterialTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.captionSmall,
                    )
                    // The section starts expanded when the previous login was GOOGLE or APPLE, so
                    // the badge on the matching button is visible without a tap. For any other
                    // type it starts collapsed.
                    OtherLoginSection(
                        accountType = accountType,
                        onGoogleClick = { onAction(LoginAction.Login(AccountType.GOOGLE)) },
                        onAppleClick = { onAction(LoginAction.Login(AccountType.APPLE)) },
                        initiallyExpanded = accountType == AccountType.APPLE || accountType == AccountType.GOOGLE,
                    )
                } else {
                    SocialLoginButtons(
                        accountType = accountType,
                        modifier = Modifier.padding(top = 32.dp),
                        onGoogleClick = { onAction(LoginAction.Login(AccountType.GOOGLE)) },
                        onAppleClick = { onAction(LoginAction.Login(AccountType.APPLE)) },
                    )
                }
            }
        }
    }
}

@Composable
fun TwoStepAuthContent(modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier is applied before the horizontal padding, so the Scaffold padding and
    // fillMaxSize from TwoStepAuthScreen come first.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is referenced by a raw integer resource ID rather than an R.drawable name.
        Image(painter = painterResource(2131165799), contentDescription = null)
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.login_two_step_auth_message1),
            style = MaterialTheme.typography.titleBold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.login_two_step_auth_message2),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The handler is remembered with onClick as its key. It survives recomposition while the
        // same lambda is passed and is rebuilt when a different one arrives. The button calls the
        // handler's onClick, not onClick directly.
        val handler = remember(onClick) { ClickDebouncer { onClick() } }
        Button(
            onClick = handler::onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.ma_continue))
        }
    }
}

@Composable
fun TwoStepAuthScreen(
    showBackButton: Boolean,
    onSendButtonClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The top bar has an empty title and shows a back icon only when showBackButton is true. The
    // content receives the Scaffold's inner padding so it sits below the bar, and its continue
    // button ends up calling onSendButtonClick.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    if (showBackButton) {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                painter = painterResource(R.drawable.ic_common_back),
                                contentDescription = null,
                            )
                        }
                    }
                },
            )
        },
        content = { padding ->
            TwoStepAuthContent(
                modifier = Modifier.padding(padding).fillMaxSize(),
                onClick = onSendButtonClick,
            )
        },
    )
}

@Composable
fun OneIdLoginButton(
    onClick: () -> Unit,
    isPreviousLogin: Boolean,
    modifier: Modifier,
    contentColor: Color = MaterialTheme.colors.buttonBackground,
    backgroundColor: Color = MaterialTheme.colors.textPrimary,
    elevation: Dp = 0.dp,
) {
    // The defaults swap the usual roles: contentColor defaults to buttonBackground and
    // backgroundColor to textPrimary. The result is a filled button whose label takes the normal
    // button background colour. elevation defaults to 0dp, giving a flat button.
    val colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor)
    // The caller's modifier goes to the badge box, and the Button fills it with fillMaxSize. The
    // caller's size, such as the 44dp height from AccountLoginContent, therefore becomes the
    // button's size.
    PreviousLoginBadgeBox(showBadge = isPreviousLogin, modifier = modifier) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            elevation = ButtonDefaults.elevation(defaultElevation = elevation),
            colors = colors,
        ) {
            // The colour is set on the Text as well as through the button colours, so the label
            // always uses contentColor.
            Text(text = stringResource(R.string.toyota_account), color = contentColor)
        }
    }
}

/*
 * Composables for a screen where the user picks a company and starts buying a digital pass.
 * GaldeBexScreen collects the view model's state and hands it to CompanyPassContent.
 * CompanyPassContent shows an explanation and then either CompanyList (a dropdown plus a buy card)
 * or, when there are no companies, NoPassMessage. It can also show an ad view. A dropdown choice
 * goes back through viewModel::onCompanySelected, and the chosen company returns as
 * selectedCompany on the next state emission. A buy click forwards that company, the view model
 * and false to the caller's callback.
 */
package app.ui7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui.compose5.ClickDebouncer
import app.ui3.AdBannerCard
import app.ui3.IconWithTint
import app.ui3.StyledText
import app.ui3.rememberAdView
import app.ui8.LoadingIndicator
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import app.ui8.cursorArgb
import app.ui8.disabledArgb
import app.ui8.iconArgb
import app.ui8.inverseSurfaceArgb
import app.ui8.ViewHost
import app.ui8.successArgb
import app.ui8.warningDefault
import app.viewmodel2.GaldeBexUiState
import app.viewmodel2.GaldeBexViewModel
import galdebex.GaldeBexCompany
import jp.co.toyota.myroute.R

@Composable
fun CompanyPassContent(
    uiState: GaldeBexUiState,
    onCompanySelected: (GaldeBexCompany) -> Unit,
    onBuyClicked: (GaldeBexCompany?) -> Unit
) {
    // A null admobId means no ad view is created, and the spacer and ViewHost at the bottom are
    // skipped.
    val admobId = uiState.admobId
    val admobView = if (admobId == null) null else rememberAdView(admobId, null, 0)
    Column(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        StyledText(
            text = stringResource(R.string.cp_buy_my_route_digital_pass),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ColorSchemeLocal.current.cursorArgb(),
            style = TypographyLocal.current.warningDefault
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .border(
                    width = 1.dp,
                    color = ColorSchemeLocal.current.disabledArgb(),
                    shape = RoundedCornerShape(12.dp)
                )
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(16.dp)
        ) {
            PassExplanation()
            Spacer(modifier = Modifier.height(8.dp))
            // This picks the body from the list size. For example, companies = [] shows
            // NoPassMessage, whose buy card is always disabled, while a list of three companies
            // shows the dropdown and an active buy path.
            if (uiState.companies.isNotEmpty()) {
                CompanyList(
                    companies = uiState.companies,
                    selectedCompany = uiState.selectedCompany,
                    onCompanySelected = onCompanySelected,
                    onBuyClicked = onBuyClicked
                )
            } else {
                NoPassMessage()
            }
        }
        if (admobView != null) {
            Spacer(modifier = Modifier.height(24.dp))
            // The ad view is hosted below the bordered card, after a 24dp gap, and only when a
            // non-null ad id produced a view.
            ViewHost.setupViewHost(view = admobView)
        }
    }
}

@Composable
fun GaldeBexScreen(viewModel: GaldeBexViewModel, onBuyButtonClicked: (GaldeBexCompany?, GaldeBexViewModel, Boolean) -> Unit) {
    // Reads the latest state value from a lifecycle-aware collection, so each new uiState emission
    // recomposes the whole screen with fresh companies, selection and loading flag.
    val uiState = collectWithCurrentLifecycle(viewModel.uiState).value
    CompanyPassContent(
        uiState = uiState,
        onCompanySelected = viewModel::onCompanySelected,
        onBuyClicked = { company -> onBuyButtonClicked(company, viewModel, false) }
    )
    // The loading indicator is emitted in addition to the content, not in place of it, so the pass
    // content stays composed while isLoading is true.
    if (uiState.isLoading) {
        LoadingIndicator()
    }
}

@Composable
fun PassExplanation() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = stringResource(R.string.cp_digital_pass_explanation_message),
            modifier = Modifier.weight(1f, true),
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painter = painterResource(R.drawable.commuter_pass),
            contentDescription = stringResource(R.string.ma_common_image),
            modifier = Modifier.size(
                width = 139.dp,
                height = 100.dp
            )
        )
    }
}

@Composable
fun CompanyDetails(company: GaldeBexCompany?, companies: List<GaldeBexCompany>, onCompanySelected: (GaldeBexCompany) -> Unit) {
    // The menu's open flag lives only in this composable's remembered state, not in the view
    // model, so it resets to closed if CompanyDetails leaves the composition.
    val isExpanded = remember { mutableStateOf(false) }

    Box {
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = ColorSchemeLocal.current.disabledArgb(),
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable { isExpanded.value = true }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no selection the row shows the generic select hint instead of a company name.
            val companyName = company?.name ?: stringResource(R.string.ma_common_hint_select)
            StyledText(
                text = companyName,
                style = MaterialTheme.typography.titleSmall
            )
            // The weighted spacer fills the gap between the name and the down icon, keeping the
            // icon at the row's end whatever the name's length.
            Spacer(modifier = Modifier.weight(1f, true))
            IconWithTint(
                modifier = Modifier.size(16.dp),
                contentDescription = null,
                tint = ColorSchemeLocal.current.successArgb(),
                painter = painterResource(R.drawable.ic_common_down)
            )
        }
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false }
        ) {
            // Each item reports its company and then closes the menu. The row's label changes only
            // when the caller passes the new company back in as the company argument.
            companies.forEach { item ->
                DropdownMenuItem(
                    text = { StyledText(text = item.name) },
                    onClick = {
                        onCompanySelected(item)
                        isExpanded.value = false
                    }
                )
            }
        }
    }
}

@Composable
fun CompanyList(companies: List<GaldeBexCompany>, selectedCompany: GaldeBexCompany?, onCompanySelected: (GaldeBexCompany) -> Unit, onBuyClicked: (GaldeBexCompany?) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = ColorSchemeLocal.current.iconArgb(),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {
        StyledText(
            text = stringResource(R.string.cp_info_company),
            color = ColorSchemeLocal.current.cursorArgb(),
            style = TypographyLocal.current.warningDefault
        )
        Spacer(modifier = Modifier.height(8.dp))
        CompanyDetails(
            company = selectedCompany,
            companies = companies,
            onCompanySelected = onCompanySelected
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Keying remember on onBuyClicked and selectedCompany builds a fresh ClickDebouncer
        // whenever either changes. Without the selectedCompany key, handleClick would keep calling
        // onBuyClicked with the company captured on first composition, such as null, even after
        // the user picked one.
        val navHostController = remember(onBuyClicked, selectedCompany) { ClickDebouncer { onBuyClicked(selectedCompany) } }
        AdBannerCard(
            onClick = navHostController::handleClick,
            text = stringResource(R.string.cp_buy_new_pass),
            modifier = Modifier.fillMaxWidth(1f),
            trailingIconRes = R.drawable.ic_common_forward,
            enabled = selectedCompany != null
        )
    }
}

@Composable
fun NoPassMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = ColorSchemeLocal.current.inverseSurfaceArgb(),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted message takes the row width left after the 8dp spacer and the 64dp
            // image.
            StyledText(
                text = stringResource(R.string.cp_no_pass_in_this_area),
                modifier = Modifier.weight(1f, true),
                style = TypographyLocal.current.warningDefault
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(2131165794),
                contentDescription = stringResource(R.string.ma_common_image),
                modifier = Modifier.size(64.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The buy card is shown here only as a disabled placeholder with an empty click handler.
        // It uses the same text and trailing icon as in CompanyList, so both branches look alike.
        AdBannerCard(
            onClick = {},
            text = stringResource(R.string.cp_buy_new_pass),
            modifier = Modifier.fillMaxWidth(1f),
            trailingIconRes = R.drawable.ic_common_forward,
            enabled = false
        )
    }
}

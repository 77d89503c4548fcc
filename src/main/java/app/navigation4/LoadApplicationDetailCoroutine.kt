/*
 * Runs the detail view model's repository calls as suspend functions and writes each outcome into
 * viewModel.uiState. Each call first sets isLoading to true, then either installs the loaded data
 * or action, or keeps the old state and adds an ErrorDialog.
 */
package app.navigation4

import app.ui8.ErrorReporter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update

class LoadApplicationDetailCoroutine(
    private val viewModel: CPApplicationDetailViewModel
) {
    suspend fun loadApplicationDetail() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // A null result is the only failure signal for loading.
        val result = viewModel.cpRepository.loadGaldeBex(viewModel.applicationId)

        if (result != null) {
            // A deadline that parses is shown as month and day without leading zeros, so month 3,
            // day 5 becomes "3月5日"; an unparseable one is shown as the raw text.
            val formattedDeadline = try {
                val parsedDate = LocalDate.parse(result.purchaseDeadline, CPApplicationDetailViewModel.DATE_FORMATTER)
                "${parsedDate.monthValue}月${parsedDate.dayOfMonth}日"
            } catch (_: Exception) {
                result.purchaseDeadline
            }
            // The deadline day itself counts as not expired because isAfter is strict; a parse
            // failure is reported to ErrorReporter and treated as not expired.
            val isDeadlineExpired = try {
                val deadlineDate = LocalDate.parse(result.purchaseDeadline, DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                LocalDate.now().isAfter(deadlineDate)
            } catch (e: Exception) {
                ErrorReporter.getInstance().recordException(e)
                false
            }
            // A fresh state replaces the old one instead of a copy, so isLoading falls back to
            // false and action and dialog reset to NoAction and NoDialog.
            viewModel.uiState.update {
                CPApplicationDetailUiState(
                    ticketCd = result.ticketCd,
                    reviewStatus = result.reviewStatus,
                    galdeBexInfo = result.galdeBexInfo.map { "${it.name}: ${it.value}" },
                    userInfo = result.userInfo,
                    certificateInfo = result.certificateInfo,
                    imageUrl = result.imageUrl,
                    notes = result.notes,
                    purchaseDeadline = formattedDeadline,
                    isPurchaseDeadlineExpired = isDeadlineExpired
                )
            }
        } else {
            val errorDialog = ErrorDialog(
                viewModel.resourceProvider.getString(R.string.network_error_title)
            )
            viewModel.uiState.update {
                it.copy(isLoading = false, dialog = errorDialog)
            }
        }
    }

    suspend fun deleteApplication() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val result = viewModel.cpRepository.deleteApplication(viewModel.applicationId)
        // On success the screen gets the ApplicationDeleted action, which stays set until
        // onActionHandled clears it.
        if (result.isSuccessful) {
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    action = ApplicationDeleted
                )
            }
        } else {
            // The result's own message is preferred; the localized network error title is used
            // only when it is null.
            val errorMessage = result.message ?: viewModel.resourceProvider.getString(R.string.ma_network_error_title)
            val errorDialog = ErrorDialog(errorMessage)
            viewModel.uiState.update {
                it.copy(isLoading = false, dialog = errorDialog)
            }
        }
    }
}

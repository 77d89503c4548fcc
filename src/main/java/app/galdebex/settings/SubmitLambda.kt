/*
 * Carries out one of two actions for CpSettingsViewModel, chosen by the case number given at
 * construction. Submit reads the current items and builds the selected option pairs and the key
 * phrase. It then sends the application and maps the result to a navigation action, or to an error
 * dialog, sometimes with an analytics event. On success the items are also saved in a separate
 * coroutine scope. The other case runs the repository transaction and then navigates back.
 */
package app.galdebex.settings

import app.map3.SaveSpotLambda
import app.screen.AnalyticsEvent
import app.ticket8.PurchaseFormField
import app.galdebex.settings.Error as ErrorInfo
import galdebex.ApplyStatus
import galdebex.InputType
import app.ticket.request.IndexOptionHolder as SelectedOption
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only this value selects submit; any other case number, not just CASE_RUN_TRANSACTION, runs the
 * transaction path.
 */
val CASE_SUBMIT: Int = 0
val CASE_RUN_TRANSACTION: Int = 1

internal class SubmitLambda(
    private val outer: CpSettingsViewModel,
    private val case: Int
) {

    suspend operator fun invoke() {
        when (case) {
            CASE_SUBMIT -> submit()
            else -> runTransaction()
        }
    }


    private suspend fun submit() {
        outer.state.update { it.copy(isLoading = true) }
        // Items are read once, after the loading flag is set, so edits made after this point are
        // not sent.
        val items = outer.uiState.value.items
        val purchaseItems = mutableListOf<SelectedOption>()
        var keyPhrase = ""
        // For example, a drop-down item with index 2 whose option with index 5 is selected adds
        // the pair (2, 5). An item with nothing selected adds no pair.
        for (item in items) {
            when (item.inputType) {
                InputType.TEXT_FIELD -> {
                    // キーフレーズの入力欄
                    if (item.index == 4) {
                        // Only the text item with index 4 supplies the key phrase. Text in any
                        // other item is not sent.
                        keyPhrase = item.userInput
                    }
                }

                InputType.BUTTON, InputType.DROP_DOWN -> {
                    // indexOfFirst gives the position in the list, but the option's own index is
                    // what gets sent, and the two may differ.
                    val selectedIndex = item.options.indexOfFirst { it.selected }
                    if (selectedIndex != -1) {
                        purchaseItems.add(
                            SelectedOption(
                                item.index,
                                item.options[selectedIndex].index
                            )
                        )
                    }
                }

                else -> { }
            }
        }
        // A blank key phrase is sent as null rather than as an empty string.
        val response = outer.repository.requestApplication(
            outer.args.passCd,
            keyPhrase.ifBlank { null },
            purchaseItems
        )
        // A null response is shown as the network error dialog, and emitEvent also ends loading.
        if (response == null) {
            outer.emitEvent(
                ErrorInfo(
                    title = outer.resourceProvider.formatString(R.string.ma_network_error_title),
                    message = null
                )
            )
            return
        }
        when (response.result) {
            // 申し込み成功
            ApplyStatus.APPLY_POSSIBLE -> {
                val status = outer.state.value
                val specificValidPeriod = response.specificValidPeriod
                // When the server returns a specific validity period, the selected option of the
                // validity period item takes that text as its name. The saved copy then shows the
                // server's period, and all other items and options stay unchanged.
                val responseItems = if (specificValidPeriod != null)
                    status.items.map { item ->
                        if (item.index == PurchaseFormField.VALIDITY_PERIOD.index) {
                            item.copy(
                                options = item.options.map { option ->
                                    if (option.selected) option.copy(name = specificValidPeriod)
                                    else option
                                }
                            )
                        } else item
                    }
                else status.items
                // DB保存
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(
                    block = SaveSpotLambda(
                        outer.args.passCd,
                        status.companyName,
                        status.routeName,
                        response.price,
                        responseItems,
                        outer
                    )
                )

                // 購入完了画面ヘ
                outer.state.update {
                    // Navigation is set right after the save is launched, without waiting for it,
                    // because the save runs in its own scope on the IO dispatcher.
                    it.copy(
                        isLoading = false,
                        action = NavigateNext(
                            outer.args.passCd,
                            response.price
                        )
                    )
                }
            }
            // 認証エラー
            ApplyStatus.INCORRECT_KEY_PHRASE -> {
                val error = ErrorInfo(
                    title = outer.resourceProvider.formatString(R.string.cp_incorrect_auth_code),
                    message = null
                )
                // The dialog is set first and the analytics event is tracked after it.
                outer.emitEvent(error)
                outer.karteClient.track(AnalyticsEvent.VIEW_DIALOG_TEIKI_SETTINGS_AUTHCODE_ERROR)
            }

            // 期間重複エラー
            ApplyStatus.VALIDITY_PERIOD_OVERLAPS -> {
                // Period overlap is the only result whose dialog has both a title and a message.
                val title = outer.resourceProvider.formatString(R.string.cp_validity_period_error_title)
                val message = outer.resourceProvider.formatString(R.string.cp_validity_period_error_message)
                val error = ErrorInfo(
                    title = title,
                    message = message
                )
                outer.emitEvent(error)
                outer.karteClient.track(AnalyticsEvent.VIEW_DIALOG_TEIKI_SETTINGS_PERIOD_CROSS_ERROR)
            }

            // INVALID_PASS_SETTINGS 定期券設定情報入力エラー
            ApplyStatus.INVALID_PASS_SETTINGS -> {
                val error = ErrorInfo(
                    title = outer.resourceProvider.formatString(R.string.cp_invalid_pass_settings_input),
                    message = null
                )
                // No analytics event is tracked for this result or for the unknown one.
                outer.emitEvent(error)
            }

            // UNKNOWN
            ApplyStatus.UNKNOWN -> {
                val error = ErrorInfo(
                    title = outer.resourceProvider.formatString(R.string.ma_network_error_title),
                    message = null
                )
                outer.emitEvent(error)
            }
        }
    }

    private suspend fun runTransaction() {
        // Any open dialog is cleared while the transaction runs.
        outer.state.update { it.copy(isLoading = true, dialog = NoDialog) }
        outer.repository.runInTransaction()
        // Loading ends and the back navigation is set only after runInTransaction returns.
        outer.state.update { it.copy(isLoading = false, action = NavigateBack) }
    }
}

/*
 * Drives the application detail screen from arguments read once at construction.
 * loadApplicationDetail fetches the application and builds the whole screen state, or shows a
 * network error dialog when nothing comes back. Button handlers place action values in the state
 * for the UI to act on. loadCpStatus first sends delete analytics based on the state it finds,
 * then checks the status and sets either Completed or an error dialog. Every change goes through
 * one MutableStateFlow that is exposed read-only.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.applicationDetail

import app.resources.ResourceProvider
import usecase.CheckPurchaseDeadlineUseCase
import application.ApplicationStatus
import app.analytics2.KarteClient
import analytics.AnalyticsEvent
import analytics.KarteScreen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 定期券申請詳細画面の ViewModel。
 *
 * - 画面の引数は SavedStateHandle から取得する
 * - 購入期限の日付フォーマット・購入可否判定は ViewModel で行う
 * @param savedStateHandle 画面引数を受け取る SavedStateHandle
 * @param cpRepository 定期券申請 Repository
 */
class CPApplicationDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val cpRepository: GaldeBexRepository,
    val resourceProvider: ResourceProvider,
    private val checkPurchaseDeadlineUseCase: CheckPurchaseDeadlineUseCase,
    private val karteClient: KarteClient
) : ViewModel() {

    /**
     * The id and code are fixed for the lifetime of the view model, and every repository call and
     * event below uses them.
     */
    private val args = ApplicationDetailArgs.from(savedStateHandle)
    private val applicationId = args.applicationId
    private val applicationCode = args.applicationCode

    private val uiState = MutableStateFlow(SettingsUiState()) // 画面状態

    val uiStateFlow: StateFlow<SettingsUiState> = uiState.asStateFlow()

    /**
     * 画面が表示されたイベントを送信する
     */
    fun sendScreenView() {
        karteClient.sendScreen(KarteScreen.APP_OTOKU_TEIKI_APPLICATION_DETAIL, applicationCode)
    }

    /**
     * 申請詳細取得
     */
    fun loadApplicationDetail() {
        // 申請詳細取得
        viewModelScope.launch {
            // Loading is set before the suspending call so the UI shows progress while it waits.
            uiState.update { it.copy(isLoading = true) }

            // 申請詳細取得
            val passInfo =
                cpRepository.getApplicationDetail(applicationId)

            // A null result counts as a failure; only isLoading and dialog change, and earlier
            // fields stay.
            if (passInfo == null) {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        dialog = UserInfoNavigation.ConfirmDialog(
                            message = resourceProvider.formatString(R.string.network_error_title)
                        )
                    )
                }

                return@launch
            }

            val passInfoStatus = passInfo.passInfoStatus
            val questions = passInfo.questions
            val files = passInfo.files
            val infoItems = passInfo.infoItems
            val name = passInfo.name
            val cardType = passInfo.cardType
            // The formatted text is only for display, while the purchase check below gets the raw
            // string.
            val purchaseDeadline: String = formatPurchaseDeadline(passInfo.purchaseDeadline)
            val isPurchasePossible = checkPurchaseDeadlineUseCase((passInfo.purchaseDeadline))
            // The state built next replaces the old one entirely, so fields it does not pass, such
            // as action and dialog, return to their SettingsUiState defaults.
            val fare = passInfo.fare

            // UIState 更新
            uiState.value = SettingsUiState(
                isLoading = false,
                fare = fare,
                passInfoStatus = passInfoStatus,
                questions = questions,
                files = files,
                infoItems = infoItems,
                name = name,
                cardType = cardType,
                purchaseDeadline = purchaseDeadline,
                isPurchasePossible = isPurchasePossible
            )
        }
    }

    /**
     * 購入ボタン押下時に購入アクションを設定する
     */
    fun onPurchaseClicked() {
        //  イベント送信
        karteClient.sendEvent(AnalyticsEvent.TAP_APPLICATION_DETAIL_PURCHASE)

        // The id and code travel inside the action so the UI can open the purchase flow without
        // reading the arguments again.
        uiState.update {
            it.copy(
                action = DetailAction.Purchase(applicationId, applicationCode)
            )
        }
    }

    /**
     * 取消をクリックしたときのアクションを設定する
     */
    fun onCancelClicked() {
        uiState.update { it.copy(action = DetailAction.Cancel) }
    }

    /**
     * エラーダイアログとエラー系の状態遷移を解除する
     */
    fun dismissError() {
        // Replaces whatever dialog is shown with the ErrorDialog value and leaves action and the
        // loaded data as they are.
        uiState.update { it.copy(dialog = UserInfoNavigation.ErrorDialog) }
    }

    /**
     *  申請状態確認
     */
    fun loadCpStatus() {
        // Runs before the coroutine starts, so it reads the state as it was when the user tapped,
        // before isLoading changes.
        sendDeleteEvent()

        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }

            // 申請状態確認
            val cpStatusResult = cpRepository.checkCpStatus(applicationId)

            // Success only sets the Completed action; the loaded detail fields stay.
            if (cpStatusResult.isSuccess) {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        action = DetailAction.Completed
                    )
                }
            } else {
                // Shows the message from the result when one is present, otherwise a generic
                // network error text.
                val dialog = UserInfoNavigation.ConfirmDialog(
                    message = cpStatusResult.message ?: resourceProvider.formatString(R.string.ma_network_error_title)
                )
                uiState.update {
                    it.copy(
                        isLoading = false,
                        dialog = dialog
                    )
                }
            }
        }
    }

    private fun sendDeleteEvent() {
        // イベント送信
        val state = uiState.value

        // The first matching branch wins, so an application that is both expired and rejected
        // sends only the expire event, and any other state sends nothing.
        when {
            state.isExpired -> {
                // 有効期限切れ
                karteClient.sendEvent(AnalyticsEvent.TAP_APPLICATION_DETAIL_DELETE_EXPIRE)
            }

            // 申請が却下された場合
            state.passInfoStatus.status == ApplicationStatus.REJECTED -> {
                karteClient.sendEvent(AnalyticsEvent.TAP_APPLICATION_DETAIL_DELETE_REJECT)
            }

            else -> {
                // 処理なし
            }
        }
    }

    /**
     * Month and day come out as plain integers without zero padding. Any parse failure, including
     * an unexpected format, returns the input unchanged for display.
     */
    private fun formatPurchaseDeadline(purchaseDeadline: String): String {
        return try {
            //  パラメータとして渡された yyyy/MM/dd 形式の文字列を解析
            val date = LocalDate.parse(purchaseDeadline, DATE_FORMATTER)

            // 出力形式 (M月D日) の構築
            "${date.monthValue}月${date.dayOfMonth}日"

        } catch (e: Exception) {
            //  フォーマットエラー時は、そのまま返却
            purchaseDeadline
        }
    }

    /**
     * A single formatter instance is shared by all instances of this class; DateTimeFormatter is
     * immutable, so sharing it across coroutines needs no locking.
     */
    companion object {
        /** 購入期限の解析に使う yyyy/MM/dd パターン **/
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}

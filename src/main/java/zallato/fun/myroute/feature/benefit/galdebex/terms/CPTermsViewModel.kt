/*
 * Backs a terms-agreement screen whose state lives in one MutableStateFlow that is exposed as
 * state. Construction starts loading the terms and copies the period and teikiName from the
 * saved-state arguments. A fetch that returns terms fills the text fields and sets isLoaded, while
 * a null result shows an error dialog. The agreement checkbox and submit step yield a TermsEvent
 * in tokenRetry, and the cancel flow awaits cancelApplication before emitting Cancelled. Replace
 * links are opened through UrlOpener.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.terms

import analytics.AnalyticsEvent
import analytics.KarteScreen
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import browser.UrlOpener
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import replace.ReplaceItem
import app.resources.ResourceProvider
import settings.MobilitySettings

class CPTermsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient
) : ViewModel() {

    private val termsArgs: TermsArgs = TermsArgs.from(savedStateHandle)

    private val mutableState: MutableStateFlow<TermsUiState> =
        MutableStateFlow(TermsUiState())
    val state: StateFlow<TermsUiState> = mutableState.asStateFlow()

    init {
        loadTerms()
        // Because update copies only period and teikiName, this does not overwrite the isLoading
        // or loaded fields, whichever of the two writes happens first.
        mutableState.update {
            it.copy(
                period = termsArgs.period,
                teikiName = termsArgs.teikiName
            )
        }
    }

    private fun loadTerms() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            val terms = repository.fetchTerms(termsArgs.termsId)
            if (terms != null) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        isLoaded = true,
                        title = terms.title,
                        body = terms.body,
                        url = terms.url,
                        linkText = terms.linkText,
                        version = terms.version,
                        date = terms.date
                    )
                }
            } else {
                // A null result from fetchTerms leaves the previous text fields untouched and only
                // adds the error dialog, with its message taken from the string resources.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        isLoaded = false,
                        dialog = TermsDialogState.Error(
                            message = resourceProvider.formatString(R.string.network_error_title)
                        )
                    )
                }
            }
        }
    }

    fun onCheckChanged(isConfirmed: Boolean) {
        // isAgreed becomes true only when the box is checked and canConfirm is true. For example,
        // checking the box while canConfirm is false leaves isAgreed false.
        mutableState.update { it.copy(isAgreed = isConfirmed && mutableState.value.canConfirm) }
        val actionType = if (isConfirmed) AnalyticsEvent.TAP_OTOKU_TEIKI_PROVISIONS_CHECK_ON
        else AnalyticsEvent.TAP_OTOKU_TEIKI_PROVISIONS_CHECK_OFF
        // The analytics event follows the raw isConfirmed value, not the resulting isAgreed.
        karteClient.track(actionType, mapOf("teiki_name" to termsArgs.teikiName))
    }

    fun onSubmit() {
        // When canSubmit is false, the call returns without setting any event.
        if (!mutableState.value.canSubmit) return
        val retryEvent = when {
            !MobilitySettings.isEnabled
            -> TermsEvent.Unavailable
            else -> TermsEvent.Proceed(
                termsArgs.termsId,
                termsArgs.period,
                termsArgs.teikiName
            )
        }
        // The chosen event stays in tokenRetry until onDismissError replaces it with Cleared or
        // onRetry replaces it with Cancelled.
        mutableState.update { it.copy(tokenRetry = retryEvent) }
    }

    fun onCancel() {
        mutableState.update { it.copy(dialog = TermsDialogState.Confirm) }
        karteClient.track(AnalyticsEvent.TAP_OTOKU_TEIKI_PROVISIONS_CANCEL)
    }

    fun onDismissDialog() {
        mutableState.update { it.copy(dialog = TermsDialogState.Closed) }
    }

    fun onRetry() {
        // The dialog closes before cancelApplication is awaited, and Cancelled is set only after
        // that call returns.
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    isLoading = true,
                    dialog = TermsDialogState.Closed
                )
            }
            repository.cancelApplication()
            mutableState.update {
                it.copy(
                    isLoading = false,
                    tokenRetry = TermsEvent.Cancelled
                )
            }
        }
    }

    fun onDismissError() {
        mutableState.update { it.copy(tokenRetry = TermsEvent.Cleared) }
    }

    fun onBack() {
        karteClient.track(AnalyticsEvent.TAP_OTOKU_TEIKI_PROVISIONS_BACK)
    }

    fun onReplaceInfoClick(replaceInfo: ReplaceInfo, view: View) {
        // Only the first entry of replaceList is opened, and an empty list does nothing.
        val replaceItem = replaceInfo.replaceList.firstOrNull()
        if (replaceItem != null) openReplaceUrl(replaceItem, view)
    }

    fun onReplaceItemClick(replaceItem: ReplaceItem, view: View) {
        openReplaceUrl(replaceItem, view)
    }

    private fun openReplaceUrl(replaceItem: ReplaceItem, view: View) {
        UrlOpener.open(
            view = view,
            url = replaceItem.url,
            customTabsTitle = replaceItem.dialog,
            htmlTitle = replaceItem.link,
            isNeedGetToken = !replaceItem.link.isNullOrEmpty()
        )
    }

    /**
     * The screen view is tracked only when the caller invokes this method; nothing in this class
     * calls it.
     */
    fun trackTermsScreen() {
        karteClient.screen(
            KarteScreen.APP_OTOKU_TEIKI_PROVISIONS,
            termsArgs.teikiName
        )
    }
}

/*
 * Reacts to values emitted for the memo creation screen, with caseIndex choosing which value this
 * instance handles and how it is cast. Case 0 reloads the candidate place when a title arrives
 * while editing. Case 1 starts a lookup from the stored latitude and longitude once an address is
 * present. Case 2 maps MemoCreationState results onto input validity, an overwrite dialog or
 * opening a link, and any other index treats the value as a save outcome. All work runs inside
 * fragment.run, so viewModel, navArgs and the dialog helpers resolve against the fragment, and
 * launched jobs belong to the view model's viewModelScope.
 */
package app.memo.creation

import animation.MultiStepCoroutine
import androidx.lifecycle.viewModelScope
import app.coroutines.ErrorState
import app.coroutines.InitialSuccessState
import app.coroutines.LoadPlaceLambda
import app.coroutines.MemoCreationState
import app.coroutines.NoneState
import app.coroutines.OgpEmpty
import app.coroutines.OgpState
import app.coroutines.TrySaveMemoSuccess
import app.coroutines.UserSuccessState
import app.content.showRetryDialog
import com.appsflyer.AppsFlyerLib
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import zallato.`67`.MemoCreationFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import kotlinx.coroutines.launch
import app.analytics4.AnalyticsLogger
import app.core2.hideKeyboard
import app.core2.runOnIdByAction
import app.core2.showMessageDialog
import app.http.client.LogCallback

/**
 * Implements suspend (Any?) -> Unit so one instance can be passed directly as a collector block;
 * the caller must pair caseIndex with a value whose type matches the cast in that branch, or a
 * ClassCastException is thrown.
 */
class MemoCreationObserverCoroutine(
    private val fragment: MemoCreationFragment,
    private val caseIndex: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        fragment.run {
            when (caseIndex) {
                0 -> {
                    // A null title passes the nullable cast and is skipped, and the reload runs
                    // only in EDIT_MEMO mode, so creating a memo never triggers it.
                    val title: String? = value as String?
                    if (title != null && navArgs.selectInput == MemoCreationSelectInput.EDIT_MEMO) {
                        val memoViewModel = viewModel
                        val placesId = viewModel.placeCandidateFlow.value.toString()
                        // The job is launched on viewModelScope, so its lifetime follows the view
                        // model rather than the collector that started it.
                        memoViewModel.viewModelScope.launch(
                            block = LoadPlaceLambda(placesId, memoViewModel, null)
                        )
                    }
                }

                1 -> {
                    // This cast is non-null, so a null address throws here instead of being
                    // skipped as in case 0.
                    val address: String = value as String
                    if (address.isNotEmpty()) {
                        val memoViewModel = viewModel
                        val latitude = viewModel.latitudeFlow.value
                        val longitude = viewModel.longitudeFlow.value
                        // Both coordinates must be non-empty; for example, latitude "35.6" with an
                        // empty longitude starts nothing.
                        if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                            memoViewModel.viewModelScope.launch(
                                block = MultiStepCoroutine(memoViewModel, latitude, longitude, null, 1)
                            )
                        }
                    }
                }

                2 -> {
                    val state = value as MemoCreationState
                    // Validity is reset to false for every state first, so only OgpState leaves
                    // the input valid; all other states, including the empty branches, end
                    // invalid.
                    viewModel.setInputValid(false)
                    when (state) {
                        is OgpState -> {
                            viewModel.setInputValid(true)
                        }

                        is UserSuccessState -> {
                            // With unsaved content the link is not opened here; the user is asked
                            // instead, under a request key distinct from the save path's key so
                            // the two answers can be told apart.
                            if (hasUnsavedContent()) {
                                showMessageDialog(
                                    message = getString(R.string.memo_check_override_dialog_message),
                                    positiveLabel = getString(R.string.memo_check_override_positive),
                                    negativeLabel = getString(R.string.memo_check_override_negative),
                                    requestKey = "check_override_result_key"
                                )
                            } else {
                                // The third argument is false here and true in the
                                // TrySaveMemoSuccess branch; besides the dialog key, that flag is
                                // the only difference between the two paths.
                                viewModel.openLink(requireContext(), state.result, false)
                            }
                        }

                        is TrySaveMemoSuccess -> {
                            if (hasUnsavedContent()) {
                                showMessageDialog(
                                    message = getString(R.string.memo_check_override_dialog_message),
                                    positiveLabel = getString(R.string.memo_check_override_positive),
                                    negativeLabel = getString(R.string.memo_check_override_negative),
                                    requestKey = "check_override_save_result_key"
                                )
                            } else {
                                viewModel.openLink(requireContext(), state.result, true)
                            }
                        }

                        is OgpEmpty -> {
                            // Loading is cleared only when the empty result came from a save
                            // attempt; otherwise the loading state is left as it is.
                            if (state.trySave) {
                                viewModel.clearLoading()
                            }
                        }

                        is ErrorState -> {
                        }

                        is InitialSuccessState -> {
                        }

                        is NoneState -> {
                        }
                    }
                }

                else -> {
                    // Nullable cast: true shows the retry dialog, false completes the save flow,
                    // and null does nothing.
                    val saveResult: Boolean? = value as Boolean?
                    if (saveResult == true) {
                        requireContext().showRetryDialog(
                            this,
                            R.id.memoCreation,
                            MemoCreationRetryLambda(this, 4)
                        )
                    } else if (saveResult == false) {
                        // With no selected place, the save flow stops here before any logging or
                        // navigation.
                        val memo = viewModel.selectedPlace ?: return
                        val context = requireContext()
                        when (navArgs.selectInput) {
                            MemoCreationSelectInput.CREATE_MEMO -> {
                                // Only creation is also reported through AppsFlyerLib, with an
                                // empty parameter map; edits are logged through AnalyticsLogger
                                // alone.
                                AnalyticsLogger.logMemoEvent("tap_memo_add", memo)
                                AppsFlyerLib.getInstance().logEvent(
                                    context,
                                    "_appsflyer_tap_memo_add",
                                    LinkedHashMap<String, Any>()
                                )
                            }

                            MemoCreationSelectInput.EDIT_MEMO ->
                                AnalyticsLogger.logMemoEvent("tap_memo_edit_complete", memo)
                        }
                        hideKeyboard()
                        val id = memo.id
                        // Because this when is used as an expression, it must cover every
                        // MemoCreationSelectInput value: CREATE_MEMO maps to CREATED and EDIT_MEMO
                        // to UPDATED.
                        val result = when (navArgs.selectInput) {
                            MemoCreationSelectInput.CREATE_MEMO -> MemoResultType.CREATED
                            MemoCreationSelectInput.EDIT_MEMO -> MemoResultType.UPDATED
                        }
                        // The memo id, the result type and navArgs.isSpotMemo are bundled into a
                        // MemoCreationAction, wrapped in LogCallback and run against
                        // R.id.memoCreation.
                        runOnIdByAction(
                            R.id.memoCreation,
                            LogCallback(MemoCreationAction(id, result, navArgs.isSpotMemo), 3)
                        )
                    }
                }
            }
        }
    }
}

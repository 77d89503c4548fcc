/*
 * Runs one of several suspend bodies for the memo detail screen, chosen by the integer given at
 * construction. Cases 2 and 4 rerun cases 1 and 3 each time the fragment's view lifecycle reaches
 * STARTED, so the collectors of the shared view model's save result and loading state stop
 * whenever the view stops. Case 0 reloads the memo, shows a snackbar and then pops the back stack.
 * Any other index shows a memo-created snackbar and logs that it was shown.
 */
package app.memo.creation

import app.mycollection.CollectSuspendLambda
import analytics.AnalyticsEvent
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.ui8.EventLogger
import navigation.findNavController
import navigation.onDestinationReached

/** Coroutine bodies launched from [MemoDetailFragment], selected by [caseIndex]. */
class MemoDetailCoroutine(private val fragment: MemoDetailFragment, private val caseIndex: Int) {
    /**
     * Suspends until the chosen body finishes; for cases 1 to 4 that lasts as long as the flow
     * collection or lifecycle loop runs.
     */
    suspend operator fun invoke()  {
            when (caseIndex) {
                0 -> {
                    fragment.sharedViewModel.loadMemo()
                    fragment.showSnackbar(
                        R.string.ma_snack_memo_delete_msg,
                        R.string.ma_snack_memo_delete_msg
                    )
                    // The destination's child count decides the pop: a count of exactly 2 pops one
                    // entry, and any other count pops back to memoFragment, keeping it on the
                    // stack because inclusive is false.
                    fragment.onDestinationReached(R.id.memoDetailFragment) {
                        if (it.destination.childCount == 2) {
                            it.popBackStack()
                        } else {
                            it.popBackStack(R.id.memoFragment, false)
                        }
                    }
                }

                // collectLatest cancels the handling of an earlier save result as soon as a newer
                // one arrives.
                1 -> fragment.sharedViewModel.saveResult.collectLatest(MemoDetailLoader(fragment, 1))
                // Starts case 1 each time the view reaches STARTED and cancels it when the view
                // drops below STARTED; this call suspends until the view lifecycle is destroyed.
                2 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MemoDetailCoroutine(fragment, 1).invoke()
                }

                // The loading state is collected with the latest value winning, as in case 1.
                3 -> fragment.sharedViewModel.isLoadingState.collectLatest(CollectSuspendLambda(fragment, 16))
                4 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MemoDetailCoroutine(fragment, 3).invoke()
                }

                else -> {
                    // Short wait before showing the snackbar while the hardware keyboard is hidden
                    if (fragment.requireContext().resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
                        delay(100)
                    }
                    // The fragment may have been detached during the delay, and getString,
                    // requireActivity and the binding all need it to be attached.
                    if (fragment.isAdded) {
                        val msg = fragment.getString(R.string.snack_memo_created_msg)

                        val navController = fragment.findNavController()
                        // The non-null assertion throws if the view binding has already been
                        // cleared.
                        val snackbarContainer = fragment.binding!!.root
                        // スナックバー表示
                        val snackbar = Snackbar.make(snackbarContainer, msg, Snackbar.LENGTH_LONG).apply {
                            // While loading, the snackbar has no anchor and no action; otherwise
                            // it sits above the bottom navigation view, and its button dismisses
                            // it and opens memoFragment.
                            if (fragment.memoViewModel.isLoading) {
                                show()
                            } else {
                                anchorView = fragment.requireActivity().findViewById(R.id.bottomNavigationView)
                                setAction(R.string.snack_button_common_text) {
                                    dismiss()
                                    // Uses the controller looked up earlier, while the fragment
                                    // was known to be added.
                                    navController.navigate(R.id.memoFragment)
                                }
                                show()
                            }
                        }
                        val memo = (fragment.sharedViewModel.memoUiState.value).memo
                        // With no memo loaded the title falls back to an empty string, so the
                        // event is still logged.
                        val spotName = memo?.title ?: ""
                        EventLogger.logViewSnackbar(AnalyticsEvent.MEMO_DETAIL, spotName, msg)
                    }
                }
            }

    }
}

/*
 * Implements a suspend function that takes one Boolean-like signal and applies it to a single
 * screen or view model, with the integer kind deciding which screen or model that is and what
 * changes. The constructors fix the target object, the kind and, for some kinds, a stored flag.
 * Each call to invoke resolves the Boolean, casts target to the class its kind expects, and then
 * does one of several things. It may update view visibility, edit a state flow, set a fragment
 * result and navigate back, show a dialog or register result observers. Kinds outside 0 to 17 fall
 * through to a MyPageViewModel loading update.
 */
package app.mycollection

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui8.FragmentResultsKt
import app.core2.EventSender
import app.core2.FragmentExtensions
import app.coroutine.TicketTermsViewModel
import app.coroutines.PlaceSearchViewModel
import app.collection.group.MemoListViewModel
import mycollection.MyCollectionMemoModel
import app.contents.viewmodel.HomeViewModel
import app.dialog.DialogClickListener
import app.external.ExternalActionHost
import app.plugin.FeatureFlags
import app.ticket.usage2.ActionHandler
import app.benefit.click.ActionLambda
import app.benefit.ui.BenefitReserveFragment
import app.benefit.ui.BenefitTicketContentsFragment
import app.memo.creation.MemoDetailResultHandler
import app.offer.GoToOffer
import app.ui.binding.RowBinding
import mypage.MyPageViewModel
import ticket.detail.ResumableTask
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import zallato.`fun`.myroute.view.fragment.account.registration.AdditionalAgreementFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.common.MultiLogInAlertDialog
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each kind casts target to one specific class, so a target of the wrong type for its kind throws
 * ClassCastException on the first call.
 */
class CollectMemoCoroutine(
var target: Any?,
val kind: Int,
) : suspend (Any?) -> Unit {
    /**
     * Stays false unless a secondary constructor sets it, so kinds 1, 5, 8 and 10 built through
     * the primary constructor always apply false.
     */
    var flag: Boolean = false

    constructor(viewModel: ViewModel, flag: Boolean, kind: Int) : this(viewModel, kind) {
        this.flag = flag
    }

    /**
     * Kind 11 never reads target, so null is passed for it.
     */
    constructor(flag: Boolean) : this(null, 11) {
        this.flag = flag
    }

override suspend fun invoke(input: Any?): Unit {
        // Kinds 1, 5, 8, 10 and 11 use the flag given at construction; the others receive it as input.
        val value = when (kind) {
            // For kind 11 the input is not a Boolean at all but the ExternalActionHost read in
            // that branch, which is why the stored flag supplies the value.
            1, 5, 8, 10, 11 -> flag
            else -> input as Boolean
        }
        when (kind) {
            0 -> {
                val fragment = target as MyCollectionListFragment
                // Nothing happens until the list has an adapter, so an early signal is dropped
                // rather than applied later.
                if (fragment.binding.myCollectionMemoList.adapter != null) {
                    // Swiping is turned off while edit mode is on, and any row left swiped open is
                    // closed so it does not stay open during editing.
                    fragment.swipeHelper.swipeEnabled = !value
                    if (value) {
                        fragment.swipeHelper.closeOpenItem(fragment.binding.myCollectionMemoList)
                    }
                    fragment.viewModel.setEditMode(value)
                }
                return
            }

            1 -> {
                (target as PlaceSearchViewModel).isSearchEnabled.set(value)
                return
            }

            2 -> {
                if (value) {
                    val fragment = target as AdditionalAgreementFragment
                    // The result is set before navigating back so it is already in place when the
                    // previous screen resumes.
                    FragmentResultsKt.setResult(
                        fragment,
                        "additional_agreement_result_key",
                        ResidenceCountries.OTHER
                    )
                    EventSender.forFragment(fragment).navigateBack()
                }
                return
            }

            3 -> {
                val fragment = target as BenefitReserveFragment
                // The cast fails if reservations has no value yet. An empty list is what lets the
                // header section appear.
                val value2 = fragment.viewModel.reservations.value as List<*>
                val isNullOrEmpty = value2.isEmpty()
                val adapter = fragment.reserveHeaderAdapter
                fragment.setSectionVisible(fragment.categoryDisplayHelper, value)
                // The header shows only when value is false and the list is empty. For example,
                // false with zero reservations shows it, while true hides it whatever the list
                // holds.
                if (value) {
                    fragment.setSectionVisible(adapter, false)
                } else {
                    fragment.setSectionVisible(adapter, isNullOrEmpty)
                }
                return
            }

            4 -> {
                val fragment = target as BenefitTicketContentsFragment
                val value2 = fragment.viewModel.tickets.value as List<*>
                val isNullOrEmpty = value2.isEmpty()
                val adapter = fragment.placeholderAdapter
                // Same rule as kind 3: the placeholder shows only for false with an empty ticket
                // list.
                fragment.setSectionVisible(fragment.dataMapper, value)
                if (value) {
                    fragment.setSectionVisible(adapter, false)
                } else {
                    fragment.setSectionVisible(adapter, isNullOrEmpty)
                }
                return
            }

            5 -> {
                val vm = target as TicketTermsViewModel
                // update on a state flow retries the lambda if another writer changed the state
                // first, so the nested copies must not have side effects.
                vm.uiState.update {
                    val oldButton = it.ticketTermsOfUse.usageButton
                    val newButton = oldButton.copy(enabled = value)
                    val newTerms = it.ticketTermsOfUse.copy(
                        usageButton = newButton
                    )
                    it.copy(ticketTermsOfUse = newTerms)
                }
                return
            }

            6 -> {
                if (value) {
                    target.let { (it as TicketBuyingFragment).navigateToPaymentCompleted() }
                }
                return
            }

            7 -> {
                val fragment = target as UsingTicketFragment
                if (value) {
                    // The previous dialog is dismissed before its reference is overwritten, so an
                    // earlier dialog is not left on screen without a reference.
                    fragment.ticketUpdatedDialog?.dismiss()
                    val builder = xf.b_2(fragment.requireContext(), 0)
                    builder.C(R.string.ma_ticket_updated_message)
                    builder.w(R.string.ma_retrieving_ticket_message)
                    builder.A(R.string.dialog_ok_button, DialogClickListener(fragment, 3))
                    (builder.i as j.d_2).l = false
                    fragment.ticketUpdatedDialog = builder.g()
                    fragment.ticketUpdatedDialog?.show()
                    val viewModel = fragment.viewModel
                    // The task runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(block = ResumableTask(viewModel, 1))
                }
                return
            }

            8 -> {
                val list: MutableList<MyCollectionMemoModel> = ArrayList()
                val vm = target as MemoListViewModel
                val existingList = vm.memoListFlow.value
                for (item in existingList) {
                    list.add(
                        item.copy(
                            isChecked = item.isChecked && value,
                            isEdit = value
                        )
                    )
                }
                // The flow is read from memoListFlow but written through memoListState, and the
                // new list replaces the old one in a single assignment.
                vm.memoListState.value = list
                return
            }

            9 -> {
                if (value) {
                    val fragment = target as AgreementUpdateFragment
                    FragmentResultsKt.setResult(fragment, "agreement_update_result_key", true)
                    EventSender.forFragment(fragment).navigateBack()
                }
                return
            }

            10 -> {
                val vm: HomeViewModel = target as HomeViewModel
                vm.uiState.update { it.copy(isLoading = value) }
                return
            }

            11 -> {
                val command = input as ExternalActionHost
                // The registered lambda captures value, so the flag given at construction is what
                // the plugin receives whenever it calls it.
                command.plugin.register(FeatureFlags.actionKey) { value }
                return
            }

            12 -> {
                if (value) {
                    val alertDialog = target as MultiLogInAlertDialog
                    val touPresenter = alertDialog.externalActions
                    // Both observers use the dialog's destination id. The first is registered on
                    // the fragment held by externalActions and the second on the dialog itself.
                    val eventHandler = GoToOffer(alertDialog, 13)
                    val fragment = touPresenter.fragment
                    FragmentResultsKt.observeResult(
                        fragment,
                        R.id.multi_login_alert_dialog,
                        "authResult",
                        ActionLambda(eventHandler, 24)
                    )
                    FragmentResultsKt.observeResult(
                        alertDialog,
                        R.id.multi_login_alert_dialog,
                        "web_app_not_found_result_key",
                        ActionHandler(alertDialog, 12)
                    )
                }
                return
            }

            13 -> {
                val fragment = target as MainMapBottomSheetFragment
                if (value) {
                    (fragment.binding.contentLayout as LinearLayout).visibility = 4
                    (fragment.binding.progressBar as ProgressBar).visibility = 0
                } else {
                    (fragment.binding.contentLayout as LinearLayout).visibility = 0
                    (fragment.binding.progressBar as ProgressBar).visibility = 4
                }
                return
            }

            14 -> {
                val binding = (target as MainMapFragment).binding!!
                // Visibility 0 is VISIBLE and 8 is GONE, so the button takes no space when hidden.
                binding.searchAgainButton.visibility = if (value) 0 else 8
                return
            }

            15 -> {
                // The nearby traffic list's empty view, moved to CollectSuspendLambda's kind 15.
                CollectSuspendLambda(target, null, null, 15).invoke(value)
                return
            }

            16 -> {
                if (value) {
                    val fragment = target as MemoDetailFragment
                    // The handler runs only while memoDetailFragment is the current navigation
                    // destination.
                    FragmentExtensions.runIfCurrentDestination(
                        fragment,
                        R.id.memoDetailFragment,
                        MemoDetailResultHandler(fragment, 8)
                    )
                }
                return
            }

            17 -> {
                val fragment = target as PeltaRiaFragment
                val loadingBinding = fragment.binding!!
                // While loading, the loading view shows and both result lists are GONE. When
                // loading ends, both lists show again and the loading view is removed.
                loadingBinding.LoadingView.visibility = if (value) 0 else 8

                val allSpotBinding = fragment.binding!!
                allSpotBinding.allSpotRecyclerView.visibility = if (value) 8 else 0

                val trafficBinding = fragment.binding!!
                trafficBinding.trafficResultsRecyclerView.visibility = if (value) 8 else 0

                return
            }

            else -> {
                (target as MyPageViewModel).uiState.update { it.copy(isLoading = value) }
                return
            }
        }
}
}

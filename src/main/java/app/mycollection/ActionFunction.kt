/*
 * Maps a numeric variant to one bound call on a stored receiver, so a single function-reference
 * class can stand in for many zero-argument callbacks across screens. The constructors fill in the
 * reference name and signature metadata, while invoke picks its action only from variant and casts
 * receiver to the type that branch expects. The caller must pair each variant with a receiver of
 * the matching type, or the cast fails at call time. Some branches return a Boolean or a
 * state-update result rather than Unit, which is why the return type is Any.
 */
package app.mycollection

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.model.CardEditViewModel
import app.bralenix.BraleNixAction.None
import app.bralenix.None as BraleNixNoDialog
import app.bralenix.BraleNixViewModel
import app.collection.group.GroupEditViewModel
import app.concurrency.ThreadAssertions
import app.contents.viewmodel.HomeViewModel
import app.core2.AnalyticsTracker
import app.coupon2.CouponSetsShopListViewModel
import app.coupon2.CouponUseConfirmDialog
import app.coupon2.StockExceeded
import app.query.SwitchableFragment
import app.ui.compose5.ClickDebouncer
import app.view.ViewStates
import com.google.firebase.perf.metrics.h_2
import shelter.Callback
import shelter.ExternalServiceCheckDialog
import shelter.ShelterViewModel
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionFunction(
    arity: Int,
    receiver: Any?,
    clazz: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : FunctionReferenceImpl(arity, receiver, clazz, name, signature, flags), () -> Any {

    /**
     * Variants 8, 10, 13 and 15 are named goNewStation and all others onTimetableClick, which
     * matches the invoke branches for 7 to 15; the name affects only the reference metadata, since
     * invoke dispatches on variant.
     */
    constructor(fragment: BrivoZoFragment, variant: Int) : this(
        0,
        fragment,
        BrivoZoFragment::class.java,
        when (variant) {
            8, 10, 13, 15 -> "goNewStation"
            else -> "onTimetableClick"
        },
        when (variant) {
            8, 10, 13, 15 -> "goNewStation()V"
            else -> "onTimetableClick()V"
        },
        0,
        variant,
    )

    /**
     * Always uses variant 11, the branch that calls refreshMyStation.
     */
    constructor(viewModel: HomeViewModel) : this(
        0,
        viewModel,
        HomeViewModel::class.java,
        "refreshMyStation",
        "refreshMyStation()V",
        0,
        11,
    )

    override operator fun invoke(): Any {
        // Any variant outside 0 to 28, including negative ones, falls through to the
        // ShelterViewModel branch.
        return when (variant) {
            0 -> with(receiver as GroupEditViewModel) {
                h_2.D()
                mapOf<String, Any>().also {
                    AnalyticsTracker.action("tap_saved_group_content_edit", it)
                }
                // The flag is set inside a coroutine on viewModelScope, so it takes effect after
                // invoke returns, and not at all once the scope is cancelled.
                viewModelScope.launch { delegate.isDeleteAllButtonVisible = true }
                Unit
            }

            // Variants 1 to 3 return a Boolean describing the calling thread and never touch the
            // receiver's state; for example, on the main thread variant 3 yields false.
            1 -> (receiver as ThreadAssertions).let { Thread.currentThread().name.startsWith("Firebase Background Thread #") }
            2 -> (receiver as ThreadAssertions).let { Thread.currentThread().name.startsWith("Firebase Blocking Thread #") }
            3 -> (receiver as ThreadAssertions).let { !Looper.getMainLooper().isCurrentThread }
            4 -> with(receiver as BraleNixViewModel) {
                // Resets the action and the dialog in one atomic update, so observers never see
                // one cleared without the other.
                uiState.update { it.copy(action = None, dialog = BraleNixNoDialog) }
            }

            5 -> (receiver as ClickDebouncer).handleClick()
            6 -> ViewStates.resolve((receiver as SwitchableFragment).viewState)
            7 -> (receiver as BrivoZoFragment).onTimetableClick()
            8 -> (receiver as BrivoZoFragment).goNewStation()
            9 -> (receiver as BrivoZoFragment).onTimetableClick()
            10 -> (receiver as BrivoZoFragment).goNewStation()
            11 -> (receiver as HomeViewModel).refreshMyStation()

            // ______________________________________________________________________
            // BrivoZoFragment
            // ______________________________________________________________________
            12 -> (receiver as BrivoZoFragment).onTimetableClick()
            13 -> (receiver as BrivoZoFragment).goNewStation()
            14 -> (receiver as BrivoZoFragment).onTimetableClick()
            15 -> (receiver as BrivoZoFragment).goNewStation()

            // ______________________________________________________________________
            // CardEditViewModel
            // ______________________________________________________________________
            16 -> (receiver as CardEditViewModel).clearErrorMessage()
            17 -> with(receiver as CardEditViewModel) {
                clearErrorMessage()
                // The error is cleared synchronously before the reload is launched, so the old
                // message is already gone while the list loads.
                viewModelScope.launch { loadCardList() }
                Unit
            }
            18 -> (receiver as CardEditViewModel).clearErrorMessage()
            19 -> (receiver as CardEditViewModel).clearErrorMessage()
            20 -> (receiver as CardEditViewModel).clearErrorMessage()

            // ______________________________________________________________________
            // CouponSetsShopListViewModel
            // ______________________________________________________________________
            21 -> (receiver as CouponSetsShopListViewModel).reset()
            22 -> (receiver as CouponSetsShopListViewModel).reset()
            23 -> (receiver as CouponSetsShopListViewModel).dismissDialog()
            24 -> (receiver as CouponSetsShopListViewModel).updateDialog { copy(needLogin = true) }
            25 -> (receiver as CouponSetsShopListViewModel).updateDialog { copy(needConfirm = true) }
            // Acts only when the current dialog is a CouponUseConfirmDialog with properties;
            // otherwise nothing happens and Unit is returned.
            26 -> {
                (receiver as CouponSetsShopListViewModel).apply {
                    (uiState.value.dialog as? CouponUseConfirmDialog)?.properties?.let {
                        if (!it.isAvailable) {
                            dismissDialog()
                        } else if (it.stockCount?.let { stockCount ->
                                it.selectedNumber > stockCount
                            } == true) {
                            // A missing stock message becomes an empty title rather than null.
                            val message = it.messageStockExceeded.orEmpty()
                            uiState.update { state ->
                                state.copy(dialog = StockExceeded(properties = it.copy(title = message)))
                            }
                        } else {
                            (uiState.value.dialog as? CouponUseConfirmDialog)?.properties?.let {
                                it.couponUsageShopInfo?.let { couponUsageInfo ->
                                    viewModelScope.launch {
                                        consume(
                                            country = configLogic.getCountry(),
                                            couponUsageInfo = couponUsageInfo,
                                            useNumber = it.selectedNumber,
                                            description = it.description,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }

            27 -> (receiver as CouponSetsShopListViewModel).dismissDialog()
            28 -> (receiver as CouponSetsShopListViewModel).reset()
            else -> with(receiver as ShelterViewModel) {
                // Callback ids 0, 1 and 2 select the check-data, check-event and cancel actions,
                // all bound to this same view model.
                mutableUiState.update {
                    it.copy(
                        dialog = ExternalServiceCheckDialog(
                            checkShelterData = Callback(this, 0),
                            checkEvent = Callback(this, 1),
                            onCancel = Callback(this, 2),
                        )
                    )
                }
            }
        }
    }
}

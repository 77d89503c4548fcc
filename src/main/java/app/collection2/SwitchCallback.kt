/*
 * Runs a side effect or returns a value for the case chosen by index. Each case casts target to
 * the type it expects, so a target of the wrong type throws ClassCastException. Indexes 0 to 18
 * each have their own case. Every other index, negative ones included, falls to the multi-modal
 * settings case. Cases 4, 5, 6, 11, 12, 15 and 17 return their call's result, and the rest return
 * Unit.
 */
package app.collection2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import ads.bind.PageSource
import app.account.model.MultiModalSearchLambda
import app.account.model.MultiModalSearchViewModel
import app.callbacks4.MultiModalSettingsAction
import app.callbacks4.MultiModalSettingsUiState
import app.compat.PendingIntentOptions
import app.core2.FragmentExtensions
import app.core2.FragmentNavigation
import app.goout.ui.EmptyBrivoZoState
import app.lifecycle.ext.LifecycleScopes
import app.map2.toFacilitySpot
import app.ticket.ui.CatalogTicketLayoutListener
import app.ticket6.ServiceBridge
import app.ticket8.DispatchLambda
import app.ui4.ReferenceAction
import app.ui8.setNavResult
import auth2.navigateToAuth
import account.payment.ui.ErrorDialog
import com.google.android.material.bottomsheet.h_2
import compose.CompositionHolder
import coroutines.CoroutineLauncher
import java.util.concurrent.Callable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.feature.myCollection.group.MyCollectionGroupCreationFragment
import zallato.`fun`.myroute.feature.paymentInfo.PaymentInfoFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import zallato.`fun`.myroute.view.fragment.map.MapTypeSelectDialog
import zallato.`fun`.myroute.view.fragment.map.MoreHistoryFragment
import mypage.MenuItemData
import ui.binding.MapCardBinding
import ui.node.elements.LifecycleNode
import ui.node.elements.NodeValues
import ui.values.ResourceHandle
import ui.values.ValueDefaults

// Runs one of several small callbacks, chosen by index, against the given target.
class SwitchCallback(
    private val target: Any?,
    private val index: Int
) : () -> Any? {
    /**
     * No state changes between calls, so invoking the same instance twice repeats the action.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Cases 0 and 9 only pop the back stack of their fragment's nav controller.
                FragmentNavigation.findNavController(target as MyCollectionGroupCreationFragment).navigateUp()
                Unit
            }
            1 -> {
                (target as GroupCreationUiState).onGroupNameStringChanged.invoke("")
                Unit
            }
            2 -> {
                (target as ErrorDialog).onDismissRequest.invoke()
                Unit
            }
            3 -> {
                val paymentInfoFragment = target as PaymentInfoFragment
                // The result is stored before navigateUp leaves the payment screen.
                setNavResult(paymentInfoFragment, "BACK_CLICK_PAYMENT_INFO", true)
                FragmentNavigation.findNavController(paymentInfoFragment).navigateUp()
                Unit
            }
            4 -> (target as Callable<*>).call()
            5 -> (target as CompositionHolder).obtain()
            6 -> (target as Facility).toFacilitySpot()
            7 -> {
                (target as MainMapBottomSheetFragment).navigateToAuth(3)
                Unit
            }
            8 -> {
                val fragment = target as MapSelectFragment
                // This !! and the ones below throw NullPointerException if the map view or the
                // binding is null.
                val mapViewImpl = fragment.baseMapFragment.mapView!!
                val bottomSheetBehavior = fragment.bottomSheetBehavior
                val root = (fragment.binding!! as MapCardBinding).spotInfoLayout.mapSpotInfo
                // One callback, built from the map view, is registered with w on the sheet
                // behavior. It is then handed to a layout-change listener on the spot card's
                // parent, and finally called with e on the card.
                val bottomSheetCallback = h_2(mapViewImpl)
                val parentView = root.parent as View
                bottomSheetBehavior.w(bottomSheetCallback)
                parentView.addOnLayoutChangeListener(CatalogTicketLayoutListener(1, bottomSheetCallback, root))
                bottomSheetCallback.e((fragment.binding!! as MapCardBinding).spotInfoLayout.mapSpotInfo)
                Unit
            }
            9 -> {
                FragmentNavigation.findNavController(target as MapTypeSelectDialog).navigateUp()
                Unit
            }
            10 -> {
                // Passes the history fragment's destination id along with a DispatchLambda built
                // from 29.
                FragmentExtensions.onDestinationReached(
                    target as MoreHistoryFragment,
                    R.id.moreHistoryFragment,
                    DispatchLambda(29)
                )
                Unit
            }
            11 -> {
                val source = target as PageSource
                // The block's last expression, the result of provideCache, is what this case
                // returns.
                source.provideCache()
            }
            12 -> (target as ResourceHandle).close()
            13 -> {
                val remoteAction = target as RemoteAction
                val pendingIntent = remoteAction.actionIntent
                // On API 34 and up, the intent is sent with an options bundle built from
                // ActivityOptions.makeBasic. A cancelled intent is only logged, and the case still
                // returns Unit.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(PendingIntentOptions.forPendingIntent(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent"+" error: $e"
                        )
                    }
                } else {
                    // Below API 34 the intent is sent without options, and a cancelled intent is
                    // also only logged.
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent"+" error: $e"
                        )
                    }
                }
                Unit
            }
            14 -> {
                (target as EmptyBrivoZoState).onBannerHideClick.invoke()
                Unit
            }
            15 -> {
                val props = target as LifecycleNode
                // A detached node gives ValueDefaults.EMPTY instead of reading its current value.
                if (props.isAttached) {
                    NodeValues.currentValue(props)
                } else {
                    ValueDefaults.EMPTY
                }
            }
            16 -> {
                val ref = target as ReferenceAction
                ref.invoke()
                Unit
            }
            // Returns whatever openDatabase gives for the fixed name ":memory:".
            17 -> (target as ServiceBridge).openDatabase(":memory:")
            18 -> {
                (target as MenuItemData).onClick.invoke()
                Unit
            }
            else -> {
                val vm = target as MultiModalSearchViewModel
                val uiState = vm.uiState
                // When isEdited is true, a MultiModalSearchLambda coroutine is launched in the
                // view model's scope. Otherwise the state is switched to the Close action.
                if ((uiState.value as MultiModalSettingsUiState).isEdited) {
                    val multiModalSearchLambda = MultiModalSearchLambda(vm, null, 1)
                    CoroutineLauncher.launch(
                        LifecycleScopes.viewModelScope(vm),
                        null,
                        null,
                        multiModalSearchLambda,
                        3
                    )
                } else {
                    // This is a compare-and-set loop. It reads the state, copies it with the Close
                    // action and retries if another writer changed the value in between. That way,
                    // concurrent changes to other fields are kept rather than overwritten.
                    var value: Any?
                    do {
                        value = uiState.value
                    } while (!uiState.compareAndSet(
                            value,
                            (value as MultiModalSettingsUiState).copy(action = MultiModalSettingsAction.Close)
                        )
                    )
                }
                Unit
            }
        }
    }
}

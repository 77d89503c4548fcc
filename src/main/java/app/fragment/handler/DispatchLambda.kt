/*
 * Packs many unrelated one-argument callbacks into one Function1, choosing the branch by the
 * integer kind, while target holds the object that branch acts on. invoke casts the argument and
 * target to the types that branch expects. It then performs one action, such as navigating up,
 * storing a navigation result, launching a coroutine, cancelling or closing something. Most
 * branches return Unit. kind and target must be set as a matching pair, because a target of the
 * wrong type fails its cast at call time.
 */
package app.fragment.handler

import ads.AdData
import ads.AdHelper
import androidx.navigation.NavController
import app.dialogs.AlertButton
import app.lifecycle.ext.LifecycleScopes
import app.navigation.args.ActionGlobalTicketBuyingBottomSheetDialog
import category.CategoryCollectBlock
import confirm.ConfirmListener
import coroutines.Continuation2
import coroutines.CoroutineLauncher
import coroutines.CouponCompany
import coroutines.JoinLabelFunction
import effect.DisposableResult
import java.util.HashMap
import java.util.concurrent.CancellationException
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import zallato.`fun`.myroute.view.fragment.mystation.MyStationLinkDetailBusOperationFragment
import kotlin.collections.z_2
import license.ui.Category
import loader.ResourceLoader
import navhost.findNavController
import navresult.setNavResult
import runtime.snapshot.Cancellable
import runtime.snapshot.ScopeHolder
import sink.ArrayListSink
import subscription.Subscription
import app.ui.compose4.AsyncTaskLambda
import ticket.ui.ShowCouponList

/**
 * target may be null only in kinds 1, 3 and 5, which cast it to a nullable type. Every other
 * branch casts it to a non-null type and throws when it is null.
 */
class DispatchLambda(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The no-argument form gives kind 1 with no target, so invoking it only casts the argument to
     * Boolean and returns Unit without any other effect.
     */
    constructor() : this(null, 1)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val lbResult = p1 as AlertButton
                // Only the positive button leaves the screen. Any other button just returns Unit
                // and the fragment stays shown.
                if (lbResult === AlertButton.Positive) {
                    val fragment = target as MyStationLinkDetailBusOperationFragment
                    fragment.findNavController().navigateUp()
                }

                Unit
            }
            1 -> {
                val checked = p1 as kotlin.Boolean
                val cb = target as ConfirmListener?
                if (cb != null) {
                    cb.checked = checked
                }
                Unit
            }
            2 -> {
                val result = p1 as Int
                val list = target as ArrayListSink
                list.add(Category(result))
                Unit
            }
            3 -> {
                val result = p1 as Country
                val fragment = target as CountryCodeSelectFragment?
                if (fragment != null) {
                    // The result is stored under this key before navigating up, so the previous
                    // destination can read it once it is shown again.
                    fragment.setNavResult("country_code_select_result", result)
                    fragment.findNavController().navigateUp()
                }

                Unit
            }
            4 -> {
                // Any Number is accepted and truncated to Int, so 3.9 becomes 3. This is the only
                // branch that returns null instead of Unit.
                val total = (p1 as Number).toInt()
                val repo = target as z_2
                repo.get(total)
                null
            }
            5 -> {
                val parent = p1 as ScopeHolder
                val subscription = target as Subscription?
                var active: Subscription? = null
                // A null subscription produces a DisposableResult holding null. Otherwise the
                // result holds the same subscription that was just activated.
                if (subscription != null) {
                    subscription.activate()
                    active = subscription
                }
                DisposableResult(active, 0)
            }
            6 -> {
                val s = p1 as kotlin.String
                val fragment = target as BenefitFragment
                val vm = fragment.getViewModel()
                val scope = LifecycleScopes.viewModelScope(vm)
                // The string is handed to an AsyncTaskLambda of kind 1, which is launched on the
                // scope obtained for the fragment's view model.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    AsyncTaskLambda(vm, s, null, 1),
                    3
                )
                Unit
            }
            7 -> {
                val navController = p1 as NavController
                val self = target as ShowCouponList
                val showCouponList = self.campaignList
                // The campaign list from the ShowCouponList target becomes the argument of the
                // global action that opens the ticket buying bottom sheet.
                val action = ActionGlobalTicketBuyingBottomSheetDialog(showCouponList)
                navController.navigate(action)

                Unit
            }
            8 -> {
                val ex = p1 as Throwable?
                val cont = target as Continuation2
                // The continuation is resumed with a successful Unit result whatever throwable
                // arrives, including null.
                cont.resumeWith(Result.success(Unit))
                Unit
            }
            9 -> {
                val failure = p1 as Throwable?
                val ws = target as Cancellable
                ws.cancel()
                Unit
            }
            10 -> {
                val data = (p1 as CategoryCollectBlock).values
                val adData = target as AdData
                // The collected values are applied only when the ad data is ready. Otherwise they
                // are dropped for this call.
                if (adData.isReady()) {
                    AdHelper.of(adData).update(adData, data)
                }

                Unit
            }
            11 -> {
                val ext = p1 as Throwable?
                val acquired = target as CouponCompany
                acquired.close()
                Unit
            }
            12 -> {
                val failure = p1 as kotlin.Throwable?
                if (failure != null) {
                    val zc = target as JoinLabelFunction
                    // The failure's message becomes the CancellationException's message and may
                    // itself be null.
                    zc.cancel(CancellationException(failure.message))
                }
                Unit
            }
            13 -> {
                val e = p1 as Throwable
                val name = target as String?
                throw IllegalStateException("Unable to open database '$name'. Was a proper path / name used in Room's database builder?", e)
            }
            14 -> {
                val entry = p1 as HashMap<*, *>
                val h = target as MemoDetailFragment

                val vm = h.getViewModel()
                // The whole map is set as the new scroll state value.
                vm.scrollState.setValue(entry)
                Unit
            }
            else -> {
                // Every kind not matched above, including negative values, closes the
                // ResourceLoader regardless of the argument.
                val failure = p1 as Throwable?
                val loader = target as ResourceLoader
                loader.close()
                Unit
            }
        }
    }
}

/*
 * Dispatches on kind to one of many unrelated callbacks. Each branch casts the captured target and
 * the argument p1 to the types it expects, so a kind paired with the wrong target or argument
 * fails with an exception when invoked. The branches close the movie player, handle
 * card-registration events and dialog buttons, and navigate. Others fill Compose lists and grids,
 * track pointer and scroll input, build serializers, format type projections and filter phone
 * input. Most return Unit; some return a Boolean, a String, a rebuilt state or a delegated result.
 */
package app.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.account.settings.AccountViewModelBase
import app.adapters.ActionCoroutine
import app.auth.phone.CountryListViewModel
import app.auth.phone.PhoneInputViewModel
import app.banner.EventCategory
import app.cardregistration.CardRegistrationEvent
import app.cardregistration.DismissAction
import app.cardregistration.ShowSnackBarAndGoBack
import app.coroutine.SuspendBlock
import app.dialogs.AlertButton
import app.event.EventListUiState
import app.event.grid.EventGridItemContent
import app.event.ui.EventListComposableSingletons
import app.feature.summary.ItemContentLambda
import app.feature.summary.ItemContentTypeLambda
import app.multimodal.MultiModalSelectDirections
import app.payment.PaymentNavigateAction
import app.route.search.ContentCardItem
import app.route.search.ShareCycleBizCompanyList
import app.spot.SpotArticleDirections
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as findFragmentNavController
import app.core2.onDestinationReached as safeNavigate
import app.ui8.setNavResult
import androidx.navigation.Navigation.findNavController as findViewNavController
import app.ui7.AppContextHolder.trace as traceCall
import app.webview.NavigationLambda
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.feature.eventlist.EventListBottomSheetDialog
import zallato.`fun`.myroute.feature.eventlist.EventListFragment
import zallato.`fun`.myroute.feature.webview.toyotaAgreement.ToyotaTermsAgreementWebViewFragment
import zallato.`51`.MoviePlayerActivity
import zallato.`52`.CreditCardRegistrationFragment
import zallato.`52`.MultiModalSearchFragment
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment
import zallato.`64`.BottomSheetMultiModalItem
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// app.callbacks.MultiLambda
class MultiLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * kind and target are fixed vals, so each instance always runs one branch, and the value of
     * the when is the result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            // From picture-in-picture it toggles the PiP state, then calls finishAndRemoveTask,
            // which also drops the task from recents; otherwise it only calls finish.
            0 -> {
                val activity = this.target as MoviePlayerActivity
                if (activity.viewModel.stateHolder.uiState.value.isInPictureInPicture) {
                    activity.togglePictureInPicture()
                    activity.finishAndRemoveTask()
                } else {
                    activity.finish()
                }
                Unit
            }
            1 -> c.f_2(2, this.target as f8.f_2, p1 as d8.l)
            2 -> {
                val manager = this.target as g1.b3_2
                val offset = p1 as p3.b_2
                p3.b_2(manager.c(manager.k, offset.a, manager.j))
            }
            3 -> {
                val restore = this.target as t4.a0_2
                // The list holds alternating keys and values.
                val list = p1 as List<*>
                // Example: ["a", 1, "b", 2] becomes {a=1, b=2} in list order. An empty list gives
                // an empty map, a repeated key keeps the later value and a non-String key throws.
                val map = LinkedHashMap<String, Any?>()
                // The check runs before the loop, so an odd-sized list fails with
                // IllegalStateException instead of indexing past the end at index + 1.
                check(list.size % 2 == 0) { "non-zero remainder" }
                var index = 0
                while (index < list.size) {
                    map[list[index] as String] = list[index + 1]
                    index += 2
                }
                restore.invoke(map)
            }
            4 -> {
                val listener = (this.target as g3.d_2).i
                if (listener != null) listener.a(p1) else true
            }
            7 -> {
                val fragment: Fragment = this.target as CreditCardRegistrationFragment
                // ShowSnackBarAndGoBack shows the message on the fragment's view (requireView
                // throws without one), sets BACK_CLICK_PAYMENT_INFO to true, then navigates with
                // PaymentNavigateAction(1). DismissAction navigates with PaymentNavigateAction(2)
                // and sets no result.
                when (val event = p1 as CardRegistrationEvent) {
                    is ShowSnackBarAndGoBack -> {
                        kg.k.i(fragment.requireView(), event.message, 0).k()
                        fragment.setNavResult("BACK_CLICK_PAYMENT_INFO", true)
                        fragment.safeNavigate(R.id.creditCardInfoRegistrationFragment, PaymentNavigateAction(1))
                    }
                    DismissAction -> {
                        fragment.safeNavigate(R.id.creditCardInfoRegistrationFragment, PaymentNavigateAction(2))
                    }
                }
                Unit
            }
            8 -> {
                val fragment = this.target as MultiModalSearchFragment
                val url = p1 as String
                fragment.safeNavigate(R.id.account_multi_modal_search, NavigationLambda(url, 17))
                Unit
            }
            // Here the target carries the data and the NavController arrives as the argument, the
            // reverse of most branches.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.target as Array<BottomSheetMultiModalItem>
                (p1 as androidx.navigation.NavController).j(MultiModalSelectDirections.toBottomSheet(null, items, 15))
                Unit
            }
            10 -> {
                val ids = this.target as h2.l
                val change = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                if (ids.c(change.c)) {
                    change.a()
                }
                Unit
            }
            11 -> {
                val companyList = this.target as ShareCycleBizCompanyList
                val lazyRow = p1 as androidx.compose.foundation.lazy.LazyListScope
                val companies = companyList.companies
                // One lazy item is declared per company, and the content-type and content lambdas
                // capture the same list; an empty list declares none.
                lazyRow.q(
                    companies.size,
                    null,
                    ItemContentTypeLambda(2, companies),
                    c3.g_2(802480018, true, ItemContentLambda(companies, companyList, 2))
                )
                Unit
            }
            12 -> {
                val observer = this.target as h3.b0_2
                // Because this runs under observer.g, no two callers can both find c null and
                // register separate containers for one scope. The container is stored in c and in
                // f under currentScope before p1 is recorded, and i and b must already be set or
                // !! throws.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    if (reads == null) {
                        reads = x0.j0()
                        scopeMap.c = reads
                        scopeMap.f.m(currentScope, reads)
                    }
                    scopeMap.b(p1, token, currentScope, reads)
                }
                Unit
            }
            13 -> {
                val viewModel = this.target as AccountViewModelBase
                val enabled = p1 as Boolean
                o70.j0.q(u7.b1_2.l(viewModel), null, null, ActionCoroutine(viewModel, enabled, null, 3), 3)
                Unit
            }
            14 -> {
                // Formats a projection as Kotlin source does: a star projection (null variance)
                // gives "*", OUT over T gives "out T", IN gives "in T" and INVARIANT gives the
                // bare T. A TypeReference renders through d(true), other types through toString().
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                if (variance == null) {
                    "*"
                } else {
                    val typeString = (type as? TypeReference)?.d(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            15 -> {
                val serializer = this.target as h80.z0_2
                val builder = p1 as f80.a_2
                builder.b = serializer.b
                Unit
            }
            16 -> {
                val serializer = this.target as h80.t1_2
                val builder = p1 as f80.a_2
                // Elements are added in the fixed order first, second, third.
                f80.a_2.a(builder, "first", serializer.a.d())
                f80.a_2.a(builder, "second", serializer.b.d())
                f80.a_2.a(builder, "third", serializer.c.d())
                Unit
            }
            17 -> {
                val painter = this.target as u3.c_2
                // e_2 and d_2 states are rebuilt around the target, with d_2 keeping its b; other
                // states are returned unchanged.
                when (val state = p1 as ua.g_2) {
                    is ua.e_2 -> ua.e_2(painter)
                    is ua.d_2 -> ua.d_2(painter, state.b)
                    else -> state
                }
            }
            18 -> {
                val uiState = this.target as EventListUiState
                val grid = p1 as n1.g_2
                // The header goes in before the content items. Their count is the size of
                // velraTiaContentInfo.N(), or 0 when the response, sectionManageInfo or that list
                // is null.
                n1.g_2.o(grid, 2, EventListComposableSingletons.headerItem)
                val velraTiaContentInfo: List<VelraTiaContentInfo>? =
                    uiState.response?.sectionManageInfo?.velraTiaContentInfo
                val contents = if (velraTiaContentInfo != null) {
                    velraTiaContentInfo.N()
                } else {
                    emptyList()
                }
                n1.g_2.o(grid, contents.size, c3.g_2(2105302836, true, EventGridItemContent(uiState, 1)))
                Unit
            }
            19 -> {
                val fragment = this.target as ToyotaTermsAgreementWebViewFragment
                val result = p1 as AlertButton
                // Only AlertButton.Positive acts on the NavController; any other button leaves the
                // screen in place, and the next branch follows the same rule.
                if (result == AlertButton.Positive) {
                    findFragmentNavController(fragment).n()
                }
                Unit
            }
            20 -> {
                val fragment = this.target as JaltaVikWebViewFragment
                val result = p1 as AlertButton
                if (result == AlertButton.Positive) {
                    findFragmentNavController(fragment).n()
                }
                Unit
            }
            21 -> {
                val viewModel = this.target as CountryListViewModel
                val keyword = p1 as String
                o70.j0.q(u7.b1_2.l(viewModel), null, null, SuspendBlock(viewModel, keyword, null, 6), 3)
                Unit
            }
            22 -> {
                val viewModel = this.target as PhoneInputViewModel
                val input = p1 as String
                // Input is kept only at 15 characters or fewer and when the pattern's d check
                // passes; otherwise the value stays, unless the input is empty. Example: "" fails
                // because the pattern needs a digit, so the isEmpty branch sets "". A 16-digit
                // string skips the pattern and changes nothing.
                if (input.length <= 15) {
                    if (Regex("-?\\d+(\\.\\d+)?").d(input)) {
                        viewModel.updateValue(input)
                        return Unit
                    }
                }
                if (input.isEmpty()) {
                    viewModel.updateValue("")
                }
                Unit
            }
            23 -> (this.target as i2.s2_2).a().q0(i2.r2_2.a)
            24 -> {
                val expected = this.target as i2.y5_2
                (p1 as i2.y2_2).a == expected
            }
            25 -> {
                val state = this.target as i2.v6_2
                val delta = p1 as Float
                val offsetState = state.g
                // g accumulates every delta unclamped; coerceIn, which throws if k > l, splits it
                // into an in-bounds part and an overscroll that is 0 while inside.
                val newOffset = offsetState.floatValue + delta
                val clamped = newOffset.coerceIn(state.k, state.l)
                val overscroll = newOffset - clamped
                val anchor = state.o.value
                // Overscroll beyond the bounds is damped along a sine curve.
                val damped = if (anchor != null) {
                    // fraction is limited to [-1, 1], so the extra never exceeds range / 10 either
                    // way. Example: k = 0, l = 100, offset 95, delta 10, range 50 gives newOffset
                    // 105, clamped 100, overscroll 5, fraction 0.1 and damped 5 × sin(0.157) ≈
                    // 0.78.
                    val range = anchor.a
                    var fraction = overscroll / range
                    if (fraction < -1.0f) {
                        fraction = -1.0f
                    }
                    if (fraction > 1.0f) {
                        fraction = 1.0f
                    }
                    range / 10.0f * Math.sin((fraction * 3.1415927f / 2).toDouble()).toFloat()
                } else {
                    0.0f
                }
                // In the example e gets 100.78, f the raw overscroll 5 and g the undamped 105, so
                // the next delta builds on the raw position. With no anchor, e equals the clamped
                // value.
                state.e.floatValue = clamped + damped
                state.f.floatValue = overscroll
                offsetState.floatValue = newOffset
                Unit
            }
            26 -> {
                val provider = this.target as i8.e_2
                // p1 must be non-null and its runtime class must map to a d_2 in a; a missing or
                // differently typed entry throws "Unknown screen".
                val entry = provider.a[p1!!::class] as? i8.d_2
                provider.b[p1]
                if (entry == null) {
                    throw IllegalStateException("Unknown screen $p1")
                }
                i8.f_2(p1, entry.b.invoke(p1), entry.c.invoke(p1), entry.d)
            }
            27 -> {
                (this.target as g3.c_2).f(p1)
                Unit
            }
            28 -> {
                val channel = this.target as io.ktor.utils.io.m_2
                val cause = p1 as Throwable?
                if (cause != null && !channel.l()) {
                    channel.b(cause)
                }
                Unit
            }
            else -> {
                // Every kind not matched above lands here. After the trace, only
                // VelraTiaContentInfo content navigates, using its contentId and
                // contentsProviderId; findNavController throws if the view has no NavController.
                val item = this.target as ContentCardItem
                val view = p1 as View
                traceCall(arrayOf<Any?>(item, view))
                val content = item.content
                if (content is VelraTiaContentInfo) {
                    findViewNavController(view).j(
                        SpotArticleDirections(content.contentId, content.contentsProviderId)
                    )
                }
                Unit
            }
        }
    }
}

/*
 * Packs many small callbacks into one (Any?) -> Any?: invoke picks a body by index and casts the
 * captured values and the argument to that body's types. Indices 0 to 28 have their own bodies,
 * and any other index runs the navigation-options body. The bodies are registration hooks that
 * return a disposal handle, click handlers that navigate, start activities or forward to adapter
 * callbacks, and Compose draw, search and option steps. State across calls lives only in what is
 * captured, such as Ref holders. Index 2 builds an index 5 instance that captures the current
 * thread.
 */
package animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import article.ImageViewerDestination
import article.MovieViewHolder
import article.NavLambda
import analytics.KarteView
import category.CategoryItem
import com.google.android.libraries.places.api.model.AutocompletePrediction
import deletion.DeleteState
import directions.SpotDetailDestination
import history.SearchHistory
import input.InputViewModel
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.feature.coupon.shopList.CouponSetsShopListFragment
import zallato.`51`.MoviePlayerActivity
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import map.MapRequest
import model.ArticleImage
import app.model.YoutubeItem
import shoplist.ShopListPauseResult
import shoplist.ShopListState
import task.ViewModelTask
import ui.ContactItem
import ui.ContentsAdapter
import ui.ExpandableItem
import ui.ExpandableViewHolder
import ui.MapTabHost
import ui.SearchResultAdapter
import ui.SpotViewHolder

/** Merged lambdas; [index] selects the body, [first] and [second] are its captured values. */
class LambdaDispatcher(val index: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // index is fixed at construction, so one instance always runs the same branch. Each branch
        // casts first, second and arg itself, and a mismatch throws ClassCastException.
        return when (index) {
            0 -> {
                // Registers first, then marks the owner active, and returns a handle tagged 0 that
                // carries the same owner and registration. Indices 3, 4, 6 and 28 return the same
                // kind of handle with tags 1 to 4.
                val owner = first as RegistrationOwner
                val registration = second as Registration
                owner.registry.register(registration)
                owner.active.value = true
                DisposeAction(0, owner, registration)
            }

            1 -> {
                val scope = first as CoroutineScope
                val registry = second as NodeRegistry
                // UNDISPATCHED start runs ObserverJob on the calling thread up to its first
                // suspension before invoke returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = ObserverJob(registry, null))
                EmptyDisposeAction(0)
            }

            2 -> {
                val node = first as ObservedNode
                val scope = second as CoroutineScope
                val thread = Thread.currentThread()
                // The index 5 instance captures this thread as first and the scope as second, so
                // commands that reach the observer on this same thread run inline.
                val observer = h3.b0_2(LambdaDispatcher(5, thread, scope))
                (node as ObserverHost).setObserver(observer)
                ObserverDisposeAction(node, 0)
            }

            3 -> {
                val registry = first as NodeRegistry
                val child = second as NodeRegistry
                // The child is added before the handle is built, so the handle always refers to a
                // child already in the list.
                registry.children.add(child)
                DisposeAction(1, registry, child)
            }

            4 -> {
                val registry = first as NodeRegistry
                val entry = second as RegistryEntry
                DisposeAction(2, registry, entry)
            }

            5 -> {
                val scope = second as CoroutineScope
                val command = arg as () -> Any?
                // Runs directly on the observing thread, otherwise hands the command to the scope
                if (first === Thread.currentThread()) {
                    command()
                } else {
                    // Launched with the default start, so the command runs later on the scope's
                    // dispatcher and not before invoke returns.
                    scope.launch(block = InvokeBlock(command, null, 0))
                }
                Unit
            }

            6 -> {
                val registry = first as NodeRegistry
                val listener = second as RegistryListener
                registry.listeners.add(listener)
                DisposeAction(3, registry, listener)
            }

            7 -> {
                val item = first as ContactItem
                val context = second as Context
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(item, context, view))
                // A null phone number leaves the click with no effect apart from the call above.
                val phoneNumber = item.phoneNumber
                if (phoneNumber != null) {
                    val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber))
                    intent.flags = 268435456
                    context.startActivity(intent)
                }
                Unit
            }

            8 -> {
                val toggle = first as ExpandableItem
                val holder = second as ExpandableViewHolder
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(toggle, holder, view))
                // newValue always differs from expanded, so each click flips the flag and
                // notifies. For example, false becomes true, then setCollapsed(false).
                val expanded = toggle.expanded
                val newValue = !expanded
                if (expanded != newValue) {
                    toggle.expanded = newValue
                    toggle.notifyChanged()
                }
                holder.binding.setCollapsed(!toggle.expanded)
                Unit
            }

            9 -> {
                val info = first as PlaceInfo?
                val holder = second as SpotViewHolder
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(info, holder, view))
                if (info != null) {
                    val name = info.name
                    // Tags are joined with commas: ["a","b"] gives "a,b", and an empty list gives
                    // "".
                    val tags = info.myRouteTag.joinToString(",")
                    val destination = SpotDetailDestination(info, name, tags)
                    val root = holder.binding.root
                    ve.hg_2.f(root).j(destination)
                }
                Unit
            }

            10 -> {
                val host = first as MapTabHost
                val provider = second as (() -> Any?)?
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(host, provider, view))
                // The provider runs at click time, and a null provider clears pendingRequest. The
                // request is stored before the tab selection changes.
                host.pendingRequest = if (provider != null) provider() as MapRequest? else null
                ve.hg_2.f(view).a(host)
                host.bottomNavigation.selectedItemId = R.id.mapFragment
                Unit
            }

            11 -> {
                val adapter = first as SearchResultAdapter
                val prediction = second as AutocompletePrediction?
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(adapter, prediction, view))
                // If no onItemClick is set, the click is ignored; a null prediction is passed
                // through unchanged.
                adapter.onItemClick?.invoke(prediction)
                Unit
            }

            12 -> {
                val adapter = first as SearchResultAdapter
                val history = second as SearchHistory?
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(adapter, history, view))
                adapter.onItemClick?.invoke(history)
                Unit
            }

            13 -> {
                val values = first as ArrayList<*>
                // The counter is shared across calls and incremented after each read. With values
                // ["a","b"] and counter 0, the first call wraps "a" and the second wraps "b", and
                // a third call throws IndexOutOfBoundsException.
                val counter = second as Ref.IntRef
                "\uff1c" + values[counter.element++] + "\uff1e"
            }

            14 -> {
                val stateRef = first as Ref.ObjectRef<DeleteState>
                val onDelete = second as () -> Any?
                val state = arg as DeleteState
                // ImmediateDelete while the stored state is Default runs onDelete and returns
                // true, leaving the state as it is. ImmediateDelete from any other state stores it
                // and returns false. Any other state is stored and returns true.
                var result = true
                if (state == DeleteState.ImmediateDelete) {
                    if (stateRef.element == DeleteState.Default) {
                        onDelete()
                    } else {
                        stateRef.element = state
                        result = false
                    }
                } else {
                    stateRef.element = state
                }
                result
            }

            15 -> {
                val source = first as androidx.compose.foundation.interaction.MutableInteractionSource
                val interaction = second as androidx.compose.foundation.interaction.Interaction
                source.b(interaction)
                Unit
            }

            16 -> {
                val fill = first as q3.h_2
                val outline = second as q3.q_2
                val scope = arg as i4.n0_2
                // Branches 16 and 17 differ only in the fill: 16 draws the captured value, and 17
                // draws the c field of the Generic outline.
                scope.a()
                androidx.compose.ui.graphics.drawscope.DrawScope.M(scope, fill, outline, 0.0f, null, 60)
                Unit
            }

            17 -> {
                val fill = first as androidx.compose.ui.graphics.Outline.Generic
                val outline = second as q3.q_2
                val scope = arg as i4.n0_2
                scope.a()
                androidx.compose.ui.graphics.drawscope.DrawScope.M(scope, fill.c, outline, 0.0f, null, 60)
                Unit
            }

            18 -> {
                val key = first as z3.b_2
                val found = second as Ref.BooleanRef
                val matched = (arg as c1.p0_2).O(key)
                // found latches: it becomes true once this call or any earlier one matched. The
                // branch returns true only while nothing has matched, so after the first match
                // every call returns false. Branch 19 follows the same steps with a pointer change
                // as key.
                var stop = false
                if (found.element || matched) {
                    stop = true
                }
                found.element = stop
                !stop
            }

            19 -> {
                val key = first as androidx.compose.ui.input.pointer.PointerInputChange
                val found = second as Ref.BooleanRef
                val matched = (arg as c1.p0_2).P0(key)
                var stop = false
                if (found.element || matched) {
                    stop = true
                }
                found.element = stop
                !stop
            }

            20 -> {
                val source = first as androidx.compose.foundation.interaction.MutableInteractionSource
                val interaction = second as androidx.compose.foundation.interaction.PressInteraction.Press
                source.b(interaction)
                Unit
            }

            21 -> {
                val holder = first as MovieViewHolder
                val item = second as YoutubeItem
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(holder, item, view))
                // The intent is built from the root view's context and carries youtubeData under
                // "youtube_data".
                val intent = Intent(holder.binding.root.context, MoviePlayerActivity::class.java)
                intent.putExtra("youtube_data", item.youtubeData)
                holder.binding.root.context.startActivity(intent)
                Unit
            }

            22 -> {
                val fragment = first as SpotArticleFragment
                val images = second as List<*>
                val imageUrl = arg as String
                // Images without a url are dropped, so the viewer's array may be shorter than
                // images; the clicked imageUrl is passed separately.
                val urls = ArrayList<String>()
                for (image in images as Iterable<ArticleImage>) {
                    val url = image.url
                    if (url != null) {
                        urls.add(url)
                    }
                }
                val current: androidx.navigation.NavDestination? = we.v8_2.a(fragment).b.h()
                // Only navigate while the article screen is still the current destination
                if (current != null && current.e.a == R.id.spotArticleFragment) {
                    val array = urls.toTypedArray()
                    val destination = ImageViewerDestination(imageUrl, array)
                    we.v8_2.a(fragment).j(destination)
                }
                Unit
            }

            23 -> {
                val view = first as View
                val viewModel = second as InputViewModel
                val clicked = arg as View
                ve.cb_2.b(arrayOf<Any?>(view, viewModel, clicked))
                Objects.toString(view)
                com.google.firebase.perf.metrics.h_2.D(arrayOf<Any?>())
                // A null or empty text does nothing. Otherwise the loading flag is set before the
                // task is launched in the view model's scope.
                val value = viewModel.uiState.text.value as CharSequence?
                if (value != null && value.length != 0) {
                    viewModel.setLoading(true)
                    u7.b1_2.l(viewModel).launch(block = ViewModelTask(viewModel, view, null, 18))
                }
                Unit
            }

            24 -> {
                val adapter = first as ContentsAdapter
                val contents = second as ContentsList?
                val view = arg as View
                ve.cb_2.b(arrayOf<Any?>(adapter, contents, view))
                adapter.onItemClick?.invoke(contents)
                Unit
            }

            25 -> {
                val onChanged = first as (Any?, Any?) -> Any?
                val item = second as CategoryItem
                val checked = arg as Boolean
                // The callback receives the item's category, not the item itself, together with
                // the checked flag.
                onChanged(item.category, checked)
                Unit
            }

            26 -> {
                val state = first as ShopListState
                val fragment = second as CouponSetsShopListFragment
                // A null isUsage sends no view event. true selects the usage inventory screen and
                // false the detail shop list. A pause result is returned either way.
                val isUsage = state.isUsage
                if (isUsage != null) {
                    val screen = if (isUsage) {
                        KarteView.APP_OTOKU_COUPON_USAGE_SHOP_LIST_INVENTORY
                    } else {
                        KarteView.APP_OTOKU_COUPON_DETAIL_SHOP_LIST
                    }
                    fragment.karteClient.view(screen, fragment.viewModel.karteValues)
                }
                ShopListPauseResult()
            }

            27 -> {
                val text = first as t4.g_2
                val onShelterClick = second as () -> Any?
                val offset = arg as Int
                // offset is passed as both bounds along with the tag, and a non-empty result
                // triggers onShelterClick.
                if (!(text.b(offset, offset, "SHELTER_DETAIL_TAG") as Collection<*>).isEmpty()) {
                    onShelterClick()
                }
                Unit
            }

            28 -> {
                val launcher = first as e.a_2
                val request = second as d.f_2
                // launcher.a is used when it is non-null. Otherwise launcher.b must be set, or the
                // IllegalStateException below is thrown.
                val primary = launcher.a
                if (primary != null) {
                    l8.c_2.a(primary, request.b)
                } else {
                    val fallback = launcher.b ?: throw IllegalStateException("Unreachable")
                    fallback.a(request.a)
                }
                DisposeAction(4, launcher, request)
            }

            else -> {
                val destination = first as androidx.navigation.NavDestination?
                val graph = (second as androidx.navigation.NavController).b
                val builder = arg as androidx.navigation.NavOptionsBuilder
                // This option is applied on every call, whatever the destination. The loop below
                // runs only when the destination is a NavGraph.
                builder.a(NavLambda(22))
                if (destination is androidx.navigation.NavGraph) {
                    val iterator = l70.f_2.e(destination, NavLambda(27)).iterator()
                    // The search stops at the first yielded destination equal to the current
                    // destination's i.
                    var inHierarchy = false
                    while (iterator.hasNext()) {
                        val parent = iterator.next() as androidx.navigation.NavDestination
                        val current = graph.h()
                        if (parent == current?.i) {
                            inHierarchy = true
                            break
                        }
                    }
                    // Pop up to the start destination unless the current one is part of this graph
                    if (!inHierarchy) {
                        builder.b(ve.cg.a(graph.i()).e.a, NavLambda(23))
                    }
                }
                Unit
            }
        }
    }
}

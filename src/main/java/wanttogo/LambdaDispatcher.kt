/*
 * Implements a two-argument function whose behaviour is fixed by the kind value given at
 * construction, so one class can stand in for many different callbacks. Each call casts captured,
 * p1 and p2 to the types its branch expects. A branch then updates state, emits UI through the p1
 * object, computes a layout value, or returns captured unchanged. A kind that does not match the
 * captured object or the arguments fails with a ClassCastException at the first cast. The only
 * field that changes is lastClickTime, which is per instance and used by kind 28 to drop repeated
 * clicks.
 */
package wanttogo

import android.content.Context

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.dispatch2.AdBannerState

import callback.NoticeClickCallback

import card.CardState

import app.collection.MyCollectionInfo

import com.google.android.gms.internal.ads.k5_2

import databinding.ItemMapPinBinding

import app.request.t2_2
import app.request.u2_2

import gp.d0_2

import app.ui.compose4.i3_2
import app.ui.compose4.m4
import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.ui.compose4.u3_2

import image.ImageLoaders

import app.compose.util.d2_2
import app.compose.util.h2_2
import app.compose.util.k2

import zallato.`fun`.myroute.data.entity.ad.OfficialAdJsonModel
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

import listener.ClickListenerLambda

import app.route.search.MapPinInfo

import app.banner.Notice

import myticket.MyTicketContentData
import app.ticket.nav.MyIxsaVanChangingInUseData
import myticket.MyTicketFooterData
import myticket.MyTicketHeaderData
import myticket.MyTicketListData

import noticelist.NoticeListAdapter

import o70.j0

import panel.PanelState

import progress.LoadingIndicators

import runtime.snapshot.d1_2
import runtime.snapshot.h_2
import runtime.snapshot.i0_2

import screens.AppColors
import screens.CardScreens
import screens.DeviceChangingInUseScreens
import screens.InitialScreens
import screens.MyTicketScreens
import screens.PanelScreens

import startup.StartupLambda

import app.core2.AdBannerEffect
import app.core2.ClickUtils

import app.ui7.kc_2

import webview.CommonWebViewArgs
import webview.CommonWebViewScreen
import app.webview.CommonWebViewUiState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * 解説：
 *     種別ごとに処理を振り分けるラムダ
 *
 * @param captured 捕捉変数
 * @param kind ラムダ種別
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The middle argument is dropped, so both constructors build identical dispatchers for the
     * same captured and kind.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    /**
     * Milliseconds of the last click accepted by kind 28. It starts at 0, so the first click
     * always passes: current time minus 0 is far above 500.
     */
    private var lastClickTime = 0L

    /**
     * Kind 1 returns true, kind 3 a flat list, kinds 4 to 8 the captured object, kind 18 a Pair,
     * and the else branch an f5.j_2. Every other kind returns Unit, including kind 13, whose run
     * block ends in an assignment.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Any kind outside 0 to 28 falls through to the else branch, which casts captured to
        // Alignment.Horizontal.
        return when (kind) {
            0 -> {
                val self = captured as WantToGoFragment
                val collectionInfo = p1 as MyCollectionInfo
                val isSelected = p2 as Boolean
                val viewModel = self.viewModel
                // A null collectionId skips the update entirely, so the selection stays as it was.
                val collectionId = collectionInfo.collectionId
                if (collectionId != null) {
                    // The id is removed first and appended again only when isSelected is true, so
                    // it never appears twice, and a reselected id moves to the end. For example,
                    // ids [a, b]: selecting a gives [b, a], and deselecting b gives [a].
                    viewModel.uiState.update { state ->
                        val ids = state.checkedCollectionIds.filter { it != collectionId }
                        if (isSelected) {
                            state.copy(checkedCollectionIds = ids + collectionId)
                        } else {
                            state.copy(checkedCollectionIds = ids)
                        }
                    }
                }
                Unit
            }
            1 -> {
                val self = captured as u2_2
                val color = p1 as Float
                val darkIconFlag = p2 as Float
                // A new t2_2 is built from self and both floats and passed with self.S0() to j0.q,
                // with 3 as the last argument. The branch then reports true whatever j0.q does.
                j0.q(self.S0(), null, null, t2_2(self, color, darkIconFlag, null), 3)
                true
            }
            2 -> {
                val self = captured as AdBannerState
                val composer = p1 as i0_2
                val changed = p2 as Int
                // Passes the captured state and p1 to AdBannerEffect.Effect with h_2.Q(1) as the
                // last argument.
                AdBannerEffect.Effect(self, composer, h_2.Q(1))
                Unit
            }
            3 -> {
                val self = captured as t4.z_2
                val p1 = p1 as g3.b_2

                val list = ArrayList<Any?>()
                // Flattens the returned map into alternating key and value entries, in the map's
                // iteration order. For example, {x=1, y=2} becomes [x, 1, y, 2]. A result that is
                // not a Map throws ClassCastException.
                for ((k, v) in self.invoke(p1, p2) as Map<*, *>) {
                    list.add(k)
                    list.add(v)
                }
                list
            }

            // Kinds 4 to 8 ignore both arguments and return captured as it is.
            4 -> {
                captured
            }
            5 -> {
                captured
            }
            6 -> {
                captured
            }
            7 -> {
                captured
            }
            8 -> {
                captured
            }
            9 -> run {
                val builder = captured as d0_2

                // The cast to List<String> is unchecked for elements, so a list holding
                // non-strings only fails where an element is read as a String.
                builder.i.l(p1 as String, p2 as List<String>)
                Unit
            }
            10 -> {
                val b = captured as CommonWebViewArgs
                val composer = p1 as i0_2
                val changed = p2 as Int
                // Same shape as kind 10's neighbours: the captured value, p1 and h_2.Q(1) are
                // handed to one screen function.
                CommonWebViewScreen.CommonWebView(b, composer, h_2.Q(1))
                Unit
            }
            11 -> {
                val state = captured as CommonWebViewUiState
                val composer = p1 as i0_2
                val changed = p2 as Int
                // The body runs only when composer.V returns true, and composer.skipToGroupEnd() is called
                // otherwise. The second argument is false exactly when the low two bits of changed
                // equal 2.
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    // Each path starts one replace group with its own key, and composer.q(false)
                    // follows either way. Only the loading path draws LoadingIndicator with
                    // state.progress.
                    if (state.isLoading) {
                        composer.startReplaceGroup(-965903437)
                        LoadingIndicators.LoadingIndicator(j3.l.d, state.progress, composer, 6)
                    } else {
                        composer.startReplaceGroup(-968723445)
                    }
                    composer.q(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val b = captured as OfficialAdJsonModel.OfficialAdItem?
                val composer = p1 as i0_2
                val changed = p2 as Int
                // Same gate as kind 11: when composer.V returns false, nothing is read or loaded
                // and skipToGroupEnd is called instead.
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val request = eb.i_2(context)

                    // b may be null, in which case request.c is set to null as well. The request
                    // is built from the Context read through composer.consume, then passed as
                    // request.a() to ua.l.c.
                    request.c = b?.imageUrl
                    request.b(true)
                    ua.l.c(
                        request.a(),
                        null,
                        null,
                        g4.l.b,
                        composer,
                        4028
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> run {
                val ref = captured as Ref.LongRef

                val it = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val result = p2 as p3.b_2

                // it.a() is called on the pointer change before the value is stored. The LongRef
                // is shared with whoever created this dispatcher, so they see result.a after each
                // event.
                it.a()
                ref.element = result.a
            }
            14 -> {
                val b = captured as PanelState
                val composer = p1 as i0_2
                val changed = p2 as Int
                PanelScreens.Panel(b, composer, h_2.Q(1))
                Unit
            }
            15 -> {
                val b = captured as h3.b0_2

                val elements = p1 as Set<*>
                val cause = p2 as h3.g_2

                val errors = b.b
                // 変更セットを保留中の通知へ追加する
                while (true) {
                    // Accumulates change sets without a lock. A null slot takes the set itself, a
                    // stored set becomes a two-element list, and a stored list gets the new set
                    // appended. For example, {A}, then {B}, then {C} stores {A}, then [{A}, {B}],
                    // then [{A}, {B}, {C}].
                    val current = errors.get()
                    val update: Collection<*> =
                        when (current) {
                            null ->
                                elements
                            is Set<*> ->
                                listOf(current, elements)
                            is List<*> ->
                                current + listOf(elements)
                            else -> s2.n_2.b("Unexpected notification")
                        }

                    // compareAndSet fails if another thread replaced the value after get, and the
                    // loop then rebuilds from the newer value, so no set is lost.
                    if (errors.compareAndSet(current, update)) {

                        break
                    }
                }
                // The check runs only after the append has succeeded, so the new set is already
                // stored when b.a receives the e2.g_2 built with 20.
                if (b.c()) {
                    b.a.invoke(e2.g_2(b, 20))
                }
                Unit
            }
            16 -> {
                val state = captured as CardState
                val composer = p1 as i0_2
                val changed: Int = p2 as Int
                // Passes the captured CardState, p1 and h_2.Q(1) to CardScreens.Card.
                CardScreens.Card(state, composer, h_2.Q(1))
                Unit
            }
            17 -> {
                val animatable = captured as d1_2
                val containerCoursePoint = p1 as f5.k
                val bottomBarCoursePoint = p2 as f5.k

                // 重なり部分の中心が占める相対位置を求める
                val fractionX =
                    if (bottomBarCoursePoint.a < containerCoursePoint.c) {
                        // Gives 1.0 when p2's c is at or before p1's a. Otherwise it gives the
                        // midpoint of the overlap, measured from p2's a and divided by p2's span,
                        // using integer division before toFloat. For example, p1 a=0, c=100 and p2
                        // a=50, c=150 give (100+50)/2 = 75, 75-50 = 25, 25/100 = 0.25. A zero span
                        // gives 0.0.
                        if (bottomBarCoursePoint.c <= containerCoursePoint.a) {
                            1.0f
                        } else if (bottomBarCoursePoint.c - bottomBarCoursePoint.a != 0) {
                            val max = Math.max(containerCoursePoint.a, bottomBarCoursePoint.a)
                            ((Math.min(containerCoursePoint.c, bottomBarCoursePoint.c) + max) / 2 - bottomBarCoursePoint.a).toFloat() /
                                (bottomBarCoursePoint.c - bottomBarCoursePoint.a)
                        } else {
                            0.0f
                        }
                    } else {
                        0.0f
                    }
                var fractionY = 0.0f
                // Same rule on the b and d fields, but the divisor is bottomBarCoursePoint.a(). A
                // zero divisor leaves fractionY at 0.0, as does any case where the first test
                // fails.
                if (bottomBarCoursePoint.b < containerCoursePoint.d) {
                    if (bottomBarCoursePoint.d <= containerCoursePoint.b) {
                        fractionY = 1.0f
                    } else if (bottomBarCoursePoint.a() != 0) {
                        val max = Math.max(containerCoursePoint.b, bottomBarCoursePoint.b)
                        fractionY =
                            ((Math.min(containerCoursePoint.d, bottomBarCoursePoint.d) + max) / 2 - bottomBarCoursePoint.b).toFloat() /
                                bottomBarCoursePoint.a()
                    }
                }
                val targetValue =
                    q3.z_2.h(fractionX, fractionY)

                // The two fractions are combined by q3.z_2.h and stored as a new q3.p0_2 in the
                // captured d1_2.
                animatable.value = q3.p0_2(targetValue)
                Unit
            }
            18 -> {
                val m = captured as m4

                val routeScreenSize = m.b

                val screenLayoutCoords = p1 as f5.l
                val bottomBarLayoutSize = p2 as f5.a_2

                // Hidden is always added, so the fallback chain below can always end on Hidden.
                val bottomBarHeight = f5.a_2.g(bottomBarLayoutSize.a).toFloat()

                val anchor = LinkedHashMap<ModalBottomSheetValue, Float>()

                anchor[ModalBottomSheetValue.Hidden] = bottomBarHeight

                val halfOffset = bottomBarHeight / 2.0f
                // The low 32 bits of screenLayoutCoords.a are read as an Int. HalfExpanded is
                // added only when m.a is false and that value exceeds half of bottomBarHeight.
                if (!m.a && (screenLayoutCoords.a and 0xffffffffL).toInt() > halfOffset) {
                    anchor[ModalBottomSheetValue.HalfExpanded] = halfOffset
                }

                val expandOffset = (screenLayoutCoords.a and 0xffffffffL).toInt()
                if (expandOffset != 0)
                    // Expanded is clamped at 0 and skipped when the low bits are 0. For example,
                    // height 1000 and low bits 600 give Hidden 1000, HalfExpanded 500 (when m.a is
                    // false) and Expanded 400. LinkedHashMap keeps the order Hidden, HalfExpanded,
                    // Expanded.
                    anchor[ModalBottomSheetValue.Expanded] = kotlin.math.max(0f, bottomBarHeight - expandOffset)

                val anchoredDraggableState = u3_2(anchor)

                val anyTripsToGo = routeScreenSize.e().a.isNotEmpty()
                var target = routeScreenSize.g.value as ModalBottomSheetValue
                // The stored target from g.value is kept only if e().a is empty and the target is
                // one of the anchors. Otherwise a non-Hidden value from h.value maps to
                // HalfExpanded if present, then Expanded, then Hidden, so the result is always a
                // key of anchor.
                if (anyTripsToGo || !anchor.containsKey(target)) {
                    target =
                        when (routeScreenSize.h.value as ModalBottomSheetValue) {
                            ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden

                            ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded ->
                                ModalBottomSheetValue.HalfExpanded
                                    .takeIf { it in anchor }
                                    ?: ModalBottomSheetValue.Expanded
                                        .takeIf { it in anchor }
                                    ?: ModalBottomSheetValue.Hidden
                        }
                }
                Pair(anchoredDraggableState, target)
            }
            19 -> {
                val item = captured as MapPinInfo

                val viewHolder = p1 as ItemMapPinBinding
                val position = p2 as MapPinInfo

                // Both values come from p2, not from the captured item.
                val url = position.defaultImageResId
                val text = position.imageUrl

                // A null or empty imageUrl shows a fixed drawable resource. Otherwise the image is
                // requested twice: once through ImageLoaders.loadImage, and once through an eb.i_2
                // request built with the URL, the view and defaultImageResId, then passed to
                // imageLoader.b.
                if (text == null || text.isEmpty()) {
                    viewHolder.imageView.setImageResource(2131165808)
                } else {
                    ImageLoaders.loadImage(viewHolder.imageView, text)

                    val imageView = viewHolder.imageView
                    val imageLoader = ta.a_2.a(imageView.context)
                    val request = eb.i_2(imageView.context)

                    request.c = text
                    request.f(imageView)
                    request.c(url)
                    imageLoader.b(request.a())
                }

                // The listener is set on both paths and is built from the captured item with kind
                // 29, not from p2.
                ClickUtils.setOnSingleClickListener(viewHolder.root, ClickListenerLambda(item, 29))
                Unit
            }
            20 -> {
                val initialFragment = captured as InitialFragment

                val composer = p1 as i0_2
                val changed = p2 as Int

                if (composer.V(changed and 1, changed and 3 != 2)) {

                    val initialFragmentState = composer.changedInstance(initialFragment)
                    var result = composer.rememberedValue()

                    when {

                        // A new StartupLambda is built and stored with q0 only when
                        // composer.changedInstance(initialFragment) is true or the stored value equals Composer.Empty.
                        // Otherwise the stored instance is passed on again.
                        initialFragmentState || result == Composer.Empty -> {
                            result = StartupLambda(initialFragment, 0)
                            composer.updateRememberedValue(result)
                        }
                    }

                    // The StartupLambda just stored, or the one kept from an earlier composition,
                    // is passed to InitialScreen as a Function0.
                    InitialScreens.InitialScreen(result as Function0<Unit>, composer, 0)
                } else {

                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 21 to 25 each pass the captured data, p1 and h_2.Q(1) to one screen function
            // and do nothing else.
            21 -> {
                val item = captured as MyIxsaVanChangingInUseData

                val viewHolder = p1 as i0_2
                val position = p2 as Int

                DeviceChangingInUseScreens.DeviceChangingInUse(item, viewHolder, h_2.Q(1))
                Unit
            }
            22 -> {
                val params = captured as MyTicketContentData

                val viewHolder = p1 as i0_2
                val position = p2 as Int

                MyTicketScreens.MyTicketContent(params, viewHolder, h_2.Q(1))
                Unit
            }
            23 -> {
                val params = captured as MyTicketHeaderData

                val viewHolder = p1 as i0_2
                val position = p2 as Int

                MyTicketScreens.MyTicketHeader(params, viewHolder, h_2.Q(1))
                Unit
            }
            24 -> {
                val params = captured as MyTicketFooterData

                val composer = p1 as i0_2
                val changed = p2 as Int

                MyTicketScreens.MyTicketFooter(params, composer, h_2.Q(1))
                Unit
            }
            25 -> {
                val params = captured as MyTicketListData

                val composer = p1 as i0_2
                val changed = p2 as Int

                MyTicketScreens.MyTicketList(params, composer, h_2.Q(1))
                Unit
            }
            26 -> {
                val item = captured as Country

                val composer = p1 as i0_2
                val changed = p2 as Int

                if (composer.V(changed and 1, changed and 3 != 2)) {
                    val localColors = r1_2.a
                    val rowModifier = k2.d(c1.n_2.g(j3.l.d, (composer.consume(localColors) as q1_2).g(), q3.z_2.b), 1.0f)
                    val padding = 16f
                    val paddedModifier = k1.d_2.t(rowModifier, padding)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = d2_2.a(k1.j_2.a, verticalAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(paddedModifier, composer)
                    val nodeFactory = i4.h_2.b
                    // When composer.S is true, a new node is made with nodeFactory; otherwise the
                    // existing node is reused through useNode. Measure policy, local map, key hash
                    // and modifier are then set on that node in this order.
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = i4.h_2.f
                    h_2.M(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = i4.h_2.e
                    h_2.M(localMap, setLocalMap, composer)
                    val setKeyHash = i4.h_2.g
                    h_2.M(keyHash, setKeyHash, composer)
                    val applyKeyHash = i4.h_2.h
                    h_2.J(applyKeyHash, composer)
                    val setModifier = i4.h_2.d
                    h_2.M(materialized, setModifier, composer)

                    val rowScope = h2_2.a
                    // The code and the name are drawn with 2.0 and 4.0 passed to rowScope.a, and a
                    // third child below uses 1.0. Both texts use the c style from the consumed q8
                    // and the colour from AppColors.textColor.
                    val codeModifier = rowScope.b(rowScope.a(j3.l.d, 2.0f, true))
                    val isdCode = item.isdCode.toString()
                    val localTypography = r8_2.b
                    val codeStyle = (composer.consume(localTypography) as q8).c
                    o8_2.b(
                        isdCode, codeModifier, AppColors.textColor(composer.consume(localColors) as q1_2), 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, codeStyle, composer, 0, 0, 65528
                    )
                    val nameModifier = rowScope.b(rowScope.a(j3.l.d, 4.0f, true))
                    val name = item.name
                    val nameStyle = (composer.consume(localTypography) as q8).c
                    o8_2.b(
                        name, nameModifier, AppColors.textColor(composer.consume(localColors) as q1_2), 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 65528
                    )

                    val endModifier = rowScope.a(j3.l.d, 1.0f, true)
                    val endPolicy = d2_2.a(k1.j_2.b, verticalAlignment, composer, 54)
                    val endKeyHash = composer.T.hashCode()
                    val endLocalMap = composer.currentCompositionLocalMap
                    val endMaterialized = j3.a_2.c(endModifier, composer)
                    // A second, nested node is opened for the icon area using k1.j_2.b. Its key
                    // hash is set by one k5_2.s call rather than the separate h_2.M and h_2.J
                    // calls used for the outer node.
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    h_2.M(endPolicy, setMeasurePolicy, composer)
                    h_2.M(endLocalMap, setLocalMap, composer)
                    k5_2.s(endKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    h_2.M(endMaterialized, setModifier, composer)
                    val forwardIcon = kc_2.a(jp.co.toyota.myroute.R.drawable.ic_common_forward, composer, 6)
                    val iconModifier = k2.l(j3.l.d, padding)
                    i3_2.a(440, 0, AppColors.iconTint(composer.consume(localColors) as q1_2), iconModifier, "", composer, forwardIcon)
                    // One composer.q(true) call follows for each of the two startReusableNode
                    // calls, inner node first.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val iconItemViewHolder = captured as j8.i_2

                val composer = p1 as i0_2
                val changed = p2 as Int

                if (composer.V(changed and 1, changed and 3 != 2)) {
                    // Under the same V gate, draws through iconItemViewHolder.b.a(0, composer).
                    iconItemViewHolder.b.a(0, composer)
                } else {

                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val requestInterval = captured as NoticeListAdapter

                val listView = p1 as Notice
                val position = p2 as Int

                // The callback is built on every click but invoked only when more than 500 ms have
                // passed since the last accepted one. For example, with lastClickTime 10000, a
                // click at 10400 is dropped, and one at 10501 runs and moves lastClickTime
                // forward. A gap of exactly 500 is also dropped.
                val onSingleClick = NoticeClickCallback(listView, requestInterval, position, 2)
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    lastClickTime = System.currentTimeMillis()
                    onSingleClick.invoke()
                }
                Unit
            }
            else -> run {
                val alignment = captured as androidx.compose.ui.Alignment.Horizontal

                val that = p1 as f5.l
                val other = p2 as androidx.compose.ui.unit.LayoutDirection

                // The high 32 bits of that.a go to alignment.a with 0 as the first size. The
                // result is packed into the high 32 bits of an f5.j_2 with the low bits zero, so a
                // result of 7 gives 7 shl 32 = 30064771072.
                f5.j_2((alignment.a(0, (that.a shr 32).toInt(), other).toLong() shl 32) or (0L and 0xffffffffL))
            }
        }
    }
}

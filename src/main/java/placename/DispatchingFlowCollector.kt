/*
 * Routes each emitted value to one of many unrelated behaviours chosen by kind, with first and
 * second cast to whatever that branch needs. Most branches transform the value and re-emit it to a
 * downstream collector held in first. Others act on the value in place: they drive Offset or alpha
 * animations, write home-screen widget state, or call into paging helpers. Branch 11 carries state
 * between emissions through a shared Ref.IntRef. Branch 10 creates a layer object on its node once
 * and keeps its interaction list across emissions. A value of the wrong type fails at its cast
 * with a ClassCastException.
 */
package placename

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import area.AreaSelection
import bannerfilter.AreaBannerFilter
import c4.x_2
import currentlocation.CurrentLocationViewModel
import app.flow.h_2
import java.io.File
import java.util.Objects
import jp.co.toyota.myroute.R
import jsonconfig.defaultJson
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`19`.Memo
import zallato.`fun`.myroute.feature.widget.odekakeMemo.list.OdekakeMemoListWidgetReceiver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import layout.LayoutPatternType
import memoitem.MemoWidgetItem
import quaneto.OdekakeMemoListWidget
import app.myroute.coroutine.d1_2
import app.myroute.coroutine.g2_2
import app.myroute.coroutine.j2
import app.myroute.coroutine.p_2
import app.myroute.coroutine.s_2
import app.myroute.coroutine.y_2
import placedetail.PlaceDetailState
import placedetail.PlaceDetailViewModel
import placemodel.MapPoint
import placemodel.MemoDefaultImage
import placeresult.PlaceDetailResult
import section.AreaBannerViewModel
import section.AreaSectionViewModel
import section.PrefectureSectionViewModel
import sectioninfo.SectionManageInfo
import session.Session
import sessionevent.SessionEvent
import sessionstate.SessionState
import spotmodel.SpotItem
import spotmodel.SpotPoint
import widgetimage.WidgetImageType

/**
 * A flow collector whose behaviour is selected by [kind]; [first] and [second] hold the objects
 * each kind works on (usually the downstream collector and its source of data).
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFlowCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FlowCollector<Any?> {

    /**
     * Builds kind 11 with the downstream collector in first and the shared index holder in second.
     * Callers pass these in the opposite order. Several collectors given the same IntRef share one
     * "last forwarded index".
     */
    constructor(lastIndex: Ref.IntRef, downstream: FlowCollector<*>) : this(11, downstream, lastIndex)

    /**
     * Runs only for kind 13. It first snapshots the three load states under the mutex and passes
     * accessor.e.d's i to state.a. It then walks REFRESH, PREPEND and APPEND in that order, acting
     * only on types whose snapshot state is an s_2. Each mutex section is short and is released
     * before the static d1_2 calls run.
     */
    private suspend fun retryFailedLoads() {
        val accessor = first as d1_2
        // The snapshot is taken and state.a is applied in one locked block, so no other holder of
        // the mutex sees one without the other.
        val loadStates = accessor.h.a.withLock {
            val state = accessor.h.b
            val current = state.j.d0()
            state.a(((accessor.e.d as ej.a_2).i) as g2_2)
            current
        }
        for ((loadType, loadState) in listOf(
            y_2.REFRESH to loadStates.a,
            y_2.PREPEND to loadStates.b,
            y_2.APPEND to loadStates.c
        )) {
            // Types whose snapshot state is anything other than s_2 are left untouched.
            if (loadState !is s_2) {
                continue
            }
            // Only PREPEND and APPEND go through accessor.j before the static call; REFRESH skips
            // it.
            if (loadType != y_2.REFRESH) {
                accessor.h.a.withLock {
                    accessor.j(accessor.h.b, loadType)
                }
            }
            // REFRESH always passes null here. The other two look up their entry in h.b.i, which
            // may also be null if nothing is stored for that type.
            val pagingState = when (loadType) {
                y_2.REFRESH -> null
                else -> accessor.h.a.withLock {
                    accessor.h.b.i.get(loadType) as j2?
                }
            }
            d1_2.c(accessor, loadType, pagingState)
            // After REFRESH is handled, its state is read again. d1_2.d is launched in the scope
            // from second only if the state is no longer an s_2.
            if (loadType == y_2.REFRESH) {
                val refreshState = accessor.h.a.withLock {
                    accessor.h.b.j.F(y_2.REFRESH)
                }
                if (refreshState !is s_2) {
                    d1_2.d(accessor, second as CoroutineScope)
                }
            }
        }
    }

    /**
     * Encodes the whole list to JSON once, then stores that same string under MEMO_LIST_KEY for
     * every placed OdekakeMemoListWidget. With no widgets placed, nothing is written.
     */
    suspend fun updateWidgets(list: List<*>) {
        val context = first as Context
        val json = defaultJson().encodeToString(
            ListSerializer(MemoWidgetItem.serializer()),
            list as List<MemoWidgetItem>
        )
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(OdekakeMemoListWidget::class.java)
        val receiver = second as OdekakeMemoListWidgetReceiver
        for (glanceId in glanceIds) {
            // The state is written before update is called, so the redraw reads the new JSON
            // rather than the previous list.
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply { this[OdekakeMemoListWidget.MEMO_LIST_KEY] = json }
            }
            receiver.glanceAppWidget.update(context, glanceId)
        }
    }

    /**
     * Dispatches on kind. For kinds 12 and 13, value is used only by 12. Any kind outside 0 to 14
     * falls into the place-detail branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = second as PlaceNameViewModel
                val spotRepository = viewModel.spotRepository
                val downstream = first as FlowCollector<Any?>
                // Every supported place type is reverse-geocoded from its coordinates turned into
                // strings. The resulting formattedAddress is what gets emitted.
                val placeName = when (value) {
                    is RoutePlace -> spotRepository.geocodeClient
                        .reverseGeocode(value.lat.toString(), value.lng.toString())
                        .formattedAddress
                    is MapPoint -> {
                        // A null latLng here produces the string "null" for both coordinates.
                        val latitude = value.latLng?.latitude.toString()
                        val longitude = value.latLng?.longitude.toString()
                        spotRepository.geocodeClient.reverseGeocode(latitude, longitude).formattedAddress
                    }
                    is SpotPoint -> spotRepository.geocodeClient
                        .reverseGeocode(value.lat.toString(), value.lng.toString())
                        .formattedAddress
                    is SpotItem -> {
                        // A SpotItem with a missing lat or lng is geocoded at 0.0 for that
                        // coordinate. For example, lat null and lng "139.7" gives "0.0" and
                        // "139.7".
                        val latitude = (value.lat?.toDouble() ?: 0.0).toString()
                        val longitude = (value.lng?.toDouble() ?: 0.0).toString()
                        spotRepository.geocodeClient.reverseGeocode(latitude, longitude).formattedAddress
                    }
                    else -> {
                        // unsupported place type: log it and fall back to the stored name
                        Objects.toString(value)
                        da0.a_2.a.F()
                        val name = viewModel.placeName
                        // When the stored name is empty, the localized "unset" string is emitted
                        // instead of an empty name.
                        if (name.isEmpty()) viewModel.stringProvider.getString(R.string.ma_common_unset) else name
                    }
                }
                downstream.emit(placeName)
            }
            1 -> {
                val target = value as Offset
                val node = first as h_2
                val animatable = node.C0
                // animate a vertical change between two specified offsets, otherwise jump there
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (second as CoroutineScope).launch { node.C0.animateTo(target) }
                } else {
                    // snapTo suspends this emit until the value is set. An unspecified current or
                    // target Offset always takes this path.
                    animatable.snapTo(target)
                }
            }
            2 -> {
                val target = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // Same rule as kind 1, but the Animatable is held directly in first rather than
                // reached through a node.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (second as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    animatable.snapTo(target)
                }
            }
            3 -> {
                val downstream = first as FlowCollector<Any?>
                val infos = value as List<SectionManageInfo>
                val bannerFilter = (second as PrefectureSectionViewModel).bannerFilter
                val selected = bannerFilter.areaRepository.areaStore.selectedArea.value
                // keep only the banner of the selected prefecture and area
                var filtered = infos.mapNotNull { info ->
                    if (info.layoutPattern == LayoutPatternType.LayoutPattern85.value) {
                        val prefecture = info.prefectureBannerList.firstOrNull {
                            // With no selected area, this matches only a prefecture whose alias
                            // code is itself null.
                            it.prefectureAliasCode == selected?.prefectureAliasCode
                        }
                        val area = prefecture?.areaList?.firstOrNull {
                            it.areaAliasCode == selected?.areaAliasCode
                        }
                        if (prefecture != null && area != null) {
                            info.copy(prefectureBannerList = listOf(prefecture.copy(areaList = listOf(area))))
                        } else {
                            null
                        }
                    } else {
                        info
                    }
                }
                // Once an 85 section survives, all 90 sections are dropped, so the two never
                // appear together.
                if (filtered.any { it.layoutPattern == LayoutPatternType.LayoutPattern85.value }) {
                    filtered = filtered.filter { it.layoutPattern != LayoutPatternType.LayoutPattern90.value }
                }
                downstream.emit(filtered)
            }
            4 -> {
                val downstream = first as FlowCollector<Any?>
                val infos = value as List<SectionManageInfo>
                val bannerFilter = (second as AreaSectionViewModel).bannerFilter
                val selected = bannerFilter.areaRepository.areaStore.selectedArea.value
                val areaAliasCode = selected?.areaAliasCode
                val pattern70 = infos.filter { it.layoutPattern == LayoutPatternType.LayoutPattern70.value }
                val pattern85 = infos.filter { it.layoutPattern == LayoutPatternType.LayoutPattern85.value }
                // Picks a single layout by priority 70, then 85, then 90. 90 is the fallback when
                // neither 70 nor 85 holds the selected area code.
                val target = if (AreaBannerFilter.hasArea(areaAliasCode, pattern70)) {
                    LayoutPatternType.LayoutPattern70
                } else if (AreaBannerFilter.hasArea(areaAliasCode, pattern85)) {
                    LayoutPatternType.LayoutPattern85
                } else {
                    LayoutPatternType.LayoutPattern90
                }
                // drop the sections of the other banner layouts
                val visible = infos.filter { info ->
                    val excluded: Set<Int?> = when (target) {
                        LayoutPatternType.LayoutPattern85 -> setOf(
                            LayoutPatternType.LayoutPattern70.value,
                            LayoutPatternType.LayoutPattern90.value
                        )
                        LayoutPatternType.LayoutPattern70 -> setOf(
                            LayoutPatternType.LayoutPattern85.value,
                            LayoutPatternType.LayoutPattern90.value
                        )
                        LayoutPatternType.LayoutPattern90 -> setOf(
                            LayoutPatternType.LayoutPattern70.value,
                            LayoutPatternType.LayoutPattern85.value
                        )
                        else -> emptySet()
                    }
                    info.layoutPattern !in excluded
                }
                val adjusted = visible.map { info ->
                    var result = info
                    // Only sections of the chosen layout are narrowed to the selected area. Unlike
                    // kind 3, a section with no matching area is kept whole rather than dropped.
                    if (info.layoutPattern == target.value) {
                        // Finds the first prefecture whose area list contains the selected code.
                        // That prefecture is then reduced to that single area.
                        val prefecture = info.prefectureBannerList.firstOrNull { banner ->
                            val areaList = banner.areaList
                            areaList != null && areaList.any { it.areaAliasCode == areaAliasCode }
                        }
                        val area = prefecture?.areaList?.firstOrNull { it.areaAliasCode == areaAliasCode }
                        if (prefecture != null && area != null) {
                            result = info.copy(prefectureBannerList = listOf(prefecture.copy(areaList = listOf(area))))
                        }
                    }
                    result
                }
                downstream.emit(adjusted)
            }
            5 -> {
                val downstream = first as FlowCollector<Any?>
                val selected = value as AreaSelection.Area?
                val showBanner = selected?.areaAliasCode == "990201" && !(second as AreaBannerViewModel).isBannerDismissed
                downstream.emit(showBanner)
            }
            6 -> updateWidgets(value as List<*>)
            7 -> {
                val downstream = first as FlowCollector<Any?>
                val memos = value as List<Memo>
                val context = second as Context
                // clear previously stored widget images
                val files = File(context.filesDir, WidgetImageType.ODEKAKE_MEMO.directoryName).listFiles()
                if (files != null) {
                    for (file in files) {
                        file.delete()
                    }
                }
                // Maps each memo to a widget item. Null title and notes become empty strings, and
                // the image is the first link, or null when there are none.
                val items = memos.map { memo ->
                    val imageRes = when (memo.defaultImage) {
                        MemoDefaultImage.FIRST -> 2131165867
                        MemoDefaultImage.SECOND -> 2131165868
                        MemoDefaultImage.THIRD -> 2131165869
                        MemoDefaultImage.FOURTH -> 2131165870
                    }
                    MemoWidgetItem(
                        memo.id,
                        memo.title ?: "",
                        memo.notes ?: "",
                        memo.imageLinks?.firstOrNull(),
                        imageRes
                    )
                }
                downstream.emit(items)
            }
            8 -> {
                val downstream = first as FlowCollector<Any?>
                val event = value as SessionEvent
                // Forwards events addressed to this session's id, compared as a string, and
                // broadcast events with a null id. All others are dropped.
                if (event.id == (second as Session).id.toString() || event.id == null) {
                    downstream.emit(value)
                }
            }
            9 -> {
                val downstream = first as FlowCollector<Any?>
                // isClosed is checked on every emission, so values stop flowing as soon as the
                // state reports closed.
                if (!(second as SessionState).isClosed) {
                    downstream.emit(value)
                }
            }
            10 -> {
                val interaction = value as Interaction
                val node = first as m2.a_2
                // Press interactions bypass the layer logic. They go to e1 when D0 is set,
                // otherwise to E0.
                if (interaction is PressInteraction) {
                    if (node.D0) {
                        node.e1(interaction)
                    } else {
                        node.E0.g(interaction)
                    }
                } else {
                    val scope = second as CoroutineScope
                    var stateLayer = node.A0
                    // The layer is created once per node from w0 and z0, with an Animatable at 0
                    // and an empty interaction list. The node's draw is invalidated when it is
                    // created.
                    if (stateLayer == null) {
                        stateLayer = x_2()
                        stateLayer.a = node.w0
                        stateLayer.b = node.z0
                        stateLayer.c = Animatable(0f)
                        stateLayer.d = ArrayList<Interaction>()
                        node.invalidateDraw()
                        node.A0 = stateLayer
                    }
                    val layer = stateLayer
                    val interactions = layer.d as ArrayList<Interaction>
                    // Start events are appended and end events remove their matching start, so the
                    // last element is the most recent interaction still active. Any other
                    // interaction type returns without touching the layer.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    val newInteraction = interactions.lastOrNull()
                    // Animates only when the topmost active interaction changed. Repeated or
                    // unrelated updates leave the running animation alone.
                    if (layer.e != newInteraction) {
                        if (newInteraction != null) {
                            // The alpha comes from calling the layer's b on each change, so a
                            // theme change is picked up the next time the top interaction changes.
                            val rippleAlpha = (layer.b as Function0<*>).invoke() as RippleAlpha
                            val isHover = newInteraction is HoverInteraction.Enter
                            val targetAlpha = if (isHover) {
                                rippleAlpha.hoveredAlpha
                            } else if (newInteraction is FocusInteraction.Focus) {
                                rippleAlpha.focusedAlpha
                            } else if (newInteraction is DragInteraction.Start) {
                                rippleAlpha.draggedAlpha
                            } else {
                                0f
                            }
                            // Hover uses m2.f_2.a, while focus and drag use a 45 ms linear tween.
                            var spec: AnimationSpec<Float> = m2.f_2.a
                            if (!isHover) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            scope.launch {
                                (layer.c as Animatable<Float, AnimationVector1D>).animateTo(targetAlpha, spec)
                            }
                        } else {
                            val previous = layer.e as Interaction?
                            var spec: AnimationSpec<Float> = m2.f_2.a
                            // When the last interaction ends, fading to 0 uses a 150 ms linear
                            // tween only if the one that ended was a drag start. Otherwise it uses
                            // m2.f_2.a.
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch {
                                (layer.c as Animatable<Float, AnimationVector1D>).animateTo(0f, spec)
                            }
                        }
                        // Recording the new top interaction here is what lets the next emission
                        // tell whether it changed.
                        layer.e = newInteraction
                    }
                }
            }
            11 -> {
                val indexed = value as IndexedValue<*>
                val lastIndex = second as Ref.IntRef
                // forward only values newer than the last one emitted
                if (indexed.index > lastIndex.element) {
                    (first as FlowCollector<Any?>).emit(indexed.value)
                    lastIndex.element = indexed.index
                }
            }
            // Delegates directly to d1_2.b with the load type from second and the value cast to
            // p_2.
            12 -> d1_2.b(first as d1_2, second as y_2, value as p_2)
            13 -> retryFailedLoads()
            14 -> {
                val downstream = first as FlowCollector<Any?>
                // Each emission triggers a fresh getLocation call, whatever the upstream value
                // was. Its result is emitted.
                val location = (second as CurrentLocationViewModel).locationRepository.getLocation()
                downstream.emit(location)
            }
            else -> {
                val downstream = first as FlowCollector<Any?>
                val result = value as PlaceDetailResult?
                val args = (second as PlaceDetailViewModel).args
                val detail = result?.detail
                // When detail is present, the navigation place info is overlaid with it. placeId
                // keeps the old value if the detail has none, while the other five fields are
                // taken from the detail as they are. A null result or null detail keeps
                // args.placeInfo unchanged.
                val info = if (detail != null) {
                    args.placeInfo.copy(
                        placeId = detail.placeId ?: args.placeInfo.placeId,
                        name = detail.name,
                        address = detail.address,
                        phoneNumber = detail.phoneNumber,
                        website = detail.website,
                        openingHours = detail.openingHours
                    )
                } else {
                    args.placeInfo
                }
                // The raw result, which may be null, is emitted together with the merged info, so
                // the UI state carries both.
                downstream.emit(PlaceDetailState(result, info))
            }
        }
    }
}

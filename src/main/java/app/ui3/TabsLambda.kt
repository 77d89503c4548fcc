/*
 * One class serves three call shapes, and the constructor used sets kind. Kind 0 renders
 * ScrollToNearestTab, kind 1 measures a row of tabs inside a subcompose layout, and kind 2 renders
 * a mobility icon. The shared fields take different meanings per constructor, so invoke casts each
 * one back to the type its kind's constructor stored. Only kind 1 returns a measure result; the
 * others return Unit.
 */
package app.ui3

import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.banner.TransportType
import app.mystation2.MyStationComposables
import app.ui.compose4.l7_2
import app.ui.compose4.m7_2
import app.ui.compose4.r5_2
import app.ui.compose4.u4_2
import kotlin.jvm.internal.Ref

class TabsLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats any value but 0 and 1 as kind 2.
     */
    val kind: Int
    /**
     * Kind 1 converts it with E0 and uses it as side padding; kinds 0 and 2 pass it on unchanged.
     */
    val sizeDp: Float
    /**
     * Holds the tab list for kind 0, the tabs content for kind 1, or the mobility id for kind 2.
     */
    val items: Any?
    val onItemClick: Any?
    val onTabClick: Any?
    val selectedIndex: Int
    /**
     * Holds the indicator content for kind 1 and a real Modifier for the other kinds.
     */
    val modifier: Any?

    constructor(
        sizeDp: Float,
        tabs: c3.g_2,
        divider: c3.g_2,
        tabData: r5_2,
        selectedIndex: Int,
        indicator: c3.g_2,
    ) {
        // divider and tabData go into the click-handler fields, and invoke's kind 1 reads them
        // back under their real types.
        kind = 1
        this.sizeDp = sizeDp
        items = tabs
        onItemClick = divider
        onTabClick = tabData
        this.selectedIndex = selectedIndex
        modifier = indicator
    }

    constructor(
        mobilityId: String,
        transportType: TransportType,
        isDetail: Int?,
        modifier: androidx.compose.ui.Modifier,
        sizeDp: Float,
        changed: Int,
    ) {
        // The changed value is kept in selectedIndex and gets its lowest bit set before it is
        // passed on.
        kind = 2
        items = mobilityId
        onItemClick = transportType
        onTabClick = isDetail
        this.modifier = modifier
        this.sizeDp = sizeDp
        selectedIndex = changed
    }

    constructor(
        items: List<*>,
        selectedIndex: Int,
        onItemClick: Function1<*, *>,
        onTabClick: Function1<*, *>,
        sizeDp: Float,
        modifier: androidx.compose.ui.Modifier,
        changed: Int,
    ) {
        kind = 0
        this.items = items
        this.selectedIndex = selectedIndex
        this.onItemClick = onItemClick
        this.onTabClick = onTabClick
        this.sizeDp = sizeDp
        this.modifier = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val it = items as List<Nothing>
                val value = onItemClick as (Any?) -> Unit
                val onClicked = onTabClick as (Any?) -> Unit
                val modifier = modifier as androidx.compose.ui.Modifier
                val composer = p1 as s2.i0_2
                p2 as Int
                val internal = s2.h_2.Q(27649)
                ScrollToNearestTab(
                    it,
                    selectedIndex,
                    value,
                    onClicked,
                    sizeDp,
                    modifier,
                    5,
                    composer,
                    internal,
                )
            }

            1 -> {
                val tabs = items as c3.g_2
                val divider = onItemClick as c3.g_2
                val tabData = onTabClick as r5_2
                val indicator = modifier as c3.g_2
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as f5.a_2
                // Both minTabWidth and padding are converted from dp with E0.
                val minTabWidth = scope.E0(l7_2.a)
                val padding = scope.E0(sizeDp)
                val tabConstraints = f5.a_2.a(constraints.a, minTabWidth, 0, 0, 0, 14)
                // Each measurable subcomposed under the Tabs slot is measured in order with the
                // same tabConstraints.
                val measurables = scope.m(m7_2.Tabs, tabs)
                val placeables = ArrayList<Any?>(measurables.size)
                val size = measurables.size
                for (index in 0 until size) {
                    placeables.add((measurables[index] as androidx.compose.ui.layout.Measurable).A(tabConstraints))
                }
                val totalWidth = Ref.IntRef()
                // Width starts at padding on both sides and adds each placeable's d, while height
                // keeps the largest e. For example, padding 16 with d values 100 and 120 gives
                // 252, and e values 48 and 56 give 56.
                totalWidth.element = padding * 2
                val totalHeight = Ref.IntRef()
                for (placeable in placeables) {
                    placeable as androidx.compose.ui.layout.Placeable
                    totalWidth.element += placeable.d
                    totalHeight.element = Math.max(totalHeight.element, placeable.e)
                }
                // totalWidth and totalHeight go to u4_2 as refs along with placeables, so
                // placement reads the same computed totals.
                return androidx.compose.ui.layout.MeasureScope.I(
                    scope,
                    totalWidth.element,
                    totalHeight.element,
                    u4_2(
                        padding, placeables, scope, divider, tabData, selectedIndex,
                        constraints, totalWidth, totalHeight, indicator,
                    ),
                )
            }
            else -> {
                val mobilityId = items as String
                val transportType = onItemClick as TransportType
                val isDetail = onTabClick as Int?
                val it = modifier as androidx.compose.ui.Modifier
                val composer = p1 as s2.i0_2
                p2 as Int
                // The lowest bit is set on the stored value, so 4 becomes 5.
                val changedInstance = s2.h_2.Q(selectedIndex or 1)
                MyStationComposables.MobilityIcon(
                    mobilityId,
                    transportType,
                    isDetail,
                    it,
                    sizeDp,
                    composer,
                    changedInstance,
                )
            }
        }
        return Unit
    }
}

/*
 * Bundles many unrelated two-argument lambdas into one Function2 class, and the kind given at
 * construction picks the branch that invoke runs. Most branches are composable bodies that take a
 * Composer and change flags, then either emit content or skip their group. Other branches save
 * list, grid, page or registry state as plain lists, supply a grid span, or act as steps of a fold
 * over a coroutine context. The only state is kind, so one instance runs the same branch every
 * time it is invoked.
 */
package app.route.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.banner.TransportType
import runtime.snapshot.ComposeUtils
import app.compose.util.SizeModifiers
import app.coroutines.CopyableContextElement
import app.grid.GridSpan
import app.grid.GridSpanScope
import app.grid.GridState
import app.mystation.MyStationCard
import app.route.model.MyStationOperation
import app.pager.PageState
import app.route.RoutePoint
import app.route.StopType
import app.saveable.SaveScope
import app.serial.LazyFactory
import app.state.ValueRegistry
import app.ticket.data.ListState
import ticket.payment.PaymentCheckScreens
import tracing.TraceContextElement
import app.trace.TraceFlags
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.IconView
import app.ui3.ComponentsKt
import app.ui7.DrawableResources
import app.ui8.successArgb
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse
import zallato.`fun`.myroute.data.entity.route.Point
import kotlin.coroutines.CoroutineContext

/** Several two-argument lambdas in one class; [kind] selects which one runs. */
@OptIn(InternalComposeApi::class)
class ComposeLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first Int is ignored, so the instance behaves exactly like one built from kind alone.
     */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int, kind: Int) : this(kind)

    /**
     * Each branch casts a1 and a2 with as, so passing argument types that do not suit the chosen
     * kind throws ClassCastException. Composable branches return Unit, while the saver, span and
     * fold branches return their computed value.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? = when (kind) {
        0 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            // The first argument is true unless the low two bits of flags are exactly 2. For
            // example, flags 6 gives 6 and 3 = 2, so false is passed. When shouldExecute returns
            // false, skipToGroupEnd skips the body and the group keeps its previous output.
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                val painter = DrawableResources.painter(R.drawable.ic_common_question, composer, 6)
                val modifier = SizeModifiers.size(Modifier, 20)
                // The tint is read from ColorSchemeLocal, so the icon follows the current colour
                // scheme. This branch passes null where case 18 passes an empty string.
                IconView.draw(440, 0, successArgb(composer.consume(ColorSchemeLocal)), modifier, null, composer, painter)
            } else composer.skipToGroupEnd()
            Unit
        }
        1 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                // Every value in this branch is a fixed literal, so each composition builds an
                // identical RoutePoint.
                val time = OffsetDateTime.parse("2023-06-08T14:10+09:00")
                val time1 = OffsetDateTime.parse("2023-06-08T14:15+09:00")
                val m0 = TransportType.HIGHWAY_BUS
                val list1 = listOf(Point.ResrvDetailInfo(
                    "https://www.highwaybus.com/gp/reservation/rsvPlanList?mode=search&route=14&lineId=513&onStationCd=1286&offStationCd=854&bordingDate=20230612&adultMen=1",
                    "高速バス予約", "",
                    "ハイウェイバスドットコム",
                    "https://assets.example/app-resource/images/highwaybus/hbd/tmb_highwaybus.png",
                    null, "ご予約条件について",
                    "次の画面ではご指定いただいた出発日全ての便が表示されます。便一覧からご指定時刻の便をお選びいただき、また男性・女性のご指定がある場合、男女別で人数を再設定の上、ご予約ください。",
                ))
                val details = SearchRouteDetailResponse.TotalFare.ExtraDetails()
                val fare = SearchRouteDetailResponse.TotalFare(details)
                val integer = 2
                val integer1 = -12860220
                val d1 = 32.791479
                val d2 = 130.781624
                // Default-argument masks of the point's constructor call.
                val s = if ((0x8ca75050L and 4L) != 0L) null else "115060"
                val time2 = if ((0x8ca75050L and 8L) != 0L) null else time
                val time3 = if ((0x8ca75050L and 32L) != 0L) null else time1
                val s1 = if ((0x8ca75050L and 256L) != 0L) null else "00021734"
                val s3 = if ((0x8ca75050L and 512L) != 0L) null else "高速バス"
                val s4 = if ((0x8ca75050L and 1024L) != 0L) null else "高速"
                val s5 = if ((0x8ca75050L and 2048L) != 0L) null else "スーパーノンストップ・福岡・天神行"
                val integer2 = if ((0x8ca75050L and 8192L) != 0L) null else integer1
                val s6 = if ((0x8ca75050L and 32768L) != 0L) null else "高速バス予約はこちら"
                val integer3 = if ((0x8ca75050L and 524288L) != 0L) null else integer
                val s7 = if ((0x8ca75050L and 1048576L) != 0L) null else "93"
                val fare1 = if ((0x8ca75050L and 4194304L) != 0L) null else fare
                val d3 = if ((0x8ca75050L and 16777216L) != 0L) null else d1
                val d4 = if ((0x8ca75050L and 33554432L) != 0L) null else d2
                // Unlike the lines around it, a set bit here yields StopType.DEPARTURE and a clear
                // bit yields null.
                val q = if ((0x8ca75050L and 134217728L) != 0L) StopType.DEPARTURE else null
                val s8 = if ((0x8ca75050L and 268435456L) != 0L) null else "0"
                val s9 = if ((0x8ca75050L and 1073741824L) != 0L) null else "00001055"
                // These checks use the inverted second mask, so a value stays non-null only when
                // its bit is set in 0xc0098.
                val s10 = if (((0xc0098L.inv()) and 8L) != 0L) null else "https://www.highwaybus.com/gp/reservation/rsvPlanList?mode=search&route=14&lineId=513&onStationCd=1286&offStationCd=854&bordingDate=20230612&adultMen=1"
                val s11 = if (((0xc0098L.inv()) and 16L) != 0L) null else "高速バス予約"
                val list = if (((0xc0098L.inv()) and 128L) != 0L) null else list1
                val s12 = if (((0xc0098L.inv()) and 524288L) != 0L) null else "0"
                val s13 = if (((0xc0098L.inv()) and 2147483648L) != 0L) null else "18番のりば"
                // The Boolean arguments built from masks are true when the tested bit is clear in
                // the first mask, or set in 0xc0098 for the second mask. The trailing 48 and 12
                // are passed to pointDetail unchanged.
                RouteDetailScreens.pointDetail(RoutePoint("0", "益城インター口", s, time2, null, time3, null,
                    m0, s1, s3, s4, s5, null, integer2, null, s6, null, null, null, integer3, s7, null,
                    fare1, null, d3, d4, null, q, s8, (0x20000000L and 0x8ca75050L) == 0L, s9, false, null,
                    null, null, s10, s11, null, null, list, null, false, false, false, false, null, null,
                    null, null, null, (0x40000L and 0xc0098L.inv()) == 0L, s12, null, null, false, false, null, null,
                    null, null, null, null, null, s13, null, null, null, null, null, null, null),
                    true, null, null, composer, 48, 12)
            } else composer.skipToGroupEnd()
            Unit
        }
        2 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                // rememberedValue returns Composer.Empty only the first time this slot is reached.
                // So LazyFactory(7) is created once, and the same instance goes to
                // PaymentCheckScreens.show on every recomposition.
                var onDismiss = composer.rememberedValue()
                if (onDismiss === Composer.Empty) {
                    onDismiss = LazyFactory(7); composer.updateRememberedValue(onDismiss) }
                PaymentCheckScreens.show(onDismiss as () -> Unit, null, composer, 6, 2)
            } else composer.skipToGroupEnd()
            Unit
        }
        // Saves firstIndex and then firstOffset; scope is unused. Anything that restores this list
        // must read the values in that order.
        3 -> { val scope = a1 as SaveScope; val state = a2 as ListState; listOf(state.firstIndex(), state.firstOffset()) }
        4 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                // Only the literal text is supplied; every other argument is a null, zero or false
                // value passed straight through with the trailing numbers.
                ComposeText.plainText("チケット・クーポン名称を入力", null, 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
            } else composer.skipToGroupEnd()
            Unit
        }
        5 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                val painter = DrawableResources.painter(R.drawable.ic_common_search, composer, 6)
                // Uses the same colour lookup as case 0, but draws the search icon through
                // tintedIcon.
                ComponentsKt.tintedIcon(392, 2, successArgb(composer.consume(ColorSchemeLocal)), null, null, composer, painter)
            } else composer.skipToGroupEnd()
            Unit
        }
        6 -> {
            val overflowMenuAction = a1 as MyStationCard; val overflowMenuState = a2 as MyStationOperation
            Unit
        }
        // Four kinds share this body, a divider whose modifier fills with fraction 1.0f.
        7, 8, 9, 10 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                ComponentsKt.divider(SizeModifiers.fill(Modifier, 1.0f), 0L, composer, 6, 2)
            } else composer.skipToGroupEnd()
            Unit
        }
        // Every grid item gets a span of one cell; neither scope nor flags affects the result.
        11 -> { val scope = a1 as GridSpanScope; val flags = a2 as Int; GridSpan(1) }
        12 -> { val scope = a1 as SaveScope; val gridState = a2 as GridState
            // Reads intValue from both position fields, so the saved list holds two plain Ints
            // with the index first.
            listOf(gridState.position.index.intValue, gridState.position.offset.intValue) }
        13, 14, 15, 16, 17 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            // These kinds emit nothing when executed; only the skip path touches the composer.
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) { }
            else composer.skipToGroupEnd()
            Unit
        }
        18 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                val painter = DrawableResources.painter(R.drawable.ic_common_question, composer, 6)
                val modifier = SizeModifiers.size(Modifier, 22)
                IconView.draw(440, 0, successArgb(composer.consume(ColorSchemeLocal)), modifier, "", composer, painter)
            } else composer.skipToGroupEnd()
            Unit
        }
        19 -> {
            val scope = a1 as Composer; val onOpenMap = a2 as Int
            // Kinds 19 to 23 and 26 ignore the Int argument. They pass updateChangedFlags(1) to
            // the target composable, with a1 as its composer.
            app.route2.StartGuideButton(ComposeUtils.updateChangedFlags(1), scope)
            Unit
        }
        20 -> {
            val scope = a1 as Composer; val onOpenMap = a2 as Int
            app.route2.EmptySearchResult(ComposeUtils.updateChangedFlags(1), scope)
            Unit
        }
        21 -> {
            val scope = a1 as Composer; val onOpenMap = a2 as Int
            app.route2.SectionDivider(ComposeUtils.updateChangedFlags(1), scope)
            Unit
        }
        22 -> {
            val scope = a1 as Composer; val onOpenMap = a2 as Int
            app.ui7.GaldeBexComposables.Header(ComposeUtils.updateChangedFlags(1), scope)
            Unit
        }
        23 -> {
            val scope = a1 as Composer; val onOpenMap = a2 as Int
            app.ui7.GaldeBexComposables.Body(ComposeUtils.updateChangedFlags(1), scope)
            Unit
        }
        24 -> {
            val composer = a1 as Composer; val flags = a2 as Int
            if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                // Composes the banner with a fixed unit identifier string, inside the same
                // execute-or-skip guard.
                app.ads.ui.AdBannerHost.banner("ca-app-pub-0000000000000000/0000000000", composer, 6)
            } else composer.skipToGroupEnd()
            Unit
        }
        25 -> {
            val scope = a1 as SaveScope; val registry = a2 as ValueRegistry
            // ifEmpty turns an empty result into null, so nothing is saved when the registry holds
            // no values.
            registry.saveValues().ifEmpty { null }
        }
        26 -> {
            val scope = a1 as Composer; val onOpenMap = a2 as Int
            app.ui7.SampleComposables.Content(ComposeUtils.updateChangedFlags(1), scope)
            Unit
        }
        27 -> { val last = a1 as Boolean; val condition = a2 as CoroutineContext.Element
            // Acts as a fold predicate: once last is true it stays true. Folding over a context
            // therefore reports whether any element is a CopyableContextElement.
            last || condition is CopyableContextElement }
        28 -> { val acc = a1 as CoroutineContext; val condition = a2 as CoroutineContext.Element
            // Acts as a fold accumulator. A CopyableContextElement is added back as a new
            // TraceContextElement built from its traceContext and TraceFlags.enabled, while any
            // other element is added unchanged. With + on a CoroutineContext, an element replaces
            // an existing one that has the same key.
            if (condition is CopyableContextElement) acc + TraceContextElement((condition as TraceContextElement).traceContext, TraceFlags.enabled)
            else acc + condition }
        else -> { val scope = a1 as SaveScope; val state = a2 as PageState
            // Handles every kind not listed above. The offset fraction is clamped, so 0.8 is saved
            // as 0.5 and -0.7 as -0.5. The list order is page, offset, then count.
            listOf(state.currentPage(), state.offsetFraction().coerceIn(-0.5f, 0.5f), state.pageCount()) }
    }
}

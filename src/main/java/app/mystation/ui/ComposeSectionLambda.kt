/*
 * Holds the bodies of many small composable and measure lambdas in one three-argument callable.
 * The body is chosen by the integer keyLessGroup, which is fixed at construction. Composable keys
 * take a composer from the second argument and, for most keys, a changed-flags integer from the
 * third. Each such body then either emits text, icons, elements or a layout node, or calls
 * skipToGroupEnd when the composer's V check returns false. Measure keys 5, 6 and 18 instead
 * measure a Measurable once against the given constraints and report the resulting placeable's d
 * and e values to MeasureScope.I.
 */
package app.mystation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import app.ui.t1_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.tb_2
import app.ui3.f0_2
import filter.FilterSections
import app.ui.compose4.i3_2
import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import jp.co.toyota.myroute.R
import app.compose.util.d2_2
import app.compose.util.k2
import kotlin.math.roundToInt
import layout.PlacementLambda
import listitems.ListItems
import q3.z_2
import runtime.snapshot.i0_2
import theme.AppColors
import theme.AppTypography
import theme.WidgetSections
import app.ui7.jc_2
import app.ui7.kc_2
import app.ui7.mc_2
import app.core2.k8_2
import widget.WidgetSection
import androidx.compose.ui.Alignment

/**
 * Lambda bodies selected by [keyLessGroup].
 */
class ComposeSectionLambda(
    @JvmField val keyLessGroup: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each key casts only the arguments it uses to fixed types, so passing another type for a key
     * throws ClassCastException. Keys 5, 6 and 18 take (scope, measurable, constraints) and return
     * whatever MeasureScope.I returns; every other key returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when has a branch for each key from 0 to 28 plus an else branch, so any other value,
        // including a negative one, renders the route search section button label.
        return when (keyLessGroup) {
            // Key 0 emits, in this order, a warning icon, a k1.d_2.d element sized by k2.l with 4,
            // the rail service button label, a second k1.d_2.d element built through rowScope.a,
            // and a forward icon.
            0 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as i0_2
                var changed = p3 as Int
                // Mask 6 covers bits 2 and 4, which describe rowScope; when neither is set,
                // composer.f decides which to add: true adds 4 and false adds 2. Example: changed
                // 16 becomes 20 when f returns true and 18 when it returns false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(rowScope)) 4 else 2
                }
                // Mask 0x13 keeps bits 1, 2 and 16, and the second argument to V is false only
                // when these equal 18, that is bit 1 clear with bits 2 and 16 set. Example:
                // changed 18 passes false, while 19 and 20 pass true.
                if (composer.V(changed and 1, (changed and 0x13) != 18)) {
                    val warningIcon = kc_2.a(R.drawable.ic_common_exclamatiionmark_triangle, composer, 6)
                    // The color scheme local is held once and consumed three times, so both icons
                    // and the label take AppColors.warningContent from the same r1_2.a lookup.
                    val colorSchemeLocal = r1_2.a
                    // The icon painter is passed as the last argument, after the two leading
                    // integers 56 and 4, the tint, a null modifier and an empty string.
                    i3_2.a(56, 4, AppColors.warningContent(composer.consume(colorSchemeLocal) as q1_2), null, "", composer, warningIcon)
                    val modifier = j3.l.d
                    k1.d_2.d(k2.l(modifier, 4f), composer)
                    o8_2.b(mc_2.a(R.string.route_detail_rail_svc_button, composer), null,
                        AppColors.warningContent(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.emphasis(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                    // This element lies between the label and the forward icon and is built from
                    // rowScope.a with 1.0f and true, so it depends on the row scope cast at the
                    // start of this branch.
                    k1.d_2.d(rowScope.a(modifier, 1.0f, true), composer)
                    val forwardIcon = kc_2.a(R.drawable.ic_common_forward, composer, 6)
                    i3_2.a(56, 4, AppColors.warningContent(composer.consume(colorSchemeLocal) as q1_2), null, "", composer, forwardIcon)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                // Keys that have no scope parameter use mask 0x11, so only bits 1 and 16 matter,
                // and the check is false only when the masked value is 16. Example: changed 16
                // gives false and 17 gives true.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 1 emits a single k1.d_2.d element with a k2.l modifier of 6 on the plain
                    // modifier j3.l.d.
                    k1.d_2.d(k2.l(j3.l.d, 6f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 2 passes the color from the scheme's b() to s1_2.f, together with the
                    // fixed values 0.0f, 0.0f, 0 and 13 and a null argument.
                    s1_2.f(0.0f, 0.0f, 0, 13, (composer.consume(r1_2.a) as q1_2).b(), null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 3 delegates everything to SectionItems.placeholderItem with a changed
                    // value of 0.
                    SectionItems.placeholderItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Key 4 handles the scope bits exactly as key 0 does, but the scope is a
                // LazyItemScope and it is passed to LazyItemScope.a.
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as i0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(itemScope)) 4 else 2
                }
                if (composer.V(changed and 1, (changed and 0x13) != 18)) {
                    // The element combines a k2.e modifier of 26, the scheme's g() color and shape
                    // z_2.b.
                    k1.d_2.d(c1.n_2.g(androidx.compose.foundation.lazy.LazyItemScope.a(itemScope, k2.e(j3.l.d, 26f)), (composer.consume(r1_2.a) as q1_2).g(), z_2.b), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as f5.a_2
                // The node is measured once with constraints.a. Key 6 is identical except that it
                // passes PlacementLambda selector 10 instead of 9.
                val placeable = measurable.A(constraints.a)
                MeasureScope.I(scope, placeable.d, placeable.e, PlacementLambda(placeable, 9))
            }
            6 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as f5.a_2
                // The same single measure as key 5. Only the PlacementLambda selector differs, so
                // the difference between the two keys lies in the placement body alone.
                val placeable = measurable.A(constraints.a)
                MeasureScope.I(scope, placeable.d, placeable.e, PlacementLambda(placeable, 10))
            }
            7 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 7 passes a k2.d modifier of 1.0f, wrapped by k1.d_2.t with 16, to f0_2.n
                    // with 0L and the flags 6 and 2.
                    f0_2.n(k1.d_2.t(k2.d(j3.l.d, 1.0f), 16f), 0L, composer, 6, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 8 renders the dialog close label through eu.l1_2.g using the link color,
                    // the dialog button style, e5.k(3) and a k2.d modifier of 1.0f.
                    val text = mc_2.a(R.string.dialog_close_btn, composer)
                    val textStyle = AppTypography.dialogButton(composer.consume(r8_2.b) as q8)
                    val textColor = AppColors.linkContent(composer.consume(r1_2.a) as q1_2)
                    // In this file, text calls that supply a modifier pass 48 as their first
                    // changed value, and calls that pass null for it use 0. This call supplies
                    // one, so it passes 48.
                    eu.l1_2.g(text, k2.d(j3.l.d, 1.0f), textColor, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null,
                        textStyle, composer, 48, 0, 65016)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Keys 9 and 10 differ only in the string resource handed to
                    // FilterSections.sectionLabel, and both pass 0 as the changed value.
                    FilterSections.sectionLabel(mc_2.a(R.string.type, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    FilterSections.sectionLabel(mc_2.a(R.string.mystation_filter_destination, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 11 shows the bus location label in the link color, then a k1.d_2.d
                    // element with a k2.o modifier of 2, then a forward icon drawn by f0_2.y.
                    val text = mc_2.a(R.string.ma_route_detail_point_bus_location_button, composer)
                    val colorSchemeLocal = r1_2.a
                    eu.l1_2.g(text, null, AppColors.linkContent(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.linkButton(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                    val modifier = j3.l.d
                    k1.d_2.d(k2.o(modifier, 2f), composer)
                    val forwardIcon = kc_2.a(R.drawable.ic_common_forward, composer, 0)
                    // The icon takes the same link color as the label, read again from
                    // colorSchemeLocal, and a k2.l modifier of 16 built on the plain modifier held
                    // above.
                    f0_2.y(56, 4, AppColors.linkContent(composer.consume(colorSchemeLocal) as q1_2), k2.l(modifier, 16f), null, composer, forwardIcon)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p2 as i0_2
                // Key 12 reads no changed flags and never calls skipToGroupEnd, so
                // WidgetSections.item runs with WidgetSection.DEFAULT and flag 6 on every call.
                WidgetSections.item(WidgetSection.DEFAULT, composer, 6)
                Unit
            }
            13 -> {
                val composer = p2 as i0_2
                // Keys 13, 14 and 15 have identical bodies. Like key 12 they ignore the third
                // argument and always call tb_2.a with t1_2.d(d7.k.a, 20f).
                tb_2.a(t1_2.d(d7.k.a, 20f), composer, 0)
                Unit
            }
            14 -> {
                val composer = p2 as i0_2
                tb_2.a(t1_2.d(d7.k.a, 20f), composer, 0)
                Unit
            }
            15 -> {
                val composer = p2 as i0_2
                tb_2.a(t1_2.d(d7.k.a, 20f), composer, 0)
                Unit
            }
            16 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Keys 16 and 17 have identical bodies. Unlike key 11, they pass 0L in the
                    // color position, null as the modifier and 65534 as the last argument.
                    o8_2.b(mc_2.a(R.string.ma_route_detail_point_bus_location_button, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.linkButton(composer.consume(r8_2.b) as q8), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    o8_2.b(mc_2.a(R.string.ma_route_detail_point_bus_location_button, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.linkButton(composer.consume(r8_2.b) as q8), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as f5.a_2
                // Example: a bounded maximum of 1000 with minimum 0 gives 800. With minimum 900,
                // coerceIn raises 800 to 900. The clamp never goes below j(value) and never above
                // h(value).
                val value = constraints.a
                // Limits the width to 80% when the constraints are bounded
                val maxWidth = if (f5.a_2.d(value)) {
                    (f5.a_2.h(value) * 0.8f).roundToInt().coerceIn(f5.a_2.j(value), f5.a_2.h(value))
                } else {
                    // When d(value) is false, h(value) is used unchanged as maxWidth.
                    f5.a_2.h(value)
                }
                // maxWidth is passed to f5.a_2.a along with the original constraints.a, and the
                // constraints it returns are used for the only measure call in this branch.
                val placeable = measurable.A(f5.a_2.a(constraints.a, 0, maxWidth, 0, 0, 13))
                // As in keys 5 and 6, the placeable's d and e values go to MeasureScope.I.
                // Selector 11 picks the placement body.
                MeasureScope.I(scope, placeable.d, placeable.e, PlacementLambda(placeable, 11))
            }
            19 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 19 uses k1.j_2.e with Alignment.CenterVertically and flag 54 for the
                    // row's measure policy.
                    val measurePolicy = d2_2.a(k1.j_2.e, Alignment.CenterVertically, composer, 54)
                    // This hash of composer.T is stored on the node through the i4.h_2.g target
                    // below.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = j3.l.d
                    val materialized = j3.a_2.c(modifier, composer)
                    val nodeFactory = i4.h_2.b
                    // Emits the row layout node
                    composer.startReusableNode()
                    // When composer.S is true a new node is created from nodeFactory; otherwise
                    // useNode is called. Keys 19 to 22 all repeat this sequence in the same order.
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Before any child content, the setters run in a fixed order: the measure
                    // policy to f, the local map to e, the key hash to g, a J call on h, and the
                    // materialized modifier to d.
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(keyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    // The children come after the setters: the open payment service label, a
                    // k1.d_2.d element with a k2.o modifier of 4, and an external link icon. The
                    // label and icon share AppColors.onButton.
                    val text = mc_2.a(R.string.ticket_buying_payment_check_open_payment_service, composer)
                    val colorSchemeLocal = r1_2.a
                    o8_2.b(text, null, AppColors.onButton(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.button(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                    k1.d_2.d(k2.o(modifier, 4f), composer)
                    val linkIcon = kc_2.a(R.drawable.ic_common_externallink, composer, 0)
                    i3_2.a(56, 4, AppColors.onButton(composer.consume(colorSchemeLocal) as q1_2), null, "", composer, linkIcon)
                    // Each node-emitting key calls q(true) after its last child. This matches the
                    // startReusableNode call made before the node was created or reused.
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = j3.l.d
                    // The k1.d_2.x call with 16, 24, 0, 4 and selector 4 wraps only the row's own
                    // modifier. The plain modifier stays available for the element between the
                    // title and the subtitle.
                    val paddedModifier = k1.d_2.x(modifier, 16f, 24f, 0.0f, 4f, 4)
                    // Key 20 uses k1.j_2.a with CenterVertically and flag 48, whereas key 19 uses
                    // k1.j_2.e with flag 54.
                    val measurePolicy = d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(paddedModifier, composer)
                    val nodeFactory = i4.h_2.b
                    // Emits the row layout node
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(keyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    val title = mc_2.a(R.string.mystation_list_app_top, composer)
                    val typographyLocal = r8_2.b
                    val titleStyle = AppTypography.emphasis(composer.consume(typographyLocal) as q8)
                    // Both texts pass a k8_2.b value, 14 here and 10 below, in the fourth position
                    // with 3072 as the first changed value and 65526 last.
                    o8_2.b(title, null, 0L, k8_2.b(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 3072,
                        0, 65526)
                    k1.d_2.d(k2.o(modifier, 8f), composer)
                    val subtitle = mc_2.a(R.string.mystation_list_top6_items, composer)
                    // The subtitle takes style field d directly from the typography, instead of
                    // going through an AppTypography helper as the title does.
                    val subtitleStyle = (composer.consume(typographyLocal) as q8).d
                    o8_2.b(subtitle, null, 0L, k8_2.b(10), null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 3072,
                        0, 65526)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // The chain, read from the innermost call: k1.d_2.x with 32 in the second slot
                    // and selector 13, then c1.n_2.g with light_gray_100 and shape z_2.b, then
                    // k1.d_2.x with 16, 24, 0, 8 and selector 4, then k2.d with 1.0f.
                    val modifier = k2.d(k1.d_2.x(c1.n_2.g(k1.d_2.x(j3.l.d, 0.0f, 32f, 0.0f, 0.0f, 13),
                        jc_2.a(R.color.light_gray_100, composer), z_2.b), 16f, 24f, 0.0f, 8f, 4),
                        1.0f)
                    // Key 21 aligns with Alignment.Top and passes 0 as the flag, unlike key 20.
                    val measurePolicy = d2_2.a(k1.j_2.a, Alignment.Top, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(modifier, composer)
                    val nodeFactory = i4.h_2.b
                    // Emits the row layout node
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(keyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    // The only child is the other-stations label in the emphasis style, with every
                    // color and size argument left at 0L.
                    o8_2.b(mc_2.a(R.string.mystation_list_other, composer), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, AppTypography.emphasis(composer.consume(r8_2.b) as q8), composer, 0, 0, 65534)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val background = jc_2.a(R.color.light_gray_100, composer)
                    val shape = z_2.b
                    val modifier = j3.l.d
                    // Background and shape are applied before k2.d with 1.0f. The bare j3.l.d
                    // stays separate so that the text can take its own k1.d_2.x with 40 and
                    // selector 7.
                    val rowModifier = k2.d(c1.n_2.g(modifier, background, shape), 1.0f)
                    // Key 22 uses k1.j_2.e with Alignment.Top and flag 6.
                    val measurePolicy = d2_2.a(k1.j_2.e, Alignment.Top, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(rowModifier, composer)
                    val nodeFactory = i4.h_2.b
                    // Emits the row layout node
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(keyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    val text = mc_2.a(R.string.mystation_list_reach_limit, composer)
                    val textStyle = AppTypography.notice(composer.consume(r8_2.b) as q8)
                    // Since a modifier is supplied, 48 is the first changed value here, and the
                    // last argument is 65532 rather than the 65534 used by calls that have no
                    // modifier.
                    o8_2.b(text, k1.d_2.x(modifier, 0.0f, 0.0f, 0.0f, 40f, 7), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, textStyle, composer, 48, 0, 65532)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val text = mc_2.a(R.string.mystation_sort_discription, composer)
                    // Key 23 uses typography field i directly. Its text is placed through k1.d_2.x
                    // with 24 and 20 and selector 5.
                    val textStyle = (composer.consume(r8_2.b) as q8).i
                    o8_2.b(text, k1.d_2.x(j3.l.d, 0.0f, 24f, 0.0f, 20f, 5), 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, textStyle, composer, 48, 0, 65532)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                // Callback that ignores its arguments
                Unit
            }
            25 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 25 passes the ticket painter, the benefit label and a k2.l modifier of
                    // 28 to c1.n_2.c, with 392 and 120 as the trailing integers.
                    c1.n_2.c(kc_2.a(R.drawable.ic_common_ticket_with_white_mask, composer, 6),
                        mc_2.a(R.string.benefit_my_ticket, composer), k2.l(j3.l.d, 28f), null,
                        null, 0.0f, null, composer, 392, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                // Key 26 emits nothing. If V returns true the branch does no work, and if it
                // returns false only skipToGroupEnd runs.
                if (!composer.V(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as i0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(rowScope)) 4 else 2
                }
                // Key 27 handles the scope bits as key 0 does, with the same 0x13 check.
                if (composer.V(changed and 1, (changed and 0x13) != 18)) {
                    val notification = mc_2.a(R.string.route_detail_bottom_start_guide_button_abort_notification,
                        composer)
                    val colorSchemeLocal = r1_2.a
                    // The notification color is fixed, the color scheme is only read
                    composer.consume(colorSchemeLocal)
                    val notificationColor = z_2.d(4285311714L)
                    val typographyLocal = r8_2.b
                    // Both texts pass a k8_2.b size, 14 here and 12 for the abort text, with 3072
                    // as the first changed value and 65522 last.
                    val notificationStyle = AppTypography.caption(composer.consume(typographyLocal) as q8)
                    o8_2.b(notification, null, notificationColor, k8_2.b(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, notificationStyle, composer, 3072,
                        0, 65522)
                    val modifier = j3.l.d
                    // The element built by rowScope.a with 1.0f and true lies between the
                    // notification and the abort text. It uses the same plain modifier that later
                    // sizes the close icon.
                    k1.d_2.d(rowScope.a(modifier, 1.0f, true), composer)
                    val abortText = mc_2.a(R.string.route_detail_bottom_start_guide_button_abort,
                        composer)
                    // The abort color is read from the scheme here and again for the close icon,
                    // so the abort text and the icon share one tint.
                    val abortColor = AppColors.abortContent(composer.consume(colorSchemeLocal) as q1_2)
                    val abortStyle = AppTypography.smallButton(composer.consume(typographyLocal) as q8)
                    o8_2.b(abortText, null, abortColor, k8_2.b(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, abortStyle, composer, 3072,
                        0, 65522)
                    val closeIcon = kc_2.a(R.drawable.ic_common_close, composer, 6)
                    // The close icon passes 440 and 0, a k2.l modifier of 20 wrapped by k1.d_2.x
                    // with 4 and selector 14, and an empty string.
                    i3_2.a(440, 0, AppColors.abortContent(composer.consume(colorSchemeLocal) as q1_2), k1.d_2.x(k2.l(modifier, 20f), 4f, 0.0f, 0.0f, 0.0f, 14), "",
                        composer, closeIcon)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // Key 28 calls ListItems.topItem and then bottomItem, in that order, each with
                    // changed 0.
                    ListItems.topItem(0, composer)
                    ListItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p2 as i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // The fallback renders the route search section label in the button style,
                    // with color arguments left at 0L and 65534 as the last argument.
                    o8_2.b(mc_2.a(R.string.route_search_section_btn, composer), null, 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.button(composer.consume(r8_2.b) as q8), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

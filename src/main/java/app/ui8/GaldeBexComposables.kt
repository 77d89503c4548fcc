/*
 * Builds the composable pieces of a usage-history detail screen: a header with label/value rows, a
 * two-slot screen frame, the screen entry that binds to its view model, a caution box, an
 * empty-state column and a usage-period block. Every function follows one restartable shape: it
 * opens a restart group under a fixed key and folds per-argument change flags into an int. It then
 * either emits content or calls skipToGroupEnd, and at the end stores a lambda that captures its
 * own arguments so it can be called again. showDetailsScreen feeds collected view-model state into
 * showScaffold and UsageHistoryDetailsDialogs, and showUsageDetail nests showDetailRow when a
 * caution exists. Layout nodes are built inline in a fixed order: start a reusable node, create or
 * reuse it, then apply the measure policy, locals, hash and modifier.
 */
package app.ui8

import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.benefit.galdebex.usageHistoryDetail.CPUsageHistoryDetailsAction
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

// Header text followed by one label/value row per item
fun showItemList(label: String, items: List<galdebex.LabelValueItem>, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(922959889)
    // The label takes the low slot (4 when changed, 2 when the same) and items takes the next slot
    // (32 or 16), merged with the caller's own flags.
    val i = changed or (if (composer.f(label)) 4 else 2) or (if (composer.changedInstance(items)) 32 else 16)
    // Masking with 19 keeps bit 0 and both "same" bits, so the test is false only when both
    // arguments came back unchanged (2 + 16 = 18) and bit 0 is clear.
    if (composer.V(i and 1, (i and 19) != 18)) {
        eu.l1_2.g(
            label, null, ColorResources.headerTextColor(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, null, TextStyles.sectionTitleStyle(composer.consume(i2.r8_2.b) as i2.q8), composer,
            i and 0xe, 0, 65530
        )
        // A spacer of 8 precedes every row, including the first, which separates it from the
        // header; an empty list emits only the header text.
        for (item in items) {
            k1.d_2.d(k1.k2.e(j3.l.d, 8f), composer)
            app.ui7.LabelValueRow.show(
                0, 20, ColorResources.labelTextColor(composer.consume(i2.r1_2.a) as i2.q1_2), null,
                item.label, item.value, composer, null
            )
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The stored lambda captures label, items and the caller's flags, so a restart reruns with the
    // same inputs.
    composer.endRestartGroup()?.d = pv.m_2(changed, 1, label, items)
}

fun showScaffold(detail: app.usage.UsageHistoryDetailsUiState, onBackClick: () -> Unit, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(121404622)
    // The detail instance is compared only when the caller left its slot (mask 6) empty; otherwise
    // the caller's flag is trusted as given.
    var i = if ((changed and 6) == 0) changed or (if (composer.changedInstance(detail)) 4 else 2) else changed
    // The same rule applies to onBackClick in the second slot (mask 48).
    if ((changed and 48) == 0) {
        i = i or (if (composer.changedInstance(onBackClick)) 32 else 16)
    }
    if (composer.V(i and 1, (i and 19) != 18)) {
        composer.startDefaults()
        // Defaults are skipped only when bit 0 is set and the defaults are still valid.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // Two composable lambdas are passed, under keys -1070529453 and 1295984140; the first
        // captures onBackClick and detail, and the second captures only detail.
        i2.o5_2.a(
            null, null, c3.h_2.f(-1070529453, ux.g_2(onBackClick, detail, 12), composer), null, null, null, 0, false,
            null, 0.0f, 0L, 0L, 0L, 0L, 0L, c3.h_2.f(1295984140, q00.x0_2(detail, 9), composer), composer, 384, 131067
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.d = o1.f0_2(detail, onBackClick, changed, 10)
}

fun showDetailsScreen(onBackClick: () -> Unit, viewModel: app.usage.UsageHistoryDetailsViewModel?, composer: s2.i0_2, changed: Int) {
    var viewModel = viewModel
    composer.startRestartGroup(-1004346106)
    // The viewModel slot is always marked 0x10 (unchanged), so only onBackClick is actually
    // compared.
    val i = (if (composer.changedInstance(onBackClick)) 4 else 2) or changed or 0x10
    if (composer.V(i and 1, (i and 19) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            // The caller's viewModel is kept only on this branch; every other pass replaces it
            // with the one resolved from the owner.
            composer.skipToGroupEnd()
        } else {
            // Obtain the view model from the current ViewModelStoreOwner
            val owner = y7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = u7.b1_2.k(owner)
            viewModel = cf_2.b(app.usage.UsageHistoryDetailsViewModel::class, owner, extras, composer) as app.usage.UsageHistoryDetailsViewModel
        }
        // Clears the viewModel slot bits (0x70) once defaults are resolved, leaving only
        // onBackClick's flags for forwarding.
        val adjusted = i and 0x70.inv()
        val currentViewModel = viewModel
        composer.endDefaults()
        // Reading value from the collected state makes this function recompose whenever uiState
        // emits.
        val uiState = ja_2.b(currentViewModel!!.uiState, composer).value as app.usage.UsageHistoryDetailsUiState
        val resumeChanged = composer.changedInstance(currentViewModel)
        var onResume = composer.rememberedValue()
        val emptyMarker = Composer.Empty
        // The onResume callback is rebuilt only on first composition (the Composer.Empty sentinel)
        // or when the view model instance differs; otherwise the remembered one is reused.
        if (resumeChanged || onResume === emptyMarker) {
            onResume = t1.u_2(currentViewModel, 29)
            composer.updateRememberedValue(onResume)
        }
        // Registers the cached callback for the ON_RESUME lifecycle event.
        v7.c_2.a(androidx.lifecycle.Lifecycle.Event.ON_RESUME, null, onResume as () -> Unit, composer, 6)
        // Shifts onBackClick's flags from the first slot into showScaffold's second slot. For
        // example, a changed flag of 4 becomes 32 after shl 3, and masking with 112 keeps it. The
        // detail slot is left at 0, so showScaffold compares detail itself.
        showScaffold(uiState, onBackClick, composer, (adjusted shl 3) and 112)
        val dialogState = uiState.dialogState
        val actionChanged = composer.changedInstance(currentViewModel)
        var onAction = composer.rememberedValue()
        // The bound reference to onAction is cached the same way, which hands the dialogs a stable
        // callback across recompositions.
        if (actionChanged || onAction === emptyMarker) {
            val reference = currentViewModel::onAction
            composer.updateRememberedValue(reference)
            onAction = reference
        }
        UsageHistoryDetailsDialogs.show(
            dialogState,
            (onAction as KFunction<*>) as (CPUsageHistoryDetailsAction) -> Unit,
            composer,
            0
        )
        // Writing back the resolved view model lets the restart lambda at 101 capture it rather
        // than the original argument.
        viewModel = currentViewModel
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.d = ux.g_2(onBackClick, viewModel, changed)
}

// Caution box with an icon, a title and the first item in brackets
fun showDetailRow(info: app.ticket.forcestop.CautionNotice, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(652316454)
    val i = changed or (if (composer.changedInstance(info)) 4 else 2)
    // This function has a single argument, so the mask is 3; it is false only when info is
    // unchanged (2) and bit 0 is clear.
    if (composer.V(i and 1, (i and 3) != 2)) {
        val base = j3.l.d
        val fillWidth = k1.k2.d(base, 1.0f)
        val colorSchemeLocal = i2.r1_2.a
        val background = ColorResources.cautionBackgroundColor(composer.consume(colorSchemeLocal) as i2.q1_2)
        // The value 4 is reused for the box's shape argument and for the gap between icon and text
        // at 141.
        val spacing = 4f
        val boxModifier = k1.d_2.t(c1.n_2.g(fillWidth, background, s1.g_2.b(spacing)), 12f)
        val rowPolicy = k1.d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
        val hash = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(boxModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        // A new node is created with constructor on first insertion; on later passes the existing
        // node is reused.
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val applyPolicy = i4.h_2.f
        s2.h_2.M(rowPolicy, applyPolicy, composer)
        val applyLocals = i4.h_2.e
        s2.h_2.M(localMap, applyLocals, composer)
        val applyHash = i4.h_2.g
        s2.h_2.M(hash, applyHash, composer)
        val applyUpdate = i4.h_2.h
        s2.h_2.J(applyUpdate, composer)
        val applyModifier = i4.h_2.d
        s2.h_2.M(materialized, applyModifier, composer)
        val cautionIcon = ve.kc_2.a(R.drawable.ic_common_caution, composer, 6)
        eu.f0_2.y(
            440, 0, ColorResources.cautionIconColor(composer.consume(colorSchemeLocal) as i2.q1_2),
            k1.k2.l(base, 16f), "", composer, cautionIcon
        )
        k1.d_2.d(k1.k2.o(base, spacing), composer)
        if (!(1.0f > 0.0)) {
            l1.a_2.a("invalid weight; must be greater than zero")
        }
        // With weight 1 and fill set to true, the text column takes all the row width left after
        // the 16-wide icon and the 4-wide gap.
        val weight = k1.m1_2(1.0f, true)
        val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(weight, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(columnPolicy, applyPolicy, composer)
        s2.h_2.M(columnLocalMap, applyLocals, composer)
        com.google.android.gms.internal.ads.k5_2.n(columnHash, composer, applyHash, composer, applyUpdate)
        s2.h_2.M(columnModifier, applyModifier, composer)
        val title = info.title
        val typographyLocal = i2.r8_2.b
        eu.l1_2.g(
            title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.cautionTitleStyle(composer.consume(typographyLocal) as i2.q8), composer, 0, 0, 65534
        )
        // Only the first item appears, as its label inside brackets; with no items the box shows
        // the title alone.
        val first = info.items.firstOrNull()
        if (first == null) {
            // The two branches use adjacent keys (-393731801 and -393731800), so their slots stay
            // separate when the first item appears or disappears.
            composer.startReplaceGroup(-393731801)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-393731800)
            val text = ve.mc_2.b(R.string.format_curly_brackets, arrayOf<Any?>(first.label), composer)
            val style = TextStyles.bodyStyle(composer.consume(typographyLocal) as i2.q8)
            eu.l1_2.g(
                text, null, ColorResources.subTextColor(composer.consume(colorSchemeLocal) as i2.q1_2), 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
            )
            composer.q(false)
        }
        // The inner column is closed before the outer row, in reverse order of opening.
        composer.q(true)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.d = p10.t_2(info, changed, 1)
}

fun showEmptyState(changed: Int, modifier: androidx.compose.ui.Modifier?, composer: s2.i0_2, empty: Boolean) {
    composer.startRestartGroup(1290183756)
    // The value 6 fills the first slot, so only empty is compared, landing in the second slot as
    // 32 or 16.
    val i = changed or 6 or (if (composer.g(empty)) 32 else 16)
    val usedModifier: androidx.compose.ui.Modifier?
    if (composer.V(i and 1, (i and 19) != 18)) {
        val bgColor: Long
        // An empty state gets the highlight background color; otherwise it gets the default one.
        if (empty) {
            composer.startReplaceGroup(202114493)
            bgColor = ColorResources.highlightBackgroundColor(composer.consume(i2.r1_2.a) as i2.q1_2)
            composer.q(false)
        } else {
            composer.startReplaceGroup(202177113)
            bgColor = ColorResources.defaultBackgroundColor(composer.consume(i2.r1_2.a) as i2.q1_2)
            composer.q(false)
        }
        val shape = q3.z_2.b
        val base = j3.l.d
        val padded = k1.d_2.t(c1.n_2.g(base, bgColor, shape), 16f)
        val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.CenterHorizontally, composer, 48)
        val hash = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(padded, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(columnPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hash, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materialized, i4.h_2.d, composer)
        // The extra call is emitted only when empty is false; the empty case opens and closes an
        // empty group under a different key.
        if (!empty) {
            composer.startReplaceGroup(1129708735)
            f7.y0_2.y(base, 70, composer, false)
        } else {
            composer.startReplaceGroup(1128063968)
            composer.q(false)
        }
        c1.n_2.c(ve.kc_2.a(2131165794, composer, 0), "", k1.k2.l(base, 120f), null, null, 0.0f, null, composer, 440, 120)
        val message = uu.c_2.g(20f, R.string.my_ticket_no_purchased_ticket, base, composer, composer)
        val style = TextStyles.emptyMessageStyle(composer.consume(i2.r8_2.b) as i2.q8)
        eu.l1_2.g(
            message, null, ColorResources.labelTextColor(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null,
            e5.k(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65018
        )
        composer.q(true)
        // In the composed branch the restart lambda captures the base modifier; in the skipped
        // branch it captures the caller's modifier unchanged.
        usedModifier = base
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    composer.endRestartGroup()?.d = iy.c0_2(usedModifier, empty, changed)
}

fun showUsageDetail(detail: app.ui8.TicketDetail, period: app.usage.UsagePeriod, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-465776643)
    val i = changed or (if (composer.changedInstance(detail)) 4 else 2) or (if (composer.f(period)) 32 else 16)
    if (composer.V(i and 1, (i and 19) != 18)) {
        // A null name is replaced so the header always receives a non-null string.
        val name = detail.name ?: ""
        val category = detail.category
        var imageUrl: String? = null
        val description = category?.name
        // Only the first image's URL is used; a null or empty image list leaves imageUrl null.
        val images = detail.images
        if (images != null) {
            val firstImage = images.firstOrNull()
            if (firstImage != null) {
                imageUrl = firstImage.url
            }
        }
        TicketHeader.show(name, description, null, imageUrl, null, composer, 0, 52)
        val largeSpacing = 16f
        val base = j3.l.d
        val startLabel = uu.c_2.g(largeSpacing, R.string.ma_start_use, base, composer, composer)
        val startOfUse = period.startOfUse
        val colorSchemeLocal = i2.r1_2.a
        app.ui7.LabelValueRow.show(
            0, 20, ColorResources.labelTextColor(composer.consume(colorSchemeLocal) as i2.q1_2), null,
            startLabel, startOfUse, composer, null
        )
        val smallSpacing = 8f
        k1.d_2.d(k1.k2.e(base, smallSpacing), composer)
        // Row: end-of-use label, separator, date and badge
        val rowPolicy = k1.d2_2.a(k1.j_2.g(smallSpacing), Alignment.CenterVertically, composer, 54)
        val hash = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(base, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hash, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materialized, i4.h_2.d, composer)
        val endLabel = ve.mc_2.a(R.string.ma_end_of_use, composer)
        val typographyLocal = i2.r8_2.b
        val labelStyle = (composer.consume(typographyLocal) as i2.q8).d
        val labelColor = ColorResources.subTextColor(composer.consume(colorSchemeLocal) as i2.q1_2)
        eu.l1_2.g(
            endLabel, k1.k2.o(base, 76f), labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            labelStyle, composer, 48, 0, 65528
        )
        val separatorStyle = TextStyles.bodyStyle(composer.consume(typographyLocal) as i2.q8)
        val separatorColor = ColorResources.subTextColor(composer.consume(colorSchemeLocal) as i2.q1_2)
        eu.l1_2.g(
            "：", k1.k2.o(base, 12f), separatorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            separatorStyle, composer, 54, 0, 65528
        )
        eu.l1_2.g(
            period.endOfUse, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.bodyStyle(composer.consume(typographyLocal) as i2.q8), composer, 0, 0, 65534
        )
        // A badge built from the detail's badge text and type follows the end-of-use date in the
        // same row.
        app.ui7.EndOfUseBadge.show(detail.badgeText, detail.badgeType, composer, 0)
        composer.q(true)
        val caution = detail.caution
        // When there is no caution, the group under key 1088699383 emits nothing. Otherwise a
        // spacer of 8 and the caution box are emitted under key 1088699384.
        if (caution == null) {
            composer.startReplaceGroup(1088699383)
        } else {
            uu.c_2.x(smallSpacing, 1088699384, base, composer, composer)
            showDetailRow(caution, composer, 0)
        }
        composer.q(false)
        // A trailing spacer of 16 separates the block from the final call at 318.
        k1.d_2.d(k1.k2.e(base, largeSpacing), composer)
        eu.f0_2.v(0.0f, 0.0f, 0, 15, 0L, null, composer)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.d = ux.g_2(detail, period, changed, 13)
}

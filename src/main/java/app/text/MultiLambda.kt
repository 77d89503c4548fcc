/*
 * Implements a four-argument function whose captured value and integer kind pick one of seven
 * bodies: a typeface resolution step, an SQLite cursor factory, and five bodies that emit UI
 * through a GroupComposer. Each body casts the untyped parameters and captured value to the types
 * it expects, so a caller must pass arguments matching the chosen kind or a ClassCastException
 * follows. Most composer bodies first read the caller's changed bitmask and either run or call
 * skipToGroupEnd. Click handlers are cached across recompositions with rememberedValue and
 * updateRememberedValue.
 */
package app.text

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import animation.SwitchLambda2
import app.account2.showLoginBanner
import app.compose.util.Arrangements
import app.compose.util.LayoutModifiers
import app.compose.util.RowPolicies
import app.compose.util.SizeModifiers
import app.compose.util.WeightModifier
import app.core2.DateRange
import app.dbprogram.TrackedQuery
import app.dbquery.QueryTracker
import app.draw.BackgroundModifiers
import app.event.EventListUiState
import app.flow.ActionFunction
import app.font2.FontFamilies
import app.font2.FontStyle2
import app.font2.LoadedTypefaceResult
import app.font2.TextDecorationStyle
import app.font2.TypefaceLoaderImpl
import app.font2.TypefaceWeight
import app.fontcache.CampaignRepository
import app.layout.PreconditionChecks
import app.mapcontrols.RentaTixUiState
import app.mapsearch.velraTiaCard
import app.node.NodeSetters
import app.paging2.ListItemScope
import app.runtime.GroupComposer
import app.runtime.NodeUpdater
import app.runtime.SlotMarkers
import app.shape.ColorBoxes
import app.ui.compose4.AppColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.IconView
import app.ui.compose4.TypographyLocal
import app.ui.compose4.TypographySet
import app.ui3.AppComponents
import app.ui7.ObleRiaCard
import app.ui7.DrawableResources
import app.ui7.StringResources
import app.ui7.ViewClickBinder
import app.ui8.activeIcon
import app.ui8.disabledIcon
import app.ui8.headerBackground
import app.ui8.headerText
import app.ui8.headerTextStyle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import ui.modifier.AlignmentValues
import ui.modifier.Modifier2
import ui.modifier.ModifierMaterializer

// kind selects the body that runs:
//   0 resolves a typeface and records non-final results in the cache chain
//   1 shows the event spot card at the given index
//   2 draws the buy-later header row with the count text and, in edit mode, the delete icon
//   3 binds the query and creates an SQLiteCursor
//   4 forwards the item scope to the captured composable
//   5 shows the coupon shop card as a sticky header
//   otherwise shows the pager page for the captured list entry
class MultiLambda(val captured: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Dispatches once per call on kind. Kind 0 returns a Typeface, kind 3 returns an SQLiteCursor,
     * and every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val this_ = captured as TypefaceHost

                val family = p1 as FontFamilies?
                val weight = p2 as TypefaceWeight?
                val style = p3 as FontStyle2
                val synthetics = p4 as TextDecorationStyle
                // The resolver is cast to TypefaceLoaderImpl, and the unwrapped style and
                // synthetics values are passed rather than their wrappers.
                val result = (this_.resolver as TypefaceLoaderImpl).resolve(family, weight, style.style, synthetics.value)
                // A LoadedTypefaceResult is returned at once and leaves the cache untouched.
                if (result is LoadedTypefaceResult) {
                    return result.value as Typeface
                }

                // Any other result becomes the new head of the cache chain, with the previous
                // cache as its tail, and the Typeface is read from that new head. For example,
                // with cache A and result R the cache becomes (R, A).
                this_.cache = CampaignRepository(result, this_.cache)
                return this_.cache.value as Typeface
            }
            1 -> {
                val this_ = captured as EventListUiState

                // p1 is ignored here; p2 carries the item index.
                val idx = p2 as Int
                val composer = p3 as GroupComposer
                var changed = p4 as Int
                // Bits 0x30 hold the index's change state. When neither bit is set, the composer
                // compares idx itself and records 32 if it changed or 16 if it is the same. For
                // example, changed=0 with a new idx becomes 32.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changedInt(idx)) 32 else 16)
                }
                // The second argument is false only when changed masked with 0x91 equals 144 (bit
                // 0 clear, 0x80 set, index reported unchanged). For example, 0x90 gives false,
                // while 0xA0 gives true.
                if (composer.shouldRun(changed and 1, (changed and 0x91) != 144)) {
                    // The list is rebuilt on every run. A null anywhere in the chain yields an
                    // empty list, and then list[idx] throws IndexOutOfBoundsException.
                    val list = this_.velraTiaCalendar?.sectionManageInfo?.velraTiaContentInfo?.toList() ?: emptyList()
                    val info = list[idx]
                    // The non-short-circuit or evaluates both changedInstance calls on every run,
                    // unlike ||.
                    val invalid = composer.changedInstance(this_) or composer.changedInstance(info)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt when either instance changed or the slot still holds
                    // the empty marker; otherwise the remembered one is reused.
                    if (invalid || onClick === SlotMarkers.empty) {
                        onClick = SwitchLambda2(29, this_, info)
                        composer.updateRememberedValue(onClick)
                    }
                    velraTiaCard(
                        info,
                        ViewClickBinder.clickable(Modifier2.root, onClick as () -> Unit, false, 3),
                        DateRange.between(info.eventStartDate, info.eventEndDate),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val this_ = captured as RentaTixUiState
                // editMode is read once and drives both the count text and whether the trash icon
                // is emitted.
                val editMode = this_.isEditMode

                val composer = p3 as GroupComposer
                val changed = p4 as Int
                // The body compares no parameters, so only bits 0x81 matter. The second argument
                // is false only when they equal 128.
                if (composer.shouldRun(changed and 1, (changed and 0x81) != 128)) {
                    val checklist = this_.removeRentaTixChecklist
                    val countText: String
                    // Each branch sits in its own replace group with a distinct key. For example,
                    // edit mode with 3 checked items formats the selection string with 3, while
                    // normal mode uses rentaTixList.size.
                    if (editMode) {
                        composer.startReplaceGroup(1611608213)
                        countText = StringResources.format(R.string.buy_later_edit_count_select, arrayOf<Any?>(checklist.size), composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1611747775)
                        countText = StringResources.format(R.string.feature_summary_result_count, arrayOf<Any?>(this_.rentaTixList.size), composer)
                        composer.end(false)
                    }
                    val colorLocal = ColorSchemeLocal.local
                    val background = headerBackground(composer.consume(colorLocal) as AppColorScheme)
                    val shape = ColorBoxes.rectangle
                    val base = Modifier2.root
                    val rowModifier = BackgroundModifiers.background(base, background, shape)
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, AlignmentValues.verticalCenter, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeSetters.nodeFactory
                    // Emits the row node: it creates or reuses the node, then sets the measure
                    // policy, local map, key hash, init and modifier in that order. The matching
                    // end(true) closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdater.set(localMap, NodeSetters.setLocalMap, composer)
                    NodeUpdater.set(keyHash, NodeSetters.setKeyHash, composer)
                    NodeUpdater.run(NodeSetters.nodeInit, composer)
                    NodeUpdater.set(materialized, NodeSetters.setModifier, composer)
                    val textStyle = headerTextStyle(composer.consume(TypographyLocal.local) as TypographySet)
                    val textColor = headerText(composer.consume(colorLocal) as AppColorScheme)
                    // The same 16 horizontal padding is reused for the text and the trash icon.
                    val horizontalPadding = 16f
                    AppComponents.text(
                        countText, LayoutModifiers.padding(base, horizontalPadding, 10.5f), textColor, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composer, 0, 0, 65528
                    )
                    // For the constant 1.0 this check always passes. The weighted spacer then
                    // takes the leftover row width, pushing the icon to the end.
                    if (!(1.0f > 0.0)) {
                        PreconditionChecks.fail("invalid weight; must be greater than zero")
                    }
                    LayoutModifiers.spacer(WeightModifier(1.0f, true), composer)
                    if (editMode) {
                        composer.startReplaceGroup(1321013699)
                        val trashIcon = DrawableResources.painter(R.drawable.ic_common_trash, composer, 0)
                        val tint: Long
                        // Tint depends on whether anything is checked. Both branches open a
                        // replace group that the single end(false) below closes.
                        if (checklist.isEmpty()) {
                            composer.startReplaceGroup(2120830953)
                            tint = disabledIcon(composer.consume(colorLocal) as AppColorScheme)
                        } else {
                            composer.startReplaceGroup(2120832044)
                            tint = activeIcon(composer.consume(colorLocal) as AppColorScheme)
                        }
                        composer.end(false)
                        // With an empty checklist the delete click is disabled while the icon is
                        // still drawn.
                        val canDelete = !checklist.isEmpty()
                        val invalid = composer.changedInstance(this_)
                        var onDelete = composer.rememberedValue()
                        if (invalid || onDelete === SlotMarkers.empty) {
                            // The delete handler is remembered and rebuilt only when this_ changes
                            // or the slot is empty.
                            onDelete = ActionFunction(this_, 23)
                            composer.updateRememberedValue(onDelete)
                        }
                        IconView.icon(
                            56, 0, tint,
                            SizeModifiers.size(
                                LayoutModifiers.padding(ViewClickBinder.clickable(base, onDelete as () -> Unit, canDelete, 2), horizontalPadding, 9f),
                                24f
                            ),
                            "", composer, trashIcon
                        )
                    } else {
                        // The non-edit branch opens an empty replace group so that the following
                        // end(false) balances both branches.
                        composer.startReplaceGroup(1314784032)
                    }
                    composer.end(false)
                    // end(true) closes the reusable row node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val trackedQueries = captured as QueryTracker
                // The database argument is cast but not passed to the cursor.
                val p1 = p1 as SQLiteDatabase?
                val masterQuery = p2 as SQLiteCursorDriver?
                val table = p3 as String?
                val query = p4 as SQLiteQuery?
                trackedQueries.track(TrackedQuery(query!!))
                return SQLiteCursor(masterQuery, table, query)
            }
            4 -> {
                val this_ = captured as Function3<Any?, Any?, Any?, Any?>
                val p1 = p1 as ListItemScope?
                val composer = p3 as GroupComposer
                var changed = p4 as Int
                // Bits 0x6 hold the scope's change state: 4 if composer.changed reports a change,
                // 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(p1)) 4 else 2)
                }
                // The second argument is false only when changed masked with 0x83 equals 130 (bit
                // 0 clear, 0x80 set, scope unchanged).
                if (composer.shouldRun(changed and 1, (changed and 0x83) != 130)) {
                    // Only bits 0xe are forwarded, so the callee receives the scope's change state
                    // without bit 0 or 0x80.
                    this_.invoke(p1, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val shop = captured as ObleRia
                val composer = p3 as GroupComposer
                val changed = p4 as Int
                // Same skip rule as kind 2: the shop is captured rather than passed, so only bits
                // 0x81 are checked.
                if (composer.shouldRun(changed and 1, (changed and 0x81) != 128)) {
                    ObleRiaCard.render(shop, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The fallback body has no skip check and calls showLoginBanner on every
                // invocation.
                val this_ = captured as List<*>
                val index = p2 as Int
                val composer = p3 as GroupComposer
                // The entry must be a Number. toInt truncates, so a Long 7 gives 7, and an index
                // outside the list throws.
                val itemId = (this_[index] as Number).toInt()
                showLoginBanner(itemId, composer, 0)
                return Unit
            }
        }
    }
}

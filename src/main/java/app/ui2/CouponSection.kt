/*
 * Draws one of three composable bodies chosen by kind: 0 builds a coupon summary, 1 shows
 * TitleSubtitle, and any other value shows PermissionRequestScreen, each with the stored title and
 * subtitle. The coupon summary is a padded, centered column. It holds the title, a dimmer
 * subtitle, a 120-sized surface outlined with a dashed rounded border, and a row with the coupon
 * count in large type beside a unit label. For kinds other than 0, couponCount is not shown; it is
 * forwarded as the flags word with bit 0 set.
 */
package app.ui2

import alignment.AlignmentLines
import androidx.compose.ui.text.font.FontWeight
import app.core2.TextUnits
import app.ticket.ui.TicketScreenKt
import app.ui3.ComponentsKt
import app.ui7.StringResources
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import border.DashedBorderDrawer
import com.google.android.gms.internal.ads.NodeKeyHashes
import jp.co.toyota.myroute.R
import layout.AlignmentLineElement
import layout.Arrangement
import layout.ColumnKt
import layout.PaddingKt
import layout.RowKt
import layout.SizeKt
import material.Material
import material.TextKt
import node.UiNodes
import runtime.ComposerImpl
import runtime.RuntimeKt
import shape.RoundedCorners
import text.TextStyle
import ui.Alignments
import ui.EmptyModifier
import app.modifier.ModifierKt

class CouponSection(
    val couponCount: Int,
    val kind: Int,
    val title: String?,
    val subtitle: String?
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * kind is fixed at construction, so one CouponSection value always draws the same body.
     */
    override fun invoke(composer: ComposerImpl, changed: Int): Unit {
        when (kind) {
            0 -> couponContent(composer, changed)
            1 -> titleSubtitle(composer, changed)
            else -> permissionRequestScreen(composer, changed)
        }
    }

    private fun couponContent(composer: ComposerImpl, changed: Int): Unit {
        val applier = composer.applier
        // The body can be skipped only when changed masked with 3 equals 2. So changed = 2 allows
        // a skip, while 0, 1 or 3 rebuild the column.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val horizontalPadding = 16f
            val modifier = EmptyModifier.INSTANCE
            // Padding of 16 sideways and 24 vertically surrounds the whole column.
            val paddingValues = PaddingKt.padding(modifier, horizontalPadding, 24f)
            val column = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.centerHorizontally, composer, 48)
            val currentHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierKt.materialize(paddingValues, composer)
            val nodeFactory = UiNodes.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodes.setMeasurePolicy
            RuntimeKt.setNodeValue(column, setMeasurePolicy, composer)
            val setLocalMap = UiNodes.setCompositionLocalMap
            RuntimeKt.setNodeValue(localMap, setLocalMap, composer)
            val setKeyHash = UiNodes.setCompositeKeyHash
            RuntimeKt.setNodeValue(currentHash, setKeyHash, composer)
            val applyOnDeferred = UiNodes.applyOnDeferred
            RuntimeKt.applyDeferred(applyOnDeferred, composer)
            val setModifier = UiNodes.setModifier
            RuntimeKt.setNodeValue(materialized, setModifier, composer)
            composer.startReplaceGroup(1932874896)
            composer.end(false)
            // A null title or subtitle is drawn as empty text rather than skipped.
            val text = title ?: ""
            val titleStyle = TextStylesKt.primaryBodyStyle(Material.typography(composer))
            TextKt.text(
                text, null, ColorTokensKt.textPrimary(Material.colorScheme(composer)), 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 0, 65530
            )
            val text2 = subtitle ?: ""
            val subtitleStyle = TextStylesKt.primaryBodyStyle(Material.typography(composer))
            TextKt.text(
                text2, null, ColorTokensKt.textTertiary(Material.colorScheme(composer)), 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530
            )
            // Mask 13 passes only the second padding value, 16, and the box is then sized 120.
            val dashedBorder = SizeKt.size(PaddingKt.sidePadding(modifier, 0f, horizontalPadding, 0f, 0f, 13), 120f)
            val borderColor = ColorTokensKt.borderColor(Material.colorScheme(composer))
            val cornerRadius = 8f
            // Dashed outline drawn behind the surface
            Material.surface(
                ModifierKt.drawBehind(dashedBorder, DashedBorderDrawer(1, cornerRadius, borderColor)),
                RoundedCorners.rounded(cornerRadius), 0L, null, 0f, CouponSectionContent.dashedBoxContent, composer,
                1572864, 60
            )
            // The count row uses the same 16 in the second padding slot, which spaces it from the
            // dashed box.
            val rowModifier = PaddingKt.sidePadding(modifier, 0f, horizontalPadding, 0f, 0f, 13)
            val row = RowKt.rowMeasurePolicy(Arrangement.start, Alignments.top, composer, 0)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ModifierKt.materialize(rowModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKt.setNodeValue(row, setMeasurePolicy, composer)
            RuntimeKt.setNodeValue(rowLocalMap, setLocalMap, composer)
            NodeKeyHashes.setKeyHash(rowHash, composer, setKeyHash, composer, applyOnDeferred)
            RuntimeKt.setNodeValue(rowMaterialized, setModifier, composer)
            val couponCountText = couponCount.toString()
            Material.typography(composer)
            val fontWeight = FontWeight.SemiBold
            // The count gets its own style: semibold 50 sp text on a 60 sp line, with zero letter
            // spacing.
            val fontSize = TextUnits.sp(50)
            val lineHeight = TextUnits.sp(60)
            val letterSpacing = TextUnits.sp(0)
            val numberStyle = TextStyle(0L, fontSize, fontWeight, letterSpacing, 0, 0, lineHeight, 16646009)
            val numberColor = ColorTokensKt.textPrimary(Material.colorScheme(composer))
            val firstBaseline = AlignmentLines.firstBaseline
            // Both texts align on their first baseline, so the 50 sp number and the smaller unit
            // label share one baseline.
            TextKt.text(
                couponCountText, AlignmentLineElement(firstBaseline), numberColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, numberStyle, composer, 0, 0, 65528
            )
            val numberOfCoupon = StringResources.stringResource(R.string.ma_type_number_of_coupon, composer)
            val unitStyle = TextStylesKt.primaryBodyStyle(Material.typography(composer))
            val unitColor = ColorTokensKt.textPrimary(Material.colorScheme(composer))
            // Mask 14 passes only the first padding value, which puts a gap of 4 before the unit
            // label.
            TextKt.text(
                numberOfCoupon,
                PaddingKt.sidePadding(modifier, 4f, 0f, 0f, 0f, 14).then(AlignmentLineElement(firstBaseline)),
                unitColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, unitStyle, composer, 0, 0, 65528
            )
            // This closes the row; the empty replace group after it and the final end call close
            // out the column.
            composer.end(true)
            composer.startReplaceGroup(1932874896)
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun titleSubtitle(composer: ComposerImpl, changed: Int): Unit {
        // couponCount with bit 0 set goes through updateChangedFlags and becomes the callee's
        // flags word.
        val flags = RuntimeKt.updateChangedFlags(couponCount or 1)
        ComponentsKt.TitleSubtitle(title, subtitle, composer, flags)
    }

    private fun permissionRequestScreen(composer: ComposerImpl, changed: Int): Unit {
        // This uses the same flag handling as titleSubtitle, but the title and subtitle go to
        // PermissionRequestScreen.
        val flags = RuntimeKt.updateChangedFlags(couponCount or 1)
        TicketScreenKt.PermissionRequestScreen(title, subtitle, composer, flags)
    }
}

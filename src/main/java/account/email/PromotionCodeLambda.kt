/*
 * Two Compose content lambdas share this class, chosen by kind, which the secondary constructor
 * sets: 0 for the constructor taking callbacks and an item list, 1 for the one taking text field
 * parts. Both go through the private constructor, which stores either set in the same loosely
 * typed fields, and invoke casts them back by kind. Kind 0 lays out a column with a close toolbar
 * and PromotionCodeInputSection for the given padding; kind 1 decorates an inner text field by
 * handing the label, state and styling to a text field call. In both, the third argument is the
 * Compose changed bit mask.
 */
package account.email

import app.ui3.ToolbarWithTitle
import jp.co.toyota.myroute.R
import androidx.compose.ui.Alignment

/**
 * Each field means a different thing per kind: onClick is the close callback in kind 0 but the
 * VisualTransformation in kind 1, and items is the campaign list or the Shape; invoke throws
 * ClassCastException if kind and contents disagree.
 */
class PromotionCodeLambda private constructor(
    private val kind: Int,
    private val label: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onClick: Any,
    private val secondary: Any,
    private val onFirst: Function<*>,
    private val onSecond: Function<*>,
    private val onThird: Function<*>,
    private val items: Any,
    private val onSelect: Any
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 1: the transformation, interaction source, three slot lambdas, shape and colors land in
     * onClick, secondary, onFirst to onThird, items and onSelect.
     */
    constructor(
        label: String,
        enabled: Boolean,
        visible: Boolean,
        visualTransformation: androidx.compose.ui.text.input.VisualTransformation,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        placeHolder: Function2<*, *, *>,
        trailing: Function2<*, *, *>,
        bottomHeight: Function2<*, *, *>,
        shape: androidx.compose.ui.graphics.Shape,
        colors: androidx.compose.material.TextFieldColors
    ) : this(1, label, enabled, visible, visualTransformation, interactionSource, placeHolder, trailing, bottomHeight, shape, colors)

    /**
     * Kind 0: secondary, onFirst, onSecond and onThird hold the callbacks that invoke treats as
     * change code, apply code, select all and back.
     */
    constructor(
        onClick: Function0<*>,
        enabled: Boolean,
        items: List<*>,
        label: String,
        visible: Boolean,
        onSelect: Function1<*, *>,
        secondary: Function0<*>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onThird: Function0<*>
    ) : this(0, label, enabled, visible, onClick, secondary, onFirst, onSecond, onThird, items, onSelect)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val onClose = onClick as Function0<*>
                val campaigns = items as List<*>
                val selectedCampaignId = onSelect as Function1<*, *>
                val onChangePlainCode = secondary as Function0<*>
                val onApplyCode = onFirst as Function0<*>
                val onSelectAll = onSecond as Function0<*>
                val onClickBack = onThird as Function0<*>
                val innerPadding = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as s2.i0_2
                val changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, innerPadding's state is still
                // unknown, so 4 or 2 is added from composer.f(innerPadding); otherwise changed is
                // kept as it is, e.g. 0 becomes 4 or 2 while 4 stays 4.
                val flags = if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed
                // Mask 19 covers bits 1, 2 and 16, and the second argument is false only when they
                // equal 18. When V returns false, only composer.skipToGroupEnd() runs.
                if (composer.V(flags and 1, (flags and 19) != 18)) {
                    // Column layout node holding the toolbar and the input section
                    val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = j3.l.d
                    val materializedModifier = j3.a_2.c(modifier, composer)
                    val nodeFactory = i4.h_2.b
                    // The node comes from nodeFactory on one branch and is reused on the other;
                    // the calls that follow hand it the measure policy, locals map, key hash and
                    // materialized modifier.
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materializedModifier, i4.h_2.d, composer)
                    val title = ve.mc_2.a(R.string.account_promotion_code_title, composer)
                    val closeIcon = ve.kc_2.a(R.drawable.ic_common_close, composer, 6)
                    // The toolbar closes through onClose and follows enabled; the two trailing
                    // integers are flag words passed as they are.
                    ToolbarWithTitle(
                        title,
                        onClose,
                        c1.n_2.g(modifier, q3.t_2.d, q3.z_2.b),
                        null,
                        enabled,
                        false,
                        closeIcon,
                        null,
                        0L,
                        composer,
                        2097536,
                        424
                    )
                    // (flags shl 9) and 7168 moves innerPadding's three change bits from bits 1–3
                    // to bits 10–12, the slot of the fourth parameter, where innerPadding is
                    // passed; flags 4 gives 2048.
                    PromotionCodeInputSection(
                        campaigns,
                        label,
                        visible,
                        innerPadding,
                        selectedCampaignId,
                        onChangePlainCode,
                        onApplyCode,
                        onSelectAll,
                        onClickBack,
                        composer,
                        (flags shl 9) and 7168
                    )
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val visualTransformation = onClick as androidx.compose.ui.text.input.VisualTransformation
                val interactionSource = secondary as androidx.compose.foundation.interaction.MutableInteractionSource
                val placeHolder = onFirst as Function2<*, *, *>
                val trailing = onSecond as Function2<*, *, *>
                val bottomHeight = onThird as Function2<*, *, *>
                val shape = items as androidx.compose.ui.graphics.Shape
                val colors = onSelect as androidx.compose.material.TextFieldColors
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as s2.i0_2
                val changed = p3 as Int
                var changed2 = changed
                // Same check as in kind 0, but the inner text field lambda is compared by
                // instance.
                if ((changed2 and 6) == 0) {
                    changed2 = changed2 or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.V(changed2 and 1, (changed2 and 19) != 18)) {
                    val textField = i2.r7_2.a
                    // The error text slot is composed under the fixed key -1118701585 from a
                    // ColoredSelection built of enabled, interactionSource, colors and shape.
                    val errorText = c3.h_2.f(
                        -1118701585,
                        ColoredSelection(enabled, interactionSource, colors, shape),
                        composer
                    )
                    // (changed2 shl 3) and 112 shifts innerTextField's bits 1–3 to bits 4–6, the
                    // second parameter's slot, where innerTextField is passed; changed2 4 gives
                    // 32.
                    textField.b(
                        label,
                        innerTextField,
                        enabled,
                        visible,
                        visualTransformation,
                        interactionSource,
                        false,
                        placeHolder,
                        trailing,
                        bottomHeight,
                        shape,
                        colors,
                        null,
                        errorText,
                        composer,
                        (changed2 shl 3) and 112,
                        8192
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

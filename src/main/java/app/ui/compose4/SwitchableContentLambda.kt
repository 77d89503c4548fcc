/*
 * Packs three bodies behind one Function2 selected by caseIndex. Case 0 passes a value built from
 * offset to a captured c3.g_2. Case 1 computes bottom-sheet anchors and a target value from a
 * measured size and constraints. The fallback emits a centered layout node around a captured
 * content lambda. content is cast differently in each case, so caseIndex must match what was
 * stored.
 */
package app.ui.compose4

import androidx.compose.ui.Alignment

/**
 * Shared composable lambda; [caseIndex] selects which body runs.
 */
class SwitchableContentLambda(
    val content: Any?,
    val offset: Float,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Passes caseIndex 2, which has no branch of its own and so runs the fallback node body.
     */
    constructor(offset: Float, content: Function2<*, *, *>) : this(content, offset, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                val lambda = this.content as c3.g_2
                val composer = p1 as s2.i0_2
                val intValue: Int = p2 as Int
                if (composer.V(intValue and 1, (intValue and 3) != 2)) {
                    lambda.e(
                        k1.d_2.c(0f, 0f, 0f, this.offset, 7),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val sheetState = this.content as i2.g1_2
                val size = p1 as f5.l
                val maxHeight = f5.a_2.g((p2 as f5.a_2).a)
                // height is the low 32 bits of size.a. Example: maxHeight 800, offset 100 and
                // height 300 give Collapsed at 700 and Expanded at 500; a height of 0 or exactly
                // 100 leaves only the Collapsed anchor.
                val height = (size.a and 0xffffffffL).toInt().toFloat()
                // LinkedHashMap keeps the anchors in insertion order, Collapsed first.
                val anchors: MutableMap<androidx.compose.material.BottomSheetValue, Float> = LinkedHashMap()
                var target = androidx.compose.material.BottomSheetValue.Collapsed
                val layoutHeight = maxHeight.toFloat()
                anchors[target] = layoutHeight - this.offset
                if (height > 0f && height != this.offset) {
                    anchors[androidx.compose.material.BottomSheetValue.Expanded] = layoutHeight - height
                }
                val sheetAnchors = i2.u3_2(anchors)
                // Stay expanded only if the content is tall enough to have an expanded anchor.
                when (sheetState.a.h.value as androidx.compose.material.BottomSheetValue) {
                    androidx.compose.material.BottomSheetValue.Collapsed -> {}
                    androidx.compose.material.BottomSheetValue.Expanded -> {
                        if (anchors.containsKey(androidx.compose.material.BottomSheetValue.Expanded)) {
                            target = androidx.compose.material.BottomSheetValue.Expanded
                        }
                    }
                }
                // Returns a Pair rather than Unit: the anchors wrapper and the chosen starting
                // value.
                Pair(sheetAnchors, target)
            }

            else -> {
                val content = this.content as Function2<Any?, Any?, Any?>

                val composer = p1 as s2.i0_2
                val intValue: Int = p2 as Int
                if (composer.V(intValue and 1, (intValue and 3) != 2)) {
                    val paddingModifier = k1.d_2.x(
                        k1.k2.g(
                            j3.l.d,
                            this.offset,
                            0f,
                            2
                        ), 0f, 0f, i2.p8_2.i, 0f, 11
                    )
                    val measurePolicy = k1.p_2.d(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = j3.a_2.c(paddingModifier, composer)
                    val nodeFactory = i4.h_2.b
                    // The node is opened before its properties are set; when S is true a new node
                    // comes from nodeFactory, otherwise the existing one is reused.
                    composer.startReusableNode()

                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    val setKeyHash = i4.h_2.g
                    // The key hash is written only when S is true or the remembered value differs
                    // from compoundKeyHash, so an unchanged recomposition skips the write.
                    if (composer.S || composer.rememberedValue() != compositeKeyHash) {
                        f7.y0_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    s2.h_2.M(materializedModifier, i4.h_2.d, composer)

                    // content runs after every property is set, with 0 as its Int argument, so
                    // whatever it emits is composed inside this node.
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

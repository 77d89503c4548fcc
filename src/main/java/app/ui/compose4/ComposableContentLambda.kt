/*
 * Three composable bodies share this one Function2, and the `kind` set by each constructor decides
 * which one runs. The fields change meaning per kind, so every branch of invoke casts them back to
 * the types its constructor stored. In invoke, p1 is the ComposeWriter and p2 is the changed
 * bitmask. Kind 0 emits its own selectable layout node and renders the given content inside it.
 * Kinds 1 and 2 hand their stored values to MessageList and ApplicationStatusContent.
 */
package app.ui.compose4

import androidx.compose.ui.Modifier
import app.galdebex.ApprovalStatus
import app.chat.InquiryChatUiKt
import indication.IndicationFactory
import lambdas.ComposableContent
import layout.Arrangements
import layout.LayoutScope
import layout.MeasurePolicies
import app.compose.util.SizeModifiers
import lists.ListScrollState
import node.UiNodeOps
import runtime.ComposeRuntime
import runtime.ComposeWriter
import selection.Selectables
import semantics.Role
import app.ui7.ApplicationStatusScreenKt
import ui.Alignments
import ui.Modifiers
import updates.NodeUpdates

class ComposableContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Set to 0, 1 or 2 by the constructors; any other value would fall to the
     * ApplicationStatusContent branch.
     */
    val kind: Int
    /**
     * Holds a Modifier for kinds 0 and 1, but the ApprovalStatus for kind 2.
     */
    val modifier: Any?
    val vertical: Boolean
    /**
     * Holds the indication for kind 0, the message list for kind 1 and the text for kind 2.
     */
    val payload: Any?
    val flag: Boolean
    val onClick: () -> Unit
    /**
     * Holds the content for kind 0, the ListScrollState for kind 1 and the secondary click lambda
     * for kind 2.
     */
    val extra: Any?

    constructor(
        modifier: Modifier,
        vertical: Boolean,
        indication: SelectionIndication,
        flag: Boolean,
        onClick: () -> Unit,
        content: ComposableContent
    ) {
        kind = 0
        this.modifier = modifier
        this.vertical = vertical
        payload = indication
        this.flag = flag
        this.onClick = onClick
        extra = content
    }

    /**
     * The changed argument is not stored; invoke derives the flags it passes on.
     */
    constructor(
        list: List<*>,
        vertical: Boolean,
        flag: Boolean,
        listState: ListScrollState,
        onClick: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) {
        kind = 1
        payload = list
        this.vertical = vertical
        this.flag = flag
        extra = listState
        this.onClick = onClick
        this.modifier = modifier
    }

    constructor(
        status: ApprovalStatus,
        text: String,
        vertical: Boolean,
        flag: Boolean,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        changed: Int
    ) {
        kind = 2
        modifier = status
        payload = text
        this.vertical = vertical
        this.flag = flag
        this.onClick = onClick
        extra = onSecondaryClick
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val modifier = this.modifier as Modifier
                val indication = payload as IndicationFactory
                val content = extra as ComposableContent
                val composer = p1 as ComposeWriter
                val changed = p2 as Int
                // The second argument is false when the low two bits of changed equal 2, for
                // example changed = 6 gives 6 and 3 = 2. When shouldRun returns false,
                // skipToGroupEnd skips the whole group instead of emitting it.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val role = Role(4)
                    // The selectable modifier gets vertical, flag, role and onClick, and the
                    // result is wrapped by SizeModifiers.fill with 1.0f.
                    val nodeModifier = SizeModifiers.fill(
                        Selectables.selectable(modifier, vertical, indication, flag, role, onClick),
                        1.0f
                    )
                    val measurePolicy = MeasurePolicies.create(
                        Arrangements.defaultArrangement,
                        Alignments.defaultAlignment,
                        composer,
                        54
                    )
                    // These values are prepared before startNode so that the update calls made
                    // after the node exists can use them.
                    val keyHash = ComposeRuntime.keyHash(composer)
                    val localMap = composer.localMap()
                    val materialized = Modifiers.materialize(nodeModifier, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Emits the layout node, then its content inside it.
                    composer.startNode()
                    // During insertion a new node is built from nodeFactory; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(measurePolicy, UiNodeOps.setMeasurePolicy, composer)
                    ComposeRuntime.update(localMap, UiNodeOps.setLocalMap, composer)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is applied on insertion or when it differs from the remembered
                    // value, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.update(materialized, UiNodeOps.setModifier, composer)
                    // The content renders inside the open node, before endNode closes it, and
                    // receives LayoutScope.instance with changed value 6.
                    content.render(LayoutScope.instance, composer, 6)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val list = payload as List<*>
                val listState = extra as ListScrollState
                val modifier = this.modifier as Modifier
                val composer = p1 as ComposeWriter
                // p2 is only cast; the flags passed on are always changedFlags(1), whatever bits
                // the caller sent.
                p2 as Int
                val flags = ComposeRuntime.changedFlags(1)
                InquiryChatUiKt.MessageList(list, vertical, flag, listState, onClick, modifier, composer, flags)
            }
            else -> {
                val status = this.modifier as ApprovalStatus
                val text = payload as String
                val onSecondaryClick = extra as () -> Unit
                val composer = p1 as ComposeWriter
                p2 as Int
                val flags = ComposeRuntime.changedFlags(1)
                ApplicationStatusScreenKt.ApplicationStatusContent(
                    status,
                    text,
                    vertical,
                    flag,
                    onClick,
                    onSecondaryClick,
                    composer,
                    flags
                )
            }
        }


    }
}

/*
 * Wraps a text input service adapter, a legacy text field state and a selection manager into a
 * Compose modifier element. `create` builds a `LegacyAdaptingPlatformTextInputNode` from the three
 * values. When a recomposed element differs from the old one, `update` pushes the same three
 * values into the existing node. Equality and hash both cover exactly these three fields, so the
 * pair decides when `update` is needed.
 */
package app.adapters

import androidx.compose.ui.node.ModifierNodeElement
import app.gesture.state.TextFieldSelectionManager
import app.input.pointer.LegacyTextFieldState

internal class LegacyAdaptingPlatformTextInputElement(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputNode>() {
    override fun create(): LegacyAdaptingPlatformTextInputNode =
        LegacyAdaptingPlatformTextInputNode(
            serviceAdapter = serviceAdapter,
            state = legacyTextFieldState,
            selectionManager = textFieldSelectionManager
        )

    /**
     * Compose calls this only when the new element is unequal to the previous one, so the node
     * keeps its identity and just receives all three current values.
     */
    override fun update(node: LegacyAdaptingPlatformTextInputNode) {
        node.setServiceAdapter(serviceAdapter)
        node.setLegacyTextFieldState(legacyTextFieldState)
        node.setTextFieldSelectionManager(textFieldSelectionManager)
    }

    /**
     * The result combines the same three fields that `equals` compares, each step multiplying by
     * 31, so equal elements always hash equally.
     */
    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    /**
     * Reference identity short-circuits, and a different type fails; otherwise all three fields
     * must be equal by their own `equals`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputElement) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(" +
            "serviceAdapter=$serviceAdapter, " +
            "legacyTextFieldState=$legacyTextFieldState, " +
            "textFieldSelectionManager=$textFieldSelectionManager)"

}

/*
 * Compose modifier element that carries six values into a ConfigModifierNode: create builds a node
 * from them and update pushes the same values into an existing node. Both pass null for the node's
 * first two parameters.
 */
package app.request

import androidx.compose.ui.node.ModifierNodeElement
import events.EventChannel

internal class ConfigNode(
    val key: DraggableState,
    val factory: Orientation,
    val enabled: Boolean,
    val retry: Boolean,
    val policy: ItemState?,
    val extra: EventChannel?,
) : ModifierNodeElement<ConfigModifierNode>() {
    override fun create(): ConfigModifierNode {
        return ConfigModifierNode(null, null, policy, factory, key, extra, enabled, retry)
    }

    override fun update(node: ConfigModifierNode) {
        node.update(null, null, policy, factory, key, extra, enabled, retry)
    }

    /**
     * Compose runs update only when a new element is unequal to the previous one. Factory is
     * compared by identity, and identical objects share a hash code, so equals and hashCode stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigNode) return false
        return key == other.key &&
            factory === other.factory &&
            enabled == other.enabled &&
            retry == other.retry &&
            policy == other.policy &&
            extra == other.extra
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiplier of 31, and a null policy or extra
        // counts as 0.
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        // the node's first absent value adds nothing
        result = 31 * result
        result = 31 * result + enabled.hashCode()
        result = 31 * result + retry.hashCode()
        result = 31 * result + (policy?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        // the node's second absent value adds nothing
        result = 31 * result
        return result
    }
}

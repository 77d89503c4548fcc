/*
 * A modifier node that attaches either ltrDelegate or rtlDelegate, chosen by rtlActive, and passes
 * its settings to a DirectionalDelegate created in onAttach. update stores new settings, picks the
 * delegate again when rtlActive or ltrDelegate changes, then refreshes measureNode.
 * onObservedChanged does the same when the composition local value changes: it drops rtlDelegate
 * and detaches the old delegate node first. onLayoutDirectionChanged calls update only when
 * computeReversed gives a new result. measureNode is null until the first onAttach, and every
 * refresh path returns early while it is.
 */
package app.query

import androidx.compose.ui.Modifier
import animation.ActionDispatcher
import app.request.DirectionalDelegate
import app.request.DraggableState
import app.request.ItemState
import app.request.Orientation
import app.request.ValueHolder
import app.ui.density.LayoutDirection
import events.EventChannel
import ui.modifier.core.DirectionObserver
import ui.modifier.core.FragmentExtensions
import ui.modifier.core.LayoutObserver
import ui.modifier.core.ModifierNodeHolder
import ui.modifier.core.NodeDelegate
import ui.modifier.core.NodeUtils

class DirectionAwareNode : ModifierNodeHolder(), DirectionObserver, LayoutObserver {

    var ltrDelegate: CollectMemoCoroutine? = null
    var rtlDelegate: Alignment? = null
    var rtlActive: Boolean = false
    var reversed: Boolean = false

    var measureNode: DirectionalDelegate? = null
    /**
     * The delegate node that updateDelegate attached. It is kept so that it can be detached before
     * another delegate is picked.
     */
    var pendingDelegate: NodeDelegate? = null
    var boundKey: BenefitReserveController? = null
    var layoutScope: ValueHolder? = null
    var measureConfig: ItemState? = null
    var density: EventChannel? = null
    var orientation: Orientation? = null
    var flag: Boolean = false
    /**
     * Holds the latest computeReversed result, which is passed to measureNode as its last
     * argument.
     */
    var layoutDirty: Boolean = false
    var layoutStyle: DraggableState? = null

    override fun onObservedChanged() {
        // Comparing with boundKey means that reads giving the same value change nothing.
        val key = FragmentExtensions.currentValueOf(this, JoinLabelFunction.local) as BenefitReserveController?
        if (key == boundKey) return
        boundKey = key
        // rtlDelegate is cleared here. While rtlActive is true, updateDelegate then registers a
        // read observer through ActionDispatcher.
        rtlDelegate = null
        pendingDelegate?.let { detachDelegate(it) }
        pendingDelegate = null
        updateDelegate()
        val node = measureNode ?: return
        node.update(if (rtlActive) rtlDelegate else ltrDelegate, layoutScope, measureConfig, orientation, layoutStyle, density, flag, layoutDirty)
    }

    override fun shouldAutoInvalidate(): Boolean = false

    override fun onAttach() {
        // layoutDirty is computed before the node is built, so the node starts with the current
        // direction.
        layoutDirty = computeReversed()
        updateDelegate()
        // A later onAttach reuses the existing measureNode instead of creating another.
        if (measureNode == null) {
            val node = DirectionalDelegate(if (rtlActive) rtlDelegate else ltrDelegate, layoutScope, measureConfig, orientation, layoutStyle, density, flag, layoutDirty)
            attachDelegate(node)
            measureNode = node
        }
    }

    /**
     * Only the delegate node is detached. measureNode stays in its field for the next onAttach.
     */
    override fun onDetach() {
        pendingDelegate?.let { detachDelegate(it) }
    }

    override fun onLayoutDirectionChanged() {
        val newReversed = computeReversed()
        // update is given the node's own fields, so it changes no stored setting. It recomputes
        // layoutDirty and pushes the values to measureNode.
        if (layoutDirty != newReversed) {
            layoutDirty = newReversed
            update(if (rtlActive) rtlDelegate else ltrDelegate, layoutScope, measureConfig, orientation, layoutStyle, density, rtlActive, flag, reversed)
        }
    }

    /**
     * If no delegate node is recorded, it attaches the chosen delegate's node and records it. A
     * node that is already attached is not recorded. If a node is recorded, it is only attached
     * again when its coordinator has been detached.
     */
    fun updateDelegate() {
        val pending = pendingDelegate
        if (pending == null) {
            if (rtlActive) {
                FragmentExtensions.observeReads(this, ActionDispatcher(this, 13))
            }
            val delegate = if (rtlActive) rtlDelegate else ltrDelegate
            if (delegate != null) {
                val node = (delegate as Alignment).node
                if (!node.coordinator.isAttached) {
                    attachDelegate(node)
                    pendingDelegate = node
                }
            }
        } else if (!(pending as Modifier.Node).coordinator.isAttached) {
            attachDelegate(pending)
        }
    }

    /**
     * A detached node counts as Ltr. Rtl with Vertical orientation also gives the Ltr result. For
     * example, Ltr with reversed false gives true, and Rtl with Horizontal and reversed false
     * gives false.
     */
    fun computeReversed(): Boolean {
        val direction = if (isAttached) NodeUtils.layoutDirectionOf(this).layoutDirection else LayoutDirection.Ltr
        val orient = orientation
        val rev = reversed
        val notRev = !rev
        return if (direction == LayoutDirection.Rtl && orient != Orientation.Vertical) rev else notRev
    }

    fun update(delegate: CollectMemoCoroutine?, scope: ValueHolder?, config: ItemState?, orientation: Orientation?, style: DraggableState?, density: EventChannel?, rtlActive: Boolean,flag: Boolean, reversed: Boolean) {
        this.layoutStyle = style
        this.orientation = orientation
        var needsUpdate = false
        // A change in rtlActive always picks the delegate again. A new ltrDelegate does so only
        // while rtlActive is false, because the rtl branch uses rtlDelegate.
        if (this.rtlActive != rtlActive) {
            this.rtlActive = rtlActive
            needsUpdate = true
        }
        if (ltrDelegate != delegate) {
            ltrDelegate = delegate
            if (!rtlActive) needsUpdate = true
        }
        if (needsUpdate) {
            pendingDelegate?.let { detachDelegate(it) }
            pendingDelegate = null
            updateDelegate()
        }
        this.flag = flag
        this.reversed = reversed
        this.measureConfig = config
        this.density = density
        this.layoutScope = scope
        // This runs after orientation and reversed are stored, because computeReversed reads those
        // fields.
        layoutDirty = computeReversed()
        val node = measureNode ?: return
        node.update(if (this.rtlActive) rtlDelegate else ltrDelegate, scope, config, orientation, style, density, flag, layoutDirty)
    }
}

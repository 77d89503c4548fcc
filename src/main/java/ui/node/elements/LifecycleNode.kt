package ui.node.elements

import ui.geometry.Rect2
import kotlinx.coroutines.Job
import layout.Descriptor
import node.Alignment
import node.ModifierNodeHolder
import ads.bind.PageSource
import pages.PageCache
import runtime.snapshot.ComposeUtils
import runtime.snapshot.StateHolder

/**
 * Node that registers itself with its [FailureDetail] holder while attached and resolves a
 * rectangle from layout coordinates through [block].
 */
class LifecycleNode(
    private var holder: FailureDetail,
    private var inputHandler: suspend () -> Unit,
    private var suspendLambda: suspend () -> Unit,
    private var block: (Descriptor) -> Rect2?
) : ModifierNodeHolder(), Alignment, PageSource {
    private var job: Job? = null

    /**
     * The holder refers to this node only while it is attached; onDetach clears the reference.
     */
    override fun onAttach() {
        holder.stateInModel = StateModelEntry.Attached
        holder.node = this
    }

    override fun onDetach() {
        holder.stateInModel = StateModelEntry.Detached
        holder.node = null
    }

    override fun provideCache(): PageCache = nodeOwner.value
    /**
     * State holding the [PageCache] returned by [provideCache].
     */
    private val nodeOwner: StateHolder<PageCache> = ComposeUtils.createStateHolder { PageCache(this) }



    /**
     * Rect2.Zero until block first returns a non-null rectangle.
     */
    private var cachedResult: Rect2 = Rect2.Zero

    /**
     * Resolves the rectangle for [descriptor] through [block]; the last result is returned
     * while detached or when [block] returns null.
     */
    override fun resolveState(descriptor: Descriptor): Rect2 {
        // Keep the last result while the node is detached.
        if (!isAttached) return cachedResult
        // If block returns a rectangle and later returns null, that earlier rectangle is returned
        // again.
        val result = block.invoke(descriptor)
        return result?.also {
            cachedResult = result
        } ?: cachedResult
    }

    /**
     * Top left offset of the rectangle from [resolveState].
     */
    override fun resolveOffset(descriptor: Descriptor): Long = resolveState(descriptor).topLeft


    fun updateBlock(newBlock: (Descriptor) -> Rect2?) {
        block = newBlock
    }
    fun updateSuspendLambda(newBlock: suspend () -> Unit) {
        suspendLambda = newBlock
    }
    fun updateInputHandler(newBlock: suspend () -> Unit) {
        inputHandler = newBlock
    }
    fun updateHolder(newHolder: FailureDetail) {
        // Clears the old holder's reference first so only the new holder points to this node, then
        // sets its state from the current attach status.
        holder.node = null
        holder = newHolder
        newHolder.node = this
        newHolder.stateInModel = if (isAttached) StateModelEntry.Attached else StateModelEntry.Detached
    }

}

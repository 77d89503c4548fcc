// Renamed androidx.databinding runtime classes (stand-in in stubs/p6): SlotFactory = CreateWeakListener under the
// member name its implementers use, BindingObserver = WeakPropertyListener, whose slot is the field's listener,
// DataBindings = ViewDataBinding (its inflateInternal).
package binding

import java.lang.ref.ReferenceQueue

/** Makes the listener that watches one observable field of a binding. */
interface SlotFactory : p6.f_2 {
    fun createSlot(binding: p6.k, localFieldId: Int, referenceQueue: ReferenceQueue<*>): p6.m_2

    override fun a(binding: p6.k, localFieldId: Int, queue: ReferenceQueue<p6.k>): p6.m_2 = createSlot(binding, localFieldId, queue)
}

/** Watches one observable property of a binding through its slot. */
class BindingObserver(binding: p6.k, localFieldId: Int, referenceQueue: ReferenceQueue<*>) {
    @Suppress("UNCHECKED_CAST")
    val slot = p6.m_2(binding, localFieldId, referenceQueue as ReferenceQueue<p6.k>)
}

typealias DataBindings = p6.k

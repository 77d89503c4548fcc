/*
 * Runs one teardown action chosen by kind when a() is called, reading three untyped slots whose
 * meaning depends on kind. Most kinds cast owner to a LifecycleOwner, pass observer to its
 * lifecycle's c, then call a() on whatever state holds or send it a final ON_DESTROY. Kind 3
 * instead works on maps inside the owner, and any kind above 6 removes observer from owner. A cast
 * throws if the slots don't hold the types that kind expects.
 */
package app.ui3

import kotlin.jvm.internal.Ref

class DisposeCallback(
    val owner: Any?,
    val observer: Any?,
    val state: Any?,
    val kind: Int,
) : s2.a0_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a() {
        // Any kind other than 0 to 6 falls to the last branch, which treats owner as a collection
        // to remove from.
        when (kind) {
            0 -> {
                val lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner
                val observer = observer as LifecycleEventHandler
                lifecycleOwner.lifecycle.c(observer)
                (state as gd.h_2).a()
            }
            // The held value is nullable, so a() is skipped when nothing is stored.
            1 -> {
                val lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner
                val observer = observer as fu.a_2
                lifecycleOwner.lifecycle.c(observer)
                ((state as s2.d1_2).value as vd.c_2?)
                    ?.a()
            }
            // The stored function receives ON_DESTROY after the observer is passed to c.
            2 -> {
                val lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner
                val observer = observer as LifecycleEventHandler
                lifecycleOwner.lifecycle.c(observer)
                ((state as s2.d1_2).value as Function1<Any?, Any?>).invoke(
                    androidx.lifecycle.Lifecycle.Event.ON_DESTROY,
                )
            }
            3 -> {
                val effect = owner as g3.d_2
                val remover = observer
                // The value k returns is compared by identity with registry, so d is only updated
                // when that exact object came back.
                val removed = effect.e.k(remover)
                val registry = state as g3.i_2
                if (removed === registry) {
                    val unmatchedStates = effect.d
                    val remaining = registry.c()
                    // An empty remainder drops the key from d instead of storing it; for example,
                    // c() giving [] removes remover, and [x] stores [x].
                    if (remaining.isEmpty()) {
                        unmatchedStates.remove(remover)
                    } else {
                        unmatchedStates[remover] = remaining
                    }
                }
            }
            // Kinds 4 and 5 differ only in the element's cast type; a null element skips a().
            4 -> {
                val lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner
                val observer = observer as g6.g_2
                lifecycleOwner.lifecycle.c(observer)
                ((state as Ref.ObjectRef<*>).element as cw.m_2?)?.a()
            }
            5 -> {
                val lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner
                val observer = observer as g6.g_2
                lifecycleOwner.lifecycle.c(observer)
                ((state as Ref.ObjectRef<*>).element as d.d_2?)?.a()
            }
            // With a null owner nothing is passed to c, but the sink still gets ON_DESTROY below.
            6 -> {
                (owner as androidx.lifecycle.LifecycleOwner?)?.lifecycle?.c(observer as LifecycleEventHandler)
                val sink = state as v7.a_2
                // e is set before a() runs, so a() sees the destroy value already in place.
                sink.e = androidx.lifecycle.Lifecycle.Event.ON_DESTROY.a()
                sink.a()
            }
            else -> {
                // observer is removed from owner and then passed to k on state's d.
                val internal = owner as h3.u_2
                val owner = observer
                internal.remove(owner)
                (state as z0.p_2).d.k(owner)
            }
        }
    }
}

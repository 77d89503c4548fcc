/*
 * Receives collected values and, by kind, hands each one to the object held in target, casting
 * both to the types that kind expects. A kind not listed does nothing with the value. target must
 * match its kind's type, or the cast throws ClassCastException.
 */
package app.coroutines

// Collectors of renamed library internals (DispatchLambda's kinds 7, 8, 10, 13, 16, 17, moved out: no file builds them and
// their classes stand in no file or library under these names).
class LibraryStateCollector(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            7 -> {
                (target as ic.d_2).h(value)
                Unit
            }
            8 -> {
                // Any Number is accepted and turned into a Float, so an Int 1 is set as 1.0f.
                val progress = (value as Number).toFloat()
                (target as j4.d2_2).i.setFloatValue(progress)
                Unit
            }
            10 -> {
                val indexed = value as IndexedValue<*>
                val e = (target as nd.n_2).i as r70.s1_2<Any?>
                // The same IndexedValue goes first to i and then to e, in that order.
                e.h(indexed)
                ((target as nd.n_2).e as androidx.appcompat.widget.a0_2).u(indexed)
            }
            13 -> {
                val it = value as n8.j0
                val viewModel = target as n8.b_2
                o70.j0.v(viewModel.b, a1.g_2(it, viewModel, null, 26))
            }
            16 -> {
                val unit = value as Unit
                val repo = target as s6.c0_2
                // f runs with true only when h.b() is not an s6.n0_2; otherwise the value is
                // dropped.
                if (repo.h.b() is s6.n0_2) Unit
                else s6.c0_2.f(repo, true)
            }
            17 -> {
                val newState = value as sj.i0_2
                val viewCtrl = target as sj.d1_2
                viewCtrl.h = newState
                // j is cleared before c() runs, so c() runs once each time j is set, not once per
                // state.
                if (viewCtrl.j) {
                    viewCtrl.j = false
                    viewCtrl.c()
                    Unit
                } else Unit
                // Runs for every new state after the flag check, with the state's a.a and GENERAL.
                val startX = newState.a.a
                val condition = sj.z0_2.GENERAL
                sj.d1_2.a(viewCtrl, startX, condition)
            }
        }
    }
}

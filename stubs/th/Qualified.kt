// th.o_2: firebase-components' Qualified (b = unqualified(class)) under its renamed name, holding the served Qualified.
package th

import com.google.firebase.components.Qualified

class o_2(@JvmField val qualified: Qualified<*>) {
    companion object {
        @JvmStatic fun b(type: Class<*>): o_2 = o_2(Qualified.unqualified(type))
    }
}

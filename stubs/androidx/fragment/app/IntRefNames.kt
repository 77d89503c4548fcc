// androidx.fragment.app.v1_2: Kotlin's Ref.IntRef under its renamed name, its element as e (the using-ticket screen's
// clock keeps in it the second it last showed); a plain holder, since the served class has no member of that name.
package androidx.fragment.app

class v1_2 {
    @JvmField var e: Int = 0
}

// androidx.appcompat.widget: w_2 = AppCompatDrawableManager (a() = get(); its field a = the resource manager j2, whose d = getDrawable(context, id, failIfNotKnown)).
package androidx.appcompat.widget

class w_2 private constructor() {
    @JvmField val a: j2 = j2.b()

    companion object {
        private val instance by lazy { w_2() }

        @JvmStatic
        fun a(): w_2 = instance
    }
}

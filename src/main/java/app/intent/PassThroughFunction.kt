/*
 * A one-argument function that returns its argument unchanged after casting it to a nullable
 * PassThroughResult. Both shared instances behave identically, and an argument of any other type
 * throws ClassCastException.
 */
package app.intent

import app.intentkit.PassThroughResult
import kotlin.jvm.internal.Lambda

class PassThroughFunction(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (variant) {
            0 -> return it as PassThroughResult?
            else -> return it as PassThroughResult?
        }
    }

    companion object {
        @JvmField
        val PASS_THROUGH = PassThroughFunction(1, 0)

        @JvmField
        val IDENTITY = PassThroughFunction(1, 1)
    }
}

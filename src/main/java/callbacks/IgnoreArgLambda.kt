/*
 * An empty one-argument lambda on DrawScope; INSTANCE is a shared copy that does nothing.
 */
package callbacks

import app.draw.DrawScope
import kotlin.jvm.internal.Lambda

/**
 * 引数を無視する空のラムダ式
 */
class IgnoreArgLambda(arity: Int) : Lambda<Unit>(arity), (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreArgLambda(1)
    }
}

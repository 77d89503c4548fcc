/*
 * Base class whose toString is its Kotlin simple name and whose hashCode derives from that, so
 * same-class instances hash alike; it also builds KoinModules.
 */
package app.core2

import app.koin.KoinModule

abstract class ReflectiveBase {
    override fun toString(): String {
        return javaClass.kotlin.simpleName!!
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    companion object {
        @JvmStatic
        fun buildModule(moduleDeclaration: KoinModule.() -> Unit): KoinModule =
            KoinModule().apply(moduleDeclaration)
    }
}

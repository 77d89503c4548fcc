// org.slf4j.helpers: slf4j's Util internals under R8's names: j_2 its class-context security manager, g_2.f its report,
// CallerLookup its private security-manager state (a: the manager, b: creation attempted), which the served Util keeps private.
package org.slf4j.helpers

class j_2 : SecurityManager() {
    public override fun getClassContext(): Array<Class<*>> = super.getClassContext()
}

object g_2 {
    @JvmStatic fun f(message: String) = Util.report(message)
}

object CallerLookup {
    @JvmField var a: j_2? = null
    @JvmField var b: Boolean = false
}

// cb_2: the analytics SDK's instrumented-call hook (a: a listener method by name with its arguments; b: the arguments alone). The SDK is not in the app, so it records nothing.
package app.ui7

object cb_2 {
    @JvmStatic fun a(method: String, args: Array<Any>) {}
    @JvmStatic fun b(args: Array<out Any?>) {}
}

/** ViewClickHook.record(args): the same SDK's click hook, one of AppContextHolder's hooks, which record nothing. */
typealias ViewClickHook = AppContextHolder

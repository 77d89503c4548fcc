// tracing.ArgsTracer: the analytics SDK's click hook, which the screens' listeners hand their arguments to; a stand-in that records nothing.
package tracing

object ArgsTracer {
    @JvmStatic
    fun trace(@Suppress("UNUSED_PARAMETER") vararg args: Any?) {
    }
}

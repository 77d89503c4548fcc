// u6_2: stand-in for the analytics SDK's event call (a = log an event with its parameters); it records nothing.
package app.core2

object u6_2 {
    @JvmStatic fun a(name: String, params: Map<*, *>) {}
}

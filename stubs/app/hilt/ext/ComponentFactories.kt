// Stand-ins for a library's component factory (ActionButton), its options and the component it provides, as
// app/handler2/CompositeHandler.kt's component factory (kind 4) builds them: the factory hands the options to a new component.
package app.hilt.ext

class RequestOptions

class ProvidedComponent(@JvmField val options: RequestOptions)

class ActionButton(@JvmField val kind: Int) {
    fun create(options: RequestOptions): Any = ProvidedComponent(options)
}

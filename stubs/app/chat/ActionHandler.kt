// Maps app.chat.ActionHandler, the erased Kotlin function type of the UI states' click callbacks (method references
// of any arity, stored untyped and cast to their own function type where they are called), to kotlin.Function.
package app.chat

typealias ActionHandler = Function<Unit>

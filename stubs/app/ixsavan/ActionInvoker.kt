// Maps app.ixsavan.ActionInvoker, the erased Kotlin no-argument callback that the merged dispatchers cast their target to
// and invoke, to kotlin's () -> Unit.
package app.ixsavan

typealias ActionInvoker = () -> Unit

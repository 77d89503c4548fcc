// app.flow.Collector: kotlinx.coroutines' Flow under the name that app/binding/DataBindingUtils.kt registers a binding's flows by.
package app.flow

typealias Collector = kotlinx.coroutines.flow.Flow<*>

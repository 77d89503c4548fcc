// app.lifecycle.ext: lifecycle-service's dispatcher names: b0_2 = LifecycleRegistry, c0_2 = LifecycleOwner, r_2 = Lifecycle.Event.
package app.lifecycle.ext

typealias b0_2 = androidx.lifecycle.LifecycleRegistry
typealias c0_2 = androidx.lifecycle.LifecycleOwner
typealias r_2 = androidx.lifecycle.Lifecycle.Event

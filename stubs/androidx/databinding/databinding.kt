// androidx.databinding runtime names (databinding-runtime is not served); the stand-in is in stubs/p6.
package androidx.databinding

typealias ViewDataBinding = p6.k
typealias DataBindingUtil = p6.e_2
typealias DataBindingComponent = p6.d_2

// x7: androidx.lifecycle's CreationExtras (c_2) under its renamed name.
package x7

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras

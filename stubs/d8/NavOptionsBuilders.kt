// d8.k0_2 and d8.x0_2: the navigation options builder and its pop-up-to builder under their renamed names.
package d8

typealias k0_2 = androidx.navigation.NavOptionsBuilder
typealias x0_2 = androidx.navigation.PopUpToBuilder

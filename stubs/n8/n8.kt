// n8: androidx.paging's CombinedLoadStates (f_2, its refresh state a) and LoadState.Loading (t_2) under their renamed names.
package n8

typealias f_2 = androidx.paging.CombinedLoadStates
typealias t_2 = androidx.paging.LoadState.Loading

/** CombinedLoadStates' first field, the refresh state (the home's section list reads it as a). */
val f_2.a get() = refresh

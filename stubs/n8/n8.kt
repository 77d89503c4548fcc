// n8: androidx.paging's CombinedLoadStates (f_2) and LoadState.Loading (t_2) under their renamed names.
package n8

typealias f_2 = androidx.paging.CombinedLoadStates
typealias t_2 = androidx.paging.LoadState.Loading

// n8: androidx.paging's CombinedLoadStates.refresh under its renamed name a.
package n8

import androidx.paging.CombinedLoadStates

/** CombinedLoadStates' first field, the refresh state (the home's section list reads it as a). */
val CombinedLoadStates.a get() = refresh

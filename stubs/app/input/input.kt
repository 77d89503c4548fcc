// app.input: Hilt's SavedStateHandleHolder under a renamed name (built from a kind and a flag; holds the creation extras).
package app.input

import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNUSED_PARAMETER")
class InputContentHolder(kind: Int, flag: Boolean) {
    /** Creation extras of the activity-retained component; cleared when the activity is destroyed. */
    var extras: CreationExtras? = null
}

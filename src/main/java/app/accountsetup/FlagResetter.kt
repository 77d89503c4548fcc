package app.accountsetup

import androidx.compose.runtime.MutableState

/**
 * Flag resetter singleton.
 */
internal object FlagResetter {
    /**
     * Utility to reset a flag if conditions are met
     * @param flag The boolean flag to check and reset
     * @param compare The flag is only reset while this is false
     * @param reset Set to true when the flag is reset
     */
    fun resetFlag(compare: Boolean, flag: MutableState<Boolean>, reset: MutableState<Boolean>) {
        // Only a flag that is set is cleared, and only while compare is false; reset is only ever
        // set to true here, never back to false.
        if (flag.value && !compare) {
            reset.value = true
            flag.value = false
        }
    }
}

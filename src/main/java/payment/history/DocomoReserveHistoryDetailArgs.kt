package payment.history

import androidx.lifecycle.SavedStateHandle

/** The bike-share reservation history detail's argument: the reservation's id. */
class DocomoReserveHistoryDetailArgs(val reserveId: String) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocomoReserveHistoryDetailArgs {
            // A missing key and a stored null both reach the throw.
            val reserveId = savedStateHandle.get<String>("reserveId")
                ?: throw IllegalArgumentException("""Required argument "reserveId" is missing and does not have an android:defaultValue""")
            return DocomoReserveHistoryDetailArgs(reserveId)
        }
    }
}

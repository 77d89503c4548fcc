package viewmodel

import android.os.Parcelable

/** Where the my spot edit screen goes (MySpotEditViewModel.navigationEvent). */
sealed class MySpotNavigationEvent {
    /** Hands [data] back to the opener under [requestKey] and closes the screen. */
    data class SearchForScreenResult(val requestKey: String, val data: Parcelable?) : MySpotNavigationEvent()

    /** Goes back to [targetFragmentId], marking its saved state under [featureVersionKey]. */
    data class BackToTarget(val targetFragmentId: Int, val featureVersionKey: String) : MySpotNavigationEvent()
}

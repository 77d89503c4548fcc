/*
 * Converts stored search history rows into map search entries, and passes navigation results
 * between fragments through the SavedStateHandle of a back stack entry. setNavResult writes a
 * value under a key into the previous entry's handle. observeNavResult and
 * observeNavArgumentResults watch a given entry, and each time it resumes they remove any waiting
 * keys and hand the values to a callback. Their watcher is removed when the observing fragment's
 * view, or a dialog fragment itself, is destroyed, so they must be called while that lifecycle
 * owner exists.
 */
package app.ui8

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.core2.findNavControllerIfAdded
import app.db.SearchHistory
import app.search.MapSearchHistory
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

fun SearchHistory.toPlace(): MapSearchHistory {
    return MapSearchHistory(
        latLng = LatLng(this.lat.toDouble(), this.lng.toDouble()),
        name = this.name,
        date = this.date.toZonedDateTime().toString(),
        placeId = this.placeId,
        mobPointCd = this.mobPointCd,
        trsType = this.trsType,
        trsFacilityType = this.trsFacilityType
    )
}

fun <T> Fragment.observeNavResult(destinationId: Int, key: String, onResult: (T) -> Unit) {
    Timber.d("$onResult")

    // Nothing to observe when the destination is not on the back stack
    val navBackStackEntry = try {
        findNavController().getBackStackEntry(destinationId)
    } catch (e: IllegalArgumentException) {
        return
    }

    val observer = LifecycleEventObserver { _, event ->
        val savedStateHandle = navBackStackEntry.savedStateHandle
        // Removing the key consumes the result, so a later resume of the same entry does not
        // deliver it a second time.
        if (event == Lifecycle.Event.ON_RESUME && savedStateHandle.contains(key)) {
            // The cast to T is unchecked because of erasure, so a value of another type fails only
            // where onResult uses it.
            @Suppress("UNCHECKED_CAST")
            onResult(savedStateHandle.remove<Any?>(key) as T)
        }
    }

    // If the entry is already resumed, adding the observer replays events up to that state, so a
    // waiting result is delivered at once.
    navBackStackEntry.lifecycle.addObserver(observer)

    // A dialog fragment may have no view, so its own lifecycle is used instead
    val owner: LifecycleOwner = if (this is DialogFragment) this else viewLifecycleOwner
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaching here keeps the back stack entry, which outlives this view, from calling
            // into a destroyed fragment.
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

/**
 * Unlike observeNavResult, a destination missing from the back stack throws
 * IllegalArgumentException here, and viewLifecycleOwner is always used, so dialogs without a view
 * are not handled.
 */
fun <T> Fragment.observeNavArgumentResults(destinationId: Int, keys: List<String>, onResult: (String, T) -> Unit) {
    Timber.d("$keys $onResult")

    val navBackStackEntry = findNavController().getBackStackEntry(destinationId)

    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            val savedStateHandle = navBackStackEntry.savedStateHandle
            // Keys are checked in list order, and each present key triggers its own onResult call
            // in the same resume.
            for (key in keys) {
                if (savedStateHandle.contains(key)) {
                    @Suppress("UNCHECKED_CAST")
                    onResult(key, savedStateHandle.remove<Any?>(key) as T)
                }
            }
        }
    }

    navBackStackEntry.lifecycle.addObserver(observer)

    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

/**
 * Whether the back stack holds resId (its callers pop back to it then). Only IllegalArgumentException is caught and
 * reported as false.
 */
fun NavController.tryNavigate(resId: Int): Boolean {
    try {
        getBackStackEntry(resId)
        return true
    } catch (e: IllegalArgumentException) {
        return false
    }
}

fun Fragment.setNavResult(key: String, result: Any?) {
    Timber.d("$result")

    // When findNavControllerIfAdded returns null, nothing is stored and the result is dropped.
    findNavControllerIfAdded()?.setNavResultOnEntry(key, result)
}

fun NavController.setNavResultOnEntry(key: String, result: Any?) {
    // The result goes to the entry below the current one, which is what an observer on that
    // destination reads; at the root this entry is null and nothing is stored.
    val navBackStackEntry = previousBackStackEntry
    navBackStackEntry?.savedStateHandle?.set(key, result)
}

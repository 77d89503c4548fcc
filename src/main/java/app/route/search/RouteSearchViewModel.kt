/*
 * Holds the state for a route search screen. Construction first reads the route number, transport
 * type and walk speed from the saved navigation state, and fails fast when a required argument is
 * missing or null. Mutable flow states hold routes, location, spot and switch flags. Several of
 * them are merged with combine and turned into view-model-scoped states with fixed starting
 * values. Three coroutines are launched at construction, and a separate guide state and a label
 * check serve the point the user acts on.
 */
package app.route.search

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coroutines.ValuePairLambda
import app.analytics2.KarteClient
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RouteRepository
import app.route.MapPoint
import app.route.Polyline
import app.route.RouteDetail
import reserve.ui.FlagPairLambda
import o70.Launcher
import app.resources.ResourceProvider
import r70.Flows
import r70.ReadOnlyState
import r70.SharingModes
import app.lifecycle.ext.ViewModelScopes
import app.prefs.AppPrefs
import app.ticket8.LocationRepository
import app.core2.MySpotRepository
import app.map.support.RouteDetailFragmentArgs
import java.io.Serializable
import java.util.ArrayList

public class RouteSearchViewModel(
    public val routeRepository: RouteRepository,
    locationRepository: LocationRepository,
    public val mySpotRepository: MySpotRepository,
    savedStateHandle: SavedStateHandle,
    public val resourceProvider: ResourceProvider,
    public val karteClient: KarteClient
) : ViewModel() {

    /**
     * selectedPoint is a plain property, so changing it notifies no observer.
     */
    public var selectedPoint: MapPoint? = null

    public val args: RouteDetailFragmentArgs
    public val routeNo: String
    public val searchTrsType: SearchTrsType
    public val walkSpeed: String

    // Navigation arguments read from the saved state; "walkSpeed" falls back to "1".
    init {
        // The contains check tells a missing key apart from a key stored with null: the first
        // throws here, the second at the elvis below.
        if (!savedStateHandle.contains("routeNo")) {
            throw IllegalArgumentException("Required argument \"routeNo\" is missing and does not have an android:defaultValue")
        }
        val routeNoArg = savedStateHandle.get("routeNo") as String?
            ?: throw IllegalArgumentException("Argument \"routeNo\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("searchTrsType")) {
            throw IllegalArgumentException("Required argument \"searchTrsType\" is missing and does not have an android:defaultValue")
        }
        // This checks the declared class, not the stored value, so it throws even when a value is
        // present. Enum classes pass, because java.lang.Enum implements Serializable.
        if (!Parcelable::class.java.isAssignableFrom(SearchTrsType::class.java)
            && !Serializable::class.java.isAssignableFrom(SearchTrsType::class.java)
        ) {
            throw UnsupportedOperationException(
                SearchTrsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val typeArg = savedStateHandle.get("searchTrsType") as SearchTrsType?
            ?: throw IllegalArgumentException("Argument \"searchTrsType\" is marked as non-null but was passed a null value")
        val walkSpeedArg: String
        if (savedStateHandle.contains("walkSpeed")) {
            // A walkSpeed key that is present but null throws, while an absent key falls back to
            // the default.
            walkSpeedArg = savedStateHandle.get("walkSpeed") as String?
                ?: throw IllegalArgumentException("Argument \"walkSpeed\" is marked as non-null but was passed a null value")
        } else {
            walkSpeedArg = "1"
        }
        // args and the three fields below carry the same values, so either form can be read.
        args = RouteDetailFragmentArgs(routeNoArg, typeArg, walkSpeedArg)
        routeNo = routeNoArg
        searchTrsType = typeArg
        walkSpeed = walkSpeedArg
    }

    public val routeListState = Flows.mutableState(emptyList<Any?>())
    public val routeList = ReadOnlyState(routeListState)

    public val locationState = Flows.mutableState<RouteDetail?>(null)
    public val location = ReadOnlyState(locationState)

    public val spotState = Flows.mutableState<Polyline?>(null)

    public val primaryFlagState = Flows.mutableState(false)
    /**
     * Unlike routeList, primaryFlag is the mutable state itself rather than a read-only wrapper,
     * so it can be written through either name.
     */
    public val primaryFlag = primaryFlagState
    public val secondaryFlagState = Flows.mutableState(false)
    public val secondaryFlag = secondaryFlagState

    /**
     * locationFlag reads false until the combined flow first emits a value. displayFlag reads true
     * and spotSelection reads null until their sources emit.
     */
    public val locationFlag = Flows.stateIn(
        Flows.combine(primaryFlag, locationState, RouteFlagLambda(this, null, 0)),
        ViewModelScopes.scopeOf(this),
        SharingModes.started,
        false
    )
    public val displayFlag = Flows.stateIn(
        Flows.combine(locationFlag, primaryFlag, FlagPairLambda(4, 2, null)),
        ViewModelScopes.scopeOf(this),
        SharingModes.started,
        true
    )
    public val spotSelection = Flows.stateIn(
        Flows.combine(locationState, spotState, ValuePairLambda(4, 4, null)),
        ViewModelScopes.scopeOf(this),
        SharingModes.started,
        null
    )

    /**
     * items is a plain list, so adding to it emits nothing to collectors.
     */
    public val items = ArrayList<Any?>()

    public val firstSwitchState = Flows.mutableState(false)
    public val secondSwitchState = Flows.mutableState(false)
    /**
     * The second switch is passed to combine first, so the lambda receives the values in that
     * order.
     */
    public val switchesCombined = Flows.stateIn(
        Flows.combine(secondSwitchState, firstSwitchState, FlagPairLambda(4, 1, null)),
        ViewModelScopes.scopeOf(this),
        SharingModes.started,
        false
    )

    /**
     * Kotlin runs initializers in declaration order, so spotMapState, spotEntries and guideState
     * are not yet assigned when these launches run. Moving this block changes which states exist
     * when the coroutines start.
     */
    init {
        Launcher.launch(ViewModelScopes.scopeOf(this), null, null, RouteLaunchLambda(this, null, 1), 3)
        Launcher.launch(ViewModelScopes.scopeOf(this), null, null, RouteLaunchLambda(this, null, 3), 3)
        Launcher.launch(ViewModelScopes.scopeOf(this), null, null, RouteLaunchLambda(this, null, 2), 3)
    }

    public val spotMapState = Flows.mutableState(emptyMap<String, Map<String, List<String>>>())
    /**
     * This merges the location with the nested spot map into a flat map of string lists, and reads
     * an empty map until its sources emit.
     */
    public val spotEntries = Flows.stateIn(
        Flows.combine(locationState, spotMapState, ValuePairLambda(4, 5, null)),
        ViewModelScopes.scopeOf(this),
        SharingModes.started,
        emptyMap<String, List<String>>()
    )

    /** The point whose guide runs: set when the guide app dialog is confirmed, cleared when the guide ends. */
    public val guideState = Flows.mutableState<MapPoint?>(null)

    public fun startGuide(point: MapPoint) {
        guideState.value = point
    }

    /**
     * Calling stopGuide when no guide is running just writes null again.
     */
    public fun stopGuide() {
        guideState.value = null
    }

    /**
     * Returns whether [point] carries the "current place" label; always false for Japanese residence.
     */
    public fun isCurrentLocationPoint(point: MapPoint): Boolean {
        if (AppPrefs.getResidenceCountry() == ResidenceCountries.JAPAN) {
            return false
        }
        // The label is looked up on every call, so the match follows the current resources. The
        // comparison is exact and case-sensitive.
        val label = resourceProvider.getString(R.string.ma_map_search_my_spot_now_place)
        return point.pointName == label
    }
}

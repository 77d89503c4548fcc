/*
 * Runs one of many suspend tasks, picked by an integer case index: ticket use and transfer, image
 * import, map search pins, payment and ticket detail loading, shared-flow start control,
 * preference observation, spot sync, route selection and retried HTTP calls. Each secondary
 * constructor fixes which of the four value slots gets which argument, and each case reads those
 * same slots back by cast. The argument to invoke is a coroutine scope, a producer scope, a
 * sharing command or a path string, depending on the case. Several cases create new instances of
 * this class for other cases and run them with async or recursion.
 */
package app.coroutine

import app.facility.ui.MultiViewTypeListAdapter
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import android.view.ScrollCaptureSession
import android.widget.ImageView
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.util.performSuspending
import api.routing.HttpApiClient
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.query.DbQueryFunction
import detail.TicketDetail
import app.ticket8.PaymentMethod
import domain.TicketAttribute
import domain.TicketRepository
import entity.MySpotEntity
import form.ImageInputState
import holder.TicketScreenModel
import image.ImageCopyLambda
import java.math.BigDecimal
import java.util.Locale
import java.util.function.Consumer
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapsearch.CameraMoveEvent
import mapsearch.LineSearchLoaded
import mapsearch.LineSearchLoading
import mapsearch.MapSearchViewModel
import mapsearch.MultiCaseTaskLambda
import mapsearch.SearchNetworkError
import mapsearch.SearchSheetState
import mapsheet.BottomSheetImageCollector
import media.ImageFiles
import model.PaymentInfo
import model.TicketActionResult
import app.core2.MySpotRepository
import myspotdb.MySpotDaoImpl
import myspotdb.MySpotWriteQuery
import net.RetryRequestLambda
import p4.d_2
import payment.PaymentErrorDialog
import payment.PaymentLoadLambda
import payment.PaymentRetryAction
import payment.PaymentViewModel
import pin.LocationPoint
import app.map2.MapPinItem
import pin.MapPinItems
import pintype.PinType
import place.PlaceData
import request.RequestSpec
import routeselect.RouteSelectViewModel
import spot.SpotData
import station.StationData
import stationsearch.StationSearchCollector
import ticketdetail.TicketDetailLoader
import ticketdetail.TicketDetailViewModel
import ticketdetail.TicketErrorDialog
import ticketinfo.TicketInfoRepository
import ticketmodel.TicketInfo
import ticketuse.ShowTermsEvent
import ticketuse.TicketUseViewModel
import app.lifecycle.ext.t0_2
import util.EventKeys
import util.PreferenceChangeListener
import util.PreferenceListenerRemover

/**
 * Suspend blocks selected by [caseIndex]; each one works on the values captured at construction
 * and on the single argument it is invoked with.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda private constructor(
    private val caseIndex: Int,
    private val valueA: Any?,
    private val valueB: Any?,
    private val valueC: Any?,
    private val valueD: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Puts the key in valueB and the preferences in valueD, the slots that cases 18 and 19 read.
     */
    constructor(preferences: SharedPreferences, key: String, caseIndex: Int) :
        this(caseIndex, null, key, null, preferences)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third, fourth)

    /**
     * Shifts the three arguments into valueB to valueD and leaves valueA null.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, null, first, second, third)

    /**
     * Overload resolution prefers this constructor when the third argument is statically a String.
     * The string goes into valueB, so case 21 built from fetchTicketsConcurrently finds the key in
     * valueC, the repository in valueD and the user id in valueB.
     */
    constructor(first: Any?, second: Any?, text: String, caseIndex: Int) :
        this(caseIndex, null, text, first, second)

    constructor(
        fragment: MyStationSearchFragment,
        state: Lifecycle.State,
        targetFragment: MyStationSearchFragment,
        adapter: MultiViewTypeListAdapter,
    ) : this(4, fragment, state, targetFragment, adapter)

    constructor(place: PlaceData, keyword: String, viewModel: MapSearchViewModel) :
        this(12, null, keyword, place, viewModel)

    /**
     * Builds case 5 with upstream in valueB, the shared flow in valueC and the initial value in
     * valueD. Case 6 uses this constructor to handle each sharing command.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(5, null, upstream, shared, initialValue)

    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
    ) : this(6, started, upstream, shared, initialValue)

    constructor(viewModel: MapSearchViewModel, data: Parcelable, caseIndex: Int) :
        this(caseIndex, null, null, viewModel, data)

    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) :
        this(17, null, lifecycle, state, block)

    constructor(viewModel: ViewModel, first: Any?, text: String, second: Any?, caseIndex: Int) :
        this(caseIndex, viewModel, text, first, second)

    constructor(viewModel: ViewModel, caseIndex: Int) :
        this(caseIndex, null, null, null, viewModel)

    constructor(client: HttpApiClient, spec: RequestSpec, block: Function2<*, *, *>) :
        this(25, null, client, spec, block)

    /**
     * Case 16 reads the mutex from valueC and the block from valueD.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) :
        this(16, null, null, mutex, block)

    /**
     * Dispatches on caseIndex. Any case index not listed, including negatives, falls into the
     * route-selection branch at the end, so a wrong index does not fail but runs that branch. Each
     * unchecked cast throws ClassCastException if the constructor put a different type in a slot.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val controller = valueA as TicketUseController
                // Loading is cleared only when useTickets returns normally. An exception from the
                // repository, or a null userId hitting the !! operator, leaves the loading flag
                // set and skips the callback.
                controller.setLoading(true)
                val result = controller.ticketRepository.useTickets(
                    valueB as String,
                    controller.userId.value!!,
                    valueC as List<*>,
                )
                controller.setLoading(false)
                (valueD as (TicketActionResult) -> Unit).invoke(result)
                Unit
            }
            1 -> {
                val tickets = valueC as List<*>
                val controller = valueA as TicketGiftController
                controller.setLoading(true)
                // The tickets list is passed both to the repository and to the callback, so the
                // callback sees exactly the list that was sent.
                val result = controller.ticketRepository.transferTickets(controller.user.id, valueB as String, tickets)
                controller.setLoading(false)
                (valueD as (TicketActionResult, List<*>) -> Unit).invoke(result, tickets)
                Unit
            }
            2 -> {
                val area = valueC as Rect
                // Copies the Rect edges unchanged into an IntRect. The returned IntRect is
                // converted back to an android Rect before it reaches the consumer.
                val result: IntRect = d_2.a(
                    valueA as d_2,
                    valueB as ScrollCaptureSession,
                    IntRect(area.left, area.top, area.right, area.bottom),
                )
                (valueD as Consumer<Rect>).accept(result.toAndroidRect())
                Unit
            }
            3 -> {
                val context = valueB as Context
                val file = ImageFiles.createImageFile(context)
                val uri = ImageFiles.getUriForFile(context, file)
                // The copy from the source Uri into the new file runs on the IO dispatcher and
                // finishes before the Uri is recorded. The input state therefore never points at a
                // file that has not been written.
                withContext(Dispatchers.IO, ImageCopyLambda(context, valueD as Uri, file, null, 12))
                val inputState = valueC as ImageInputState
                val index = inputState.pendingIndex
                // A negative pendingIndex means no slot is waiting, so nothing is stored. Either
                // way the index is reset to -1 afterwards. For example, pendingIndex 2 stores the
                // Uri at slot 2 and then becomes -1.
                if (index >= 0) {
                    inputState.setImageUri(index, uri.toString())
                }
                inputState.pendingIndex = -1
                Unit
            }
            4 -> {
                val lifecycle = (valueA as MyStationSearchFragment).viewLifecycleOwner.lifecycle
                // repeatOnLifecycle uses the view lifecycle. It starts the collector each time the
                // view reaches the given state, cancels it when the view drops below that state,
                // and returns only when the view lifecycle is destroyed.
                lifecycle.repeatOnLifecycle(
                    valueB as Lifecycle.State,
                    StationSearchCollector(null, valueC as MyStationSearchFragment, valueD as MultiViewTypeListAdapter),
                )
                Unit
            }
            5 -> {
                val shared = valueC as MutableSharedFlow<Any?>
                // START forwards every upstream value into the shared flow until this collection
                // is cancelled. STOP does nothing here because cancelling the running START
                // collection is handled by collectLatest in case 6.
                when (p1 as SharingCommand) {
                    SharingCommand.START -> (valueB as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // the placeholder initial value means there is nothing to restore
                        if (valueD === r70.t_2.c) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(valueD)
                        }
                    }
                }
                Unit
            }
            6 -> {
                val upstream = valueB as Flow<Any?>
                val shared = valueC as MutableSharedFlow<Any?>
                // Eagerly starts collecting at once. Lazily waits for the first subscriber and
                // then never stops. Any other strategy turns subscriber counts into commands.
                // distinctUntilChanged drops repeated commands, and collectLatest cancels the
                // previous command's work, for example an ongoing START collection, when a new
                // command arrives.
                val started = valueA as SharingStarted
                when {
                    started === SharingStarted.Eagerly -> upstream.collect(shared)
                    started === SharingStarted.Lazily -> {
                        shared.subscriptionCount.first { it > 0 }
                        upstream.collect(shared)
                    }
                    else -> started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest { MultiCaseSuspendLambda(upstream, shared, valueD).invoke(it) }
                }
                Unit
            }
            7 -> {
                val viewModel = valueD as TicketDetailViewModel
                val state = viewModel.uiState
                val scope = p1 as CoroutineScope
                state.update { it.copy(isLoading = true) }
                // Both requests are started before either is awaited, so the detail and ticket
                // loads run at the same time in the given scope.
                val detailRequest = scope.async(block = TicketDetailLoader(viewModel, null, 1))
                val ticketRequest = scope.async(block = TicketDetailLoader(viewModel, null, 0))
                val detail = detailRequest.await() as TicketDetail?
                val ticket = ticketRequest.await() as TicketInfo?
                if (ticket == null) {
                    val title = viewModel.resourceProvider.getString(R.string.network_error_title)
                    val error = TicketErrorDialog(title)
                    state.update { it.copy(isLoading = false, detail = detail, error = error) }
                } else {
                    // attributes shown elsewhere on the screen are left out of the list
                    val hiddenTypes = setOf(
                        TicketAttribute.AUTH_CODE.id(),
                        TicketAttribute.START_DATE.id(),
                        TicketAttribute.OPERATOR.id(),
                        TicketAttribute.AMOUNT.id(),
                    )
                    // Only attributes whose typeId is outside the four hidden ids remain. For
                    // example, attributes with ids for auth code, operator and one other type
                    // leave only the other one.
                    val items = ticket.attributes.filter { it.typeId !in hiddenTypes }
                    state.update {
                        it.copy(
                            isLoading = false,
                            isAvailable = detail != null && detail.isAvailable,
                            items = items,
                            notes = ticket.notes,
                            detail = detail,
                        )
                    }
                    // The view model is notified only on success, after the state already holds
                    // the loaded items.
                    viewModel.onTicketLoaded()
                }
                Unit
            }
            8 -> {
                val latLng = valueD as LatLng
                val viewModel = valueC as MapSearchViewModel
                val fetched = viewModel.searchRepository.fetchAddress(
                    latLng.latitude.toString(),
                    latLng.longitude.toString(),
                )
                // An empty address falls back to the coordinates with six decimals. Locale.US
                // keeps the decimal separator a dot on every device. For example, 35.6812345 and
                // 139.7671234 become "35.681235,139.767123".
                val address = if (fetched.isEmpty()) {
                    String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude)
                } else {
                    fetched
                }
                val pin = MapPinItems.fromLocation(LocationPoint(latLng, address))
                // The single pin replaces both the pin list and the selection, and the keyword is
                // set last to the address text.
                viewModel.pins.emit(listOf(pin))
                viewModel.selectedPins.emit(listOf(pin))
                viewModel.keyword.emit(address)
                Unit
            }
            9 -> {
                val viewModel = valueA as MapSearchViewModel
                val lineState = viewModel.lineState
                try {
                    // Line state switches to loading before the request.
                    // ActionRequiredApiException propagates to the caller. Any other exception,
                    // including a NullPointerException from a null search result, sets the network
                    // error but leaves lineState at loading.
                    lineState.update { LineSearchLoading }
                    val lines = viewModel.searchRepository.searchLines(
                        valueB as String,
                        valueC as String,
                        valueD as String,
                    )!!
                    lineState.update { LineSearchLoaded(lines) }
                } catch (e: ActionRequiredApiException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.errorState.update { SearchNetworkError }
                }
                Unit
            }
            10 -> {
                val viewModel = valueC as MapSearchViewModel
                val resources = viewModel.resourceProvider
                val keyword = viewModel.keyword
                // The previous selection is cleared before the pin detail is loaded, so the old
                // pin is not shown while the request runs.
                viewModel.clearSelection()
                val pin = viewModel.loadPinDetail(valueD as MapPinItem)
                val spotData = pin.data as? SpotData
                // The camera moves only when the pin data is a SpotData whose first category maps
                // to an icon. It is centered on the pin at zoom 17.
                val icon = spotData?.categories?.firstOrNull()?.let { MapPinItems.toCategoryIcon(it) }
                if (icon != null) {
                    val position = CameraPosition.builder()
                        .target(pin.pos)
                        .zoom(17.0f)
                        .build()
                    viewModel.cameraEvent.emit(CameraMoveEvent(icon, position))
                }
                // Two category ids emit fixed label resources as the keyword. Any other category
                // emits the text from valueB, or leaves the keyword untouched when that text is
                // null.
                when (pin.categoryId) {
                    "61000" -> keyword.emit(resources.getString(R.string.ma_map_search_asian_games_label))
                    "61010" -> keyword.emit(resources.getString(R.string.ma_map_search_asian_para_games_label))
                    else -> {
                        val text = valueB as String?
                        if (text != null) {
                            keyword.emit(text)
                        }
                    }
                }
                viewModel.pins.emit(listOf(pin))
                viewModel.selectedPins.emit(listOf(pin))
                // finishSearch runs only after the keyword, pins and selection have all been
                // emitted.
                viewModel.finishSearch()
                Unit
            }
            11 -> {
                val viewModel = valueC as MapSearchViewModel
                val station = valueD as StationData
                val facilities = viewModel.searchRepository.fetchFacilities(
                    Pair(station.facilityId, station.trsFacilityType),
                )
                // Only the first facility returned is used. It is copied with the station's
                // transport type code and mob point code so that the station's values override the
                // fetched ones.
                val facility: Facility? = if (facilities.isEmpty()) {
                    null
                } else {
                    facilities[0].copy(trsType = station.trsType.toCode(), mobPointCd = station.mobPointCd)
                }
                viewModel.keyword.emit(station.name)
                // Without a matching facility, the pin is built from the station itself, with off
                // and on icons taken from the pin type for its transport type.
                val pin = if (facility != null) {
                    MapPinItems.fromFacility(facility)
                } else {
                    val pinType = PinType.from(station.trsType)
                    MapPinItem(
                        station,
                        LatLng(station.lat, station.lng),
                        MapPinItem.PinIcons(pinType.offIcon, pinType.onIcon),
                    )
                }
                viewModel.pins.emit(listOf(pin))
                viewModel.selectedPins.emit(listOf(pin))
                Unit
            }
            12 -> {
                val keyword = valueB as String
                val place = valueC as PlaceData
                val viewModel = valueD as MapSearchViewModel
                val name = place.name ?: ""
                // An empty keyword falls back to the place name, or to an empty string when the
                // place has no name. A null latLng throws at the !! operator before any pin is
                // emitted.
                viewModel.keyword.emit(if (keyword.length <= 0) name else keyword)
                val pin = MapPinItem(
                    place,
                    place.latLng!!,
                    MapPinItem.PinIcons(
                        R.drawable.ic_map_pin_status_off_coupon_off_category_notset,
                        R.drawable.ic_map_pin_status_on_coupon_off_category_notset,
                    ),
                )
                viewModel.pins.emit(listOf(pin))
                viewModel.selectedPins.emit(listOf(pin))
                Unit
            }
            13 -> {
                val viewModel = valueD as PaymentViewModel
                val state = viewModel.uiState
                val scope = p1 as CoroutineScope
                state.update { it.copy(isLoading = true) }
                // Both payment method keys are joined with a comma into one request parameter.
                val methods = listOf(PaymentMethod.CREDIT_CARD.key(), PaymentMethod.PAYPAY.key()).joinToString(",")
                val paymentRequest = scope.async(block = MultiCaseTaskLambda(viewModel, methods, null, 26))
                val ticketRequest = scope.async(block = PaymentLoadLambda(viewModel, null, 0))
                val paymentInfo = paymentRequest.await() as PaymentInfo?
                val ticket = ticketRequest.await() as TicketInfo?
                if (paymentInfo != null && ticket != null) {
                    state.update {
                        it.copy(
                            isLoading = false,
                            count = ticket.count,
                            title = ticket.title,
                            imageUrl = ticket.imageUrl,
                            attributes = ticket.attributes,
                            notes = ticket.notes,
                            paymentInfo = paymentInfo,
                            price = ticket.price,
                        )
                    }
                } else {
                    val title = viewModel.resourceProvider.getString(R.string.network_error_title)
                    val error = PaymentErrorDialog(title, PaymentRetryAction(viewModel, 4))
                    state.update { it.copy(isLoading = false, error = error) }
                }
                Unit
            }
            14 -> fetchTicketInfo()
            15 -> {
                val viewModel = valueA as TicketUseViewModel
                viewModel.uiState.update { it.copy(selectedPosition = 0) }
                viewModel.events.send(
                    ShowTermsEvent(valueC as TicketTermsOfUse, valueB as String, valueD as String),
                )
                Unit
            }
            16 -> {
                val block = valueD as suspend CoroutineScope.() -> Unit
                (valueC as Mutex).withLock {
                    coroutineScope { block() }
                }
                Unit
            }
            17 -> collectStatus(p1 as CoroutineScope)
            18 -> observeBooleanPref(p1 as ProducerScope<Any?>)
            19 -> observeIntPref(p1 as ProducerScope<Any?>)
            20 -> queryTicket()
            21 -> checkTicket()
            22 -> fetchTicketsConcurrently(p1 as CoroutineScope)
            23 -> syncMySpot()
            24 -> observeBottomSheet()
            25 -> withTimeoutCall(p1 as String)
            else -> {
                val viewModel = valueD as RouteSelectViewModel
                val repository = viewModel.routeRepository
                val state = viewModel.uiState
                val args = viewModel.args
                state.update { it.copy(isLoading = true) }
                // The route comes from a suspending Room query run inside a transaction, after the
                // selected items are fetched.
                val selectedItems = repository.fetchSelectedItems(args.routeId)
                val route = performSuspending(repository.routeDao.db, true, false, DbQueryFunction(args.routeId, 7))
                val savedStop = viewModel.loadSavedStop()
                // A saved stop takes priority, and the nearest stop for the route is loaded only
                // when none was saved. hasNotice depends on the saved stop, so it is false
                // whenever the nearest stop was used.
                val stop = savedStop ?: viewModel.loadNearestStop(args.routeId)
                val current = state.value.selection
                val companyName = route?.companyName ?: ""
                val routeName = route?.routeName ?: ""
                // The route's color wins. args.color is used only when the route row is missing,
                // and both names then become empty strings.
                val routeColor = if (route != null) route.color else args.color
                val selection = current.copy(
                    companyName = companyName,
                    routeName = routeName,
                    routeColor = routeColor,
                    selectedItems = selectedItems,
                )
                state.update {
                    it.copy(
                        isLoading = false,
                        selection = selection,
                        stop = stop,
                        stopState = viewModel.toStopState(stop),
                        hasNotice = !savedStop?.notice.isNullOrEmpty(),
                    )
                }
                Unit
            }
        }
    }

    private suspend fun fetchTicketInfo(): Any? {
        val viewModel = valueA as TicketUseViewModel
        viewModel.uiState.update { it.copy(isLoading = true) }
        try {
            val response = viewModel.ticketInfoRepository.getTickets(
                valueB as String,
                listOf(valueC as MyTicketInfoTicketKey),
                viewModel.config.debugFlag.isEnabled(),
            )
            viewModel.applyTicketInfo(response, valueD as String)
        } finally {
            // The finally block clears loading and issues a fresh refreshKey even when getTickets
            // or applyTicketInfo throws. The exception still propagates.
            viewModel.uiState.update { it.copy(isLoading = false, refreshKey = EventKeys.newKey()) }
        }
        return Unit
    }

    private suspend fun collectStatus(scope: CoroutineScope): Any? {
        // Runs the lifecycle-bound block on the main dispatcher. With immediate, it does not
        // re-dispatch when the caller is already on the main thread.
        withContext(
            Dispatchers.Main.immediate,
            t0_2(
                valueB as Lifecycle,
                valueC as Lifecycle.State,
                scope,
                valueD as suspend CoroutineScope.() -> Unit,
                null,
            ),
        )
        return Unit
    }

    private suspend fun observeBooleanPref(producer: ProducerScope<Any?>): Any? {
        val key = valueB as String
        val preferences = valueD as SharedPreferences
        // The listener is registered before the current value is read, so a change between reading
        // and registering is not lost. A key that is absent emits nothing until it is first
        // written.
        val listener = PreferenceChangeListener(key, producer, preferences, 0)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // emit the stored value once before waiting for changes
        if (preferences.contains(key)) {
            producer.send(preferences.getBoolean(key, false))
        }
        // Suspends until the channel is closed, then runs the remover for this preferences and
        // listener pair.
        producer.awaitClose(PreferenceListenerRemover(preferences, listener, 0))
        return Unit
    }

    private suspend fun observeIntPref(producer: ProducerScope<Any?>): Any? {
        val key = valueB as String
        val preferences = valueD as SharedPreferences
        // Mirrors observeBooleanPref with listener mode 1 and getInt, where the default of 0 is
        // never emitted because contains is checked first.
        val listener = PreferenceChangeListener(key, producer, preferences, 1)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // emit the stored value once before waiting for changes
        if (preferences.contains(key)) {
            producer.send(preferences.getInt(key, 0))
        }
        producer.awaitClose(PreferenceListenerRemover(preferences, listener, 1))
        return Unit
    }

    private suspend fun queryTicket(): Any? {
        val repository = (valueA as TicketScreenModel).repository as TicketRepository
        // Returns the repository result directly as this case's value, using the single key
        // wrapped in a list.
        return repository.fetchUsageQrInfo(
            valueB as String,
            valueD as String,
            listOf(valueC as MyTicketInfoTicketKey),
        )
    }

    private suspend fun fetchTicketsConcurrently(scope: CoroutineScope): Any? {
        val keys = valueC as List<MyTicketInfoTicketKey>
        val repository = valueD as TicketInfoRepository
        val userId = valueB as String
        // Each key starts its own case 21 task in the given scope. awaitAll returns the (key,
        // ticket) pairs in key order, or an empty list for no keys, and throws if any request
        // fails.
        val requests = keys.map { key ->
            scope.async(block = MultiCaseSuspendLambda(key, repository, userId, 21))
        }
        return requests.awaitAll()
    }

    private suspend fun checkTicket(): Any? {
        val key = valueC as MyTicketInfoTicketKey
        // Returns the key paired with the result so callers of fetchTicketsConcurrently can match
        // each response to its key.
        val ticket = (valueD as TicketInfoRepository).getTicket(valueB as String, key)
        return Pair(key, ticket)
    }

    private suspend fun syncMySpot(): Any? {
        val spot = valueD as MySpot
        val repository = valueC as MySpotRepository
        val dao = repository.mySpotDao as MySpotDaoImpl
        val cached = valueB as MySpotEntity?
        if (cached != null) {
            // A cached row with a different id throws IllegalArgumentException before anything is
            // written.
            require(spot.id == cached.id) { "id does not match : mySpot=$spot, cache=$cached" }
            // nothing to write when the stored row already matches
            if (spot.label == cached.label &&
                BigDecimal(spot.lat) == cached.lat &&
                BigDecimal(spot.lng) == cached.lng &&
                spot.spotAddress == cached.address.text &&
                spot.mobPointCode == cached.mobPointCode &&
                spot.trsType?.ordinal == cached.trsType
            ) {
                return Unit
            }
            val entity = repository.toEntity(spot)
            // A changed cached row uses write mode 0, while a spot with no cached row uses write
            // mode 1. Both run as a Room write transaction.
            performSuspending(dao.db, false, true, MySpotWriteQuery(dao, entity, 0))
            return Unit
        }
        val entity = repository.toEntity(spot)
        performSuspending(dao.db, false, true, MySpotWriteQuery(dao, entity, 1))
        return Unit
    }

    private suspend fun observeBottomSheet(): Any? {
        val fragment = valueA as MainMapBottomSheetFragment
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The image collector runs while the view is at least STARTED and is restarted after each
        // stop. This call returns only when the view lifecycle is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BottomSheetImageCollector(
                valueB as place.PinData,
                fragment,
                valueC as ImageView,
                valueD as SearchSheetState,
                null,
            ),
        )
        return Unit
    }

    private suspend fun withTimeoutCall(path: String): Any? {
        val client = valueB as HttpApiClient
        // Delegates to the client's retry with the arguments 3 and 300L. Each attempt runs the
        // request lambda built from the spec, the response block and the path passed to invoke.
        return client.retry(
            3,
            300L,
            RetryRequestLambda(client, valueC as RequestSpec, valueD as Function2<*, *, *>, path, null),
        )
    }
}

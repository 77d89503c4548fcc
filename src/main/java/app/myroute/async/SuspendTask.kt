/*
 * Runs one of many small suspend jobs chosen by an integer kind, all packed into a single function
 * object that coroutine APIs can call. Each job casts the untyped receiver and payload slots to
 * the types it needs, and some also use the argument passed to invoke. Most jobs call a view
 * model's repository and then push the outcome into that view model's flows or state. Most return
 * Unit; executeRequest hands back the engine's response, loadImage returns a painter state, and
 * observeLiveData never returns normally.
 */
package app.myroute.async

import agreement.AgreementViewModel
import agreement.ConsentCompletedEvent
import agreement.ConsentFailedEvent
import agreement.ConsentViewModel
import agreement2.ErrorDialog
import android.util.Log
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.BlockRunner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScopeImpl
import androidx.lifecycle.Observer
import androidx.lifecycle.whenStateAtLeast
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import consent.ConsentFailure
import consent.ConsentSuccess
import contents.ContentsType
import gesture.detectGestures
import app.contents.viewmodel.ContentsViewModel
import app.contents.viewmodel.HomeViewModel
import home.PlaceViewModel
import home.SpotViewModel
import home.TrainInfoViewModel
import homestate.NoticeDialog
import imagetarget.LoadingStateTarget
import input.GestureScope
import interaction.GestureHandler
import interaction.GestureState
import io.ktor.client.engine.ClientEngineClosedException
import client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.ServerSystemException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import memo.DeleteResult
import memo.MemoEditViewModel
import app.collection.group.MemoListViewModel
import memodata.MemoResponse
import myticket.MyTicketViewModel
import notice.NoticeItem
import org.json.JSONException
import org.json.JSONObject
import plan.PlanViewModel
import preference.AppPreferences
import preference.MemoPreferences
import repository.MemoRepository
import repository.UnchangedResult
import resolver.RequestResolver
import route.OpenRouteListEvent
import route.RouteSelectViewModel
import settings.RemoteSettings
import settings.SessionConfigs
import ticket.ActiveTicketState
import ticket.CatalogTicketState
import ticket.QrTicketState
import ticketinfo.TicketRecord
import ticketinfo.TicketType
import util.toAgreedTerms
import util.toEntity
import util.withoutSelection

/**
 * receiver and payload have no fixed meaning: the branch picked by kind decides which slot it
 * reads and what type it casts to. If a kind is paired with the wrong objects, the cast inside
 * that branch throws ClassCastException when invoke runs.
 */
class SuspendTask(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so it suits only the kinds whose body reads payload alone and never
     * receiver.
     */
    constructor(payload: Any?, kind: Int) : this(null, payload, kind)

    /**
     * Stores the view model in receiver, not payload, because kind 1 (saveStations) reads it from
     * receiver.
     */
    constructor(viewModel: MyStationEditViewModel) : this(viewModel, null, 1)

    /**
     * Kind 14 maps to launchWhenResumed, which casts payload back to the block and runs it on the
     * scope's lifecycle.
     */
    constructor(scope: LifecycleCoroutineScope, block: suspend CoroutineScope.() -> Unit) : this(scope, block, 14)

    /**
     * The input argument is read only by kinds 12, 13, 17, 18 and 27. Any kind not listed,
     * including negative values and values above 28, falls through to deleteMemo.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> loadStations()
            1 -> saveStations()
            2 -> awaitGesture()
            3 -> saveMemoForm()
            4 -> deleteSelectedMemos()
            5 -> executeRequest()
            // Kind 6, the agreement update's post, moved as it stood to agreement2.ResidenceVisitViewModel.postAgreement.
            6 -> throw IllegalArgumentException("kind 6")
            7 -> sendConsent()
            8 -> refreshTicketPeriodically()
            9 -> loadMyTickets()
            10 -> showTicketDetail()
            11 -> openRouteList()
            12 -> runLiveDataBlock(input)
            13 -> observeLiveData(input)
            14 -> launchWhenResumed()
            15 -> launchWhenStarted()
            16 -> emitLiveDataValue()
            17 -> loadImage(input)
            18 -> writeContent(input)
            19 -> loadPlan()
            20 -> resolveContentsFlag()
            21 -> loadTrainOperationInfo()
            22 -> loadSpotDetail()
            23 -> sendPlaceInfo()
            24 -> markFirstMemoCreated()
            25 -> saveTicketRecord()
            26 -> deleteNotice()
            27 -> parseRemoteSettings(input)
            28 -> addMemo()
            else -> deleteMemo()
        }
    }

    /**
     * savedStations keeps the loaded list as the baseline that saveStations compares against,
     * while stations holds the copy that editing can change.
     */
    private suspend fun loadStations(): Any? {
        val viewModel = payload as MyStationEditViewModel
        viewModel.savedStations = viewModel.repository.myStationDao.getAll()
        viewModel.stations.value = viewModel.savedStations
        return Unit
    }

    /**
     * With a null stations value it returns without writing saveResult, so observers see no result
     * for that call.
     */
    private suspend fun saveStations(): Any? {
        val viewModel = receiver as MyStationEditViewModel
        val saveResult = viewModel.saveResult
        val stations = viewModel.stations.value ?: return Unit
        // Nothing changed since loading, so skip the save request
        if (viewModel.savedStations == stations) {
            saveResult.value = UnchangedResult
            return Unit
        }
        // The loading flag wraps only the repository call, so the unchanged path above never shows
        // loading.
        viewModel.setLoading(true)
        saveResult.value = viewModel.repository.saveMyStations(stations)
        viewModel.setLoading(false)
        return Unit
    }

    /**
     * Suspends for as long as detectGestures runs, feeding gestures to a handler built from the
     * state in payload.
     */
    private suspend fun awaitGesture(): Any? {
        val scope = receiver as GestureScope
        scope.detectGestures(GestureHandler(payload as GestureState, 2))
        return Unit
    }

    /**
     * The choice between update and register follows isUpdate; the update path also sends the
     * stored editId. isCompleted is read back from postResult after the emit, and a null value
     * there counts as not completed.
     */
    private suspend fun saveMemoForm(): Any? {
        val viewModel = payload as MemoEditViewModel
        viewModel._uiState.update { it.copy(isLoading = true) }
        val postResult = viewModel.postResult
        val posted = if (viewModel._uiState.value.isUpdate) {
            viewModel.editRepository.update(viewModel._uiState.value.editId, viewModel.uiState.value.input)
        } else {
            viewModel.editRepository.register(viewModel.uiState.value.input)
        }
        postResult.emit(posted)
        viewModel._uiState.update {
            it.copy(isLoading = false, isCompleted = viewModel.postResult.value?.isSuccess() ?: false)
        }
        return Unit
    }

    private suspend fun deleteSelectedMemos(): Any? {
        val viewModel = payload as MemoListViewModel
        val deleteResult = viewModel.deleteResult
        // Only checked items are sent. For example, with three of five memos checked, a successful
        // call emits DeleteResult(true, 3). A failed call always reports a count of 0.
        val ids = viewModel.memoItems.value.filter { it.isChecked }.map { it.id }
        if (viewModel.memoRepository.deleteMemos(ids)) {
            deleteResult.emit(DeleteResult(true, ids.size))
        } else {
            deleteResult.emit(DeleteResult(false, 0))
        }
        return Unit
    }

    /**
     * A context with no Job counts as inactive, because the null check falls back to false and the
     * engine is then treated as closed.
     */
    private suspend fun executeRequest(): Any? {
        val engine = receiver as HttpClientEngine
        if (!(engine.coroutineContext[Job]?.isActive ?: false)) {
            throw ClientEngineClosedException()
        }
        // Unlike most kinds, this one returns a value: whatever the engine's execute gives for the
        // request in payload.
        return engine.execute(payload as HttpRequestData)
    }

    /**
     * The resolver gets an empty list plus the id from payload. On success the completion event is
     * sent before onConsentCompleted runs for the same id.
     */
    private suspend fun sendConsent(): Any? {
        val id = payload as String
        val viewModel = receiver as ConsentViewModel
        viewModel.uiState.update { it.copy(isLoading = true) }
        try {
            when (val result = viewModel.resolver.resolve(emptyList(), id)) {
                ConsentSuccess -> {
                    viewModel.events.send(ConsentCompletedEvent)
                    viewModel.onConsentCompleted(id)
                }
                is ConsentFailure -> viewModel.uiState.update {
                    it.copy(errorDialog = ErrorDialog(viewModel::closeDialog, result.message))
                }
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            com.google.firebase.perf.metrics.h_2.k()
            viewModel.events.send(ConsentFailedEvent)
        } finally {
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
        return Unit
    }

    /**
     * Returns at once unless the ticket is pending or activating. Otherwise it waits one second
     * before each refresh. For example, if the state settles after the second refresh,
     * refreshTicket runs twice, one second apart. The loop ends only when both checks turn false
     * or the coroutine is cancelled during delay.
     */
    private suspend fun refreshTicketPeriodically(): Any? {
        val ticketState = receiver as ActiveTicketState
        val fragment = payload as MyTicketFragment
        if (!ticketState.isPending() && !ticketState.isActivating()) {
            return Unit
        }
        delay(1000L)
        // Keep refreshing every second while the ticket is still changing state
        while (true) {
            fragment.viewModel.refreshTicket(ticketState.myTicket)
            if (!ticketState.isPending() && !ticketState.isActivating()) {
                break
            }
            delay(1000L)
        }
        return Unit
    }

    private suspend fun loadMyTickets(): Any? {
        val viewModel = payload as MyTicketViewModel
        val args = viewModel.args
        try {
            viewModel.setLoading(true)
            val tickets = viewModel.tickets
            tickets.emit(viewModel.ticketRepository.getMyTickets(args.ticketFilter.isHistory()))
            // The guide is shown only when it has not been shown before and the filter is not
            // history. With the history filter it is always false.
            viewModel.showGuide.emit(!(AppPreferences.isTicketGuideShown() || args.ticketFilter.isHistory()))
        } finally {
            viewModel.setLoading(false)
        }
        return Unit
    }

    /**
     * Nothing is shown when getTermsOfUse returns null or when the type is neither CATALOG nor
     * TICKET.
     */
    private suspend fun showTicketDetail(): Any? {
        val viewModel = receiver as MyTicketViewModel
        val args = viewModel.args
        val info = payload as MyTicketInfo
        val termsOfUse = viewModel.getTermsOfUse(info.cd) ?: return Unit
        val detail = when (TicketType.fromValue(info.type)) {
            TicketType.CATALOG -> CatalogTicketState(info, termsOfUse, args.ticketFilter)
            TicketType.TICKET -> QrTicketState(info.qrKind, info, termsOfUse, args.ticketFilter)
            else -> return Unit
        }
        viewModel.showTicketDetail(detail)
        return Unit
    }

    private suspend fun openRouteList(): Any? {
        val viewModel = receiver as RouteSelectViewModel
        // The payload has to be an ArrayList; any other list type fails the cast.
        viewModel.events.send(OpenRouteListEvent(payload as ArrayList<*>))
        return Unit
    }

    /**
     * Builds a LiveDataScopeImpl over the runner's LiveData, using the context of the scope passed
     * in as input. onDone runs only if the block finishes normally, so a throw or a cancellation
     * skips it.
     */
    private suspend fun runLiveDataBlock(input: Any?): Any? {
        val runner = payload as BlockRunner<Any?>
        val scope = input as CoroutineScope
        val liveDataScope = LiveDataScopeImpl(runner.liveData, scope.coroutineContext)
        runner.block(liveDataScope)
        runner.onDone()
        return Unit
    }

    /**
     * Never returns normally, because awaitCancellation suspends until the producer is cancelled.
     * trySend ignores its result, so a value the channel cannot take is dropped.
     */
    private suspend fun observeLiveData(input: Any?): Any? {
        val liveData = payload as LiveData<Any?>
        val producer = input as ProducerScope<Any?>
        val observer = Observer<Any?> { producer.trySend(it) }
        try {
            // LiveData observers must be added and removed on the main thread. Main.immediate
            // avoids a redispatch when the caller is already on it.
            withContext(Dispatchers.Main.immediate) {
                liveData.observeForever(observer)
            }
            awaitCancellation()
        } finally {
            // NonCancellable is needed because this runs after cancellation. Without it,
            // withContext would throw at once and the observer would stay registered.
            withContext(Dispatchers.Main.immediate + NonCancellable) {
                liveData.removeObserver(observer)
            }
        }
    }

    /**
     * whenStateAtLeast runs the block from payload only while the lifecycle is at least RESUMED,
     * and it suspends until the block completes.
     */
    private suspend fun launchWhenResumed(): Any? {
        val scope = receiver as LifecycleCoroutineScope
        scope.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, payload as suspend CoroutineScope.() -> Unit)
        return Unit
    }

    /**
     * Same as kind 14 but with STARTED as the threshold, so the block also runs while the
     * lifecycle is only started.
     */
    private suspend fun launchWhenStarted(): Any? {
        val scope = receiver as LifecycleCoroutineScope
        scope.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, payload as suspend CoroutineScope.() -> Unit)
        return Unit
    }

    private suspend fun emitLiveDataValue(): Any? {
        // The target's source is cleared before the payload is written, so the new value replaces
        // whatever that source was providing.
        val target = (receiver as LiveDataScopeImpl<Any?>).target
        target.clearSource()
        target.value = payload
        return Unit
    }

    /**
     * Copies the request and fills in only what it left undefined. The target always becomes a
     * LoadingStateTarget on the painter, and the size comes from RequestResolver when none was
     * set.
     */
    private suspend fun loadImage(input: Any?): Any? {
        val painter = payload as AsyncImagePainter
        val request = input as ImageRequest
        val imageLoader = painter.imageLoader
        val builder = request.newBuilder()
            .target(LoadingStateTarget(painter))
        val defined = request.defined
        if (defined.sizeResolver == null) {
            builder.size(RequestResolver(painter))
        }
        if (defined.scale == null) {
            val contentScale = painter.contentScale
            // Only Fit and Inside give FIT; for example, ContentScale.Crop gives FILL.
            builder.scale(
                if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) Scale.FILL else Scale.FIT
            )
        }
        // EXACT precision is kept; any other value, including unset, becomes INEXACT.
        if (defined.precision != Precision.EXACT) {
            builder.precision(Precision.INEXACT)
        }
        val result = imageLoader.execute(builder.build())
        // An error result with no drawable yields an Error state with a null painter.
        return when (result) {
            is SuccessResult -> AsyncImagePainter.State.Success(painter.toPainter(result.drawable), result)
            is ErrorResult -> AsyncImagePainter.State.Error(result.drawable?.let { painter.toPainter(it) }, result)
        }
    }

    private suspend fun writeContent(input: Any?): Any? {
        val content = payload as OutgoingContent.WriteChannelContent
        // Writes the payload content into the channel of the writer scope passed as input.
        content.writeTo((input as WriterScope).channel)
        return Unit
    }

    private suspend fun loadPlan(): Any? {
        val viewModel = payload as PlanViewModel
        val args = viewModel.args
        val uiState = viewModel.uiState
        uiState.update { it.copy(isLoading = true) }
        // The second argument is true exactly when a selected place id was passed in the args.
        val plan = viewModel.planRepository.getPlan(args.planId, args.selectedPlaceId != null)
        // When no plan comes back, only the loading flag is cleared; title, items and the other
        // fields keep their earlier values.
        if (plan == null) {
            uiState.update { it.copy(isLoading = false) }
            return Unit
        }
        val places = plan.places
        val selectedPlaceId = args.selectedPlaceId
        val items = if (selectedPlaceId == null) {
            viewModel.createPlaceItems(places)
        } else {
            viewModel.createSelectedPlaceItems(places, selectedPlaceId)
        }
        // hasCampaign and campaign are set together below, so hasCampaign is true exactly when
        // campaign is non-null.
        val isSelectable = viewModel.hasSelectableItem(items)
        uiState.update {
            it.copy(
                isLoading = false,
                title = plan.title,
                summary = plan.summary,
                items = items,
                hasCampaign = plan.campaign != null,
                campaign = plan.campaign,
                isSelectable = isSelectable,
            )
        }
        return Unit
    }

    private suspend fun resolveContentsFlag(): Any? {
        val viewModel = receiver as ContentsViewModel
        // The callback runs once per call: with the repository's result and null on success, or
        // with false and the caught exception on failure.
        val callback = payload as (Boolean, Exception?) -> Unit
        val repository = viewModel.contentsRepository
        try {
            val contents = viewModel.contents.value
            val updated = when (contents.contentsType) {
                // CHILD_AGE_SETTING contents go through their own update call; every other type
                // uses updateContents.
                ContentsType.CHILD_AGE_SETTING -> repository.updateChildAgeSetting(contents)
                else -> repository.updateContents(contents)
            }
            callback(updated, null)
        } catch (e: Exception) {
            callback(false, e)
        }
        return Unit
    }

    private suspend fun loadTrainOperationInfo(): Any? {
        val viewModel = receiver as TrainInfoViewModel
        // The payload string is passed straight to getTrainOperationInfo, and the answer is
        // emitted unchanged.
        val info = viewModel.myStationRepository.getTrainOperationInfo(payload as String)
        viewModel.trainOperationInfo.emit(info)
        return Unit
    }

    private suspend fun loadSpotDetail(): Any? {
        val viewModel = payload as SpotViewModel
        val genreId = viewModel.genreId
        val placeId = viewModel.placeId
        // If either id is empty, nothing is requested and no loading flag is set.
        if (placeId.isEmpty() || genreId.isEmpty()) {
            return Unit
        }
        try {
            viewModel.setLoading(true)
            val detail = viewModel.spotRepository.getSpotDetail(placeId, genreId, "0")
            viewModel.spotDetail.emit(detail)
            // A null detail or null stats gives a favorite count of 0, while relatedItems may be
            // emitted as null.
            viewModel.favoriteCount.emit(detail?.stats?.count ?: 0)
            viewModel.relatedItems.emit(detail?.items)
            viewModel.setLoading(false)
        } catch (e: ServerSystemException) {
            viewModel.serverError.emit(e)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            com.google.firebase.perf.metrics.h_2.h()
        } finally {
            viewModel.setLoading(false)
        }
        return Unit
    }

    private suspend fun sendPlaceInfo(): Any? {
        val viewModel = payload as PlaceViewModel
        val isLoading = viewModel.isLoading
        try {
            isLoading.emit(true)
            val place = viewModel.args.place
            // Missing latitude, longitude or name values are sent as empty strings instead of
            // null.
            val detail = viewModel.spotRepository.getPlaceDetail(
                place.lat ?: "",
                place.lng ?: "",
                place.name ?: "",
            )
            viewModel.placeDetail.emit(detail)
            viewModel.favoriteCount.emit(detail?.stats?.count ?: 0)
            isLoading.emit(false)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            com.google.firebase.perf.metrics.h_2.h()
        } finally {
            isLoading.emit(false)
        }
        return Unit
    }

    /**
     * Only the first response's memoInfo is used. A null or empty list gives an empty memoInfo,
     * which leaves the flag unset but is still passed to saveMemos.
     */
    private suspend fun markFirstMemoCreated(): Any? {
        val memos = receiver as List<MemoResponse>?
        val memoInfo = memos?.firstOrNull()?.memoInfo ?: emptyList()
        if (memoInfo.isNotEmpty()) {
            // The flag is only ever set to true here, never cleared, and apply writes it without
            // blocking this coroutine.
            val editor = MemoPreferences.prefs.edit()
            editor.putBoolean("FIRST_MEMO_CREATED", true)
            editor.apply()
        }
        (payload as HomeViewModel).memoRepository.saveMemos(memoInfo)
        return Unit
    }

    private suspend fun saveTicketRecord(): Any? {
        // A null record skips the save; nothing else happens.
        val record = receiver as TicketRecord?
        if (record != null) {
            (payload as HomeViewModel).ticketRepository.save(record)
        }
        return Unit
    }

    private suspend fun deleteNotice(): Any? {
        val notice = payload as NoticeItem
        val viewModel = receiver as HomeViewModel
        // On a successful delete, the selection is cleared, notices are fetched again and the view
        // reloads, in that order. The notice dialog is set whatever the delete returned.
        if (viewModel.noticeRepository.deleteNotices(listOf(notice.id))) {
            viewModel.uiState.update { withoutSelection(it) }
            viewModel.noticeRepository.fetchNotices("4,13")
            viewModel.reload()
        }
        viewModel.uiState.update { it.copy(noticeDialog = NoticeDialog(notice)) }
        return Unit
    }

    /**
     * Each app_quality key is read only if it exists, so a missing key stays null. If app_quality
     * itself is absent, all values are null and the cache duration falls back to the default.
     */
    private suspend fun parseRemoteSettings(input: Any?): Any? {
        val remoteSettings = payload as RemoteSettings
        val json = input as JSONObject
        Log.d("FirebaseSessions", "Fetched settings: $json")
        var sessionsEnabled: Boolean? = null
        var sessionSamplingRate: Double? = null
        var sessionTimeoutSeconds: Int? = null
        var cacheDuration: Int? = null
        if (json.has("app_quality")) {
            val appQuality = json.get("app_quality") as JSONObject
            try {
                if (appQuality.has("sessions_enabled")) {
                    sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                }
                if (appQuality.has("sampling_rate")) {
                    sessionSamplingRate = appQuality.get("sampling_rate") as Double?
                }
                if (appQuality.has("session_timeout_seconds")) {
                    sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int?
                }
                if (appQuality.has("cache_duration")) {
                    cacheDuration = appQuality.get("cache_duration") as Int?
                }
            } catch (exception: JSONException) {
                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", exception)
            }
        }
        // The fetch time is recorded in milliseconds from timeProvider together with the parsed
        // values.
        remoteSettings.settingsCache.updateConfigs(
            SessionConfigs(
                sessionsEnabled,
                sessionSamplingRate,
                sessionTimeoutSeconds,
                cacheDuration ?: RemoteSettings.defaultCacheDuration,
                remoteSettings.timeProvider.currentTime().ms,
            )
        )
        return Unit
    }

    private suspend fun addMemo(): Any? {
        val repository = receiver as MemoRepository
        repository.memoDao.insert((payload as Memo).toEntity())
        // The count is the flow's current value plus one, read after the insert; for example, 4
        // becomes 5.
        repository._memoCount.emit(repository.memoCount.value + 1)
        return Unit
    }

    private suspend fun deleteMemo(): Any? {
        val repository = receiver as MemoRepository
        repository.memoDao.delete(payload as String)
        // The count is the current value minus one, read after the delete.
        repository._memoCount.emit(repository.memoCount.value - 1)
        return Unit
    }
}

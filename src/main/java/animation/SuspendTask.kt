/*
 * Runs one of thirty suspend tasks against a single target object, chosen by an integer kind.
 * invoke casts target to the type that kind expects and calls the matching private method, so a
 * mismatched pair fails with ClassCastException before any work starts. Most tasks read a
 * repository held by a view model, then write the results into that view model's flows or state,
 * often between loading flags. No task uses the scope argument. saveMemoImage returns a file,
 * loadBackgroundItems returns a stored value, and updateMagnifier never returns.
 */
package animation

import analytics.AnalyticsEvent
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Magnifier
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.work.CoroutineWorker
import app.webview.state.ErrorResult
import applink.LoadingResult
import app.webview.state.SuccessResult
import app.webview.state.WebViewModel
import com.google.firebase.perf.metrics.h_2
import config.ConfigurationCache
import directions.WebViewDirections
import flows.StationNameFlow
import handlers.ChangeHandler
import http.HttpClients
import java.io.File
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.webview.CommonWebViewFragment
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment
import zallato.`fun`.myroute.view.fragment.mystation.MyStationLinkDetailBusOperationFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import license.ui.SessionHolder as LicensesViewModel
import listedit.FilterToggleViewModel
import listedit.ListEditViewModel
import ticket.detail.MyCollectionViewModel
import navigation.findNavController
import navigation.navigateFrom
import node.MagnifierOverlayNode
import node.ScrollTargetNode
import notice.NoticeListViewModel
import app.notification.settings.NotificationSettingsViewModel
import observer.StateWatcher
import payment.completed.PaymentCompletedViewModel
import paymentmethod.FlowCollectorAdapter
import paymentmethod.PaymentMethodViewModel
import paymentmethod.PaymentOptionsViewModel
import pointer.PointerInputNode
import request.RequestBuilder
import search.SearchViewModel
import sensor.OrientationSensor
import session.SessionManager
import signup.CodeSentEvent
import signup.CountryAgreementViewModel
import signup.ErrorDialog
import signup.VerificationCodeViewModel
import tagsetting.TagListViewModel
import tagsetting.TagToggleViewModel
import terminal.TerminalStatus
import terminal.TerminalViewModel
import tracking.AnalyticsLogger
import util.ContextHolder
import util.await
import util.bringIntoView
import util.mergeTerms
import util.saveBitmap
import widget.ProviderSetUpdate
import widget.WidgetProviderManager

/**
 * Holds target and kind fixed for its lifetime, so one instance always runs the same task and can
 * be invoked again to rerun it.
 */
class SuspendTask(
    private val target: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    // Runs the task selected by kind against target.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runHostTask(target as TaskHost)
        1 -> loadMyStationSelection(target as MyStationLinkDetailBusOperationFragment)
        2 -> saveMemoImage(target as String)
        3 -> loadNavigationTitle(target as ScrollTargetNode)
        4 -> updateMagnifier(target as MagnifierOverlayNode)
        5 -> toggleEnabled(target as TagToggleViewModel)
        6 -> loadContents(target as TagListViewModel)
        7 -> runPointerHandler(target as PointerInputNode)
        8 -> collectLoadedState(target as StateWatcher)
        9 -> observeLocation(target as OrientationSensor)
        10 -> loadAgreementCountries(target as CountryAgreementViewModel)
        11 -> sendAuthCode(target as VerificationCodeViewModel)
        12 -> loadCountryList(target as ListEditViewModel)
        13 -> toggleIsJapanFlag(target as FilterToggleViewModel)
        14 -> runWorker(target as CoroutineWorker)
        15 -> loadNotices(target as NoticeListViewModel)
        16 -> updateWidgetData(target as Context)
        17 -> refreshTerminalId(target as TerminalViewModel)
        18 -> loadWantToGo(target as MyCollectionViewModel)
        19 -> syncNotificationSettings(target as NotificationSettingsViewModel)
        20 -> showWebFragment(target as CommonWebViewFragment)
        21 -> loadLicenses(target as LicensesViewModel)
        22 -> resolveAppLink(target as WebViewModel)
        23 -> closeAboutWebView(target as JaltaVikWebViewFragment)
        24 -> loadBenefitSearch(target as SearchViewModel)
        25 -> handlePaymentCompleted(target as PaymentCompletedViewModel)
        26 -> loadBackgroundItems(target as ConfigurationCache)
        27 -> refreshSession(target as SessionManager)
        // Any kind above 28 or below 0 ends here, so target must then be a PaymentMethodViewModel.
        28 -> loadBillingState(target as PaymentOptionsViewModel)
        else -> clearPaymentList(target as PaymentMethodViewModel)
    }

    // --- host task ---
    private suspend fun runHostTask(host: TaskHost) {
        host.runTask()
    }

    // --- app link ---
    private suspend fun resolveAppLink(viewModel: WebViewModel) {
        val liveData = viewModel.uiState
        // LoadingResult goes out before the resolve, and every path after it emits one ErrorResult
        // or SuccessResult unless the exception is rethrown.
        try {
            liveData.emit(LoadingResult)
            // The result is cast to a nullable String, so a non-String value throws
            // ClassCastException and reaches the generic Exception branch.
            val realUrl = viewModel.linkResolver.resolve("https://web.routes.example/appLinks/complete_link_com_id") as String?
            if (realUrl == null) {
                // A null URL is wrapped in an IllegalArgumentException so observers get the same
                // ErrorResult shape as for a thrown failure.
                val t = IllegalArgumentException("Url was null.")
                h_2.G(arrayOf<Any?>())
                liveData.emit(ErrorResult(t))
            } else {
                liveData.emit(SuccessResult(realUrl, false))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an error to the
            // UI.
            throw e
        } catch (e: ActionRequiredApiException) {
            // Caught ahead of ApiException so it reaches the caller instead of becoming an
            // ErrorResult.
            throw e
        } catch (e: ApiException) {
            h_2.G(arrayOf<Any?>())
            liveData.emit(ErrorResult(e))
        } catch (e: Exception) {
            h_2.G(arrayOf<Any?>())
            liveData.emit(ErrorResult(e))
        }
    }

    // --- payment completed ---
    private suspend fun handlePaymentCompleted(viewModel: PaymentCompletedViewModel) {
        val repository = viewModel.paymentRepository
        // Reserve-type completions stop here, so payment info is reloaded and saved only for other
        // completion types.
        if (viewModel.args.completedType == PaymentCompletedType.COMPLETED_RESERVE) {
            return
        }
        // Nothing is saved when loadPaymentInfo returns null, leaving the stored info as it was.
        repository.loadPaymentInfo()?.let { repository.savePaymentInfo(it) }
    }

    // --- session refresh ---
    private suspend fun refreshSession(viewModel: SessionManager) {
        viewModel.refresh()
    }

    // --- billing state ---
    private suspend fun loadBillingState(viewModel: PaymentOptionsViewModel) {
        val live = viewModel.uiState
        live.update { it.copy(isLoading = true) }
        val cardList = viewModel.masterDataRepository.fetchMasterList("90020", "1")
        // A null list keeps the previous items rather than clearing them.
        if (cardList != null) {
            live.update { it.copy(items = cardList) }
        }
        live.update { it.copy(isLoading = false) }
    }

    // --- navigation title ---
    private suspend fun loadNavigationTitle(viewModel: ScrollTargetNode) {
        bringIntoView(viewModel, null)
    }

    // --- my station selection ---
    private suspend fun loadMyStationSelection(fragment: MyStationLinkDetailBusOperationFragment) {
        val flow = fragment.viewModel.selectedStationName
        // Only the first value from StationNameFlow is used, and a null name logs nothing.
        val str = StationNameFlow(flow, 0).first()
        if (str != null) {
            AnalyticsLogger.logEvent(AnalyticsEvent.MYSTATION_SELECT, str)
        }
    }

    // --- memo image ---
    private suspend fun saveMemoImage(key: String): File? {
        // Any exception from the request, the decode or the file write is caught, and the method
        // returns null.
        return try {
            val builder = RequestBuilder(10)
            builder.url(key)
            val call = HttpClients.client.newCall(builder.build())
            val response = call.await()
            try {
                // A missing body gives a null stream, decodeStream then returns null, and the !!
                // below throws into the outer catch.
                val responseStream = response.body?.source()?.inputStream()
                val bitmap = BitmapFactory.decodeStream(responseStream)
                val context = ContextHolder.context ?: throw NullPointerException("should be initialized in application")
                // The name is the URL's hashCode, so the same URL always maps to the same file and
                // overwrites it. For example, a hash of -42 gives -42.jpg.
                val fileName = key.hashCode().toString()
                val folder = File(context.filesDir, "memo_images")
                val file = File(folder, "$fileName.jpg")
                saveBitmap(bitmap!!, file)
                file
            } finally {
                // Closing the body in finally releases the response whether or not the save
                // succeeded.
                response.body?.close()
            }
        } catch (e: Exception) {
            null
        }
    }

    // --- magnifier update ---
    private suspend fun updateMagnifier(viewModel: MagnifierOverlayNode): Nothing {
        // Loops until the coroutine is cancelled, which is why the return type is Nothing.
        while (true) {
            // Suspends until a redraw signal arrives. If redrawSignals is null, the safe call does
            // not suspend here.
            viewModel.redrawSignals?.receive()
            if (viewModel.lens != null) {
                // The empty frame callback only delays the update until the next frame.
                withFrameMillis { }
                // lens is read again after the frame wait because it may have been cleared in the
                // meantime.
                viewModel.lens?.let { (it.magnifier as Magnifier).update() }
            }
        }
    }

    // --- toggle ---
    private suspend fun toggleEnabled(viewModel: TagToggleViewModel) {
        // Emits the inverse of the saved toggle, not of toggleState's last value. A null saved
        // value throws NullPointerException.
        viewModel.toggleState.emit(!viewModel.savedToggle.current()!!)
    }

    // --- contents ---
    private suspend fun loadContents(viewModel: TagListViewModel) {
        viewModel.setLoading(true)
        try {
            val repository = viewModel.tagRepository
            // Cached tags come first. fetchTags runs only when the cache value is null, and a null
            // fetch result emits nothing.
            val ensure = repository.cachedTags.value ?: repository.fetchTags()
            if (ensure != null) {
                viewModel.tags.emit(ensure)
            }
        } catch (e: ActionRequiredApiException) {
            // Only ActionRequiredApiException is handled here, so any other exception leaves the
            // method before setLoading(false).
            h_2.k()
        }
        viewModel.setLoading(false)
    }

    // --- pointer handler ---
    private suspend fun runPointerHandler(viewModel: PointerInputNode) {
        // with makes pointerInputEventHandler the receiver in scope for the invoke call on
        // viewModel.
        with(viewModel.pointerInputEventHandler) { viewModel.invoke() }
    }

    // --- loaded state ---
    private suspend fun collectLoadedState(viewModel: StateWatcher) {
        // The first snapshot value is skipped; only later changes are handled.
        snapshotFlow(SnapshotReader(viewModel, 20))
            .drop(1)
            .collect(FlowCollectorAdapter(ChangeHandler(viewModel, 4), 12))
    }

    // --- orientation ---
    private suspend fun observeLocation(viewModel: OrientationSensor) {
        // orientation[0] is in radians and is converted to degrees. For example, 1.5708 becomes
        // about 90.0.
        val degrees = Math.toDegrees(viewModel.orientation[0].toDouble()).toFloat()
        viewModel.azimuthUpdates.emit(degrees)
    }

    // --- agreement countries ---
    private suspend fun loadAgreementCountries(viewModel: CountryAgreementViewModel) {
        val countries = viewModel.countries
        try {
            val value = countries.value
            // Terms from every country are flattened and merged into one list. A null country list
            // posts an empty terms list.
            val termsList = if (value != null) {
                mergeTerms(value.flatMap { it.terms })
            } else {
                emptyList()
            }

            // Only the first country's code is sent, or null when the list is null or empty.
            val countryCode = countries.value?.firstOrNull()?.country
            val response = viewModel.agreementRepository.postAgreement(countryCode, termsList)

            // Any result code other than "000" leaves agreed unchanged and emits no error event.
            if (response.resultCode() == "000") {
                viewModel.agreed.emit(true)
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            h_2.E()
            // An ApiException emits a Unit error event. The agreed flow is left untouched.
            viewModel.errorEvent.emit(Unit)
        }
    }

    // --- send auth code ---
    private suspend fun sendAuthCode(viewModel: VerificationCodeViewModel) {
        val live = viewModel.mutableUiState
        // isRequestFinished is reset so that a later true value marks the end of this request.
        live.update { it.copy(isLoading = true, isRequestFinished = false) }

        val email = viewModel.uiState.value.email
        val response = viewModel.accountRepository.sendAuthMail(email)

        // A null response and an unsuccessful one both take the error branch.
        if (response != null && response.isSuccess()) {
            live.update {
                it.copy(
                    isLoading = false,
                    isRequestFinished = true,
                    sentEvent = CodeSentEvent(viewModel.uiState.value.email)
                )
            }
        } else {
            live.update {
                // The response's own message is preferred. The default string resource is used
                // only when the response or its errorMessage is null.
                val message = response?.errorMessage()
                    ?: viewModel.stringProvider.getString(R.string.dialog_default_api_error_message)
                it.copy(
                    isLoading = false,
                    isRequestFinished = true,
                    dialog = ErrorDialog(viewModel::onDialogConfirm, message)
                )
            }
        }
    }

    // --- list ---
    private suspend fun loadCountryList(viewModel: ListEditViewModel) {
        val all = viewModel.accountRepository.fetchList("")
        // The fetched result is emitted as it is, with no null or error handling here.
        viewModel.items.emit(all)
    }

    // --- toggle flag ---
    private suspend fun toggleIsJapanFlag(viewModel: FilterToggleViewModel) {
        val l = viewModel.filterFlag
        // Flips the flag by emitting the inverse of its current value.
        l.emit(!l.value)
    }

    // --- worker ---
    private suspend fun runWorker(worker: CoroutineWorker) {
        val deferred = worker.future
        try {
            // The worker's result completes the future. Any Throwable, including cancellation,
            // completes it exceptionally and is not rethrown.
            deferred.set(worker.doWork())
        } catch (t: Throwable) {
            deferred.setException(t)
        }
    }

    // --- notices ---
    private suspend fun loadNotices(viewModel: NoticeListViewModel) {
        val b = viewModel.noticeRepository
        viewModel.setLoading(true)
        // Notices are fetched only when the repository holds none, so a non-empty list is not
        // refreshed here.
        if (b.notices.value.isEmpty()) {
            b.fetchNotices("4,13")
        }
        // all returns true for an empty list, so primaryAllRead becomes true when there are no
        // primary notices.
        viewModel.primaryAllRead.set(viewModel.primaryNotices.value.all { it.readStatus })
        viewModel.secondaryAllRead.set(viewModel.secondaryNotices.value.all { it.readStatus })
        viewModel.setLoading(false)
    }

    // --- widget data ---
    private suspend fun updateWidgetData(context: Context) {
        val manager = WidgetProviderManager(context)
        val packageName = context.packageName
        // Only providers from this app's package are kept, and their class names are collected
        // into a set with no duplicates.
        val classNamesSet = manager.appWidgetManager.installedProviders
            .filter { it.provider.packageName == packageName }
            .map { it.provider.className }
            .toSet()
        manager.dataStore.value.updateData(ProviderSetUpdate(classNamesSet, null, 0))
    }

    // --- terminal id ---
    private suspend fun refreshTerminalId(viewModel: TerminalViewModel) {
        val live = viewModel.uiState
        // hasError is cleared before each attempt so an earlier error does not carry over to this
        // one.
        live.update { it.copy(hasError = false) }

        try {
            viewModel.terminalRepository.refresh()
            // status becomes READY only after refresh returns without throwing.
            live.update { it.copy(status = TerminalStatus.READY) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            live.update { it.copy(hasError = true) }
        }
    }

    // --- collection page ---
    private suspend fun loadWantToGo(viewModel: MyCollectionViewModel) {
        val live = viewModel.uiState
        live.update { it.copy(isLoading = true) }

        val info = viewModel.collectionRepository.fetchCollections(live.value.pageNo, "100")
        // Only a non-null response with procCode "000" changes the list. Otherwise, only the
        // loading flag toggles.
        if (info != null && info.procCode == "000") {
            live.update {
                // New items are appended to the existing ones, with null lists treated as empty.
                // For example, 3 existing plus 2 fetched gives 5.
                val items = (it.items ?: emptyList()) + (info.myCollectionInfoList ?: emptyList())
                // A missing or non-numeric totalCount becomes 0. For example, "12" gives 12 and
                // "abc" gives 0.
                val totalCount = info.totalCount?.toIntOrNull() ?: 0
                // nextPageNo is copied from the response, and pageNo itself is not changed here.
                it.copy(totalCount = totalCount, nextPageNo = info.nextPageNo, items = items)
            }
        }
        live.update { it.copy(isLoading = false) }
    }

    // --- notification settings ---
    private suspend fun syncNotificationSettings(viewModel: NotificationSettingsViewModel) {
        viewModel.isLoading.emit(true)
        val notification = viewModel.noticeRepository.fetchNotificationSettings()
        // The four switches are set directly through value, while isLoading is emitted around
        // them.
        viewModel.noticeEnabled.value = notification.noticeEnabled
        viewModel.newsEnabled.value = notification.newsEnabled
        viewModel.eventEnabled.value = notification.eventEnabled
        viewModel.campaignEnabled.value = notification.campaignEnabled
        viewModel.isLoading.emit(false)
    }

    // --- web fragment ---
    private suspend fun showWebFragment(fragment: CommonWebViewFragment) {
        // Waits 200 ms before navigating to the common web view destination.
        delay(200L)
        navigateFrom(fragment, R.id.commonWebViewFragment, WebViewDirections(0))
    }

    // --- close webview ---
    private suspend fun closeAboutWebView(fragment: JaltaVikWebViewFragment) {
        delay(200L)
        // Waits 200 ms before navigating up from this fragment.
        findNavController(fragment).navigateUp()
    }

    // --- search ---
    private suspend fun loadBenefitSearch(viewModel: SearchViewModel) {
        viewModel.performSearch()
    }

    // --- stored values ---
    private suspend fun loadBackgroundItems(viewModel: ConfigurationCache): Any {
        // Only the first value of the store's data flow is read, so the call suspends until the
        // store emits once.
        val b = viewModel.store.data.first()
        // A null stored value falls back to the result of the call after the elvis operator.
        return b?.asMap() ?: kotlin.collections.w_2.f()
    }

    // --- payment lists ---
    private suspend fun clearPaymentList(viewModel: PaymentMethodViewModel) {
        // Returns without emitting when the args carry no list.
        val creditList = viewModel.args.paymentLists ?: return
        // A mutable copy is emitted, so later edits to the state's list do not touch the args
        // list.
        viewModel.paymentListState.emit(creditList.toMutableList())
    }
}

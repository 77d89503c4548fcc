/*
 * Runs one of many small suspendable jobs picked by `kind`, each casting `owner` to the type it
 * expects and then working on that object's state flows, repositories, timers or screen logging.
 * `create` and `invoke` are the entry points: `invoke` builds a fresh task with the same fields
 * and runs `invokeSuspend`, which branches on `kind`. Three branches hand off to private helpers
 * at the bottom, and the unmatched case falls to the `else` branch. Each path returns `Unit`
 * unless it throws. State is shared only through the `owner` object, so branches that bracket work
 * with loading flags depend on their updates running in order.
 */
package ticket.detail

import analytics.Screen
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import api.result.ErrorResult
import auth.AuthApiBlock
import auth.AuthRepository
import benefit.BenefitStatusViewModel
import benefit.BenefitTask
import benefit.PendingTicketViewModel
import benefit.dialog.NoPendingTicketAction
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.android.gms.common.api.ApiException
import common.UiStateFieldFlow
import config.RemoteConfigLoader
import countdown.CountdownController
import facility.FacilityObserver
import facility.FacilityViewModel
import java.util.concurrent.CancellationException
import zallato.`fun`.myroute.data.client.rest.request.RefreshTokenRequest
import zallato.`fun`.myroute.data.client.rest.response.RefreshTokenResponse
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginOnlyDialog
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import login.LoginStateCollector
import mobility.detail.MobilityDetailViewModel
import mystation.edit.MyStationEditViewModel
import mystation.edit.RefreshedDialog
import mystation.edit.RefreshingStatus
import nearby.NearbyLocationCollector
import nearby.NearbyViewModel
import network.ApiCallBlock
import place.detail.PlaceDetailViewModel
import place.map.PlaceMapViewModel
import repository.PreferenceKey
import reservation.cancel.CancelUiState
import reservation.cancel.CancelViewModel
import reservation.cancel.CloseScreen
import reservation.cancel.ErrorDialog
import reservation.cancel.NoDialog
import reservation.cancel.ShowError
import runtime.snapshot.h2_2
import search.condition.SearchConditionViewModel
import search.condition.SearchTask
import search.result.SearchResultViewModel
import splash.SplashViewModel
import task.ResumeOnCompleteListener
import ticket.select.TicketSelectViewModel
import util.ErrorReporter
import util.RetryUtil
import util.ScreenLogger

/**
 * `kind` picks the branch in `invokeSuspend`. `index` is read only by branch 6. `owner` is cast to
 * a different type per branch, so a mismatched pairing of `kind` and `owner` fails with a
 * ClassCastException when the task runs.
 */
class ResumableTask(
  private val kind: Int,
  private val index: Int,
  private val owner: Any?,
) {

  /**
   * The argument is ignored. The copy keeps all three fields, so the only thing two copies share
   * is the `owner` object.
   */
  fun create(value: Any?): ResumableTask = ResumableTask(kind, index, owner)

  /**
   * `scope` reaches `create` and is dropped there. `Unit` becomes `result`, which only branches 26
   * to 28 pass on, and their helpers never read it.
   */
  suspend fun invoke(scope: Any?): Any? = create(scope).invokeSuspend(Unit)

  /**
   * Kinds 0 to 28 each have their own branch. Any other value, negatives included, lands in
   * `else`, which requires a FacilityObserver.
   */
  suspend fun invokeSuspend(result: Any?): Any? {
    return when (kind) {
      0 -> {
        // Ticket purchase state update and additional purchase dialog
        val viewModel = owner as TicketPurchaseViewModel
        val ticket = viewModel.ticket
        viewModel.uiState.update {
          val purchaseLimit = ticket.purchaseLimit
          // Without a purchase limit the price list is empty rather than the unlimited original
          // prices.
          val prices = if (purchaseLimit == null) {
            emptyList()
          } else {
            // The holds are summed over all prices so the shared total can be reduced. For
            // example, a total of 10 with holds of 3 and 2 gives each price a totalLimit of 5. A
            // null total stays null.
            var heldCount = 0
            for (price in ticket.ticketPrice) {
              heldCount += price.holdCount
            }
            ticket.ticketPrice.map { price ->
              val individual = purchaseLimit.individual.firstOrNull { price.cd == it.ticketKindCd }
              // Each copy starts at count 0 and carries the limit's dialog text.
              price.copy(
                individualLimit = individual?.num,
                totalLimit = purchaseLimit.total?.let { it - heldCount },
                dialogTitle = purchaseLimit.dialogTitle,
                dialogMessage = purchaseLimit.dialogMessage,
                count = 0,
              )
            }
          }
          // Arguments are positional. The seventh is true when the notes are null or have no
          // title, because a safe call on null notes also yields null. Expire date and benefit
          // text default to empty strings.
          TicketPurchaseUiState(
            prices,
            ticket.expireDate ?: "",
            ticket.benefits.firstOrNull()?.text ?: "",
            ticket.bottomSheetPurchaseButton.text,
            ticket.bottomSheetPurchaseButton.enable,
            ticket.prePurchaseNotes,
            ticket.prePurchaseNotes?.title == null,
            6,
          )
        }
        val holdSetCount = ticket.holdSetCount
        // The dialog is skipped only when the hold set count is null or not positive and no price
        // has a hold. Otherwise the event is sent even if its title and message are null.
        if (holdSetCount == null || holdSetCount <= 0) {
          // Nothing is held yet, so no additional purchase dialog
          if (ticket.ticketPrice.none { it.holdCount > 0 }) {
            return Unit
          }
        }
        val dialogTitle = ticket.additionalPurchase?.dialog?.title
        val dialogMessage = ticket.additionalPurchase?.dialog?.message
        viewModel.events.send(AdditionalPurchaseDialogEvent(dialogTitle, dialogMessage))
        return Unit
      }
      1 -> {
        (owner as TicketViewModel).isLoading.emit(false)
        return Unit
      }
      2 -> {
        // The map's "type" entry decides the outcome. An ack returns quietly. "connection_error"
        // throws with the whole map in the message. Anything else, including a missing type, is
        // printed and ignored.
        val map = (owner as lc.f_2).c() as Map<*, *>
        val type = map["type"]
        if (type == "connection_ack") {
          return Unit
        }
        if (type == "connection_error") {
          throw ApolloNetworkException("Connection error:\n$map")
        }
        println(ma.b_2.f(type, "unknown message while waiting for connection_ack: '"))
        return Unit
      }
      3 -> {
        // The timer starts only after the 500 ms wait. A null timer means nothing starts.
        delay(500)
        (owner as CountdownController).timer?.start()
        return Unit
      }
      4 -> {
        val viewModel = owner as TicketSelectViewModel
        viewModel.setLoading(true)
        // The first two arguments are passed as empty strings. A null or empty list leaves
        // selectedTicket as it was, and only the first ticket is used.
        val tickets = viewModel.repository.getTickets("", "", viewModel.args.code) as List<*>?
        if (!tickets.isNullOrEmpty()) {
          viewModel.selectedTicket.emit(tickets.first())
        }
        viewModel.setLoading(false)
        return Unit
      }
      5 -> {
        val viewModel = owner as CancelViewModel
        // The dialog is cleared and loading shown before the cancel call, so an earlier error
        // dialog is gone while the request runs.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, dialog = NoDialog)
        val response = viewModel.repository.cancel(viewModel.args.reservationId)
        val error = response.status as? ErrorResult
        // Only an ErrorResult status yields the error dialog, wired to closeDialog, and ShowError.
        // Every other status closes the screen.
        val pair = if (error != null) {
          Pair(ErrorDialog(error.message, viewModel::closeDialog), ShowError)
        } else {
          Pair(NoDialog, CloseScreen)
        }
        val dialog = pair.first
        val action = pair.second
        // The whole state is replaced, so any field not passed here returns to its default.
        viewModel.uiState.value = CancelUiState(false, action, dialog)
        return Unit
      }
      6 -> {
        // Moves the scroll position to the index and remeasures
        val x = owner as n1.x_2
        val position = x.d
        // The block before the move runs only when either of the two current values differs from
        // the target pair (index, 0). A call with the position already in place skips it.
        if (position.b.intValue != index || position.c.intValue != 0) {
          val prefetch = x.m
          prefetch.d()
          prefetch.b = null
        }
        position.a(index, 0)
        position.e = null
        (x.j as i4.l0_2?)?.l()
        return Unit
      }
      7 -> {
        val viewModel = owner as MobilityDetailViewModel
        // The mobility is emitted even when null. Logging and the detail fetch happen only for a
        // non-null value, and the fetch result is not kept here.
        viewModel.mobility.emit(viewModel.args.mobility)
        val mobility = viewModel.args.mobility
        if (mobility != null) {
          viewModel.analytics.logMobility(mobility)
          viewModel.repository.fetchDetail(
            mobility.areaCode,
            mobility.trsType,
            mobility.bizCompanyCd,
            mobility.subCategoryCode,
          )
        }
        return Unit
      }
      8 -> {
        (owner as a1.c_2).invoke()
        return Unit
      }
      9 -> {
        (owner as h2_2).Q()
        return Unit
      }
      10 -> {
        val f = owner as NearbyViewModel
        r70.t_2.h(
          f.locationRepository.location,
          NearbyLocationCollector(f, null),
        )
        return Unit
      }
      11 -> {
        @Suppress("UNCHECKED_CAST")
        val state = (owner as na.u_2).i as AnimationState<Float, AnimationVector1D>
        // The spring animates toward 0 with stiffness 400 and settles once within 0.5 of the
        // target. It starts from the state's current value and velocity.
        state.animateTo(
          0f,
          spring(stiffness = 400f, visibilityThreshold = 0.5f),
          sequentialAnimation = true,
        )
        return Unit
      }
      12 -> {
        val j = owner as SearchConditionViewModel
        // Search inputs are reset in this order, with the searching flag cleared before the
        // keyword and the selections are emptied.
        j.isSearching.emit(false)
        j.keyword.emit("")
        j.selectedStart.emit(null)
        j.selectedGoal.emit(null)
        j.selectedVia.emit(null)
        j.selectedDate.emit(null)
        j.selectedOption.emit(null)
        return Unit
      }
      13 -> {
        com.google.firebase.perf.metrics.h_2.i(arrayOf())
        (owner as SplashViewModel).finishEvent.emit(true)
        return Unit
      }
      14 -> {
        val dialog = owner as LoginOnlyDialog
        dialog.repeatOnLifecycle(
          Lifecycle.State.CREATED,
          LoginStateCollector(dialog, null),
        )
        return Unit
      }
      15 -> {
        val e = (owner as TimetableFragment).viewModel.uiState
        // A null result from the wrapped ui state skips screen logging. Field number 6 here
        // differs from the 4 and 8 used in the other logging branches.
        val s = r70.t_2.u(UiStateFieldFlow(e, 6))
        if (s != null) {
          ScreenLogger.logScreen(
            Screen.MYSTATION_TIMETABLE,
            s,
          )
        }
        return Unit
      }
      16 -> {
        val h = owner as MyStationEditViewModel
        h.uiState.update {
          it.copy(isLoading = true, status = RefreshingStatus)
        }
        // The refreshed dialog is set only after `refresh` returns. If it throws, the exception
        // propagates from here.
        h.repository.refresh()
        h.uiState.update {
          it.copy(isLoading = false, dialog = RefreshedDialog)
        }
        return Unit
      }
      17 -> {
        val fragment = owner as MyStationSearchFragment
        // The search text is read after the delay, so it reflects what was typed by then. The
        // binding must still be non-null at that point, or `!!` throws.
        delay(fragment.searchDelayMillis)
        val binding = fragment.binding!!
        fragment.search(binding.searchBar.editText.text.toString(), false)
        return Unit
      }
      18 -> {
        val e = (owner as DocomoBSReserveHistoryDetailFragment).viewModel.uiState
        val s = r70.t_2.u(UiStateFieldFlow(e, 4))
        if (s != null) {
          ScreenLogger.logScreen(
            Screen.APP_OTOKU_HISTORY_DETAIL,
            s,
          )
        }
        return Unit
      }
      19 -> {
        val viewModel = owner as PlaceMapViewModel
        val uiState = viewModel.uiState
        // Coordinates come from the current marker and are turned into strings for the repository
        // call.
        try {
          val response = viewModel.placeRepository.searchPlace(
            uiState.value.marker.pos.latitude.toString(),
            uiState.value.marker.pos.longitude.toString(),
            uiState.value.place.name,
          )
          // A null response passes a null place list on.
          PlaceMapViewModel.onPlaceLoaded(viewModel, response?.places)
        } catch (ex: ActionRequiredApiException) {
          throw ex
        } catch (ex: Exception) {
          // On any other failure only the place's loading flag is cleared, and the marker and name
          // are kept.
          viewModel.mutableUiState.update {
            it.copy(place = uiState.value.place.copy(isLoading = false))
          }
          com.google.firebase.perf.metrics.h_2.h()
        }
        return Unit
      }
      20 -> {
        val g = owner as SearchResultViewModel
        r70.t_2.h(
          g.results,
          SearchTask(g, null, 17),
        )
        return Unit
      }
      21 -> {
        (owner as r70.y_2).collect()
        return Unit
      }
      22 -> {
        val loader = owner as RemoteConfigLoader
        // Suspends until the fetch task completes, when the listener resumes the continuation. The
        // fetched value is not used.
        suspendCoroutine<Any?> { continuation ->
          loader.client.fetch().addOnCompleteListener(ResumeOnCompleteListener(continuation))
        }
        return Unit
      }
      23 -> {
        val fragment = owner as DocomoBSReserveTicketFragment
        val e = fragment.viewModel.uiState
        val s = r70.t_2.u(UiStateFieldFlow(e, 8))
        if (s != null) {
          ScreenLogger.logScreen(
            Screen.APP_OTOKU_RESERVE_BIKESHARE,
            s.bikeBizName ?: "",
          )
        }
        return Unit
      }
      24 -> {
        val viewModel = owner as PlaceDetailViewModel
        val args = viewModel.args
        val uiState = viewModel.uiState
        try {
          // Loading is set inside the try, so both catch paths can clear it. The action-required
          // path clears it before rethrowing.
          uiState.value = uiState.value.copy(isLoading = true)
          val response = viewModel.placeRepository.searchPlace(
            args.place.lat ?: "",
            args.place.lng ?: "",
            args.place.name ?: "",
          )
          // Place info is merged from the response and the navigation arguments. The item builder
          // returns the items and their count as a pair.
          val placeInfo = PlaceDetailViewModel.mergePlaceInfo(viewModel, response, args.place).placeInfo
          val pair = PlaceDetailViewModel.toDetailItems(viewModel, placeInfo)
          val items = pair.first
          val itemCount = pair.second
          uiState.value = uiState.value.copy(
            isLoading = false,
            name = placeInfo.name ?: "",
            address = placeInfo.address ?: "",
            rating = placeInfo.ratingFloat ?: 0f,
            items = items,
            latLng = placeInfo.latLng,
            distance = placeInfo.distance,
            itemCount = itemCount,
          )
        } catch (ex: ActionRequiredApiException) {
          uiState.value = uiState.value.copy(isLoading = false)
          throw ex
        } catch (ex: Exception) {
          uiState.value = uiState.value.copy(isLoading = false)
          com.google.firebase.perf.metrics.h_2.h()
        }
        return Unit
      }
      25 -> {
        val x = owner as BenefitStatusViewModel
        // The refresh is bracketed by the loading flag. The flag is cleared only if the refresh
        // returns.
        x.setLoading(true)
        x.repository.refresh()
        x.setLoading(false)
        return Unit
      }
      26 -> {
        return loadPendingTicket(result)
      }
      27 -> {
        return refreshToken(result)
      }
      28 -> {
        return loadFacility(result)
      }
      else -> {
        val e = owner as FacilityObserver
        val l = e.repository.observe()
        // The observer is passed together with a BenefitTask of kind 28.
        r70.t_2.h(
          l,
          BenefitTask(e, null, 28),
        )
        return Unit
      }
    }
  }

  /**
   * A null ticket switches the dialog action to the no-pending-ticket action, and a found ticket
   * is emitted paired with null. The 500 ms delay runs only after a successful fetch. Play
   * services ApiException goes to the view model's handler, and other exceptions except
   * action-required ones are reported. Those three outcomes then clear loading.
   */
  private suspend fun loadPendingTicket(result: Any?): Any? {
    val vm = owner as PendingTicketViewModel
    val loading = vm.isLoading
    loading.emit(true)
    try {
      val ticket = vm.ticketRepository.fetchPendingTicket()
      if (ticket == null) {
        vm.dialogState.update { it.copy(action = NoPendingTicketAction) }
      } else {
        vm.pendingTicket.emit(Pair(ticket, null))
      }
      delay(500)
    } catch (ex: ApiException) {
      PendingTicketViewModel.handleApiError(vm)
    } catch (ex: ActionRequiredApiException) {
      throw ex
    } catch (ex: Exception) {
      ErrorReporter.getInstance().report(ex)
    }
    loading.emit(false)
    return Unit
  }

  private suspend fun refreshToken(result: Any?): Any? {
    val repo = owner as AuthRepository
    // The stored refresh token is cast to String, so a missing value fails here before any
    // request.
    val token = repo.tokenStore.preferences.get(PreferenceKey.REFRESH_TOKEN) as String
    val body = RefreshTokenRequest(token)
    // The response is cast to RefreshTokenResponse. A null access token makes `!!` throw, and
    // nothing is saved.
    val resp = RetryUtil.retry(
      3,
      300L,
      ApiCallBlock(
        AuthApiBlock(repo, body, null, 11),
        null,
        1,
      ),
    ) as RefreshTokenResponse
    val tk = resp.accessToken!!
    repo.tokenStore.preferences.saveAccessToken(tk)
    delay(10)
    return Unit
  }

  /**
   * Loading is cleared in `finally`, so it is reset on success, on failure and on cancellation.
   * Only the first facility returned is used. Its stations are kept when their transport type code
   * equals the condition's, and a null station list becomes empty. With no facility, the stations
   * in the ui state stay unchanged.
   */
  private suspend fun loadFacility(result: Any?): Any? {
    val vm = owner as FacilityViewModel
    val condition = vm.condition
    val uiState = vm.uiState
    uiState.update { it.copy(isLoading = true) }
    return try {
      val facility = vm.facilityRepository.getFacilities(Pair(condition.key, vm.facilityId)).getOrNull(0)
      if (facility != null) {
        val stations = facility.stationInfoList?.filter { it.trsType?.code == condition.trsType } ?: emptyList()
        uiState.update { it.copy(stations = stations) }
      }
      Unit
    } catch (ex: CancellationException) {
      Unit
    } finally {
      uiState.update { it.copy(isLoading = false) }
    }
  }
}

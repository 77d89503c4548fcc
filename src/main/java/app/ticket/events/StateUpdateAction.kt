/*
 * Turns one bound function-reference class into many zero-argument callbacks, chosen by actionId.
 * invoke casts receiver to the type the id expects, then calls a method on it, updates its mutable
 * state with copy, launches a coroutine in its viewModelScope, or navigates. If the receiver does
 * not match the id's type, the cast throws ClassCastException. Every id other than 0 to 28 falls
 * to the last branch.
 */
package app.ticket.events

import app.screen.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import bridge.ConnectionHolder
import app.galdebex.settings.CancelConfirmDialog
import app.galdebex.settings.CpSettingsViewModel
import app.galdebex.settings.NoDialog
import cpsettings.NavigateBackAction
import app.galdebex.settings.SubmitLambda
import cpterms.CPTermsAction
import app.galdebex.terms.CPTermsNavigateNextAction
import cpterms.CPTermsNoAction
import app.galdebex.terms.CPTermsCancelDialog
import cpterms.GaldeBexLambda
import app.galdebex.terms.GaldeBexViewModel
import app.galdebex.terms.CPTermsNoDialog
import app.ui.compose5.ClickDebouncer
import app.view.navigation.ActionSystemMaintenanceToMyTicket
import app.view.navigation.ActionUpdateRequiredToMyTicket
import app.ui8.EventLogger
import app.contents.viewmodel.HomeViewModel
import app.contents.viewmodel.MyStationSuspendLambda
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.view.fragment.benefit.selectregion.SelectRegionFragment
import zallato.`64`.SystemMaintenanceFragment
import zallato.`64`.UpdateRequiredFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.ui7.TicketMappingUtils
import nearmiss.NearMissDismissAction
import app.navigation5.NearMissViewModel
import account.payment.ui.PaymentInfoViewModel
import profile.DismissAction
import profile.DisplayNameError
import profile.setting.ProfileSettingViewModel
import profileactions.ProfileSaveLambda
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import ticket.TicketType
import app.goout.ui.EmptyBrivoZoState
import app.goout.ui.GoToCatalogTicketAction
import app.goout.ui.GoToCpUsingAction
import app.goout.ui.GoToUsingTicketAction
import brivozo.NoAction
import app.core2.AnalyticsTracker

/**
 * The constructor's arguments reach FunctionReferenceImpl in a different order: arity, flags,
 * owner, receiver, name, signature. receiver is the bound object every branch casts.
 */
class StateUpdateAction(
	arity: Int,
	receiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	private val actionId: Int,
) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), () -> Any? {

	/**
	 * Each branch yields Unit or the called method's own result, so the return type is Any?.
	 */
	override fun invoke(): Any? =
		when (actionId) {
			0 -> (receiver as MyTicketViewModel).resetState()
			1 -> (receiver as MyTicketViewModel).onQrClicked()
			// Ids 2, 3, 4, 11, 13, 14 and 24 all call handleClick and differ only in the bound
			// debouncer.
			2 -> (receiver as ClickDebouncer).handleClick()
			3 -> (receiver as ClickDebouncer).handleClick()
			4 -> (receiver as ClickDebouncer).handleClick()
			5 -> {
				val viewModel = receiver as CpSettingsViewModel
				// The action is set in state first, and the back tap is then sent to analytics.
				viewModel.mutableState.update { it.copy(action = NavigateBackAction) }
				AnalyticsTracker.track(viewModel.analytics, AnalyticsEvent.TAP_OTOKU_TEIKI_SETTINGS_BACK)
				Unit
			}
			6 -> {
				val viewModel = receiver as CpSettingsViewModel
				// Ids 6 and 9 launch the same SubmitLambda and differ only in its last argument, 0
				// versus 1.
				viewModel.viewModelScope.launch(block = SubmitLambda(viewModel, null, 0))
				Unit
			}
			7 -> {
				val viewModel = receiver as CpSettingsViewModel
				viewModel.mutableState.update { it.copy(dialog = CancelConfirmDialog) }
				AnalyticsTracker.track(viewModel.analytics, AnalyticsEvent.TAP_OTOKU_TEIKI_SETTINGS_CANCEL)
				Unit
			}
			8 -> {
				(receiver as CpSettingsViewModel).mutableState.update { it.copy(dialog = NoDialog) }
				Unit
			}
			9 -> {
				val viewModel = receiver as CpSettingsViewModel
				viewModel.viewModelScope.launch(block = SubmitLambda(viewModel, null, 1))
				Unit
			}
			10 -> {
				val state = (receiver as NearMissViewModel).mutableState
				// Only the action field is replaced; the rest of the state is copied over.
				state.value = state.value.copy(action = NearMissDismissAction)
				Unit
			}
			11 -> (receiver as ClickDebouncer).handleClick()
			12 -> {
				(receiver as SelectRegionFragment).findNavController().popBackStack()
				Unit
			}
			13 -> (receiver as ClickDebouncer).handleClick()
			14 -> (receiver as ClickDebouncer).handleClick()
			15 -> {
				val viewModel = receiver as HomeViewModel
				viewModel.viewModelScope.launch(block = MyStationSuspendLambda(viewModel, null, 2))
				Unit
			}
			16 -> {
				val viewModel = receiver as HomeViewModel
				val state = viewModel.mutableState
				// A guest always gets NoAction.
				if (viewModel.uiState.value.userState.isGuest) {
					state.update { it.copy(action = NoAction) }
				} else {
					// A signed-in user navigates only when there is a using ticket, at least one
					// usedTicketInfo entry, a non-empty ticketKey and a non-null typeDetail. If
					// any of these is missing, the state is left as it was.
					val ticket = viewModel.ticketRepository.usingTicket.value
					if (ticket != null && ticket.usedTicketInfo.firstOrNull() != null) {
						val ticketKey = ticket.ticketKey
						if (ticketKey != null && !ticketKey.isEmpty() && ticket.typeDetail != null) {
							// Only TICKET, CATALOG and COMMUTER_PASS set an action, and only
							// TICKET also carries qrKind. Any other type leaves the state
							// unchanged.
							when (TicketType.fromValue(ticket.type)) {
								TicketType.TICKET -> {
									val action = GoToUsingTicketAction(ticket.qrKind, TicketMappingUtils.toTicketInfo(ticket))
									state.update { it.copy(action = action) }
								}
								TicketType.CATALOG -> {
									state.update { it.copy(action = GoToCatalogTicketAction(TicketMappingUtils.toTicketInfo(ticket))) }
								}
								TicketType.COMMUTER_PASS -> {
									state.update { it.copy(action = GoToCpUsingAction(TicketMappingUtils.toTicketInfo(ticket))) }
								}
								else -> Unit
							}
						}
					}
				}
				Unit
			}
			17 -> {
				val viewModel = receiver as HomeViewModel
				val preferencesHolder = CacheHolder.preferencesLazy
				val preferences = AppPrefs.sharedPreferences
				val editor = preferences.edit()
				// apply updates the preference in memory at once and writes it to disk in the
				// background.
				editor.putBoolean("IS_MYSTATION_BANNER_SHOWN", true)
				editor.apply()
				val state = viewModel.mutableState
				state.update { current ->
					val empty = state.value.myStation as EmptyBrivoZoState
					current.copy(myStation = empty.copy(isBannerVisible = false))
				}
				val params = EventLogger.createParams("tap_hidden_mystation_registration_invitation", "eventName", "value")
				EventLogger.logEvent(Logger.tree, emptyArray<Any?>(), "tap_hidden_mystation_registration_invitation", params)
				Unit
			}
			18 -> {
				val viewModel = receiver as GaldeBexViewModel
				// Launches GaldeBexLambda with 2 as its last argument.
				viewModel.viewModelScope.launch(block = GaldeBexLambda(viewModel, null, 2))
				Unit
			}
			19 -> {
				val viewModel = receiver as GaldeBexViewModel
				viewModel.mutableState.update { it.copy(dialog = CPTermsCancelDialog) }
				AnalyticsTracker.track(viewModel.analytics, AnalyticsEvent.TAP_OTOKU_TEIKI_PROVISIONS_CANCEL)
				Unit
			}
			20 -> {
				val viewModel = receiver as GaldeBexViewModel
				val state = viewModel.mutableState
				// Nothing happens while agreement is disabled. Otherwise a signed-out user gets
				// CPTermsNoAction, and a signed-in user gets a next-step action carrying
				// departure, arrival and period from purchaseArgs.
				if (state.value.isAgreeEnabled) {
					val preferencesHolder = CacheHolder.preferencesLazy
					val action: CPTermsAction = if (!AppPrefs.isLoggedIn) {
						CPTermsNoAction
					} else {
						val args = viewModel.purchaseArgs
						CPTermsNavigateNextAction(args.departureStation, args.arrivalStation, args.period)
					}
					state.update { it.copy(action = action) }
				}
				Unit
			}
			21 -> {
				(receiver as GaldeBexViewModel).mutableState.update { it.copy(dialog = CPTermsNoDialog) }
				Unit
			}
			22 -> {
				val fragment = receiver as SystemMaintenanceFragment
				// Ids 22 and 23 differ only in the receiver type, the direction class and the
				// MyTicketMode passed.
				val mode = MyTicketMode.SystemMaintenanceMode
				val directions = ActionSystemMaintenanceToMyTicket(mode)
				fragment.findNavController().navigate(directions)
				Unit
			}
			23 -> {
				val fragment = receiver as UpdateRequiredFragment
				val mode = MyTicketMode.UpdateRequiredMode
				val directions = ActionUpdateRequiredToMyTicket(mode)
				fragment.findNavController().navigate(directions)
				Unit
			}
			24 -> (receiver as ClickDebouncer).handleClick()
			// Ids 25 and 26 both clear the payment error.
			25 -> (receiver as PaymentInfoViewModel).clearError()
			26 -> (receiver as PaymentInfoViewModel).clearError()
			27 -> {
				val holder = receiver as ConnectionHolder
				// The steps run in order: cancel the scope, release the holder, then close the
				// connection. The cast throws if the connection is not a ConnectionResource.
				holder.coroutineScope.cancel()
				holder.release()
				(holder.connectionManager.connection as transport.ConnectionResource).close()
				Unit
			}
			28 -> {
				(receiver as ProfileSettingViewModel).mutableState.update { it.copy(action = DismissAction) }
				Unit
			}
			else -> {
				val viewModel = receiver as ProfileSettingViewModel
				val state = viewModel.mutableState
				// The name is trimmed first, so a name made only of spaces counts as empty and
				// nothing is saved. "abc " is saved as "abc", but only when validation is OK.
				val displayName = state.value.displayName.trim()
				if (displayName.length != 0 && state.value.validation == DisplayNameError.OK) {
					viewModel.viewModelScope.launch(block = ProfileSaveLambda(viewModel, displayName, null, 6))
				}
				Unit
			}
		}
}

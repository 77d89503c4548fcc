/*
 * Keeps BenefitTicketViewModel's uiState in step with four flows: ticket count, selected area,
 * in-use ticket state and ticket notice. start launches one collector per flow in the given scope.
 * Each collector replaces uiState with a copy that changes only its own field. Every call to start
 * launches four new collectors.
 */
package app.benefit.viewmodel

import app.ticket.data2.TicketInUseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.TicketNotice

/**
 * BenefitTicketViewModel 에서 사용하는 ticket 상태 collect 블록 모음.
 */
internal class TicketStateLambda(private val owner: BenefitTicketViewModel) {

    /**
     * ticket in use 상태를 UI 상태에 반영한다.
     */
    private suspend fun applyTicketInUse(ticketInUseState: TicketInUseState) {
        owner.uiState.value = owner.uiState.value.copy(
            ticketInUseState = ticketInUseState
        )
    }

    /**
     * 티켓 알림 정보(만료 임박 티켓 수)를 UI 상태에 반영한다.
     */
    private suspend fun applyTicketNotice(notice: TicketNotice?) {
        val current = owner.uiState.value
        // The alert is on only when the count of imminent expiries is above zero. For example, 2
        // turns it on, while 0 or a null notice turns it off.
        owner.uiState.value = current.copy(
            showTicketExpiringAlert = (notice?.imminentInvalidityTicketSize ?: 0) > 0
        )
    }

    /**
     * ticket/notice/area/inUse ticket 정보를 각각 독립적으로 구독한다.
     */
    fun start(scope: CoroutineScope) {
        // Every flow gets its own coroutine, so a flow that stays quiet never delays updates from
        // the others.
        scope.launch {
            owner.ticketRepository.countFlow.collectLatest { count ->
                owner.uiState.value = owner.uiState.value.copy(ticketCount = count ?: 0)
            }
        }

        scope.launch {
            owner.areaRepository.selectedArea.collectLatest { area ->
                owner.uiState.value = owner.uiState.value.copy(selectedAreaName = area?.name ?: "")
            }
        }

        scope.launch {
            owner.inUseTicketInfoUseCase.createStateFlow().collectLatest { state ->
                applyTicketInUse(state)
            }
        }

        scope.launch {
            owner.ticketRepository.ticketStateFlow.collectLatest { pendingTrigger ->
                applyTicketNotice(pendingTrigger)
            }
        }
    }
}

/*
 * Hands a MyStationUi's stations and error unchanged to the view model's callEmitMyStationCards.
 */
package zallato.`45`

internal class ResultApplier(private val model: BrivoZoViewModel) {
    suspend operator fun invoke(state: BrivoZoViewModel.MyStationUi) {
        model.callEmitMyStationCards(state.stations, state.error)
    }
}

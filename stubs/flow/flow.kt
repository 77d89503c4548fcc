// flow: kotlinx.coroutines' StateFlow under the list adapter's renamed names (CouponInputState, ObservableValue: the state flow of a list that app.campaign.MultiTypeAdapter reads).
package flow

typealias CouponInputState = kotlinx.coroutines.flow.StateFlow<*>
typealias ObservableValue = kotlinx.coroutines.flow.StateFlow<*>

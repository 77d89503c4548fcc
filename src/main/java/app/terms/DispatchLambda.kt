/*
 * Dispatches one composable call by an integer index, so a single object can carry the arguments
 * for a registration screen, a station card, a dialog or a purchase screen in untyped slots. A
 * caller fills caseIndex and the eight slots, then invokes the object inside composition, and
 * invoke casts each slot to whatever its branch needs. The same slot plays different roles per
 * branch: onDismiss is a callback in cases 0, 2 and the default, but the operation list in case 1.
 */
package app.terms

import app.accountsetup.DialogState
import app.galdebex.terms.CPTermsUiState
import app.core2.RegistrationScreen
import app.mystation.MyStationCard
import app.mystation2.DelayInformationRow
import app.mystation2.MyStationHeader
import app.mystation2.NextOperationRow
import app.mystation2.NoOperationRow
import app.mystation2.OperationRow
import app.route.model.Information
import app.route.model.MyStationOperation
import app.ui7.ShowDialog
import app.ui7.appClickable
import app.ui7.localizedString
import app.ui8.PurchaseScreen
import app.ui8.subText
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Composable content chosen by [caseIndex]; the other properties hold the state
 * and callbacks that the chosen content is drawn with.
 */
class WalkThroughViewModel(
    val caseIndex: Int,
    val state: Any?,
    val callback: Any?,
    val onAction: Any?,
    val onSelect: Any?,
    val onChange: Any?,
    val onDismiss: Any?,
    val content: Any?,
) {

    /**
     * Needed because casts to function types and to ArrayList of a type argument cannot check
     * their type arguments at runtime; a slot of the wrong class still fails at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 have their own branch; every other value, negative ones included, falls
        // to PurchaseScreen, so both 7 and -1 draw it.
        when (caseIndex) {
            0 -> {
                // Slots are handed on by position, so the callee's parameter order decides what
                // each slot means; content is the Modifier here, not a callback.
                RegistrationScreen(
                    state as WalkThroughUiState,
                    callback as (Boolean) -> Unit,
                    onAction as (Int, Boolean) -> Unit,
                    onSelect as (String, String) -> Unit,
                    onChange as (ResidenceCountries) -> Unit,
                    onDismiss as () -> Unit,
                    content as Modifier,
                )
            }

            1 -> {
                val onCardClick = callback as (MyStationCard) -> Unit
                val card = state as MyStationCard
                val stationDetail = card.stationDetail
                // The cast is to a nullable type, so null is accepted here, but the other slots
                // are cast before the branch below and must hold their types even when no next
                // operation exists.
                val nextOperation = onSelect as MyStationOperation?
                val operationLabel = onChange as (MyStationOperation) -> String
                val onNextOperationClick = onAction as (MyStationCard, MyStationOperation) -> Unit
                // Only the ArrayList class is checked; elements are not checked until read, and
                // null entries are skipped below but still counted by the size check.
                val operations = onDismiss as ArrayList<MyStationOperation>
                val onOperationInfoClick =
                    content as (MyStationCard, TrainOperationInfo, List<Information>) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .appClickable({ onCardClick(card) }, false, 3),
                ) {
                    MyStationHeader(card, Modifier.padding(start = 12.dp, top = 10.dp).fillMaxWidth())
                    // With no next operation, only the header and the empty row are drawn, with no
                    // trailing spacer.
                    if (nextOperation == null) {
                        NoOperationRow(stationDetail, null)
                    } else {
                        NextOperationRow(
                            Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 4.dp),
                            operationLabel(nextOperation),
                            card,
                            { onNextOperationClick(card, nextOperation) },
                        )
                        // Rows follow list order; a list with one null among three entries draws
                        // two rows.
                        for (operation in operations.filterNotNull()) {
                            OperationRow(operation, Modifier.padding(start = 16.dp, end = 12.dp, bottom = 4.dp))
                        }
                        // The message shows whenever the list size is below 3, counting
                        // nulls. For example, 2 entries show it, and 4 do not.
                        if (operations.size < 3) {
                            Text(
                                text = localizedString(R.string.my_station_no_next_operation_message),
                                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                                color = MaterialTheme.colorScheme.subText,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                        val operationInfo = card.operationInfo
                        // The delay row needs all three: a type code equal to the string "10",
                        // non-null info and a true delayJudgment. Reading card.operationInfo into
                        // a local lets the compiler smart-cast it to non-null. The row then takes
                        // the first information entry, so information must hold at least one
                        // entry.
                        if (stationDetail.station.typeCode == "10" && operationInfo != null &&
                            operationInfo.delayJudgment
                        ) {
                            DelayInformationRow(
                                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                                operationInfo.information.first(),
                                operationInfo.information.first().operationCondition,
                                { onOperationInfoClick(card, operationInfo, operationInfo.information) },
                            )
                        }
                        // Gives bottom spacing after the operation layout only.
                        Spacer(Modifier.height(12.dp))
                    }
                }
            }

            2 -> {
                // Case 2 forwards slots by position, and here four of them are zero-argument
                // callbacks.
                ShowDialog(
                    state as DialogState,
                    onDismiss as () -> Unit,
                    onAction as (String, String) -> Unit,
                    callback as () -> Unit,
                    onChange as () -> Unit,
                    onSelect as () -> Unit,
                    content as () -> Unit,
                )
            }

            else -> {
                // The fallback passes content as a callback taking an Int, unlike case 0 where
                // content is a Modifier.
                PurchaseScreen(
                    state as CPTermsUiState,
                    onDismiss as () -> Unit,
                    onAction as () -> Unit,
                    callback as (Int) -> Unit,
                    onChange as (Int) -> Unit,
                    onSelect as () -> Unit,
                    content as (Int) -> Unit,
                )
            }
        }
    }

}

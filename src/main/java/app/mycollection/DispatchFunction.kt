/*
 * Packs many unrelated one-argument operations into one function object. selector picks the
 * branch, and value is the single integer that branch needs: an analytics choice, a query offset
 * or row id, a navigation destination, a prefetch start, a subtrahend or a number to pad. The
 * argument's type differs by branch and is cast without checks, so callers must pair each selector
 * with the matching argument. Each database branch prepares one statement, binds value as its only
 * parameter and closes the statement in finally, whether the branch returns or throws.
 */
package app.mycollection

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.compose3.RouteLambda
import app.db.SearchHistory
import app.flow.FlowController
import app.paging.PagerCursor
import app.perf.PerfLogger
import app.route.model.MyStation
import androidx.room.util.getColumnIndexOrThrow
import app.time.OffsetDateTimeParser.parseOffsetDateTime
import app.ticket.data.TicketRecord
import app.ui.compose.MultiActionFunction
import mypage.ActionMyPageToInviteFriend
import text.StringBuilderHelper
import app.ui7.AppContextHolder.logArgs
import java.time.OffsetDateTime
import kotlin.text.MatchResult

class DispatchFunction(
    private val value: Int,
    private val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Fixes selector 5, the prefetch branch; only value is kept from the arguments.
     */
    constructor(item: LazyListState, value: Int) : this(value, 5)

    override fun invoke(o: Any?): Any? {
        val intValue = value
        when (selector) {
            0 -> {
                val view = o as View
                logArgs(intValue, view)
                // logArgs runs for every value, but only 0 and 1 send an event: 0 sends
                // tap_saved_memo, 1 sends tap_saved_group, and any other number sends nothing.
                if (intValue != 0) {
                    if (intValue == 1) {
                        val params =
                            StringBuilderHelper.eventParams(
                                "tap_saved_group",
                                "eventName",
                                "value",
                            )
                        // The event name is given twice: once inside the parameters built above
                        // and once as the event to send.
                        StringBuilderHelper.sendEvent(PerfLogger, arrayOf<Any?>(), "tap_saved_group", params)
                    }
                } else {
                    val params =
                        StringBuilderHelper.eventParams(
                            "tap_saved_memo",
                            "eventName",
                            "value",
                        )
                    StringBuilderHelper.sendEvent(PerfLogger, arrayOf<Any?>(), "tap_saved_memo", params)
                }
                return Unit
            }
            1 -> {
                val connection = o as SQLiteConnection
                // In SQLite a negative LIMIT means no upper bound, so this returns every row after
                // skipping the value newest by date; with 25 rows and value 10 it returns the 15
                // oldest, and a value at or past the row count gives an empty list.
                val _stmt =
                    connection.prepare("SELECT * from SearchHistory ORDER BY date DESC LIMIT -1 OFFSET ?;")
                val _bindoffset = intValue.toLong()
                try {
                    _stmt.bindLong(1, _bindoffset)
                    // Column indexes are looked up by name once, before the loop, so a missing
                    // column throws here and not once per row.
                    val _cursorIndexOfLat = getColumnIndexOrThrow(_stmt, "lat")
                    val _cursorIndexOfLng = getColumnIndexOrThrow(_stmt, "lng")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _cursorIndexOfPlaceId = getColumnIndexOrThrow(_stmt, "placeId")
                    val _cursorIndexOfSearchCount = getColumnIndexOrThrow(_stmt, "searchCount")
                    val _cursorIndexOfMobPointCd = getColumnIndexOrThrow(_stmt, "mobPointCd")
                    val _cursorIndexOfTrsType = getColumnIndexOrThrow(_stmt, "trsType")
                    val _cursorIndexOfTrsFacilityType =
                        getColumnIndexOrThrow(_stmt, "trsFacilityType")
                    val _result = mutableListOf<SearchHistory>()
                    while (_stmt.step()) {
                        val _item: SearchHistory
                        val _tmpLat: String
                        // Columns read as non-null go straight to getText, while nullable ones are
                        // checked with isNull first.
                        _tmpLat = _stmt.getText(_cursorIndexOfLat)
                        val _tmpLng: String
                        _tmpLng = _stmt.getText(_cursorIndexOfLng)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                        val _tmpDate: OffsetDateTime?
                        val _tmp: String?
                        if (_stmt.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_cursorIndexOfDate)
                        }
                        _tmpDate = parseOffsetDateTime(_tmp)
                        // If parsing yields null, the whole read fails with this exception and no
                        // partial list is returned; finally still closes the statement.
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        }
                        val _tmpPlaceId: String?
                        if (_stmt.isNull(_cursorIndexOfPlaceId)) {
                            _tmpPlaceId = null
                        } else {
                            _tmpPlaceId = _stmt.getText(_cursorIndexOfPlaceId)
                        }
                        val _tmpSearchCount: Int
                        // The stored long is narrowed with toInt, which keeps only its low 32
                        // bits.
                        _tmpSearchCount = _stmt.getLong(_cursorIndexOfSearchCount).toInt()
                        val _tmpMobPointCd: String?
                        if (_stmt.isNull(_cursorIndexOfMobPointCd)) {
                            _tmpMobPointCd = null
                        } else {
                            _tmpMobPointCd = _stmt.getText(_cursorIndexOfMobPointCd)
                        }
                        val _tmpTrsType: String
                        _tmpTrsType = _stmt.getText(_cursorIndexOfTrsType)
                        val _tmpTrsFacilityType: String?
                        if (_stmt.isNull(_cursorIndexOfTrsFacilityType)) {
                            _tmpTrsFacilityType = null
                        } else {
                            _tmpTrsFacilityType = _stmt.getText(_cursorIndexOfTrsFacilityType)
                        }
                        _item =
                            SearchHistory(
                                _tmpLat,
                                _tmpLng,
                                _tmpName,
                                _tmpDate,
                                _tmpPlaceId,
                                _tmpSearchCount,
                                _tmpMobPointCd,
                                _tmpTrsType,
                                _tmpTrsFacilityType,
                            )
                        _result.add(_item)
                    }
                    // The list is returned even when empty, newest rows first.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val navOptions = o as NavOptionsBuilder
                // Pops the back stack up to the destination whose id is value, with the
                // PopUpToBuilder settings applied by MultiActionFunction(21).
                navOptions.popUpTo(intValue) { MultiActionFunction(21)(this) }
                return Unit
            }
            3 -> {
                val connection = o as SQLiteConnection
                val _stmt = connection.prepare("SELECT * from myStation WHERE id=?")
                val _bindoffset = intValue.toLong()
                try {
                    _stmt.bindLong(1, _bindoffset)
                    val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfNodeId = getColumnIndexOrThrow(_stmt, "nodeId")
                    val _cursorIndexOfNodeName = getColumnIndexOrThrow(_stmt, "nodeName")
                    val _cursorIndexOfLinkId = getColumnIndexOrThrow(_stmt, "linkId")
                    val _cursorIndexOfLinkName = getColumnIndexOrThrow(_stmt, "linkName")
                    val _cursorIndexOfDirection = getColumnIndexOrThrow(_stmt, "direction")
                    val _cursorIndexOfDestination = getColumnIndexOrThrow(_stmt, "destination")
                    val _cursorIndexOfTrsType = getColumnIndexOrThrow(_stmt, "trsType")
                    val _cursorIndexOfDisplayNo = getColumnIndexOrThrow(_stmt, "displayNo")
                    val _result: MyStation?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpNodeId: String
                        _tmpNodeId = _stmt.getText(_cursorIndexOfNodeId)
                        val _tmpNodeName: String
                        _tmpNodeName = _stmt.getText(_cursorIndexOfNodeName)
                        val _tmpLinkId: String
                        _tmpLinkId = _stmt.getText(_cursorIndexOfLinkId)
                        val _tmpLinkName: String
                        _tmpLinkName = _stmt.getText(_cursorIndexOfLinkName)
                        val _tmpDirection: String
                        _tmpDirection = _stmt.getText(_cursorIndexOfDirection)
                        val _tmpDestination: String?
                        if (_stmt.isNull(_cursorIndexOfDestination)) {
                            _tmpDestination = null
                        } else {
                            _tmpDestination = _stmt.getText(_cursorIndexOfDestination)
                        }
                        val _tmpTrsType: String
                        _tmpTrsType = _stmt.getText(_cursorIndexOfTrsType)
                        val _tmpDisplayNo: Int
                        _tmpDisplayNo = _stmt.getLong(_cursorIndexOfDisplayNo).toInt()
                        _result =
                            MyStation(
                                _tmpId,
                                _tmpNodeId,
                                _tmpNodeName,
                                _tmpLinkId,
                                _tmpLinkName,
                                _tmpDirection,
                                _tmpDestination,
                                _tmpTrsType,
                                _tmpDisplayNo,
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                val connection = o as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM myStation WHERE id = ?")
                val _bindoffset = intValue.toLong()
                try {
                    _stmt.bindLong(1, _bindoffset)
                    // A single step runs the delete; an id that matches no row deletes nothing and
                    // raises no error.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            5 -> {
                val pager = o as PagerCursor
                val flowState = FlowController.current()
                val _beforeKey = flowState?.pendingAction()
                // The flow state is updated before any prefetching; when there is no current
                // state, the pending action passed is null.
                FlowController.update(
                    flowState,
                    FlowController.stateKey(flowState),
                    _beforeKey,
                )
                val _itemCount = pager.count
                // -1 means no count was set; two items are used then
                val _windowSize = if (_itemCount == -1) 2 else _itemCount
                var _i = 0
                // Prefetches consecutive positions starting at value: with value 4 and count -1 it
                // prefetches 4 and 5, with count 3 it prefetches 4, 5 and 6, and a count of 0
                // prefetches nothing.
                while (true) {
                    if (_i >= _windowSize) break
                    pager.prefetch(intValue + _i)
                    _i = _i + 1
                }
                return Unit
            }
            // Returns the ticket's count minus value, which can be negative: count 5 and value 2
            // give 3, while count 1 and value 4 give -3.
            6 -> return (o as TicketRecord).count - intValue
            7 -> {
                val result = o as MatchResult
                // Zero-pads value to the length of the matched text: a three-character match and
                // value 7 give 007; longer numbers are not cut, so a two-character match and 123
                // give 123.
                return String.format("%0${result.value.length}d", intValue)
            }
            8 -> {
                val result = o as MatchResult
                return String.format("%0${result.value.length}d", intValue)
            }
            9 -> {
                val navOptions = o as NavOptionsBuilder
                // Same pop as selector 2, but the PopUpToBuilder settings come from
                // RouteLambda(28).
                navOptions.popUpTo(intValue) { RouteLambda(28)(this) }
                return Unit
            }
            else -> {
                val navController = o as NavController
                // Every selector not matched above lands here, so an unknown selector navigates
                // instead of failing; value becomes the invite-friend action's argument.
                navController.navigate(ActionMyPageToInviteFriend(intValue))
                return Unit
            }
        }
    }
}

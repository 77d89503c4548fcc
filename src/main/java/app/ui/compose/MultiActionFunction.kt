/*
 * Implements about thirty small, unrelated single-argument actions behind one function type,
 * choosing the action by [kind]. The actions cover semantics setup, overscroll creation,
 * navigation, SearchHistory queries and deletion, JSON configuration, PreviewView creation and
 * scroll state. Each branch casts its argument to the type it needs. Results vary by branch: Unit,
 * null, a Boolean, a list or a created object. Kinds 0 to 28 are named explicitly, and any other
 * value creates a ScrollState.
 */
package app.ui.compose

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewView.ImplementationMode
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import carousel.CarouselContent
import carousel.CarouselItem
import element.ElementCodec
import element.ElementEntry
import foundation.OverscrollConfig
import foundation.OverscrollDefaults
import foundation.OverscrollEffect
import foundation.OverscrollLocals
import app.compose.search.GeneralUtils
import app.db.SearchHistory
import app.navigation.args.ActionGlobalToMyCollectionFragment
import app.time.OffsetDateTimeParser
import app.ui7.AppContextHolder
import java.time.OffsetDateTime
import java.util.ArrayList
import jp.co.toyota.myroute.R
import kotlinx.serialization.json.JsonBuilder
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import lazy.DefaultContentType
import listing.ListItem
import mapping.ElementMapper
import androidx.compose.ui.platform.LocalDensity
import androidx.room.util.getColumnIndexOrThrow
import runtime.Locals
import selection.SelectionItem
import semantics.SemanticsProperties
import semantics.SemanticsValue
import unit.IntOffset
import unit.toPx

/**
 * Function whose behaviour is selected by [kind].
 */
class MultiActionFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Passing an argument of the wrong type for the chosen kind makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            28 -> {
                // Sets the state key on the receiver to SemanticsValue's default value.
                val receiver = p1 as SemanticsPropertyReceiver
                val value = SemanticsValue.defaultValue
                val key = SemanticsProperties.stateKey
                receiver.set(key, value)
                Unit
            }
            27 -> {
                val scope = p1 as CompositionLocalAccessorScope
                val defaultLocal = OverscrollDefaults.local
                val contextLocal = LocalContext
                // Context, density and overscroll config are read from the composition locals seen
                // by this accessor scope.
                val context = Locals.currentValue(scope, contextLocal) as Context
                val density = Locals.currentValue(scope, LocalDensity) as Density
                // An OverscrollEffect is built only when an overscroll config is provided. Without
                // a config the result is null.
                val config = Locals.currentValue(scope, OverscrollLocals.localConfig) as OverscrollConfig?
                if (config != null) OverscrollEffect(context, density, config.glowColor, config.drawPadding) else null
            }
            26 -> {
                // Kinds 26, 25, 13, 9 and 8 only type-check their argument and return Unit.
                p1 as Long
                Unit
            }
            25 -> {
                p1 as PointerInputChange
                Unit
            }
            24 -> {
                (p1 as FocusRequester).requestFocus()
                Unit
            }
            23 -> {
                // Type-checks a String and returns null.
                p1 as String
                null
            }
            // Opens the collection screen with the GROUP pager tag preselected.
            22 -> {
                (p1 as NavController).navigate(ActionGlobalToMyCollectionFragment(SelectCollectionPagerTag.GROUP))
                Unit
            }
            // Marks the pop-up-to target as popped as well.
            21 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            20 -> {
                // Kinds 20 and 19 run identical code. Nothing happens while the current
                // destination is the login-only dialog.
                val controller = p1 as NavController
                val destination = controller.currentDestination
                if (destination == null || destination.id != R.id.login_only_dialog) {
                    // Removing any existing "authResult" from the previous entry's saved state
                    // means that entry holds none from before this call.
                    val entry = controller.previousBackStackEntry
                    if (entry != null) {
                        val handle = entry.savedStateHandle
                        if (handle != null && handle.contains("authResult")) {
                            handle.remove<Any>("authResult")
                        }
                    }
                    // Calls GeneralUtils.sendResultToReceiver with the controller, the key
                    // "navController" and the login dialog id.
                    GeneralUtils.sendResultToReceiver(controller, "navController", R.id.nav_login_dialog, null)
                }
                Unit
            }
            19 -> {
                // Same steps as kind 20.
                val controller = p1 as NavController
                val destination = controller.currentDestination
                if (destination == null || destination.id != R.id.login_only_dialog) {
                    val entry = controller.previousBackStackEntry
                    if (entry != null) {
                        val handle = entry.savedStateHandle
                        if (handle != null && handle.contains("authResult")) {
                            handle.remove<Any>("authResult")
                        }
                    }
                    GeneralUtils.sendResultToReceiver(controller, "navController", R.id.nav_login_dialog, null)
                }
                Unit
            }
            // Navigates by the rent-a-tix action id with no arguments.
            18 -> {
                (p1 as NavController).navigate(ActionOnlyNavDirections(R.id.actionRentaTixFragment))
                Unit
            }
            17 -> {
                // Always returns false, whatever the resources say.
                p1 as Resources
                false
            }
            16 -> {
                val resources = p1 as Resources
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            // Kinds 15, 14, 7 and 6 pop one back stack entry and discard popBackStack's Boolean
            // result.
            15 -> {
                (p1 as NavController).popBackStack()
                Unit
            }
            14 -> {
                (p1 as NavController).popBackStack()
                Unit
            }
            13 -> {
                p1 as CarouselItem
                Unit
            }
            12 -> {
                val scope = p1 as LazyListScope
                val content = CarouselContent.itemContent
                // Adds five items with no keys, all sharing the same content type and the carousel
                // item content.
                scope.items(5, null, DefaultContentType.instance, content)
                Unit
            }
            11 -> {
                val density = p1 as Density
                // x in the high 32 bits, y in the low 32 bits
                val packed = ((-density.toPx(8)).toInt().toLong() shl 32) or
                    ((-density.toPx(4)).toInt().toLong() and 0xffffffffL)
                // If toPx returns 16 and 8, x is -16 and y is -8, and the packed value is
                // 0xFFFFFFF0FFFFFFF8. Without the 0xffffffff mask, y's sign-extended upper bits
                // would overwrite x and turn it into -1.
                IntOffset(packed)
            }
            10 -> {
                val entry = p1 as ElementEntry
                val descriptor = ElementCodec.descriptor
                // Returns the mapped element of the entry.
                ElementMapper.map(entry.element)
            }
            9 -> {
                p1 as SelectionItem
                Unit
            }
            8 -> {
                p1 as ListItem
                Unit
            }
            7 -> {
                (p1 as NavController).popBackStack()
                Unit
            }
            6 -> {
                (p1 as NavController).popBackStack()
                Unit
            }
            5 -> {
                // Reads the five newest SearchHistory rows, sorted by date descending.
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * from SearchHistory ORDER BY date DESC LIMIT ?;")
                val _result = ArrayList<SearchHistory>()
                try {
                    // SQLite parameters start at 1, so this binds the LIMIT to 5.
                    _stmt.bindLong(1, 5L)
                    // Column positions are looked up by name because SELECT * fixes no order. A
                    // missing column throws before any row is read.
                    val _columnIndexOflat = getColumnIndexOrThrow(_stmt, "lat")
                    val _columnIndexOflng = getColumnIndexOrThrow(_stmt, "lng")
                    val _columnIndexOfname = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfdate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfplaceId = getColumnIndexOrThrow(_stmt, "placeId")
                    val _columnIndexOfsearchCount = getColumnIndexOrThrow(_stmt, "searchCount")
                    val _columnIndexOfmobPointCd = getColumnIndexOrThrow(_stmt, "mobPointCd")
                    val _columnIndexOftrsType = getColumnIndexOrThrow(_stmt, "trsType")
                    val _columnIndexOftrsFacilityType = getColumnIndexOrThrow(_stmt, "trsFacilityType")
                    // Each successful step yields one row. The loop ends when no rows remain, so
                    // an empty table gives an empty list.
                    while (_stmt.step()) {
                        val _item: SearchHistory
                        val _tmpLat: String
                        _tmpLat = _stmt.getText(_columnIndexOflat)
                        val _tmpLng: String
                        _tmpLng = _stmt.getText(_columnIndexOflng)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfname)
                        val _tmpDate: OffsetDateTime?
                        val _tmp_1: String?
                        _tmp_1 = if (_stmt.isNull(_columnIndexOfdate)) null else _stmt.getText(_columnIndexOfdate)
                        // When the date is NULL, or the parser returns null for it, error throws
                        // IllegalStateException and the whole read is aborted with no partial list
                        // returned.
                        _tmpDate = OffsetDateTimeParser.parseOffsetDateTime(_tmp_1)
                        if (_tmpDate == null) {
                            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        } else {
                            val _tmpPlaceId: String?
                            if (_stmt.isNull(_columnIndexOfplaceId)) {
                                _tmpPlaceId = null
                            } else {
                                _tmpPlaceId = _stmt.getText(_columnIndexOfplaceId)
                            }
                            val _tmpSearchCount: Int
                            // searchCount is read as a Long and narrowed to Int, so values outside
                            // the Int range wrap.
                            _tmpSearchCount = _stmt.getLong(_columnIndexOfsearchCount).toInt()
                            val _tmpMobPointCd: String?
                            if (_stmt.isNull(_columnIndexOfmobPointCd)) {
                                _tmpMobPointCd = null
                            } else {
                                _tmpMobPointCd = _stmt.getText(_columnIndexOfmobPointCd)
                            }
                            val _tmpTrsType: String
                            _tmpTrsType = _stmt.getText(_columnIndexOftrsType)
                            val _tmpTrsFacilityType: String?
                            if (_stmt.isNull(_columnIndexOftrsFacilityType)) {
                                _tmpTrsFacilityType = null
                            } else {
                                _tmpTrsFacilityType = _stmt.getText(_columnIndexOftrsFacilityType)
                            }
                            _item = SearchHistory(_tmpLat,_tmpLng,_tmpName,_tmpDate,_tmpPlaceId,_tmpSearchCount,_tmpMobPointCd,_tmpTrsType,_tmpTrsFacilityType)
                            _result.add(_item)
                        }
                    }
                } finally {
                    // Closing the statement in finally releases it even when a row throws.
                    _stmt.close()
                }
                _result
            }
            4 -> {
                // Same result as kind 5 but with no limit, so every row is returned.
                val _connection = p1 as SQLiteConnection
                // The explicit aliases fix the column order, so fields are read by position: lat
                // 0, lng 1, name 2, date 3, placeId 4, searchCount 5, mobPointCd 6, trsType 7,
                // trsFacilityType 8.
                val _stmt = _connection.prepare("SELECT `SearchHistory`.`lat` AS `lat`, `SearchHistory`.`lng` AS `lng`, `SearchHistory`.`name` AS `name`, `SearchHistory`.`date` AS `date`, `SearchHistory`.`placeId` AS `placeId`, `SearchHistory`.`searchCount` AS `searchCount`, `SearchHistory`.`mobPointCd` AS `mobPointCd`, `SearchHistory`.`trsType` AS `trsType`, `SearchHistory`.`trsFacilityType` AS `trsFacilityType` from SearchHistory ORDER BY date DESC;")
                val _result = ArrayList<SearchHistory>()
                try {
                    while (_stmt.step()) {
                        val _item: SearchHistory
                        val _tmpLat: String
                        _tmpLat = _stmt.getText(0)
                        val _tmpLng: String
                        _tmpLng = _stmt.getText(1)
                        val _tmpName: String
                        _tmpName = _stmt.getText(2)
                        val _tmpDate: OffsetDateTime?
                        val _tmp: String?
                        _tmp = if (_stmt.isNull(3)) null else _stmt.getText(3)
                        // The same NULL-date rule as in kind 5 applies here.
                        _tmpDate = OffsetDateTimeParser.parseOffsetDateTime(_tmp)
                        if (_tmpDate == null) {
                            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        } else {
                            val _tmpPlaceId: String?
                            if (_stmt.isNull(4)) {
                                _tmpPlaceId = null
                            } else {
                                _tmpPlaceId = _stmt.getText(4)
                            }
                            val _tmpSearchCount: Int
                            _tmpSearchCount = _stmt.getLong(5).toInt()
                            val _tmpMobPointCd: String?
                            if (_stmt.isNull(6)) {
                                _tmpMobPointCd = null
                            } else {
                                _tmpMobPointCd = _stmt.getText(6)
                            }
                            val _tmpTrsType: String
                            _tmpTrsType = _stmt.getText(7)
                            val _tmpTrsFacilityType: String?
                            if (_stmt.isNull(8)) {
                                _tmpTrsFacilityType = null
                            } else {
                                _tmpTrsFacilityType = _stmt.getText(8)
                            }
                            _item = SearchHistory(_tmpLat,_tmpLng,_tmpName,_tmpDate,_tmpPlaceId,_tmpSearchCount,_tmpMobPointCd,_tmpTrsType,_tmpTrsFacilityType)
                            _result.add(_item)
                        }
                    }
                } finally {
                    _stmt.close()
                }
                _result
            }
            3 -> {
                val _connection = p1 as SQLiteConnection
                // Deletes every SearchHistory row. A single step executes the statement, and the
                // statement returns no rows.
                val _stmt = _connection.prepare("DELETE FROM SearchHistory")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            2 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            1 -> {
                val view = p1 as View
                // Hands the view to AppContextHolder.logArgs.
                AppContextHolder.logArgs(view)
                Unit
            }
            0 -> {
                val context = p1 as Context
                // Creates a new PreviewView that fills its parent.
                val view = PreviewView(context)
                // FILL_CENTER scales the preview to cover the view and crops the overflow evenly
                // from the centre.
                view.setScaleType(PreviewView.ScaleType.FILL_CENTER)
                view.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
                // COMPATIBLE mode makes CameraX render the preview through a TextureView.
                view.setImplementationMode(ImplementationMode.COMPATIBLE)
                view
            }
            else -> {
                // Any kind not listed above, including negative values, treats the argument as an
                // initial scroll position.
                ScrollState(p1 as Int)
            }
        }
    }

}

/*
 * Bundles many single-argument callbacks into one Function1, where the integer fnId given at
 * construction fixes which branch invoke runs. invoke casts its argument to the type that branch
 * expects, does the work and returns the branch value, which is Unit for branches without a
 * result. The branches read a NavController from a view tag, set navigation options, look up
 * serializers, format time parts and ticket text, and pop the back stack. Others take an open
 * DbConnection and either empty a table or read every row of my_spot, usingTicketDetailJson or
 * myTicketJson into a list. Each database branch prepares one statement, steps it and closes it in
 * a finally block, so the caller only supplies the connection.
 */
package app.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.container.FeatureFlagKey
import app.db.DbConnection
import app.screen.ScreenModel
import app.ticket.json.MyTicketJson
import app.ticket.json.UsingTicketDetailJson
import app.util.serializerOrNull
import app.util.traceArguments
import java.lang.ref.WeakReference
import java.math.BigDecimal
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import myroute.data.Address
import myroute.data.MySpotCache
import serialization.builtins.nullable
import serialization.polymorphic.PolymorphicSerializer
import serialization.reflect.isPolymorphic
import ticket.TicketHoldInfo
import kotlin.reflect.KClass
import ui.geometry.Rect2

/**
 * fnId selects the branch in invoke for the whole life of the object: values 0 to 28 have their
 * own branches and any other value, including a negative one, falls into the else branch.
 */
class DispatchLambda (
    val fnId: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 with as, so an argument of the wrong type throws ClassCastException
     * before any work is done, and a null p1 also throws where the target type is non-null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (fnId) {
            // Returns the NavController stored under nav_controller_view_tag, or null when the tag
            // is missing, holds some other type, or is a weak reference whose target has already
            // been collected.
            0 -> {
                val param1_view = p1 as (View)
                traceArguments(arrayOf<Any?>(param1_view))
                
                // The controller is stored on the view either directly or through a weak reference
                when (val tag = param1_view.getTag(R.id.nav_controller_view_tag)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            1 -> {
                val param1_builder = p1 as (NavOptionsBuilder)
                
                // With restoreState set, navigating with these options brings back state saved
                // earlier for the destination instead of building it fresh.
                param1_builder.restoreState = true
            }
            2 -> {
                val param1_kClass = p1 as (KClass<*>)
                
                // A serializer found by this lookup wins, and the polymorphic fallback is tried
                // only when it gives null.
                val serializer = serializerOrNull(property = param1_kClass)
                // A class that has no serializer and is not polymorphic yields null rather than an
                // exception, so callers must handle a null result.
                serializer ?: if (param1_kClass.isPolymorphic()) {
                    PolymorphicSerializer(baseClass = param1_kClass)
                } else {
                    null
                }
            }
            3 -> {
                val param1_kClass = p1 as (KClass<*>)
                
                // Same lookup and polymorphic fallback as branch 2.
                val serializer = serializerOrNull(property = param1_kClass)
                    ?: if (param1_kClass.isPolymorphic()) {
                    PolymorphicSerializer(baseClass = param1_kClass)
                } else {
                    null
                }
                // The found serializer is wrapped so that it also accepts null values, and a null
                // lookup result stays null because of the safe call.
                serializer?.nullable
            }
            4 -> {
                val param1_url = p1 as (String)
                //追加ロジックが必要な時はここに記述する
            }
            5 -> {
                val param1_droppedRect = p1 as (Rect2?)
                
                // Returns true only when no rectangle was dropped, and false for any non-null
                // Rect2.
                param1_droppedRect == null
            }
            6 -> {
                val param1_ticketHoldInfo = p1 as (TicketHoldInfo)
                // Joins name and num with a full-width colon, so name "A" and num 2 give "A：2".
                param1_ticketHoldInfo.name + "：" + param1_ticketHoldInfo.num
            }
            7 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Empties CPCertificateInfoEntity. A single step runs the DELETE and its
                    // Boolean result is ignored, and close sits in finally so the statement is
                    // released even when step throws. The branch returns Unit.
                    val _result = param_2.prepare("""
                    |DELETE FROM CPCertificateInfoEntity
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            8 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern as branch 7, for CPUserSelectionEntity.
                    val _result = param_2.prepare("""
                    |DELETE FROM CPUserSelectionEntity
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            9 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for CPInfoEntity.
                    val _result = param_2.prepare("""
                    |DELETE FROM CPInfoEntity
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            10 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for CPUserInfoEntity.
                    val _result = param_2.prepare("""
                    |DELETE FROM CPUserInfoEntity
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            11 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for my_spot.
                    val _result = param_2.prepare("""
                    |DELETE FROM my_spot
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            12 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // The select list puts the eleven address columns at indexes 0 to 10, then id,
                    // category, label, latitude, longitude, mob_point_code and trs_type at 11 to
                    // 17, and every getter below depends on that order.
                    val _result = param_2.prepare("""
                    |SELECT `address`, `tod`, `shk`, `oaz`, `azc`, `gik`, `tbn`, `ebn`, `canTaxi`, `canPayment`, `uri`, `my_spot`.`id` AS `id`, `my_spot`.`category` AS `category`, `my_spot`.`label` AS `label`, `my_spot`.`latitude` AS `latitude`, `my_spot`.`longitude` AS `longitude`, `my_spot`.`mob_point_code` AS `mob_point_code`, `my_spot`.`trs_type` AS `trs_type` FROM my_spot
                    """.trimMargin())
                    try {
                        // Rows are appended in the order the query returns them, and an empty
                        // table gives an empty list.
                        val _result1 = mutableListOf<MySpotCache>()
                        // step returns false once the rows are used up, which ends the loop.
                        while (_result.step()) {
                            val _item: MySpotCache
                            val _tmpId: String
                            // id, category and label are read with no null check, so these columns
                            // are expected never to be NULL.
                            _tmpId = _result.getText(11)
                            val _tmpCategory: Int
                            // Integer columns come back as Long and are narrowed with toInt.
                            _tmpCategory = _result.getLong(12).toInt()
                            val _tmpLabel: String
                            _tmpLabel = _result.getText(13)
                            val _tmpLat: BigDecimal
                            kotlin.run {
                                val _tmp: String?
                                if (_result.isNull(14)) {
                                    _tmp = null
                                } else {
                                    _tmp = _result.getText(14)
                                }
                                // Latitude is stored as text and parsed to BigDecimal. A NULL
                                // column makes checkNotNull throw IllegalStateException with this
                                // message, and text that is not a number makes toBigDecimal throw
                                // NumberFormatException; either one aborts the whole read.
                                _tmpLat = checkNotNull(value = _tmp?.let(String::toBigDecimal)) { "Expected NON-NULL 'java.math.BigDecimal', but it was NULL." }
                            }
                            val _tmpLng: BigDecimal
                            kotlin.run { 
                                val _tmp_1: String?
                                if (_result.isNull(15)) {
                                    _tmp_1 = null
                                } else {
                                    _tmp_1 = _result.getText(15)
                                }
                                // Longitude follows the same rule as latitude.
                                _tmpLng = checkNotNull(value = _tmp_1?.let(String::toBigDecimal)) { "Expected NON-NULL 'java.math.BigDecimal', but it was NULL." }
                            }
                            // mob_point_code and trs_type may be NULL and map to null fields
                            // instead of failing.
                            val _tmpMobPointCode: String?
                            if (_result.isNull(16)) {
                                _tmpMobPointCode = null
                            } else {
                                _tmpMobPointCode = _result.getText(16)
                            }
                            val _tmpTrsType: Int?
                            if (_result.isNull(17)) {
                                _tmpTrsType = null
                            } else {
                                _tmpTrsType = _result.getLong(17).toInt()
                            }
                            val _tmp_2: Address
                            val _tmp_3: String
                            // address, tod and shk at indexes 0 to 2 are read as required text,
                            // while indexes 3 to 7 may be NULL.
                            _tmp_3 = _result.getText(0)
                            val _tmp_4: String
                            _tmp_4 = _result.getText(1)
                            val _tmp_5: String
                            _tmp_5 = _result.getText(2)
                            val _tmp_6: String?
                            if (_result.isNull(3)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _result.getText(3)
                            }
                            val _tmp_7: String?
                            if (_result.isNull(4)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _result.getText(4)
                            }
                            val _tmp_8: String?
                            if (_result.isNull(5)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _result.getText(5)
                            }
                            val _tmp_9: String?
                            if (_result.isNull(6)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _result.getText(6)
                            }
                            val _tmp_10: String?
                            if (_result.isNull(7)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _result.getText(7)
                            }
                            val _tmp_11: Boolean
                            val _tmp_12: Int
                            _tmp_12 = _result.getLong(8).toInt()
                            // canTaxi is stored as an integer flag: any nonzero value, for example
                            // 1 or 2, becomes true, and 0 becomes false.
                            _tmp_11 = _tmp_12 != 0
                            val _tmp_13: Boolean
                            val _tmp_14: Int
                            _tmp_14 = _result.getLong(9).toInt()
                            // canPayment uses the same nonzero rule.
                            _tmp_13 = _tmp_14 != 0
                            val _tmp_15: String?
                            if (_result.isNull(10)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _result.getText(10)
                            }
                            // Address takes its eleven values by position, in the same order as
                            // select columns 0 to 10.
                            _tmp_2 = Address(_tmp_3, _tmp_4, _tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_13, _tmp_15)
                            // Each row yields one MySpotCache with the Address built above nested
                            // inside it.
                            _item = MySpotCache(id = _tmpId, category = _tmpCategory, label = _tmpLabel, lat = _tmpLat, lng = _tmpLng, address = _tmp_2, mobPointCode = _tmpMobPointCode, trsType = _tmpTrsType)
                            _result1.add(_item)
                        }
                        // The list is the branch result, and the statement is still closed by
                        // finally afterwards.
                        _result1
                    } finally {
                        _result.close()
                    }
                }
            }
            13 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for myTicketJson.
                    val _result = param_2.prepare("""
                    |DELETE FROM myTicketJson
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            14 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Reads every usingTicketDetailJson row. Columns 0 to 4 are cd, type,
                    // typeDetail, ticketKey and json, all read with no null check, and the three
                    // numeric ones are narrowed to Int.
                    val _result = param_2.prepare("""
                    |SELECT `usingTicketDetailJson`.`cd` AS `cd`, `usingTicketDetailJson`.`type` AS `type`, `usingTicketDetailJson`.`typeDetail` AS `typeDetail`, `usingTicketDetailJson`.`ticketKey` AS `ticketKey`, `usingTicketDetailJson`.`json` AS `json` FROM usingTicketDetailJson
                    """.trimMargin())
                    try {
                        val _result_1 = mutableListOf<UsingTicketDetailJson>()
                        while (_result.step()) {
                            val _item_1: UsingTicketDetailJson
                            val _tmp_16: Int
                            _tmp_16 = _result.getLong(0).toInt()
                            val _tmp_17: Int
                            _tmp_17 = _result.getLong(1).toInt()
                            val _tmp_18: Int
                            _tmp_18 = _result.getLong(2).toInt()
                            val _tmp_19: String
                            _tmp_19 = _result.getText(3)
                            val _tmp_20: String
                            _tmp_20 = _result.getText(4)
                            _item_1 = UsingTicketDetailJson(cd = _tmp_16, type = _tmp_17, typeDetail = _tmp_18, ticketKey = _tmp_19, json = _tmp_20)
                            _result_1.add(_item_1)
                        }
                        // Holds one entry per row, or is empty when the table is empty.
                        _result_1
                    } finally {
                        _result.close()
                    }
                }
            }
            15 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for usingTicketDetailJson.
                    val _result = param_2.prepare("""
                    |DELETE FROM usingTicketDetailJson
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            16 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Reads every myTicketJson row, with id at column 0 narrowed to Int and json
                    // at column 1 read as text.
                    val _result = param_2.prepare("""
                    |SELECT `myTicketJson`.`id` AS `id`, `myTicketJson`.`json` AS `json` FROM myTicketJson
                    """.trimMargin())
                    try {
                        val _result_2 = mutableListOf<MyTicketJson>()
                        while (_result.step()) {
                            val _item_2: MyTicketJson
                            val _tmp_21: Int
                            _tmp_21 = _result.getLong(0).toInt()
                            val _tmp_22: String
                            _tmp_22 = _result.getText(1)
                            _item_2 = MyTicketJson(id = _tmp_21, json = _tmp_22)
                            _result_2.add(_item_2)
                        }
                        _result_2
                    } finally {
                        _result.close()
                    }
                }
            }
            17 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for myStation.
                    val _result = param_2.prepare("""
                    |DELETE FROM myStation
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            18 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for myStationOperation.
                    val _result = param_2.prepare("""
                    |DELETE FROM myStationOperation
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            19 -> {
                val param_2 = p1 as (DbConnection)
                
                run {
                    // Same delete pattern, for busLocationInfo.
                    val _result = param_2.prepare("""
                    |DELETE FROM busLocationInfo
                    """.trimMargin())
                    try {
                        _result.step()
                        Unit
                    } finally {
                        _result.close()
                    }
                }
            }
            20 -> {
                val param1_hour = p1 as (Int)
                
                // Pads to at least two digits: 7 gives "07", 12 stays "12", and 123 stays "123"
                // because padStart never truncates.
                param1_hour.toString().padStart(length = 2, padChar = '0')
            }
            21 -> {
                val param1_minute = p1 as (Int)
                
                // Same padding for minutes, so 5 gives "05".
                param1_minute.toString().padStart(length = 2, padChar = '0')
            }
            22 -> {
                val param1_second = p1 as (Int)
                
                // Seconds are returned without padding, so 5 gives "5".
                param1_second.toString()
            }
            23 -> {
                val param1_screenModel = p1 as (ScreenModel)
            }
            24 -> {
                val param1_visible = p1 as (Boolean)
            }
            25 -> {
                val param1_featureFlagKey = p1 as (FeatureFlagKey)
            }

            26 -> {
                val param1_selectedMyCountry = p1 as (ResidenceCountries)
            }
            27 -> {
                val param1_controller = p1 as (NavController)
                
                // Pops the top destination, drops the Boolean from popBackStack and returns Unit.
                param1_controller.popBackStack()
                Unit
            }
            28 -> {
                val param1_controller = p1 as (NavController)
                
                // Same pop as branch 27.
                param1_controller.popBackStack()
                Unit
            }
            else -> {
                // Every fnId without its own branch ends here, so for any such value p1 must be a
                // NavController.
                val param1_controller = p1 as (NavController)
                
                param1_controller.popBackStack()
                Unit
            }
        }
    }
}

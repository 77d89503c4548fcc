/*
 * Supplies the SQL text and parameter binding for statements that change existing rows. Each
 * subclass is a d_2 that overrides a to bind parameters and b to return its fixed sql. The SQL is
 * set once through the constructor, and because b is final, a subclass can change the text only
 * through that argument. Three of the four statements bind the new column values first and then
 * repeat key values for the WHERE clause, so they have more placeholders than they have columns.
 */
package app.db

import app.ticket.json.UsingTicketDetailJson
import i9.c_2
import memo.MemoWidgetEntity
import myroute.data.MySpotCache
import app.coroutine3.d_2

sealed class EntityUpdateAdapter<T : Any>(
    private val sql: String,
) : d_2<T>() {
    abstract override fun a(
        statement: c_2,
        entity: T,
    )

    /**
     * Every subclass returns exactly the string passed to its constructor.
     */
    final override fun b(): String = sql



    /**
     * Runs a DELETE, not an UPDATE. Every row whose lat, lng and trsType equal the entity's is
     * removed, and the entity's other fields are ignored.
     */
    class SearchHistoryImpl :
        EntityUpdateAdapter<SearchHistory>("DELETE FROM `SearchHistory` WHERE `lat` = ? AND `lng` = ? AND `trsType` = ?") {
        override fun a(
            statement: c_2,
            entity: SearchHistory,
        ) {
            statement.V(1, entity.lat)
            statement.V(2, entity.lng)
            statement.V(3, entity.trsType)
        }
    }


    /**
     * id is bound twice from the same value: index 1 sets it and index 7 selects the row, so the
     * row keeps its id. OR ABORT makes a constraint clash fail the statement, while a missing row
     * simply changes nothing.
     */
    class QuaneToEntityImpl :
        EntityUpdateAdapter<MemoWidgetEntity>("UPDATE OR ABORT `MemoWidgetEntity` SET `id` = ?,`title` = ?,`notes` = ?,`imageUrl` = ?,`url` = ?,`updatedTime` = ? WHERE `id` = ?") {
        override fun a(
            statement: c_2,
            entity: MemoWidgetEntity,
        ) {
            statement.V(1, entity.id)
            val _tmpTitle = entity.title
            if (_tmpTitle == null) {
                statement.j(2)
            } else {
                statement.V(2, _tmpTitle)
            }
            val _tmpNotes = entity.notes
            if (_tmpNotes == null) {
                statement.j(3)
            } else {
                statement.V(3, _tmpNotes)
            }
            val _tmpImageUrl = entity.imageUrl
            if (_tmpImageUrl == null) {
                statement.j(4)
            } else {
                statement.V(4, _tmpImageUrl)
            }
            val _tmpUrl = entity.url
            if (_tmpUrl == null) {
                statement.j(5)
            } else {
                statement.V(5, _tmpUrl)
            }
            statement.e(6, entity.updatedTime)
            statement.V(7, entity.id)
        }
    }


    /**
     * Indices 1 to 18 follow the same binding as MySpotCacheImpl in EntityInsertAdapter, and index
     * 19 repeats id for the WHERE clause. A change to the column order needs the same change in
     * both places.
     */
    class MySpotCacheImpl :
        EntityUpdateAdapter<MySpotCache>("UPDATE OR ABORT `my_spot` SET `id` = ?,`category` = ?,`label` = ?,`latitude` = ?,`longitude` = ?,`mob_point_code` = ?,`trs_type` = ?,`address` = ?,`tod` = ?,`shk` = ?,`oaz` = ?,`azc` = ?,`gik` = ?,`tbn` = ?,`ebn` = ?,`canTaxi` = ?,`canPayment` = ?,`uri` = ? WHERE `id` = ?") {
        override fun a(
            statement: c_2,
            entity: MySpotCache,
        ) {
            statement.V(1, entity.id)
            statement.e(2, entity.category)
            statement.V(3, entity.label)
            statement.V(4, entity.latitude.toString())
            statement.V(5, entity.longitude.toString())
            val _tmpMobPointCode = entity.mobPointCode
            if (_tmpMobPointCode == null) {
                statement.j(6)
            } else {
                statement.V(6, _tmpMobPointCode)
            }
            val _tmpTrsType = entity.trsType
            if (_tmpTrsType == null) {
                statement.j(7)
            } else {
                statement.e(7, _tmpTrsType.toLong())
            }
            val _tmp = entity.address
            statement.V(8, _tmp.address)
            statement.V(9, _tmp.tod)
            statement.V(10, _tmp.shk)
            val _tmpOaz = _tmp.oaz
            if (_tmpOaz == null) {
                statement.j(11)
            } else {
                statement.V(11, _tmpOaz)
            }
            val _tmpAzc = _tmp.azc
            if (_tmpAzc == null) {
                statement.j(12)
            } else {
                statement.V(12, _tmpAzc)
            }
            val _tmpGik = _tmp.gik
            if (_tmpGik == null) {
                statement.j(13)
            } else {
                statement.V(13, _tmpGik)
            }
            val _tmpTbn = _tmp.tbn
            if (_tmpTbn == null) {
                statement.j(14)
            } else {
                statement.V(14, _tmpTbn)
            }
            val _tmpEbn = _tmp.ebn
            if (_tmpEbn == null) {
                statement.j(15)
            } else {
                statement.V(15, _tmpEbn)
            }
            statement.e(16, if (_tmp.canTaxi) 1 else 0)
            statement.e(17, if (_tmp.canPayment) 1 else 0)
            val _tmpUri = _tmp.uri
            if (_tmpUri == null) {
                statement.j(18)
            } else {
                statement.V(18, _tmpUri)
            }
            statement.V(19, entity.id)
        }
    }


    /**
     * The WHERE clause matches on ticketKey, cd, type and typeDetail, the same values that SET
     * writes at indices 1 to 4, so only json can actually change for the matched row. Indices 6 to
     * 9 follow the WHERE order with ticketKey first, which differs from the SET order.
     */
    class UsingTicketDetailJsonImpl :
        EntityUpdateAdapter<UsingTicketDetailJson>("UPDATE OR ABORT `UsingTicketDetailJson` SET `cd` = ?,`type` = ?,`typeDetail` = ?,`ticketKey` = ?,`json` = ? WHERE `ticketKey` = ? AND `cd` = ? AND `type` = ? AND `typeDetail` = ?") {
        override fun a(
            statement: c_2,
            entity: UsingTicketDetailJson,
        ) {
            statement.e(1, entity.cd.toLong())
            statement.e(2, entity.type.toLong())
            statement.e(3, entity.typeDetail.toLong())
            statement.V(4, entity.ticketKey)
            statement.V(5, entity.json)
            statement.V(6, entity.ticketKey)
            statement.e(7, entity.cd.toLong())
            statement.e(8, entity.type.toLong())
            statement.e(9, entity.typeDetail.toLong())
        }
    }
}

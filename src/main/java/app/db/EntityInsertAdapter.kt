/*
 * Maps each entity class to one SQL insert statement and writes its fields into that statement's
 * numbered placeholders. Each nested subclass fixes the SQL text through the constructor and
 * overrides bind. The shared helpers insert, insertList and insertArray open a statement from the
 * connection with Y0, call bind, then call Q0, so callers only pick an adapter and a helper. A
 * nullable field goes through j at its index and a non-null one through V or e. Booleans are sent
 * as 1 or 0 and dates as formatted text. The companion holds a separate recursive delete over r_2
 * paths.
 */
package app.db

import a90.d0_2
import a90.r_2
import app.qrticket.QrTicketIdEntity
import app.route.model.BusLocationInfo
import app.route.model.Link
import app.route.model.MyStation
import app.route.model.MyStationOperation
import app.route.model.StationNode
import app.ticket.json.MyTicketJson
import app.ticket.json.UsingCatalogChildTicketDetailJson
import app.ticket.json.UsingTicketDetailJson
import app.time.OffsetDateTimeParser
import galdebex.entity.CPCertificateInfoEntity
import galdebex.entity.CPInfoEntity
import galdebex.entity.CPUserInfoEntity
import galdebex.entity.CPUserSelectionEntity
import i9.a_2
import i9.c_2
import java.io.FileNotFoundException
import java.io.IOException
import memo.MemoWidgetEntity
import myroute.data.MySpotCache

/**
 * Each helper reads sql whenever it opens a statement. The column order written in sql sets the
 * 1-based placeholder indices that the subclass's bind must follow, so reordering columns in one
 * place without the other puts values into the wrong columns.
 */
sealed class EntityInsertAdapter<T : Any>(
    val sql: String,
) {
    /**
     * Must fill every placeholder in sql for a non-null entity. The helpers call it once per row,
     * right before Q0, and never pass null, so implementations need no entity null check.
     */
    abstract fun bind(
        statement: c_2,
        entity: T,
    )




    /**
     * INSERT OR REPLACE is SQLite's conflict mode in which a row that clashes with a unique or
     * primary key is deleted and the new row is inserted, so saving a clashing entry overwrites it
     * instead of raising an error.
     */
    class SearchHistoryImpl :
        EntityInsertAdapter<SearchHistory>("INSERT OR REPLACE INTO `SearchHistory` (`lat`,`lng`,`name`,`date`,`placeId`,`searchCount`,`mobPointCd`,`trsType`,`trsFacilityType`) VALUES (?,?,?,?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: SearchHistory,
        ) {
            statement.V(1, entity.lat)
            statement.V(2, entity.lng)
            statement.V(3, entity.name)
            // A null date stays null through the safe call and goes to j at index 4. Otherwise the
            // text comes from OffsetDateTimeParser.isoOffsetFormatter, so whatever reads this
            // column back must accept that same layout.
            val _tmp = entity.date?.format(OffsetDateTimeParser.isoOffsetFormatter)
            if (_tmp == null) {
                statement.j(4)
            } else {
                statement.V(4, _tmp)
            }
            val _tmpPlaceId = entity.placeId
            if (_tmpPlaceId == null) {
                statement.j(5)
            } else {
                statement.V(5, _tmpPlaceId)
            }
            statement.e(6, entity.searchCount)
            val _tmpMobPointCd = entity.mobPointCd
            if (_tmpMobPointCd == null) {
                statement.j(7)
            } else {
                statement.V(7, _tmpMobPointCd)
            }
            // trsType is bound without a null branch, unlike placeId, mobPointCd and
            // trsFacilityType at indices 5, 7 and 9.
            statement.V(8, entity.trsType)
            val _tmpTrsFacilityType = entity.trsFacilityType
            if (_tmpTrsFacilityType == null) {
                statement.j(9)
            } else {
                statement.V(9, _tmpTrsFacilityType)
            }
        }
    }


    /**
     * Stores MemoWidgetEntity rows. id at index 1 and updatedTime at 6 are bound as given, while
     * title, notes, imageUrl and url may each be null and go to j at indices 2 to 5.
     */
    class QuaneToEntityImpl :
        EntityInsertAdapter<MemoWidgetEntity>("INSERT OR REPLACE INTO `MemoWidgetEntity` (`id`,`title`,`notes`,`imageUrl`,`url`,`updatedTime`) VALUES (?,?,?,?,?,?)") {
        override fun bind(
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
        }
    }


    /**
     * itemNumber, inputType and selectedOptionNumber are converted with toLong before e. Only
     * selectedOptionNumber has a null branch, so the other five values must be present.
     */
    class CPUserSelectionEntityImpl :
        EntityInsertAdapter<CPUserSelectionEntity>("INSERT OR REPLACE INTO `CPUserSelectionEntity` (`galdeBexCode`,`itemName`,`itemNumber`,`inputType`,`inputValue`,`selectedOptionNumber`) VALUES (?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: CPUserSelectionEntity,
        ) {
            statement.V(1, entity.galdeBexCode)
            statement.V(2, entity.itemName)
            statement.e(3, entity.itemNumber.toLong())
            statement.e(4, entity.inputType.toLong())
            statement.V(5, entity.inputValue)
            val _tmpSelectedOptionNumber = entity.selectedOptionNumber
            if (_tmpSelectedOptionNumber == null) {
                statement.j(6)
            } else {
                statement.e(6, _tmpSelectedOptionNumber.toLong())
            }
        }
    }


    /**
     * All four columns are bound without null checks, and price is converted to Long at index 4.
     */
    class CPInfoEntityImpl :
        EntityInsertAdapter<CPInfoEntity>("INSERT OR REPLACE INTO `CPInfoEntity` (`passCd`,`companyName`,`routeName`,`price`) VALUES (?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: CPInfoEntity,
        ) {
            statement.V(1, entity.passCd)
            statement.V(2, entity.companyName)
            statement.V(3, entity.routeName)
            statement.e(4, entity.price.toLong())
        }
    }


    /**
     * gender at index 7 is the only optional value here and is converted to Long when present.
     * birthDate and phoneNumber are passed straight to V, so the entity must already hold them in
     * their stored form.
     */
    class CPUserInfoEntityImpl :
        EntityInsertAdapter<CPUserInfoEntity>("INSERT OR REPLACE INTO `CPUserInfoEntity` (`passCd`,`firstName`,`lastName`,`firstNameKana`,`lastNameKana`,`birthDate`,`gender`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: CPUserInfoEntity,
        ) {
            statement.V(1, entity.passCd)
            statement.V(2, entity.firstName)
            statement.V(3, entity.lastName)
            statement.V(4, entity.firstNameKana)
            statement.V(5, entity.lastNameKana)
            statement.V(6, entity.birthDate)
            val _tmpGender = entity.gender
            if (_tmpGender == null) {
                statement.j(7)
            } else {
                statement.e(7, _tmpGender.toLong())
            }
            statement.V(8, entity.phoneNumber)
        }
    }


    /**
     * Uses the same six-column layout and binding steps as CPUserSelectionEntityImpl, except that
     * passCd fills index 1 and the table is CPCertificateInfoEntity.
     */
    class CPCertificateInfoEntityImpl :
        EntityInsertAdapter<CPCertificateInfoEntity>("INSERT OR REPLACE INTO `CPCertificateInfoEntity` (`passCd`,`itemName`,`itemNumber`,`inputType`,`inputValue`,`selectedOptionNumber`) VALUES (?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: CPCertificateInfoEntity,
        ) {
            statement.V(1, entity.passCd)
            statement.V(2, entity.itemName)
            statement.e(3, entity.itemNumber.toLong())
            statement.e(4, entity.inputType.toLong())
            statement.V(5, entity.inputValue)
            val _tmpSelectedOptionNumber = entity.selectedOptionNumber
            if (_tmpSelectedOptionNumber == null) {
                statement.j(6)
            } else {
                statement.e(6, _tmpSelectedOptionNumber.toLong())
            }
        }
    }


    /**
     * Uses INSERT OR ABORT, unlike the other adapters in this class. In SQLite a constraint clash,
     * such as a duplicate key, makes the statement fail with an error instead of replacing the
     * row, so inserting a spot that already exists surfaces as an exception from the helper.
     */
    class MySpotCacheImpl :
        EntityInsertAdapter<MySpotCache>("INSERT OR ABORT INTO `my_spot` (`id`,`category`,`label`,`latitude`,`longitude`,`mob_point_code`,`trs_type`,`address`,`tod`,`shk`,`oaz`,`azc`,`gik`,`tbn`,`ebn`,`canTaxi`,`canPayment`,`uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: MySpotCache,
        ) {
            statement.V(1, entity.id)
            statement.e(2, entity.category)
            statement.V(3, entity.label)
            // Coordinates are bound as their toString text rather than as numbers. For example, a
            // latitude of 35.5 is stored as the text 35.5, and reading it back needs a parse.
            statement.V(4, entity.latitude.toString())
            statement.V(5, entity.longitude.toString())
            val _tmpMobPointCode = entity.mobPointCode
            if (_tmpMobPointCode == null) {
                statement.j(6)
            } else {
                statement.V(6, _tmpMobPointCode)
            }
            // trsType is optional. When present, it is converted to Long at index 7.
            val _tmpTrsType = entity.trsType
            if (_tmpTrsType == null) {
                statement.j(7)
            } else {
                statement.e(7, _tmpTrsType.toLong())
            }
            // Indices 8 to 18 come from the nested address object, which has no null check itself.
            // Inside it, only oaz, azc, gik, tbn, ebn and uri may be null.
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
            // canTaxi and canPayment are stored as 1 for true and 0 for false. Reading them back
            // must treat nonzero as true.
            statement.e(16, if (_tmp.canTaxi) 1 else 0)
            statement.e(17, if (_tmp.canPayment) 1 else 0)
            val _tmpUri = _tmp.uri
            if (_tmpUri == null) {
                statement.j(18)
            } else {
                statement.V(18, _tmpUri)
            }
        }
    }


    /**
     * Stores a ticket as an id plus its raw json text. Nothing here parses or checks the json
     * before it is written.
     */
    class MyTicketJsonImpl :
        EntityInsertAdapter<MyTicketJson>("INSERT OR REPLACE INTO `MyTicketJson` (`id`,`json`) VALUES (?,?)") {
        override fun bind(
            statement: c_2,
            entity: MyTicketJson,
        ) {
            statement.e(1, entity.id)
            statement.V(2, entity.json)
        }
    }


    /**
     * cd, type and typeDetail are converted to Long. None of the five columns has a null branch.
     */
    class UsingTicketDetailJsonImpl :
        EntityInsertAdapter<UsingTicketDetailJson>("INSERT OR REPLACE INTO `UsingTicketDetailJson` (`cd`,`type`,`typeDetail`,`ticketKey`,`json`) VALUES (?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: UsingTicketDetailJson,
        ) {
            statement.e(1, entity.cd.toLong())
            statement.e(2, entity.type.toLong())
            statement.e(3, entity.typeDetail.toLong())
            statement.V(4, entity.ticketKey)
            statement.V(5, entity.json)
        }
    }


    /**
     * Holds the child's ticketKey and cd together with the parent's key, cd, type and typeDetail.
     * The four numeric values are converted to Long, and nothing here may be null.
     */
    class UsingCatalogChildTicketDetailJsonImpl :
        EntityInsertAdapter<UsingCatalogChildTicketDetailJson>("INSERT OR REPLACE INTO `UsingCatalogChildTicketDetailJson` (`ticketKey`,`parentTicketKey`,`cd`,`parentCd`,`parentType`,`parentTypeDetail`,`json`) VALUES (?,?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: UsingCatalogChildTicketDetailJson,
        ) {
            statement.V(1, entity.ticketKey)
            statement.V(2, entity.parentTicketKey)
            statement.e(3, entity.cd.toLong())
            statement.e(4, entity.parentCd.toLong())
            statement.e(5, entity.parentType.toLong())
            statement.e(6, entity.parentTypeDetail.toLong())
            statement.V(7, entity.json)
        }
    }


    /**
     * destination at index 7 is the only optional value. id and displayNo go through e at indices
     * 1 and 9.
     */
    class MyStationImpl :
        EntityInsertAdapter<MyStation>("INSERT OR REPLACE INTO `MyStation` (`id`,`nodeId`,`nodeName`,`linkId`,`linkName`,`direction`,`destination`,`trsType`,`displayNo`) VALUES (?,?,?,?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: MyStation,
        ) {
            statement.e(1, entity.id)
            statement.V(2, entity.nodeId)
            statement.V(3, entity.nodeName)
            statement.V(4, entity.linkId)
            statement.V(5, entity.linkName)
            statement.V(6, entity.direction)
            val _tmpDestination = entity.destination
            if (_tmpDestination == null) {
                statement.j(7)
            } else {
                statement.V(7, _tmpDestination)
            }
            statement.V(8, entity.trsType)
            statement.e(9, entity.displayNo)
        }
    }


    class MyStationOperationImpl :
        EntityInsertAdapter<MyStationOperation>("INSERT OR REPLACE INTO `MyStationOperation` (`id`,`stationId`,`time`,`type`,`name`,`color`) VALUES (?,?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: MyStationOperation,
        ) {
            statement.V(1, entity.id)
            statement.e(2, entity.stationId)
            // time takes the same null-or-formatted path as SearchHistory.date and lands at index
            // 3.
            val _tmpTime = entity.time?.format(OffsetDateTimeParser.isoOffsetFormatter)
            if (_tmpTime == null) {
                statement.j(3)
            } else {
                statement.V(3, _tmpTime)
            }
            statement.V(4, entity.type)
            statement.V(5, entity.name)
            statement.V(6, entity.color)
        }
    }


    /**
     * Writes to the table named Node. Both values are bound as given.
     */
    class StationNodeImpl :
        EntityInsertAdapter<StationNode>("INSERT OR REPLACE INTO `Node` (`id`,`name`) VALUES (?,?)") {
        override fun bind(
            statement: c_2,
            entity: StationNode,
        ) {
            statement.V(1, entity.id)
            statement.V(2, entity.name)
        }
    }


    /**
     * color and linkIconFileName are optional and go to j at indices 3 and 5 when null.
     */
    class LinkImpl :
        EntityInsertAdapter<Link>("INSERT OR REPLACE INTO `Link` (`id`,`name`,`color`,`trsType`,`linkIconFileName`) VALUES (?,?,?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: Link,
        ) {
            statement.V(1, entity.id)
            statement.V(2, entity.name)
            val _tmpColor = entity.color
            if (_tmpColor == null) {
                statement.j(3)
            } else {
                statement.V(3, _tmpColor)
            }
            statement.V(4, entity.trsType)
            val _tmpLinkIconFileName = entity.linkIconFileName
            if (_tmpLinkIconFileName == null) {
                statement.j(5)
            } else {
                statement.V(5, _tmpLinkIconFileName)
            }
        }
    }


    class BusLocationInfoImpl :
        EntityInsertAdapter<BusLocationInfo>("INSERT OR REPLACE INTO `BusLocationInfo` (`stationId`,`busLocation`) VALUES (?,?)") {
        override fun bind(
            statement: c_2,
            entity: BusLocationInfo,
        ) {
            statement.e(1, entity.stationId)
            // busLocation is stored as 1 for true and 0 for false.
            statement.e(2, if (entity.busLocation) 1 else 0)
        }
    }


    /**
     * All three values are bound without null checks, so each must be present.
     */
    class QrTicketIdEntityImpl :
        EntityInsertAdapter<QrTicketIdEntity>("INSERT OR REPLACE INTO `QrTicketId` (`ticketCd`,`ownKey`,`qrTicketId`) VALUES (?,?,?)") {
        override fun bind(
            statement: c_2,
            entity: QrTicketIdEntity,
        ) {
            statement.V(1, entity.ticketCd)
            statement.V(2, entity.ownKey)
            statement.V(3, entity.qrTicketId)
        }
    }

    /**
     * A null entity returns before a statement is opened, so nothing is written. The use block
     * closes the statement when the block ends, including when bind or Q0 throws.
     */
    fun insert(
        connection: a_2,
        entity: T?,
    ) {
        if (entity == null) return
        connection.Y0(sql).use { statement ->
            bind(statement, entity)
            statement.Q0()
        }
    }

    /**
     * Opens one statement for the whole list and binds it again for each item, so n non-null items
     * cost one Y0 call and n runs. If an item throws, the items before it have already run and the
     * rest have not, and use still closes the statement.
     */
    fun insertList(
        connection: a_2,
        list: ArrayList<T?>,
    ) {
        connection.Y0(sql).use { statement ->
            for (entity in list) {
                // A null entry is skipped before bind, so it neither runs nor resets the
                // statement.
                entity ?: continue
                bind(statement, entity)
                statement.Q0()
                // reset follows each Q0 so that the next item's bind starts on a statement that
                // can run again.
                statement.reset()
            }
        }
    }


    /**
     * Runs the same loop as insertList. It also accepts a null array, which returns before a
     * statement is opened, and its Array<out T?> type lets an array of a subtype of T be passed.
     */
    fun insertArray(
        connection: a_2,
        entity: Array<out T?>?,
    ) {
        if (entity == null) {
            return
        }
        connection.Y0(sql).use { _stmt ->
            for (_item: T? in entity) {
                if (_item != null) {
                    bind(_stmt, _item)
                    _stmt.Q0()
                    _stmt.reset()
                }
            }
        }
    }


    companion object {
        /**
         * Works depth first. When the metadata of an entry from G has c set, that entry is handled
         * by the recursive call before q is called on it. q is called only on entries from G,
         * never on path itself.
         */
        fun deleteRecursively(fileSystem: r_2, path: d0_2) {
            // Get the list of paths to delete; a path that doesn't exist leaves nothing to delete.
            val toDelete: List<d0_2> = try {
                fileSystem.G(path)
            } catch (_: FileNotFoundException) {
                return
            }

            // Delete all files. If any of the deletions fail, continue trying to delete all files before
            // throwing the first exception.
            var firstException: IOException? = null
            // If a recursive call throws for an entry, q is not reached for that entry, and the
            // error counts as that entry's failure. For example, if two of five entries fail, all
            // five are still attempted, and only the first IOException is rethrown.
            for (file in toDelete) {
                try {
                    val metadata = fileSystem.R(file)
                    if (metadata.c) {
                        deleteRecursively(fileSystem, file)
                    }

                    fileSystem.q(file)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }

            firstException?.let {
                throw it
            }
        }
    }
}

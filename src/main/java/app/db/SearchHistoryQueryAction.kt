/*
 * Performs one of two kinds of work on an untyped argument, chosen by mode. The lookup modes cast
 * the argument to an SQLiteConnection, bind the three strings as query parameters and map the
 * first matching row to an entity, or return null when nothing matches. The other modes cast it to
 * a NavController, navigate with an action built from the same three strings and return Unit. The
 * caller must pass the argument type the mode expects, or the cast throws ClassCastException.
 */
package app.db

import androidx.navigation.NavController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.galdebex.terms.ActionTermsToPriveLixSettings
import app.route.model.MyStation
import app.route3.ActionRouteSelectionToCPTermsFragment
import app.time.OffsetDateTimeParser

// mode 0: SearchHistory lookup, 1: MyStation lookup, 2 and others: navigation
class SearchHistoryQueryAction(
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String,
    private val mode: Int,
) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val connection = arg as SQLiteConnection
                // All three values must match exactly. Only the first row is read, even if several
                // rows match.
                val statement = connection.prepare("SELECT * FROM SearchHistory WHERE lat = ? AND lng = ? AND name = ?")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    statement.bindText(3, thirdArg)
                    // Column indexes are resolved by name before stepping, so a missing column
                    // throws even when no row would match.
                    val latIndex = getColumnIndexOrThrow(statement, "lat")
                    val lngIndex = getColumnIndexOrThrow(statement, "lng")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val placeIdIndex = getColumnIndexOrThrow(statement, "placeId")
                    val searchCountIndex = getColumnIndexOrThrow(statement, "searchCount")
                    val mobPointCdIndex = getColumnIndexOrThrow(statement, "mobPointCd")
                    val trsTypeIndex = getColumnIndexOrThrow(statement, "trsType")
                    val trsFacilityTypeIndex = getColumnIndexOrThrow(statement, "trsFacilityType")
                    // step returns false when no row matches, and null is returned. The finally
                    // block still closes the statement.
                    if (!statement.step()) {
                        return null
                    }
                    val lat = statement.getText(latIndex)
                    val lng = statement.getText(lngIndex)
                    val name = statement.getText(nameIndex)
                    // A NULL date column is handed to the parser as null. If the parser yields
                    // null for that or any other text, the non-null date cannot be filled and the
                    // read fails with IllegalStateException.
                    val date = OffsetDateTimeParser.parseOffsetDateTime(
                        if (statement.isNull(dateIndex)) null else statement.getText(dateIndex)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                    val placeId = if (statement.isNull(placeIdIndex)) null else statement.getText(placeIdIndex)
                    // The column is read as a 64-bit long and narrowed with toInt, which keeps
                    // only the low 32 bits; 4294967297 would become 1.
                    val searchCount = statement.getLong(searchCountIndex).toInt()
                    val mobPointCd = if (statement.isNull(mobPointCdIndex)) null else statement.getText(mobPointCdIndex)
                    val trsType = statement.getText(trsTypeIndex)
                    val trsFacilityType =
                        if (statement.isNull(trsFacilityTypeIndex)) null else statement.getText(trsFacilityTypeIndex)
                    return SearchHistory(lat, lng, name, date, placeId, searchCount, mobPointCd, trsType, trsFacilityType)
                } finally {
                    // Closing in finally releases the statement on every exit path: a found row,
                    // no row, or a thrown exception.
                    statement.close()
                }
            }
            1 -> {
                val connection = arg as SQLiteConnection
                // MyStation rows match on nodeId, linkId and direction, bound in that order from
                // the three constructor strings.
                val statement = connection.prepare("SELECT * FROM MyStation WHERE nodeId=? and linkId=? and direction=?")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    statement.bindText(3, thirdArg)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nodeIdIndex = getColumnIndexOrThrow(statement, "nodeId")
                    val nodeNameIndex = getColumnIndexOrThrow(statement, "nodeName")
                    val linkIdIndex = getColumnIndexOrThrow(statement, "linkId")
                    val linkNameIndex = getColumnIndexOrThrow(statement, "linkName")
                    val directionIndex = getColumnIndexOrThrow(statement, "direction")
                    val destinationIndex = getColumnIndexOrThrow(statement, "destination")
                    val trsTypeIndex = getColumnIndexOrThrow(statement, "trsType")
                    val displayNoIndex = getColumnIndexOrThrow(statement, "displayNo")
                    if (!statement.step()) {
                        return null
                    }
                    // id and displayNo are narrowed from long to int the same way as searchCount
                    // above.
                    val id = statement.getLong(idIndex).toInt()
                    val nodeId = statement.getText(nodeIdIndex)
                    val nodeName = statement.getText(nodeNameIndex)
                    val linkId = statement.getText(linkIdIndex)
                    val linkName = statement.getText(linkNameIndex)
                    val direction = statement.getText(directionIndex)
                    // destination is the only MyStation column checked for NULL here; the other
                    // text columns are read directly.
                    val destination =
                        if (statement.isNull(destinationIndex)) null else statement.getText(destinationIndex)
                    val trsType = statement.getText(trsTypeIndex)
                    val displayNo = statement.getLong(displayNoIndex).toInt()
                    return MyStation(id, nodeId, nodeName, linkId, linkName, direction, destination, trsType, displayNo)
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val navController = arg as NavController
                // Returning Unit means the navigation modes never give null, unlike a lookup that
                // finds no row.
                navController.navigate(ActionRouteSelectionToCPTermsFragment(firstArg, secondArg, thirdArg))
                return Unit
            }
            else -> {
                // Every mode other than 0, 1 and 2 lands here, so 3 or -1 both navigate with this
                // action.
                val navController = arg as NavController
                navController.navigate(ActionTermsToPriveLixSettings(firstArg, secondArg, thirdArg))
                return Unit
            }
        }
    }

}

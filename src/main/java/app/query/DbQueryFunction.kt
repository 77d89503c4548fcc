/*
 * Dispatches on an integer code to one of many small operations applied to a single untyped
 * argument, with the captured string as the operand. Most branches run one parameterized SQL
 * statement on a DbConnection: deletes return Unit, single-row lookups return an entity or null,
 * and multi-row lookups return a list. Other branches navigate a NavController, set up an
 * AnimatedView, build formatted text, compare a value with the string, copy a state object or map
 * a code to a label. Every SQL branch follows the same order: prepare, bind the string as
 * parameter 1, resolve column indices, step, and close the statement in a finally block.
 */
package app.query

import androidx.navigation.NavController
import animation.CommonHelpers
import app.accountsetup.CertificateInfoToCPApplicationConfirmationAction
import app.core2.CursorColumns
import app.handler.ActionMultiModalToWebInfoDialog
import app.mapimage.MapHelpers
import app.route.model.Link
import app.route.model.StationNode
import app.select.ContentsDetail
import app.ticket.events.EntryExitPageState
import app.ticket.json.UsingCatalogChildTicketDetailJson
import app.ticket.json.UsingTicketDetailJson
import com.google.android.gms.internal.ads.k5_2
import galdebex.entity.CPCertificateInfoEntity
import galdebex.entity.CPInfoEntity
import galdebex.entity.CPUserInfoEntity
import galdebex.entity.CPUserSelectionEntity
import db.DbConnection
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import myroute.data.Address
import myroute.data.MySpotCache
import ui.AnimatedView
import ui.PrefKeys
import ticket.TicketHoldInfo
import ticket.TicketKindInfo
import ticket.usage.Used
import java.text.DecimalFormat

// Shared function object: `kind` selects the behaviour, `arg` is the captured string.
class DbQueryFunction(val arg: String, val kind: Int): (Any?) -> Any?  {
    /**
     * The result type depends on kind: Unit for deletes, navigation and view setup; an entity or
     * null for single-row reads; a MutableList for multi-row reads; a Boolean for kinds 15, 16 and
     * 28; a copied state for 26; the formatter results for 19, 20, 22 and 24; and String? for the
     * fallback. The caller must pass an argument of the type the kind casts to. Any other type, or
     * null where a non-null cast is used, makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The string is bound to the view before the state is set to 5. Kinds 18, 21 and
                // 27 run exactly the same two calls.
                p1 as AnimatedView; 
                PrefKeys.bind(p1, arg);
                PrefKeys.setState(p1, 5)
                Unit
            }
            
            1 -> {
                p1 as DbConnection; 
                // The id is bound as a parameter rather than joined into the SQL, so any
                // characters in arg are matched literally. The result of step is not checked, so
                // an id that matches no row deletes nothing and still yields Unit. The finally
                // block closes the statement even when binding or stepping throws.
                val st = p1.prepare("DELETE FROM QuaneToEntity WHERE id = ?")
                try {
                    st.bindText(1, arg)
                    st.step(); 
                } finally {
                    st.close()
                }
                Unit
            }
            
            2 -> {
                p1 as DbConnection; 
                val st = p1.prepare("DELETE FROM CPUserSelectionEntity WHERE galdeBexCode = ?")
                try {
                    st.bindText(1, arg)
                    st.step(); 
                } finally {
                    st.close()
                }
                Unit
            }
            
            3 -> {
                p1 as DbConnection; 
                // The delete removes every row whose passCd equals arg, not just the first one.
                val st = p1.prepare("DELETE FROM CPUserInfoEntity WHERE passCd = ?")
                try {
                    st.bindText(1, arg)
                    st.step(); 
                } finally {
                    st.close()
                }
                Unit
            }
            
            4 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM CPUserInfoEntity WHERE passCd = ?")
                try {
                    st.bindText(1, arg)
                    // Column indices are resolved once, before stepping, and are reused to read
                    // the row.
                    val passCdIdx = CursorColumns.getColumnIndexOrThrow(st, "passCd")
                    val firstNameIdx = CursorColumns.getColumnIndexOrThrow(st, "firstName")
                    val lastNameIdx = CursorColumns.getColumnIndexOrThrow(st, "lastName")
                    val firstNameKanaIdx = CursorColumns.getColumnIndexOrThrow(st, "firstNameKana")
                    val lastNameKanaIdx = CursorColumns.getColumnIndexOrThrow(st, "lastNameKana")
                    val birthDateIdx = CursorColumns.getColumnIndexOrThrow(st, "birthDate")
                    val genderIdx = CursorColumns.getColumnIndexOrThrow(st, "gender")
                    val phoneNumberIdx = CursorColumns.getColumnIndexOrThrow(st, "phoneNumber")
                    // Only the first matching row is read, any further rows are ignored, and no
                    // match yields null. Only gender is null-checked: a NULL gender becomes null,
                    // while a stored 2 becomes 2.
                    if (st.step()) {
                        CPUserInfoEntity(st.getText(passCdIdx), st.getText(firstNameIdx), st.getText(lastNameIdx), st.getText(firstNameKanaIdx), st.getText(lastNameKanaIdx), st.getText(birthDateIdx), (if (st.isNull(genderIdx)) null else st.getLong(genderIdx).toInt()), st.getText(phoneNumberIdx))
                    } else null
                } finally {
                    st.close()
                }
            }
            
            5 -> {
                p1 as DbConnection; 
                val st = p1.prepare("DELETE FROM CPCertificateInfoEntity WHERE passCd = ?")
                try {
                    st.bindText(1, arg)
                    st.step(); 
                } finally {
                    st.close()
                }
                Unit
            }
            
            6 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM CPUserSelectionEntity WHERE galdeBexCode = ?")
                try {
                    st.bindText(1, arg)
                    val galdeBexCodeIdx = CursorColumns.getColumnIndexOrThrow(st, "galdeBexCode")
                    val itemNameIdx = CursorColumns.getColumnIndexOrThrow(st, "itemName")
                    val itemNumberIdx = CursorColumns.getColumnIndexOrThrow(st, "itemNumber")
                    val inputTypeIdx = CursorColumns.getColumnIndexOrThrow(st, "inputType")
                    val inputValueIdx = CursorColumns.getColumnIndexOrThrow(st, "inputValue")
                    val selectedOptionNumberIdx = CursorColumns.getColumnIndexOrThrow(st, "selectedOptionNumber")
                    // Every matching row is collected in query order. No match gives an empty
                    // list, not null.
                    run {
                        val out = mutableListOf<CPUserSelectionEntity>()
                        while (st.step()) {
                            // itemNumber and inputType are read with getLong without a null check,
                            // and only selectedOptionNumber can become null.
                            out.add(CPUserSelectionEntity(st.getText(galdeBexCodeIdx), st.getText(itemNameIdx), st.getLong(itemNumberIdx).toInt(), st.getLong(inputTypeIdx).toInt(), st.getText(inputValueIdx), (if (st.isNull(selectedOptionNumberIdx)) null else st.getLong(selectedOptionNumberIdx).toInt())))
                        }
                        out
                    }
                } finally {
                    st.close()
                }
            }
            
            7 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM CPInfoEntity WHERE passCd = ?")
                try {
                    st.bindText(1, arg)
                    val passCdIdx = CursorColumns.getColumnIndexOrThrow(st, "passCd")
                    val companyNameIdx = CursorColumns.getColumnIndexOrThrow(st, "companyName")
                    val routeNameIdx = CursorColumns.getColumnIndexOrThrow(st, "routeName")
                    val priceIdx = CursorColumns.getColumnIndexOrThrow(st, "price")
                    if (st.step()) {
                        // The price is read as a Long and narrowed with toInt, which keeps only
                        // the low 32 bits. For example, 3000000000 becomes -1294967296.
                        CPInfoEntity(st.getText(passCdIdx), st.getText(companyNameIdx), st.getText(routeNameIdx), st.getLong(priceIdx).toInt())
                    } else null
                } finally {
                    st.close()
                }
            }
            
            8 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM CPCertificateInfoEntity WHERE passCd = ?")
                try {
                    st.bindText(1, arg)
                    val passCdIdx = CursorColumns.getColumnIndexOrThrow(st, "passCd")
                    val itemNameIdx = CursorColumns.getColumnIndexOrThrow(st, "itemName")
                    val itemNumberIdx = CursorColumns.getColumnIndexOrThrow(st, "itemNumber")
                    val inputTypeIdx = CursorColumns.getColumnIndexOrThrow(st, "inputType")
                    val inputValueIdx = CursorColumns.getColumnIndexOrThrow(st, "inputValue")
                    val selectedOptionNumberIdx = CursorColumns.getColumnIndexOrThrow(st, "selectedOptionNumber")
                    run {
                        val out = mutableListOf<CPCertificateInfoEntity>()
                        while (st.step()) {
                            // The rows are keyed by passCd, and the row mapping is the same as in
                            // the selection branch above.
                            out.add(CPCertificateInfoEntity(st.getText(passCdIdx), st.getText(itemNameIdx), st.getLong(itemNumberIdx).toInt(), st.getLong(inputTypeIdx).toInt(), st.getText(inputValueIdx), (if (st.isNull(selectedOptionNumberIdx)) null else st.getLong(selectedOptionNumberIdx).toInt())))
                        }
                        out
                    }
                } finally {
                    st.close()
                }
            }
            
            9 -> {
                p1 as DbConnection; 
                // The spot id is matched as text because it is bound with bindText.
                val st = p1.prepare("DELETE FROM my_spot WHERE id = ?")
                try {
                    st.bindText(1, arg)
                    st.step(); 
                } finally {
                    st.close()
                }
                Unit
            }
            
            10 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM my_spot WHERE id = ?")
                try {
                    st.bindText(1, arg)
                    val idIdx = CursorColumns.getColumnIndexOrThrow(st, "id")
                    val categoryIdx = CursorColumns.getColumnIndexOrThrow(st, "category")
                    val labelIdx = CursorColumns.getColumnIndexOrThrow(st, "label")
                    val latitudeIdx = CursorColumns.getColumnIndexOrThrow(st, "latitude")
                    val longitudeIdx = CursorColumns.getColumnIndexOrThrow(st, "longitude")
                    val mobPointCodeIdx = CursorColumns.getColumnIndexOrThrow(st, "mob_point_code")
                    val trsTypeIdx = CursorColumns.getColumnIndexOrThrow(st, "trs_type")
                    val addressIdx = CursorColumns.getColumnIndexOrThrow(st, "address")
                    val todIdx = CursorColumns.getColumnIndexOrThrow(st, "tod")
                    val shkIdx = CursorColumns.getColumnIndexOrThrow(st, "shk")
                    val oazIdx = CursorColumns.getColumnIndexOrThrow(st, "oaz")
                    val azcIdx = CursorColumns.getColumnIndexOrThrow(st, "azc")
                    val gikIdx = CursorColumns.getColumnIndexOrThrow(st, "gik")
                    val tbnIdx = CursorColumns.getColumnIndexOrThrow(st, "tbn")
                    val ebnIdx = CursorColumns.getColumnIndexOrThrow(st, "ebn")
                    val canTaxiIdx = CursorColumns.getColumnIndexOrThrow(st, "canTaxi")
                    val canPaymentIdx = CursorColumns.getColumnIndexOrThrow(st, "canPayment")
                    val uriIdx = CursorColumns.getColumnIndexOrThrow(st, "uri")
                    if (st.step()) {
                        // Latitude and longitude are stored as text and parsed into BigDecimal, so
                        // "35.6812" keeps its exact decimal digits. A NULL value throws
                        // IllegalStateException, and text that is not a number makes the
                        // BigDecimal constructor throw NumberFormatException. canTaxi and
                        // canPayment are true for any nonzero value, so 0 gives false and 1 or 2
                        // gives true. The optional address parts and the uri become null when the
                        // column is NULL.
                        MySpotCache(id = st.getText(idIdx), category = st.getLong(categoryIdx).toInt(), label = st.getText(labelIdx), latitude = (if (st.isNull(latitudeIdx)) null else st.getText(latitudeIdx)).let { if (it != null) java.math.BigDecimal(it) else null } ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL."), longitude = (if (st.isNull(longitudeIdx)) null else st.getText(longitudeIdx)).let { if (it != null) java.math.BigDecimal(it) else null } ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL."), address = Address(address = st.getText(addressIdx), tod = st.getText(todIdx), shk = st.getText(shkIdx), oaz = (if (st.isNull(oazIdx)) null else st.getText(oazIdx)), azc = (if (st.isNull(azcIdx)) null else st.getText(azcIdx)), gik = (if (st.isNull(gikIdx)) null else st.getText(gikIdx)), tbn = (if (st.isNull(tbnIdx)) null else st.getText(tbnIdx)), ebn = (if (st.isNull(ebnIdx)) null else st.getText(ebnIdx)), canTaxi = (st.getLong(canTaxiIdx).toInt() != 0), canPayment = (st.getLong(canPaymentIdx).toInt() != 0), uri = (if (st.isNull(uriIdx)) null else st.getText(uriIdx))), mobPointCode = (if (st.isNull(mobPointCodeIdx)) null else st.getText(mobPointCodeIdx)), trsType = (if (st.isNull(trsTypeIdx)) null else st.getLong(trsTypeIdx).toInt()))
                    } else null
                } finally {
                    st.close()
                }
            }
            
            11 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM usingcatalogchildticketdetailjson WHERE parentTicketKey = ?")
                try {
                    st.bindText(1, arg)
                    val ticketKeyIdx = CursorColumns.getColumnIndexOrThrow(st, "ticketKey")
                    val parentTicketKeyIdx = CursorColumns.getColumnIndexOrThrow(st, "parentTicketKey")
                    val cdIdx = CursorColumns.getColumnIndexOrThrow(st, "cd")
                    val parentCdIdx = CursorColumns.getColumnIndexOrThrow(st, "parentCd")
                    val parentTypeIdx = CursorColumns.getColumnIndexOrThrow(st, "parentType")
                    val parentTypeDetailIdx = CursorColumns.getColumnIndexOrThrow(st, "parentTypeDetail")
                    val jsonIdx = CursorColumns.getColumnIndexOrThrow(st, "json")
                    // All child rows that share the parent key are returned, and no match gives an
                    // empty list.
                    run {
                        val out = mutableListOf<UsingCatalogChildTicketDetailJson>()
                        while (st.step()) {
                            // Every integer column here is read with getLong without a null check.
                            out.add(UsingCatalogChildTicketDetailJson(ticketKey = st.getText(ticketKeyIdx), parentTicketKey = st.getText(parentTicketKeyIdx), cd = st.getLong(cdIdx).toInt(), parentCd = st.getLong(parentCdIdx).toInt(), parentType = st.getLong(parentTypeIdx).toInt(), parentTypeDetail = st.getLong(parentTypeDetailIdx).toInt(), json = st.getText(jsonIdx)))
                        }
                        out
                    }
                } finally {
                    st.close()
                }
            }
            
            12 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * FROM usingTicketDetailJson WHERE ticketKey=?")
                try {
                    st.bindText(1, arg)
                    val cdIdx = CursorColumns.getColumnIndexOrThrow(st, "cd")
                    val typeIdx = CursorColumns.getColumnIndexOrThrow(st, "type")
                    val typeDetailIdx = CursorColumns.getColumnIndexOrThrow(st, "typeDetail")
                    val ticketKeyIdx = CursorColumns.getColumnIndexOrThrow(st, "ticketKey")
                    val jsonIdx = CursorColumns.getColumnIndexOrThrow(st, "json")
                    // At most one detail row is returned for the ticket key. If no row matches,
                    // the result is null.
                    if (st.step()) {
                        UsingTicketDetailJson(cd = st.getLong(cdIdx).toInt(), type = st.getLong(typeIdx).toInt(), typeDetail = st.getLong(typeDetailIdx).toInt(), ticketKey = st.getText(ticketKeyIdx), json = st.getText(jsonIdx))
                    } else null
                } finally {
                    st.close()
                }
            }
            
            13 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * from link WHERE id=?")
                try {
                    st.bindText(1, arg)
                    val idIdx = CursorColumns.getColumnIndexOrThrow(st, "id")
                    val nameIdx = CursorColumns.getColumnIndexOrThrow(st, "name")
                    val colorIdx = CursorColumns.getColumnIndexOrThrow(st, "color")
                    val trsTypeIdx = CursorColumns.getColumnIndexOrThrow(st, "trsType")
                    val linkIconFileNameIdx = CursorColumns.getColumnIndexOrThrow(st, "linkIconFileName")
                    if (st.step()) {
                        // color and linkIconFileName may be null. trsType is read as text here,
                        // while the my_spot branch reads trs_type as an integer.
                        Link(st.getText(idIdx), st.getText(nameIdx), (if (st.isNull(colorIdx)) null else st.getText(colorIdx)), st.getText(trsTypeIdx), (if (st.isNull(linkIconFileNameIdx)) null else st.getText(linkIconFileNameIdx)))
                    } else null
                } finally {
                    st.close()
                }
            }
            
            14 -> {
                p1 as DbConnection; 
                val st = p1.prepare("SELECT * from node WHERE id=?")
                try {
                    st.bindText(1, arg)
                    val idIdx = CursorColumns.getColumnIndexOrThrow(st, "id")
                    val nameIdx = CursorColumns.getColumnIndexOrThrow(st, "name")
                    if (st.step()) {
                        // The node is built from its id and name only, and no match yields null.
                        StationNode(st.getText(idIdx), st.getText(nameIdx))
                    } else null
                } finally {
                    st.close()
                }
            }
            
            // Only the first element of the pair is compared, using equals, and the second element
            // is ignored. A null first element gives false, because arg is never null.
            15 -> {            val honor = p1 as Pair<*, *>; honor.first == arg}
            // A null argument gives false, because arg is never null.
            16 -> { (p1 as String?) == arg }
            17 -> {
                p1 as NavController; 
                // Navigation happens inside invoke, using an action built from arg, and the result
                // is Unit.
                p1.navigate(ActionMultiModalToWebInfoDialog(arg))
                Unit
            }
            18 -> {
                p1 as AnimatedView; 
                PrefKeys.bind(p1, arg);
                PrefKeys.setState(p1, 5)
                Unit
            }
            
            // A null holder falls back to an empty name and 0. The 2 matches the number of values
            // in the array passed with arg.
            19 -> { p1 as TicketHoldInfo?; CommonHelpers.formatString(arrayOf(p1?.name ?: "", p1?.num ?: 0), 2, arg, "format(...)") }
            // A null holder or a null price gives 0. Otherwise the price goes through its string
            // form to Int and is grouped by thousands, so 1234567 becomes "1,234,567" and 0
            // becomes "0". The name is passed as it is, so it may be null.
            20 -> { p1 as TicketKindInfo?; k5_2.g(p1?.name, DecimalFormat("###,###").format(p1?.price?.toString()?.toInt() ?: 0), arg) }
            21 -> {
                p1 as AnimatedView; 
                PrefKeys.bind(p1, arg);
                PrefKeys.setState(p1, 5)
                Unit
            }
            
            // Unlike kind 19, a null argument has no fallback, because the cast to Used is
            // non-null.
            22 -> { p1 as Used; CommonHelpers.formatString(arrayOf(p1.ticketKindName, p1.num), 2, arg, "format(...)") }
            23 -> {
                p1 as NavController; 
                p1.navigate(CertificateInfoToCPApplicationConfirmationAction(arg))
                Unit
            }
            // This branch casts to the settlement package's TicketHoldInfo, a different type from
            // the one kind 19 uses, and it has no null fallback.
            24 -> { p1 as app.settlement.TicketHoldInfo; CommonHelpers.formatString(arrayOf(p1.name, p1.num), 2, arg, "format(...)") }
            25 -> {
                p1 as NavController; 
                // arg is the second argument of the action. The last two arguments are passed as
                // null.
                p1.navigate(MapHelpers.newActionItem(126, arg, null, null))
                Unit
            }
            // Copy of the state with only the QR code validity period replaced
            26 -> { p1 as EntryExitPageState; p1.copy(qrCodeValidityPeriod = arg)}
            27 -> {
                p1 as AnimatedView; 
                PrefKeys.bind(p1, arg);
                PrefKeys.setState(p1, 5)
                Unit
            }
            
            // Matches a contents list by its contentsCode. Any other field is ignored.
            28 -> { p1 as ContentsList; p1.contentsCode == arg }
            // Display label of a contents detail code for the field named by arg
            else -> {            val md = p1 as ContentsDetail; val v = md.code
            // Every kind not listed above lands here, so an unexpected kind will try to cast its
            // argument to ContentsDetail. For example, arg "gender" with code "02" gives "female",
            // while code "03" or an unknown field name gives null.
            when (arg) { "gender" -> when (v) { "01" -> "male"; "02" -> "female"; "80" -> "その他"; else -> null }
                         "child_age" -> when (v) { "01" -> "乳幼児"; "02" -> "小学生"; "03" -> "中学生"; "04" -> "高校生以上"; "80" -> "子どもはいない"; else -> null }
                         "mobility_use" -> when (v) { "01" -> "電車"; "02" -> "バス"; "03" -> "車"; "04" -> "自転車"; "80" -> "その他"; else -> null }
                         else -> null } }
        }
    }
}

/*
 * Converts a device-change result between JSON and CyroTixDevice. fromJson collects each known key
 * into a local nullable variable and builds the object once the key scan ends, requiring procCode,
 * status and error_type. toJson writes all eight keys back in the fixed order of RESPONSE_NAMES.
 * The three ticket lists are nested arrays handled by TicketInfoAdapter, GaldeBexTicketAdapter2
 * and GaldeBexTicketAdapter, each wrapped as a nullable list of nullable objects.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexUsage
import app.ticket9.InsuranceTargetList
import app.ticket9.CyroTixDevice
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.ticket9.ChangeDeviceGaldeBexPurchasedList
import app.ticket9.ChangeDeviceTicketList

object ChangeDeviceResultAdapter : Adapter<CyroTixDevice> {

    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson depend on this exact order, and inserting a name anywhere but the end shifts
     * every later branch. The keys are JSON names and differ from the property names: for example,
     * change_device_commuter_pass_usages_list fills changeDeviceGaldeBexUsagesList.
     */
    val RESPONSE_NAMES = listOf(
        "procCode",
        "msg",
        "status",
        "change_device_ticket_list",
        "change_device_commuter_pass_usages_list",
        "change_device_commuter_pass_purchased_list",
        "error_type",
        "error_msg"
    )

    /**
     * Every field starts as null so the final step can tell which keys never appeared; the
     * required ones then go through missingField, which throws instead of producing a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CyroTixDevice {
        var procCode: String? = null
        var msg: String? = null
        var status: Int? = null
        var changeDeviceTicketList: List<ChangeDeviceTicketList?>? = null
        var changeDeviceGaldeBexUsagesList: List<GaldeBexUsage?>? = null
        var changeDeviceGaldeBexPurchasedList: List<ChangeDeviceGaldeBexPurchasedList?>? = null
        var errorType: Int? = null
        var errorMsg: String? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> procCode = StringAdapter.fromJson(reader, customScalarAdapters)
            // msg and error_msg use NullableStringAdapter, so a JSON null is accepted, whereas
            // procCode goes through the non-null StringAdapter.
            1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> status = IntAdapter.fromJson(reader, customScalarAdapters)
            // The wrapping reads inside out: obj(false) parses one object, nullable() allows null
            // entries, list() reads the array, and the outer nullable() lets the whole key be
            // null. For example, [{...}, null] gives a two-element list whose second item is null,
            // and null gives a null list.
            3 -> changeDeviceTicketList =
                TicketInfoAdapter
                    .obj(false)
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )
            4 -> changeDeviceGaldeBexUsagesList =
                GaldeBexTicketAdapter2
                    .obj(false)
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )
            5 -> changeDeviceGaldeBexPurchasedList =
                GaldeBexTicketAdapter
                    .obj(false)
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )
            // error_type is required just like status, and missingField reports it by its JSON
            // key.
            6 -> errorType = IntAdapter.fromJson(reader, customScalarAdapters)
            7 -> errorMsg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> return CyroTixDevice(
                procCode = procCode
                    ?: missingField(reader, "procCode"),
                msg = msg,
                status = status ?: missingField(reader, "status"),
                changeDeviceTicketList = changeDeviceTicketList,
                changeDeviceGaldeBexUsagesList = changeDeviceGaldeBexUsagesList,
                changeDeviceGaldeBexPurchasedList = changeDeviceGaldeBexPurchasedList,
                errorType = errorType ?: missingField(reader, "error_type"),
                errorMsg = errorMsg
            )
        }
    }

    /**
     * This writes only name/value pairs, in the same order as RESPONSE_NAMES; the caller opens and
     * closes the surrounding object, and each writer.name must come directly before its value.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CyroTixDevice
    ) {
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("status")
        IntAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("change_device_ticket_list")
        TicketInfoAdapter
            .obj(false)
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.changeDeviceTicketList)
        writer.name("change_device_commuter_pass_usages_list")
        // Null lists are still written under their key, because the outer nullable() emits a JSON
        // null rather than skipping the name.
        GaldeBexTicketAdapter2.obj(false).nullable().list().nullable()
            .toJson(
                writer,
                customScalarAdapters,
                value.changeDeviceGaldeBexUsagesList
            )
        writer.name("change_device_commuter_pass_purchased_list")
        GaldeBexTicketAdapter.obj(false).nullable().list().nullable()
            .toJson(
                writer,
                customScalarAdapters,
                value.changeDeviceGaldeBexPurchasedList
            )
        writer.name("error_type")
        IntAdapter.toJson(writer, customScalarAdapters, value.errorType)
        writer.name("error_msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMsg)
    }
}

/*
 * Maps a bike-reservation JSON object to BikeReservation and back. Of its 25 fields, 24 are
 * nullable strings read and written with nullableStringAdapter. startPortInfo is a nested object
 * handled by PortAdapter3 inside Adapters.nullable, which matches its nullable StartPortInfo
 * variable. fromJson collects values into local variables while selectName reports a listed key,
 * then builds the result once. toJson emits name/value pairs in the order of RESPONSE_KEYS and
 * leaves opening and closing the enclosing object to the caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BikeReservation
import app.ticket2.StartPortInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BikeReservationAdapter : Adapter<BikeReservation> {

    /**
     * The position of each name is the index fromJson switches on: type is 0, startPortInfo is 15,
     * usageEndDatetime is 18 and operatorName is 24. Inserting or reordering a name shifts every
     * later branch.
     */
    val RESPONSE_KEYS = listOf(
        "type",
        "status",
        "reserveId",
        "paymentStatus",
        "statusExplain",
        "bikeId",
        "bikeCSAType",
        "bikeCSATypeIconURL",
        "reservationWord",
        "onBoardUnitImgURL",
        "passcode",
        "passcodeExplain",
        "passcodeHelpUrl",
        "bikeBizName",
        "reservedDatetime",
        "startPortInfo",
        "howToUse",
        "usageStartDatetime",
        "usageEndDatetime",
        "usageFee",
        "thumbnailImgUrl",
        "supportId",
        "supportGuide",
        "entName",
        "operatorName"
    )

    /**
     * Expects the reader to be positioned inside the reservation object already, because it never
     * calls beginObject or endObject itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikeReservation {
        // Every field starts as null, so a key the server omits stays null in the result; no field
        // here is required and missingField is never called.
        var type: String? = null
        var status: String? = null
        var reserveId: String? = null
        var paymentStatus: String? = null
        var statusExplain: String? = null
        var bikeId: String? = null
        // These locals use Csa and Url casing while the JSON keys and the BikeReservation
        // parameters use CSA and URL, so the constructor call maps them back by name.
        var bikeCsaType: String? = null
        var bikeCsaTypeIconUrl: String? = null
        var reservationWord: String? = null
        var onBoardUnitImgUrl: String? = null
        var passcode: String? = null
        var passcodeExplain: String? = null
        var passcodeHelpUrl: String? = null
        var bikeBizName: String? = null
        var reservedDatetime: String? = null
        var startPortInfo: StartPortInfo? = null
        var howToUse: String? = null
        var usageStartDatetime: String? = null
        // Filled from the key usageEndDatetime at index 18 and passed to the usageEndDatetime
        // parameter below.
        var useageEndDatetime: String? = null
        var usageFee: String? = null
        var thumbnailImgUrl: String? = null
        var supportId: String? = null
        var supportGuide: String? = null
        var entName: String? = null
        var operatorName: String? = null

        // Each pass reads one name and its value, and if a key occurs twice the later value
        // overwrites the earlier one. The loop stops on any selectName result outside 0 to 24.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> type = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> reserveId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> paymentStatus = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> statusExplain = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> bikeId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> bikeCsaType = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> bikeCsaTypeIconUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> reservationWord = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> onBoardUnitImgUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> passcode = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> passcodeExplain = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> passcodeHelpUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> bikeBizName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> reservedDatetime = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // This is the only nested field: PortAdapter3 parses the start-port object, and
                // the nullable wrapper gives a result type that fits the nullable startPortInfo
                // variable.
                15 -> startPortInfo = Adapters.nullable(Adapters.adapterOf(PortAdapter3, false)).fromJson(reader, customScalarAdapters)
                16 -> howToUse = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> usageStartDatetime = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                18 -> useageEndDatetime = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                19 -> usageFee = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> thumbnailImgUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                21 -> supportId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                22 -> supportGuide = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                23 -> entName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                24 -> operatorName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Named arguments tie each local to its parameter, so the order of BikeReservation's
        // constructor parameters does not matter here, unlike the positional calls in the ticket
        // amount adapters.
        return BikeReservation(
            type = type,
            status = status,
            reserveId = reserveId,
            paymentStatus = paymentStatus,
            statusExplain = statusExplain,
            bikeId = bikeId,
            bikeCSAType = bikeCsaType,
            bikeCSATypeIconURL = bikeCsaTypeIconUrl,
            reservationWord = reservationWord,
            onBoardUnitImgURL = onBoardUnitImgUrl,
            passcode = passcode,
            passcodeExplain = passcodeExplain,
            passcodeHelpUrl = passcodeHelpUrl,
            bikeBizName = bikeBizName,
            reservedDatetime = reservedDatetime,
            startPortInfo = startPortInfo,
            howToUse = howToUse,
            usageStartDatetime = usageStartDatetime,
            usageEndDatetime = useageEndDatetime,
            usageFee = usageFee,
            thumbnailImgUrl = thumbnailImgUrl,
            supportId = supportId,
            supportGuide = supportGuide,
            entName = entName,
            operatorName = operatorName
        )
    }

    /**
     * Writes all 25 names every time, whether or not their values are null, in the same order as
     * RESPONSE_KEYS.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikeReservation) {
        writer.name("type")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("status")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

        writer.name("reserveId")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.reserveId)

        writer.name("paymentStatus")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentStatus)

        writer.name("statusExplain")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.statusExplain)

        writer.name("bikeId")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bikeId)

        writer.name("bikeCSAType")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bikeCSAType)

        writer.name("bikeCSATypeIconURL")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bikeCSATypeIconURL)

        writer.name("reservationWord")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.reservationWord)

        writer.name("onBoardUnitImgURL")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.onBoardUnitImgURL)

        writer.name("passcode")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.passcode)

        writer.name("passcodeExplain")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.passcodeExplain)

        writer.name("passcodeHelpUrl")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.passcodeHelpUrl)

        writer.name("bikeBizName")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bikeBizName)

        writer.name("reservedDatetime")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.reservedDatetime)

        // Uses the same adapter stack as the read at index 15, so the nested object is written in
        // the shape fromJson expects.
        writer.name("startPortInfo")
        Adapters.nullable(Adapters.adapterOf(PortAdapter3, false)).toJson(writer, customScalarAdapters, value.startPortInfo)

        writer.name("howToUse")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.howToUse)

        writer.name("usageStartDatetime")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.usageStartDatetime)

        // Spelled usageEndDatetime here and in RESPONSE_KEYS, matching the BikeReservation
        // property it writes.
        writer.name("usageEndDatetime")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.usageEndDatetime)

        writer.name("usageFee")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.usageFee)

        writer.name("thumbnailImgUrl")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailImgUrl)

        writer.name("supportId")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.supportId)

        writer.name("supportGuide")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.supportGuide)

        writer.name("entName")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.entName)

        writer.name("operatorName")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.operatorName)
    }
}

/*
 * Maps the saveMyGroupBasedOnKeyInfo response wrapper between JSON and
 * SaveMyGroupBasedOnKeyInfoData, delegating its one nested procCode and msg object to
 * KeyInfoAdapter through c_2.c(KeyInfoAdapter, false) in both H and w.
 */
package app.mycollection.adapter

import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoData
import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoPayload
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SaveMyGroupBasedOnKeyInfoAdapter : a_2<SaveMyGroupBasedOnKeyInfoData> {

    private val RESPONSE_NAMES = listOf("saveMyGroupBasedOnKeyInfo")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMyGroupBasedOnKeyInfoData) {
        writer.P0("saveMyGroupBasedOnKeyInfo")
        c_2.c(KeyInfoAdapter, false).H(writer, customScalarAdapters, value.saveMyGroupBasedOnKeyInfo)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMyGroupBasedOnKeyInfoData {
        var saveMyGroupBasedOnKeyInfo: SaveMyGroupBasedOnKeyInfoPayload? = null
        // Reading continues only while G0 returns 0, the index of the one name in RESPONSE_NAMES,
        // and the first other result ends it. When the field repeats, each pass overwrites the
        // previous value.
        while (reader.G0(RESPONSE_NAMES) == 0) {
            saveMyGroupBasedOnKeyInfo = c_2.c(KeyInfoAdapter, false).w(reader, customScalarAdapters)
        }
        // An absent field is passed to missingField under its wire name instead of becoming null.
        return SaveMyGroupBasedOnKeyInfoData(
            saveMyGroupBasedOnKeyInfo = saveMyGroupBasedOnKeyInfo
                ?: missingField(reader, "saveMyGroupBasedOnKeyInfo")
        )
    }
}

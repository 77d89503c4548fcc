/*
 * Describes the PortInfo GraphQL operation for one request filter. It supplies the operation id,
 * the query text, the name and the adapter for the response, and writes the filter as its only
 * variable. The writer passed to serializeVariables must already have an object open, because only
 * a name and a value are written here.
 */
package app.portinfo

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.bsp.GetBffDocomoBSPortInfoRequestEntity as PortInfoRequest
import app.graphql.adapter2.PortInfoAdapter
import graphql.adapters.PortIdAdapter

data class PortInfoQuery(
    val filter: PortInfoRequest
) : GraphqlQuery {

    /**
     * Returns the same fixed string on every call.
     */
    override fun operationId(): String = "2957a2b3b9b02f3a327a29ef1b30d6c0d9c060a1eb6024200c99808f867e7732"

    /**
     * The escaped dollar signs keep Kotlin from treating $filter as a string template. Both
     * privacyPolicyList and serviceAreaList select the same text and replaceList link/url shape.
     */
    override fun document(): String =
        "query PortInfo(\$filter: GetBffDocomoBSPortInfoRequestEntity!) { portInfo(filter: \$filter) { procCode procMsg procMsgTitle portId portName payMeansCode bizName openingHours avlCycle avlParking displayTime bicycleInfoList { bikeId bikeBatteryLevelIconURL bikeCSATypeIconURL bikeCSAType } privacyPolicyList { text replaceList { link url } } serviceAreaList { text replaceList { link url } } } }"

    override fun name(): String = "PortInfo"

    override fun adapter(): Adapter<*> = Adapters.wrap(PortInfoAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The name has to be written before its value, and the filter object is then written
        // through PortIdAdapter, which is wrapped with the same flag as the response adapter.
        writer.name("filter")
        Adapters.wrap(PortIdAdapter, false).serialize(writer, customScalarAdapters, filter)
    }
}

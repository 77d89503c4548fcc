package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

/**
 * Descriptor for the ObleRiaListResult type, declared without key fields or interfaces.
 */
class ObleRiaListResult {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "ObleRiaListResult",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}

package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

/**
 * Descriptor for the ObleRia type, declared without key fields or interfaces.
 */
class ObleRia {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "ObleRia",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}

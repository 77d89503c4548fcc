/*
 * Maps the GraphQL Float scalar to kotlin.Double through one shared descriptor.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.NamedType

class GraphQLFloat {
    companion object {
        val type: NamedType =
            NamedType(name = "Float", kotlinName = "kotlin.Double")
    }
}

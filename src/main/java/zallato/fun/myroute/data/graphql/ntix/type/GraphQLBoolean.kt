/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through one shared descriptor.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.NamedType

class GraphQLBoolean {
    companion object {
        val type: NamedType =
            NamedType(name = "Boolean", kotlinName = "kotlin.Boolean")
    }
}

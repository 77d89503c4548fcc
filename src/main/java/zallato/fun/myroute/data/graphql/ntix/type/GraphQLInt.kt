/*
 * Maps the GraphQL Int scalar to kotlin.Int through one shared descriptor.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.NamedType

class GraphQLInt {
    companion object {
        val type: NamedType =
            NamedType(name = "Int", kotlinName = "kotlin.Int")
    }
}

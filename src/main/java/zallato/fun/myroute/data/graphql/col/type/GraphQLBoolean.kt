/*
 * Keeps a private companion NamedType that maps GraphQL Boolean to kotlin.Boolean.
 */
package zallato.`fun`.myroute.data.graphql.col.type

import graphql.NamedType

class GraphQLBoolean {
    companion object {
        private val type = NamedType("Boolean", "kotlin.Boolean")
    }
}

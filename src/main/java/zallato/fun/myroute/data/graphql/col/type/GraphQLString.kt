/*
 * Keeps a private companion NamedType that maps GraphQL String to kotlin.String.
 */
package zallato.`fun`.myroute.data.graphql.col.type

import graphql.NamedType

class GraphQLString {
    companion object {
        private val type = NamedType("String", "kotlin.String")
    }
}

// The GraphQL client's exceptions of a later version's package (com.apollographql.apollo.exception) that the served 3.8.5 lacks, each extending its ApolloException.
package com.apollographql.apollo.exception

import com.apollographql.apollo3.exception.ApolloException

class NullOrMissingField(message: String, cause: Throwable? = null) : ApolloException(message, cause)
class ApolloGraphQLException(message: String, cause: Throwable? = null) : ApolloException(message, cause)
class NoDataException(message: String, cause: Throwable?) : ApolloException(message, cause)

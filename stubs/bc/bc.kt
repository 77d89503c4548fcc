// Maps the renamed GraphQL-client adapter names of bc (a_2 Adapter, m_2 CustomScalarAdapters, c_2 the Adapters facade, c0_2 Optional.Present) onto the same names that app.bff.param maps onto the served Apollo API.
package bc

typealias a_2<T> = app.bff.param.Adapter<T>
typealias m_2 = com.apollographql.apollo3.api.CustomScalarAdapters
typealias c_2 = app.bff.param.c_2
typealias c0_2 = com.apollographql.apollo3.api.Optional.Present<Any?>

// bc: the renamed GraphQL-client adapter names (a_2 Adapter, c_2 the Adapters facade) mapped onto the same names that
// app.bff.param maps onto the served Apollo API.
package bc

typealias a_2<T> = app.bff.param.Adapter<T>
typealias c_2 = app.bff.param.c_2

// app.bridge.h_2: the GraphQL library's Adapter under the renamed name the velratia operations give their response adapters.
package app.bridge

typealias h_2<T> = app.bff.param.Adapter<T>

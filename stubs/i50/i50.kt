// Mapping of i50.n1_2, the class the Koin network module registers the BFF facade under (DefinitionLambda kind 9), onto app.remote.DetailMapper.
package i50

typealias n1_2 = app.remote.DetailMapper

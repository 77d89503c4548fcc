// s90: Koin's Scope (org.koin.core.scope.Scope) under its renamed name.
package s90

typealias a_2 = org.koin.core.scope.Scope

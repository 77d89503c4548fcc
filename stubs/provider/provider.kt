// provider: ValueProvider = javax.inject.Provider (the interface that Play services' package-manager wrapper answers with its context).
package provider

typealias ValueProvider = javax.inject.Provider<Any>

// wg: m_2 = javax.inject.Provider (a value handed in by a provider, such as a directory or file name).
package wg

typealias m_2 = javax.inject.Provider<Any?>

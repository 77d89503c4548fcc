// Maps the renamed Koin instance factory of l90 (b_2 = SingleInstanceFactory) onto the served Koin.
package l90

typealias b_2<T> = org.koin.core.instance.SingleInstanceFactory<T>

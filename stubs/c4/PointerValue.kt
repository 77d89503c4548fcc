// c4.f0_2: a stand-in for the pointer-input value whose int a MultiPurposeLambda kind 11 tests (2 excluded); no file
// says which library class it is.
package c4

class f0_2(@JvmField val a: Int)

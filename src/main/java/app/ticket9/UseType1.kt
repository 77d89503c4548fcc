/*
 * Holds a use type's optional code and optional name.
 */
package app.ticket9

data class UseType1(val cd: Int?, val name: String?) {
   override fun toString(): String = "Use_type1(cd=$cd, name=$name)"
}

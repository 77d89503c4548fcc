/*
 * Holds one name/value pair. toString labels it Personal_info.
 */
package app.ticket9

data class PersonalInfo (
    val name: String,
    val value: String
) {
    override fun toString(): String = "Personal_info(name=$name, value=$value)"
}

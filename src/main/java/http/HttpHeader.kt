/*
 * Holds a header name and value, and two headers are equal only when both strings match exactly,
 * case included, with hashCode built from the same two fields.
 */
package http

class HttpHeader(val name: String, val value: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HttpHeader) return false

		if (name != other.name) return false
		if (value != other.value) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + value.hashCode()
		return result
	}

	override fun toString(): String = "HttpHeader(name=$name, value=$value)"
}

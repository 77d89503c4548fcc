/*
 * Parses one header value into a ContentType and rejects malformed values. It also copies an
 * InputOption's fields into a UserInputOption with the given selected flag.
 */
package app.ui8

import galdebex.InputOption
import app.galdebex.settings.UserInputOption
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.parseHeaderValue

fun parseContentType(value: String): ContentType {
	if (value.isBlank()) return ContentType.Any

	// single() throws unless the header holds exactly one value, so a comma-separated list such as
	// "a/b, c/d" fails here.
	val (contentType, parameters) = parseHeaderValue(value).single()

	val slash = contentType.indexOf('/')

	when {
		slash == -1 -> {
			val result = contentType.trim()
			// A bare "*" is accepted as the any type; every other value without a slash is
			// rejected.
			if (result == "*") return ContentType.Any

			throw BadContentTypeFormatException(value)
		}
		else -> {
			// Example: "text/html; charset=utf-8" yields type "text" and subtype "html", with
			// charset kept in parameters.
			val type = contentType.substring(startIndex = 0, endIndex = slash).trim()
			if (type.isEmpty()) throw BadContentTypeFormatException(value)

			val subtype = contentType.substring(slash + 1).trim()
			if (' ' in type || ' ' in subtype) throw BadContentTypeFormatException(value)
			// A second slash, as in "a/b/c", ends up in the subtype and is rejected.
			if (subtype.isEmpty() || '/' in subtype) throw BadContentTypeFormatException(value)

			return ContentType(type, subtype, parameters)
		}
	}
}

fun InputOption.toContentType(selected: Boolean): UserInputOption =
	UserInputOption(
		selected = selected,
		name = name,
		index = index,
		needReviewFlg = needReviewFlg,
	)

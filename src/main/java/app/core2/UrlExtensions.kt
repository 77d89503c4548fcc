package app.core2

/** The text after the last dot, as a link's file extension ("a/b.pdf" gives "pdf"); empty when there is none. */
fun String.substringAfterDot(): String = substringAfterLast('.', "")

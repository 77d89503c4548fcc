// app.navigation3: kotlin.jvm.internal.ClassReference's simpleName under R8's name h, as the entry registry's duplicate-entry message reads it.
package app.navigation3

import kotlin.jvm.internal.ClassReference

fun ClassReference.h(): String? = simpleName

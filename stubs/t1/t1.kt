// t1: androidx.compose.foundation.text's KeyboardOptions (z0_2) and KeyboardActions (y0_2) under their renamed names.
package t1

typealias z0_2 = androidx.compose.foundation.text.KeyboardOptions
typealias y0_2 = androidx.compose.foundation.text.KeyboardActions

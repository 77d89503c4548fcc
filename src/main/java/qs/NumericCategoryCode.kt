package qs

import app.ui7.CategoryCode

/** A digit-only bus operation situation code, kept as the server sent it. */
data class NumericCategoryCode(val code: String) : CategoryCode

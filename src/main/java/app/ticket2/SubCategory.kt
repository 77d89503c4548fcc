/*
 * Pairs a nullable numeric code with a nullable name; data class supplies equality and toString.
 */
package app.ticket2

data class SubCategory(val subCategoryCode: Int?, val subCategoryName: String?)

/*
 * One selectable company entry with an optional code, a display name and a selected flag.
 */
package app.route.search

data class ShareCycleBizCompanyItem(val bizCompanyCd: String?, val bizName: String, val isSelected: Boolean)

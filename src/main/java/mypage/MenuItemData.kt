/*
 * Holds one menu row's title, optional subtitle and click callback.
 */
package mypage

internal data class MenuItemData(
    val title: String,
    val onClick: () -> Unit,
    val subTitle: String?,
)

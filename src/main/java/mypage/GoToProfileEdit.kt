/*
 * Navigation target for profile editing, carrying the current display name.
 */
package mypage

internal data class GoToProfileEdit(val displayName: String) : GoTarget

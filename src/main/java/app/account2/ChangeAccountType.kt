/*
 * Event carrying the current and requested auth providers for an account-type change.
 */
package app.account2

import app.identity.AuthProvider

data class ChangeAccountType(
    val oldType: AuthProvider,
    val newType: AuthProvider
) : UiEvent

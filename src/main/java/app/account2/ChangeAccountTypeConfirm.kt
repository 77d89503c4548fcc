/*
 * Action confirming a switch to the given auth provider account type.
 */
package app.account2

import app.identity.AuthProvider

data class ChangeAccountTypeConfirm(
    val accountType: AuthProvider
) : MemberRegistAction

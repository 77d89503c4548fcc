package app.login

/**
 * The login-only dialog's arguments: the login screen's own (popUpTo, showSignUpCompleteDialog),
 * which its login button hands on as they are.
 */
typealias LoginOnlyDialogArgs = MemberRegistFragmentArgs

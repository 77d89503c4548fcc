package app.login2

import app.account2.OpenLoginWebPage

/** What the login screen's event flow carries: the sign-in page to open (MemberRegistHandler reads it so). */
typealias LoginSignUpEvent = OpenLoginWebPage

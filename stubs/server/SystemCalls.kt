// The stand-in server's REST answers for the app's system calls (part of the stand-in server, see StandInServer.kt): the logout
// that ends a user's session on the server, and the account link page of a signed-in user.
package server

class SystemCalls {
    /** The users whose sessions were ended. */
    private val signedOut = mutableSetOf<String>()

    /** POST api/Logout {token (the user id), mode}: ends the user's session; refused when no user is named. */
    fun logout(body: Map<String, Any?>): Map<String, Any?> {
        val userId = (body["token"] as String?).orEmpty()
        if (userId.isEmpty()) return mapOf("procCode" to "001", "procMsgTitle" to "Logout failed", "procMsg" to "No user to sign out.")
        signedOut += userId
        return mapOf("procCode" to "000")
    }

    /**
     * POST api/LinkComId {token (the user's access token)}: the page on [origin] where the user whom the token names links
     * their account; refused when it names none.
     */
    fun linkComId(userId: String?, origin: String): Map<String, Any?> {
        if (userId == null) return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "No user has this access token.")
        return mapOf("procCode" to "000", "url" to "$origin/link-com-id?user=$userId")
    }
}

// The stand-in server's REST answers for the app's system calls (part of the stand-in server, see StandInServer.kt): the logout
// that ends a user's session on the server.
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
}

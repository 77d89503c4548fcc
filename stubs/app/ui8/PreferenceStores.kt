// app.ui8: UserIdentityTracker, the crash reporter's user id (a stand-in like app.logging.AppLogger: nothing is reported).
package app.ui8

class UserIdentityTracker private constructor() {
    fun setUserId(id: String) {}

    companion object {
        private val instance = UserIdentityTracker()

        @JvmStatic
        fun getInstance(): UserIdentityTracker = instance
    }
}

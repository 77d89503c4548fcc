/*
 * Resets memo location state: count 0 emits empty strings to both coordinate flows; any other
 * count calls initMode.
 */
package app.coroutines

class ResetStateLambda(private val self: MemoCreationViewModel, private val count: Int) {
    suspend fun invoke() {
        if (count == 0) {
            self.latitudeFlow.emit("")
            self.longitudeFlow.emit("")
        } else {
            self.initMode()
        }
    }
}

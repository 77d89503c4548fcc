// app.ticket6.q_2: the owner of a library's scheduled executor (v_3), on which app.messaging.MultiTypeHolder's kind 28 schedules its timeout; a plain stand-in over one scheduler thread.
package app.ticket6

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class q_2 {
    @JvmField val v_3: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}

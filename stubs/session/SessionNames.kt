// Stand-in for the session component that app/handler2/CompositeHandler.kt's component factory builds from the container's
// session provider, client context and client info (a library's; it keeps them, nothing else is called).
package session

import clients.ClientContext
import clients.ClientInfo

class SessionProvider

class SessionDispatcher(
    @JvmField val provider: SessionProvider?,
    @JvmField val context: ClientContext?,
    @JvmField val info: ClientInfo?
)

// Maps events.Listener: Play services' RemoteCall (a call on a connected client that completes a task source).
package events

import com.google.android.gms.common.api.internal.RemoteCall

typealias Listener = RemoteCall<Any, Any>

// player: Coil's view-target request manager (coil.request.ViewTargetRequestManager, internal in Coil 2.7), whose dispose
// body is DispatchSuspendLambda's kind 7; the served manager's setRequest(null) does that body's work.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package player

internal typealias PlayerController = coil.request.ViewTargetRequestManager

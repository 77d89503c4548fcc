// area: AvailableArea3 is a coroutine Job (kotlinx.coroutines), which a view's attach listener cancels when the view leaves the window.
package area

typealias AvailableArea3 = kotlinx.coroutines.Job

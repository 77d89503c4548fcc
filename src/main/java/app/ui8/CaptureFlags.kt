/*
 * Turns a capture-mode bit mask into readable text and adds a context element to a dispatcher
 * context.
 */
package app.ui8

import coroutine.ContextElement
import coroutine.ElementContext
import dispatch.DispatcherContext
import kotlin.coroutines.CoroutineContext

/**
 * Names are added in the fixed order 4, 1, 2, so 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", 0
 * gives an empty string, and other bits are ignored.
 */
fun Int.toCaptureModeString(): String {
    val captureModeList = mutableListOf<String>()
    if (this and 4 != 0) {
        captureModeList.add("IMAGE_CAPTURE")
    }
    if (this and 1 != 0) {
        captureModeList.add("PREVIEW")
    }
    if (this and 2 != 0) {
        captureModeList.add("VIDEO_CAPTURE")
    }
    return captureModeList.joinToString(separator = "|")
}

fun DispatcherContext.toCoroutineContext(): CoroutineContext =
    this + ContextElement(ElementContext(), false)

// v: firebase-components' ComponentContainer (o0_2, g = getProvider of a qualified type) and the Camera2 camera info
// (g_2, a plain type: the camera is a device, not rebuilt) under their renamed names.
package v

interface o0_2 {
    fun g(type: th.o_2): Any?
}

open class g_2

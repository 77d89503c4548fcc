// nb.b_2: the camera zoom implementation's interface (zoom ratio/linear zoom setters, min/max zoom, crop region) under
// its renamed name, as ticket.detail.CardViewDelegate (an R8-merged class) implements it; a plain stand-in (the camera is
// a device, not rebuilt).
package nb

interface b_2 {
    fun a(f: Float): Boolean
    fun b(): xb.a_2
    fun c(f: Float): Boolean
    fun d(): Float
    fun e(): Float
    fun isEmpty(): Boolean
}

// cm.b_2: the 2D-barcode decoder's bounding box of rows h..i (a copy constructor too), as app.gateway.ResultWrapper calls it.
package cm

class b_2(@JvmField val h: Int, @JvmField val i: Int) {
    constructor(box: b_2) : this(box.h, box.i)
}

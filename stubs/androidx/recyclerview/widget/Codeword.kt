// androidx.recyclerview.widget.d3_2: a 2D-barcode codeword (e = its bucket, f = its value) that R8 filed under this package, as app.gateway.ResultWrapper prints it.
package androidx.recyclerview.widget

class d3_2(@JvmField val e: Int, @JvmField val f: Int)

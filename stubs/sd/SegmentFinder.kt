// sd.c_2: a text segment finder under its renamed name (k/m: next/previous boundary with a check, r/s: one step), as app.gateway.ResultWrapper implements it.
package sd

interface c_2 { fun k(whence: Int): Int; fun m(whence: Int): Int; fun r(direction: Int): Int; fun s(pos: Int): Int }

// a90: okio under renamed names (g0_2 = Source, the body a multipart part closes).
package a90

typealias g0_2 = okio.Source

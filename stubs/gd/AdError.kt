// gd.a_2: Mobile Ads' ad error (a = code, b = message, c = domain, a() = its parcel form), a plain stand-in: no ad server, so none arrives.
package gd

class a_2(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: String) {
    fun a(): Any? = null
}

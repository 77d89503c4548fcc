// nd names that app.gateway.ResultWrapper calls: r_2.d.c.a(flag), the Mobile Ads flag store (no server: each flag
// answers its default value, which is what the flag holds), and s1_2, a registry it holds (a plain stand-in).
package nd

class s1_2

class r_2 {
    @JvmField val c = FlagReader()

    class FlagReader { fun a(flag: Any?): Any? = flag }

    companion object { @JvmField val d = r_2() }
}

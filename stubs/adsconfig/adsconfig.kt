// adsconfig: stand-in for the ads SDK's client singleton and its flag store; with no ads server each flag reads as the
// default value it holds (read(flag) = flag).
package adsconfig

class AdsClient private constructor() {
    @JvmField val flags = Flags()

    class Flags {
        fun read(flag: Any): Any = flag
    }

    companion object {
        @JvmField val instance = AdsClient()
    }
}

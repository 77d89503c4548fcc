// ads.AdFormatSpec / AdRequestSpec: stand-ins for the ads SDK's ad format and request as app.draw.ObjectHolder.requestAd takes
// them; no ad is ever queried, so the request has no parcel to hand on.
package ads

class AdFormatSpec

class AdRequestSpec {
    @JvmField val parcel: Any? = null
}

// pd.a_2 (the ad's click callback, zzg = clicked) and pd.h_2 (the launch result listener: zzb = result code, a = opened)
// of the ads SDK under their renamed names; plain interfaces (no ads are shown).
package pd

interface a_2 {
    fun zzg()
}

interface h_2 {
    fun zzb(result: Int)
    fun a(opened: Boolean)
}

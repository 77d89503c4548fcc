// q0.d_2: Camera2's zoom-range reader built over the camera characteristics with a kind number; a plain stand-in holding
// them (the camera is a device, not rebuilt).
package q0

class d_2(@JvmField val characteristics: Any?, @JvmField val kind: Int)

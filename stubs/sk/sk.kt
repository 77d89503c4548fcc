// sk: b_2 = Compose text's SynchronizedObject (internal in the served library): a plain lock object; the int is R8's merged-class kind.
package sk

class b_2(@Suppress("UNUSED_PARAMETER") kind: Int)

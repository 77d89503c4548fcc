// app.accountsetup: n_2 = R8's merged lambda class of the Compose runtime (kind 9: the change callback of a state observer, app.messaging.MultiTypeHolder kind 23); a plain stand-in, since nothing invokes it.
package app.accountsetup

class n_2(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") owner: Any?, @Suppress("UNUSED_PARAMETER") executor: Any?)

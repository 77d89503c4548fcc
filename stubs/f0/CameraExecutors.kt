// f0: CameraX's sequential executor (h_2) and scheduled executor (c_2) types under their renamed names; plain stand-ins
// over java.util.concurrent (the camera is a device, not rebuilt).
package f0

import java.util.concurrent.Executor

class h_2(private val executor: Executor) : Executor by executor

class c_2(private val executor: Executor) : Executor by executor

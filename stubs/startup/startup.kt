// startup.ControllerHolder: the crash reporter's core (holds its controller) under a renamed name; a plain stand-in.
package startup

class ControllerHolder(@JvmField val controller: Any?)

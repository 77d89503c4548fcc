// xb.a_2: the zoom state that nb.b_2.b() answers, a plain stand-in type (the camera is a device, not rebuilt).
package xb

class a_2

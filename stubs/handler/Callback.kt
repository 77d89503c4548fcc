// handler.Callback: Firebase encoders' ObjectEncoder under its renamed name.
package handler

typealias Callback = com.google.firebase.encoders.ObjectEncoder<*>

// mi: c_2 = Firebase encoders' ObjectEncoder (the encoder registry's per-class encoders and its fallback).
package mi

typealias c_2 = com.google.firebase.encoders.ObjectEncoder<Any?>

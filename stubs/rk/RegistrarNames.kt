// rk: two Firebase SDK classes that a component factory builds (b_2 over the provider of a_2) under their renamed names;
// plain stand-ins (analytics and messaging are not rebuilt).
package rk

class a_2

class b_2(@JvmField val provider: Any?)

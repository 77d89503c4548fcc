// tm: a_2 = R8's merged class whose field i holds the scheduling owner (app.ticket6.q_2) that app.messaging.MultiTypeHolder's kind 28 schedules its timeout on; a plain stand-in with only that field.
package tm

class a_2 {
    @JvmField var i: Any? = null
}

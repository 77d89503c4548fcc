/*
 * Holds nullable total and remain counts; toString prints null for missing values.
 */
package app.ticket9

data class Stock3(val total: Int?, val remain: Int?) {
  override fun toString(): String = "Stock(total=$total, remain=$remain)"
}

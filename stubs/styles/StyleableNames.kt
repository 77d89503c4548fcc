// styles.ApiService: Material's R.styleable under its renamed name (calendarItem = MaterialCalendarItem).
package styles

object ApiService {
    @JvmField
    val calendarItem: IntArray = com.google.android.material.R.styleable.MaterialCalendarItem
}

package app.ticket9

import java.util.ArrayList

/**
 * The items list is a mutable ArrayList and is never null.
 */
data class UserInfo(
    val items: ArrayList<Item1>
)

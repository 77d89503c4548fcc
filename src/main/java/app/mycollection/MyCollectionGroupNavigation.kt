package app.mycollection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.collection.MyCollectionGroup
import app.navigation.args.ActionGlobalToMyCollectionChild as GroupDirections
import jp.co.toyota.myroute.R

/** A tap on a group of the my-collection group list: its items' screen, or the want-to-go list for the want-to-go group. */
fun NavController.openMyCollectionGroup(group: MyCollectionGroup) {
    val navController = this
    val directions: NavDirections
    // The group id "-1" leaves GroupDirections and goes to the global want-to-go
    // action. Every other id, including null, takes the group route.
    if (group.groupId == "-1") {
        directions = ActionOnlyNavDirections(R.id.actionGlobalToWantToGoFragment)
    } else {
        var groupId = group.groupId
        var groupName = ""
        // A null id or name becomes an empty string, so GroupDirections always gets
        // non-null values.
        if (groupId == null) {
            groupId = ""
        }
        val name = group.groupName
        if (name != null) {
            groupName = name
        }
        directions = GroupDirections(groupId, groupName)
    }
    navController.navigate(directions)
}

// item.ItemHolder: a grid row's item as TicketActionLambda kind 15 reads its key (value); no file says more of it.
package item

interface ItemHolder {
    val value: Any?
}

// e9.g_2: the type a CreationExtras key names in its text (ticket.detail.CardViewDelegate kind 8); a plain stand-in type.
package e9

class g_2

// de.i_2: Play services' remote call under its renamed name (accept(client, task source)), as app.gateway.ResultWrapper implements it.
package de

interface i_2 { fun accept(obj: Any?, obj2: Any?) }

// lf.i_2: Play services' task completion source under its renamed name, as app.gateway.ResultWrapper names it (a plain stand-in).
package lf

class i_2

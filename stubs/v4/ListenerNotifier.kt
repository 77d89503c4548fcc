// v4.b_2: a listener interface that app.gateway.ResultWrapper implements and calls nothing of (a marker).
package v4

interface b_2

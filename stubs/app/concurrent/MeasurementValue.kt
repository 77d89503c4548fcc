// app.concurrent.n3_2: the measurement value that one app.gateway.ResultWrapper kind holds (a plain stand-in).
package app.concurrent

class n3_2

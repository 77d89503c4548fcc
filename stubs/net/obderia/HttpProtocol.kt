// net.obderia.HttpProtocol: OkHttp's Protocol under its renamed name.
package net.obderia

typealias HttpProtocol = okhttp3.Protocol

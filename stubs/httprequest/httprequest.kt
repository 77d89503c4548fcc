// httprequest.NetworkRequest: OkHttp's Request.Builder under its renamed name.
package httprequest

typealias NetworkRequest = okhttp3.Request.Builder

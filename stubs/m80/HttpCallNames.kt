// m80 names that app.gateway.ResultWrapper calls: the HTTP client's call (e_2), its callback (f_2: j = failure,
// o = response) and its response (h0_2). A plain stand-in: these ResultWrapper kinds are never handed a call.
package m80

interface e_2
interface f_2 { fun j(call: e_2, exception: java.io.IOException); fun o(call: e_2, response: h0_2) }
class h0_2

// Stand-ins for two components that app/handler2/CompositeHandler.kt's component factory takes from the container: a
// library's client info and client context (plain types; nothing reads a member of them).
package clients

class ClientInfo

class ClientContext

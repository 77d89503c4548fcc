// runtime.snapshot names that app.gateway.ResultWrapper's scope map names: w0_2, an observed scope, and y0_2, the key it is filed under (plain stand-ins).
package runtime.snapshot

class w0_2
class y0_2

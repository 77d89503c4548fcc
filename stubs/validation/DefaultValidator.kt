// validation.DefaultValidator: the Ktor client's default response validation (its status checks), the served lambda itself.
package validation

import http.servedLambda
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

fun DefaultValidator(kind: Int, continuation: Continuation<*>?): suspend (HttpResponse) -> Unit =
    servedLambda("DefaultResponseValidationKt\$addDefaultResponseValidation\$1\$1", continuation)

// pipeline.ResponsePipelinePhases: the Ktor client's response pipeline phases under a renamed name.
package pipeline

import io.ktor.client.statement.HttpResponsePipeline

object ResponsePipelinePhases {
    val transformPhase = HttpResponsePipeline.Transform
}

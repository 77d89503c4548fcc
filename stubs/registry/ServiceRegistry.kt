// registry.ServiceRegistry: Firebase encoders' EncoderConfig under its renamed name, in the one form that MySpotRepository (a class R8 merged with the JSON encoder builder) overrides: an object encoder registered for a type.
package registry

import com.google.firebase.encoders.ObjectEncoder

interface ServiceRegistry {
    fun registerHandler(type: Class<*>, handler: ObjectEncoder<*>): ServiceRegistry
}

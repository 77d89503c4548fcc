// reporting.Reporter: one more name of the component factory factory.InstanceFactory, as app/handler2/CompositeHandler.kt implements it.
package reporting

typealias Reporter = factory.InstanceFactory

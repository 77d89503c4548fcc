/*
 * Declares the ObleRiaList query's variables adapter as an object with no members. As declared, it
 * neither reads nor writes any variables.
 */
package zallato.`fun`.myroute.data.graphql.ntix.adapter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "LocalVariableName", "RedundantSetter", "PublicApiImplicitType", "CanBeVal", "PropertyName",
    "RemoveRedundantQualifierName")
object ObleRiaListQuery_VariablesAdapter

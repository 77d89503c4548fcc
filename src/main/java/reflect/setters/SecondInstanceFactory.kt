/*
 * Supplies a fresh SecondModel on every call, with no arguments and no caching.
 */
package reflect.setters

object SecondInstanceFactory : () -> SecondModel {

    override fun invoke(): SecondModel {
        return SecondModel()
    }

}

/*
 * Supplies a fresh FirstModel on every call, with no arguments and no caching.
 */
package reflect.setters

object FirstInstanceFactory : () -> FirstModel {

    override fun invoke(): FirstModel {
        return FirstModel()
    }

}

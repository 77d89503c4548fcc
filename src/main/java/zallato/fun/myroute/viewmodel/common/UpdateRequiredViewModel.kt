/*
 * Backs the update-required screen and adds no state or behaviour of its own to its base class.
 */
package zallato.`fun`.myroute.viewmodel.common

import base.BaseViewModel

class UpdateRequiredViewModel : BaseViewModel()

package zallato.`fun`.myroute.view.fragment.mystation

import androidx.navigation.fragment.navArgs
import app.fragment.handler.InflaterFunction
import app.fragment.handler.MyStationLinkDetailBusOperationFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentMystationLinkDetailBusOperationBinding
import viewbinding.ViewBindingFragment

/**
 * The bus operation screen of a station link (navigation node linkDetailBusOperationFragment),
 * over the layout InflaterFunction inflates, with the node's arguments.
 */
@AndroidEntryPoint
class MyStationLinkDetailBusOperationFragment :
    ViewBindingFragment<FragmentMystationLinkDetailBusOperationBinding>(InflaterFunction.INSTANCE) {

    val args: MyStationLinkDetailBusOperationFragmentArgs by navArgs()
}

/*
 * Wraps the data-binding inflate call for the drop-pin bottom sheet header item as a function
 * object with three arguments. Through this, code that takes (inflater, parent, attachToParent)
 * can create that binding, and the shared INSTANCE carries the reference metadata.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup

import binding.DataBindings
import databinding.ItemBottomSheetDropPinHeaderBinding
import jp.co.toyota.myroute.R
import kotlin.jvm.internal.FunctionReferenceImpl

public class ItemDropPinHeaderInflater public constructor(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
  public override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any? {
    val inflater = p1 as LayoutInflater
    // The parent may be null, while the attach flag must be a Boolean.
    val group = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    // Inflates item_bottom_sheet_drop_pin_header through DataBindings and casts the result to its
    // generated binding type.
    val binding = DataBindings.inflateInternal(
        inflater, R.layout.item_bottom_sheet_drop_pin_header, group, attachToParent, null
    ) as ItemBottomSheetDropPinHeaderBinding
    return binding;
  }

  public companion object {
    /**
     * This one shared instance is declared with arity 3 to match invoke's three parameters.
     */
    @JvmField
    public val INSTANCE: ItemDropPinHeaderInflater = ItemDropPinHeaderInflater(
        3,
        ItemBottomSheetDropPinHeaderBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkinto/fun/myroute/databinding/ItemBottomSheetDropPinHeaderBinding;",
        0
    )
  }
}

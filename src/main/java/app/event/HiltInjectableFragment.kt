package app.event

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the Hilt-injected bottom sheets: the subclass builds its own sheet dialog in
 * onCreateDialog and is injected through its @AndroidEntryPoint.
 */
abstract class HiltInjectableFragment : BottomSheetDialogFragment()

// options.HelperOptions: the key parameters that one of app/ui6/TabIndicatorHelper.kt's merged constructors takes (Tink's);
// a plain stand-in type.
package options

class HelperOptions

package app.ui8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import app.compose.search.GeneralUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for strings and for loading themed resources.
 */
public abstract class StringUtils {
  /**
   * Returns {@code true} if the given string is null or is the empty string.
   *
   * @param string a string reference to check
   * @return {@code true} if the string is null or is the empty string
   */
  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  /**
   * Returns the given {@code template} string with each occurrence of {@code "%s"} replaced with
   * the corresponding argument value from {@code args}; or, if the placeholder and argument counts
   * do not match, returns a best-effort form of that string.
   *
   * <p>Each argument is first replaced in {@code args} by its string form. A {@code null} argument
   * becomes {@code "null"}; an argument whose {@code toString()} throws is logged and replaced by a
   * short description of the failure. Arguments left over after the last placeholder are appended
   * in square brackets, separated by ", ".
   *
   * <pre> {@code
   * StringUtils.lenientFormat("%s, %s!", "Hello", "World", "Earth"); ==> "Hello, World! [Earth]"
   * StringUtils.lenientFormat("two = %s", 2);                       ==> "two = 2"
   * StringUtils.lenientFormat("%s", null, null);                    ==> "null [null]" }</pre>
   *
   * @param template a non-null string containing 0 or more {@code %s} placeholders.
   * @param args the arguments to be substituted into the message template. The first argument
   *     specified is substituted for the first occurrence of {@code %s} in the template, and so
   *     forth.
   * @return the constructed string.
   */
  public static String lenientFormat(String template, Object... args) {
    // turn every argument into a string, without letting a failing toString() escape
    for (int argIndex = 0; argIndex < args.length; argIndex++) {
      Object arg = args[argIndex];
      String text;
      if (arg == null) {
        text = "null";
      } else {
        // Only Exception is caught; an Error from toString() still propagates out of this method.
        try {
          text = arg.toString();
        } catch (Exception e) {
          // The identity hash is used instead of hashCode(), which could throw just as toString()
          // did.
          String objectToString = com.google.android.gms.internal.ads.k5_2.g(arg.getClass().getName(), "@",
              Integer.toHexString(System.identityHashCode(arg)));
          // The failure is logged at WARNING with its stack trace, and formatting carries on.
          Logger.getLogger("com.google.common.base.Strings")
              .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                  "Exception during lenientFormat for ".concat(objectToString), e);
          text = GeneralUtils.concat("<", objectToString, " threw ", e.getClass().getName(), ">");
        }
      }
      // The caller's args array is overwritten in place with these strings.
      args[argIndex] = text;
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int templateStart = 0;
    int i = 0;
    // The loop stops when the arguments run out, so surplus placeholders stay literal:
    // lenientFormat("%s and %s", "a") gives "a and %s".
    while (i < args.length) {
      // Searching the template, not the builder, leaves any "%s" inside an argument as literal
      // text.
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      // Skip past the two characters of "%s".
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [").append(args[i++]);
      while (i < args.length) {
        builder.append(", ").append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }

  public static Drawable getDrawable(Context context, int resId) {
    return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resId);
  }

  public static ColorStateList getColorStateList(Context context, int id) {
    return AppCompatResources.getColorStateList(context, id);
  }
}

/*
 * Message helpers: lenientToString turns any object into text without letting a failing toString
 * escape, and format fills "%s" placeholders with that text.
 */
package app.ui8;

import androidx.camera.core.impl.e_2;
import app.compose.search.GeneralUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Messages {
    public static final int NONE = 0;

    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // When toString throws, the failure is logged at WARNING and the text falls back to class
        // name, identity hash and exception class, e.g. "<com.x.Foo@1b6d3586 threw
        // java.lang.IllegalStateException>".
        try {
            return obj.toString();
        } catch (Exception e) {
            String className = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            String str = GeneralUtils.buildString(new StringBuilder(className.length() + 1 + String.valueOf(hash).length()), className, "@", hash);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), e);
            String name = e.getClass().getName();
            StringBuilder sb = new StringBuilder(str.length() + 8 + name.length() + 1);
            e_2.s(sb, "<", str, " threw ", name);
            sb.append(">");
            return sb.toString();
        }
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
    public static String format(String template, Object... args) {
        // Reserves 16 characters per argument on top of the template as a size estimate.
        StringBuilder sb = new StringBuilder(template.length() + args.length * 16);
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            // With fewer arguments than placeholders the extra "%s" stay as typed: format("%s-%s",
            // "x") gives "x-%s".
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(lenientToString(args[argIndex]));
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        // Leftover arguments are kept: format("a%sb", 1, 2) yields "a1b" from the loop, then "
        // [2]" is added, giving "a1b [2]".
        if (argIndex < args.length) {
            String separator = " [";
            while (argIndex < args.length) {
                sb.append(separator);
                sb.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }
}

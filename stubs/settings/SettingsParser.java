// settings.SettingsParser: the crash reporter's settings reader under its renamed name (see Settings.java).
package settings;

import app.ui6.TabIndicatorHelper;
import org.json.JSONObject;

public interface SettingsParser {
    Settings parseConfig(TabIndicatorHelper helper, JSONObject json);
}

/*
 * Turns a Kotlin two-argument function into a preference change listener. Its Boolean result
 * decides whether the new value is kept; null or a non-Boolean result throws.
 */
package app.ui.more.setting;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function2;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    public final Function2 listener;

    public PreferenceChangeListener(Function2 listener) {
      this.listener = listener;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
      Object invoke = listener.invoke(preference, newValue);
      return ((Boolean) invoke).booleanValue();
    }

}

/*
 * Turns a Kotlin one-argument function into a preference click listener. True reports the click as
 * handled, and a result that is not a Boolean throws.
 */
package app.ui.more.setting;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function1;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final Function1 listener;

    public PreferenceClickListener(Function1 listener) {
      this.listener = listener;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
      Object invoke = listener.invoke(preference);
      return ((Boolean) invoke).booleanValue();
    }

}

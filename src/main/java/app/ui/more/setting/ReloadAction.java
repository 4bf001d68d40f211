/*
 * An action for SettingFragment that calls reload on its parent AppSettingFragment to delete all
 * downloads. It does nothing when there is no parent or the parent is of another type.
 */
package app.ui.more.setting;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {

  @Override
  public Unit invoke() {
    Fragment parent = fragment.getParentFragment();
    if (!(parent instanceof AppSettingFragment)) {
      parent = null;
    }
    AppSettingFragment settingFragment = (AppSettingFragment) parent;
    if (settingFragment != null) {
      settingFragment.reload();
    }
    return Unit.INSTANCE;
  }

  public ReloadAction(SettingFragment receiver$0) {
    super(0);
    this.fragment = receiver$0;
  }

  public final SettingFragment fragment;
}

/*
 * Handles the result of a connection check from SettingFragment. It hides the progress dialog of
 * the parent AppSettingFragment, then shows a toast saying whether the network is connected.
 */
package app.ui.more.setting;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseFragment;

import app.util.AccountExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

  public final SettingFragment fragment;

  @Override
  public Unit invoke(Boolean connectionState) {
    // A null connectionState throws here when it is unboxed.
    boolean connected = (boolean) connectionState;
    Fragment parent = fragment.getParentFragment();
    // If there is no parent, or the parent is not an AppSettingFragment, the dialog is skipped but
    // the toast still shows.
    if (!(parent instanceof AppSettingFragment)) {
      parent = null;
    }
    BaseFragment<?> settingFragment = (AppSettingFragment) parent;
    if (settingFragment != null) {
      settingFragment.showDialogProgress(false);
    }

    String connectionMessage =
      connected ? fragment.getString(com.belmero.whiteflix.R.string.all_connected_network)
        : fragment.getString(com.belmero.whiteflix.R.string.all_can_not_connect_network);
    AccountExtensionsKt.toast(fragment, connectionMessage);

    return Unit.INSTANCE;
  }

  public ConnectionStateHandler(SettingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

}

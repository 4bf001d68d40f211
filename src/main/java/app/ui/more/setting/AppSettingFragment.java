/*
 * Hosts the settings screen. It sets the title, makes the back image clear the tab navigation, and
 * puts a SettingFragment into its child container. observeViewModel sends the view model's toast
 * messages to showStatus. View lookups go through findCachedView, which caches views by id in
 * viewCache6; onDestroyView empties that cache. The child's ReloadAction calls reload, which asks
 * the view model to delete all downloads.
 */
package app.ui.more.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ViewIds;
import app.ui.base.BaseFragment;
import app.tab.switcher.TabSwitcher;

import app.util.AccountExtensionsKt;
import app.util.ExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Displays the app's settings and preferences.
 */

public final class AppSettingFragment extends BaseFragment<SettingViewModel> {

  /**
   * The layout that getLayoutId hands to BaseFragment.
   */
  public final int layoutId = com.belmero.whiteflix.R.layout.fragment_app_setting;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // This runs on every onViewCreated, so a recreated view subscribes again.
    observeViewModel();

    TextView textTitle = (AppCompatTextView) findCachedView(ViewIds.textTitle);
    textTitle.setText(getString(com.belmero.whiteflix.R.string.more_menu_setting));

    ImageView imageBack = (AppCompatImageView) findCachedView(ViewIds.imageBack);
    // A bound reference to this fragment's onClickListener. getName, getOwner and getSignature
    // describe that target to Kotlin reflection.
    class BackClickFunction extends FunctionReference implements Function1 {
      @Override
      public Object invoke(Object p1) {
        View clickedView = (View) p1;
        ((AppSettingFragment) receiver).onClickListener(clickedView);
        return Unit.INSTANCE;
      }

      public BackClickFunction(AppSettingFragment receiver) {
        super(1, receiver);
      }

      @Override
      public final String getName() {
        return "onClickListener";
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppSettingFragment.class);
      }

      @Override
      public final String getSignature() {
        return "onClickListener(Landroid/view/View;)V";
      }
    }

    BackClickFunction backClick = new BackClickFunction(this);
    // ClickListener passes the tapped image to backClick, so onClickListener gets the imageBack
    // id.
    imageBack.setOnClickListener(new ClickListener(backClick));

    FragmentManager childFragmentManager = getChildFragmentManager();
    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
    // replace removes any fragment already in fragmentContainer, so a second onViewCreated leaves
    // one SettingFragment instead of two.
    FragmentTransaction replace = beginTransaction
      .replace(com.belmero.whiteflix.R.id.fragmentContainer, new SettingFragment(), null);
    // commit only schedules the transaction, so the child is not attached yet when this method
    // returns.
    replace.commit();
  }

  @Override
  public void clearViewCache() {
    // Stays null until findCachedView first runs.
    HashMap _$_findViewCache = this.viewCache6;
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();

    // Toast
    class ShowToastFunction extends FunctionReference implements Function1 {
      @Override
      public Object invoke(Object p1) {
        String status = (String) p1;
        ((AppSettingFragment) receiver).showStatus(status);
        return Unit.INSTANCE;
      }

      ShowToastFunction(AppSettingFragment receiver) {
        super(1, receiver);
      }

      @Override
      public final String getName() {
        return "showStatus";
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppSettingFragment.class);
      }

      @Override
      public final String getSignature() {
        return "showStatus(Ljava/lang/String;)V";
      }
    }

    ExtensionsKt.observe(this, getViewModel().getToastMessage(),
      new ShowToastFunction(this));

  }

  /**
   * Called from the child SettingFragment through ReloadAction.
   */
  public final void reload() {
    ((SettingViewModel) getViewModel()).deleteDownloadAll();
  }

  public final void onClickListener(View view) {
    // Only the back image's id does anything; any other view passed here is ignored.
    if (view.getId() == com.belmero.whiteflix.R.id.imageBack) {
      TabSwitcher navigation = getNavigation();
      // Without a TabSwitcher the back tap does nothing.
      if (navigation != null) {
        navigation.clear();
      }
    }
  }

  public final void showStatus(String status) {
    AccountExtensionsKt.toast(this, status);
  }

  /** The companion's newInstance as a static member, for Kotlin callers. */
  public static AppSettingFragment newInstance() {
    return Companion.newInstance();
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    public final AppSettingFragment newInstance() {
      return new AppSettingFragment();
    }

  }

  public AppSettingFragment() {
    // BaseFragment receives the view model's class.
    super(Reflection.getOrCreateKotlinClass(SettingViewModel.class));
  }

  public View findCachedView(int viewId) {
    if (this.viewCache6 == null) {
      this.viewCache6 = new HashMap();
    }
    View view2 = (View) this.viewCache6.get(Integer.valueOf(viewId));

    if (view2 == null) {

      View view = getView();
      // Before the view exists or after it is gone, this returns null and caches nothing, so a
      // later call looks again.
      if (view == null) {
        return null;
      }

      // A missing id stores null, but the next get also returns null, so the lookup runs again.
      view2 = view.findViewById(viewId);
      this.viewCache6.put(Integer.valueOf(viewId), view2);
    }
    return view2;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache here stops a new view from getting views cached from the destroyed one.
    clearViewCache();
  }

  public static final Companion Companion = new Companion(null);
  public HashMap viewCache6;
}

/*
 * Koin creation function that builds a SettingViewModel from the resolving scope. It passes the
 * Android context and the movie and episode delete-all-downloads use cases, each fetched by class
 * with no qualifier or parameters. The parameters argument is not used, and a missing definition
 * makes scope.get fail.
 */
package app.ui.more.setting;

import app.domain.download.DeleteEpisodeDownloadAllUseCase;
import app.domain.download.DeleteMoviesDownloadAllUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.scope.Scope;

public final class ViewModelDefinition extends Lambda implements Function2 {

  public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

  @Override
  public Object invoke(Object receiver, Object parameters) {
    Scope scope = (Scope) receiver;
    return new SettingViewModel(
      ModuleExtKt.androidContext(scope),
      (DeleteMoviesDownloadAllUseCase) scope
        .get(Reflection.getOrCreateKotlinClass(DeleteMoviesDownloadAllUseCase.class),
        null,
        null),
      (DeleteEpisodeDownloadAllUseCase) scope
        .get(Reflection.getOrCreateKotlinClass(DeleteEpisodeDownloadAllUseCase.class), null, null));
  }

  public ViewModelDefinition() {
    super(2);
  }
}

/*
 * View model type that adds nothing to BaseViewModel; ProviderDefinition creates it.
 */
package app.view;

import app.ui.base.BaseViewModel;

public final class DefaultModule extends BaseViewModel {

}

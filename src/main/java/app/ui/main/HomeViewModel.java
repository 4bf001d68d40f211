/*
 * Empty BaseViewModel subclass; HomeViewModelDefinition creates a new one for each request.
 */
package app.ui.main;

import app.ui.base.BaseViewModel;

public final class HomeViewModel
extends BaseViewModel {
}

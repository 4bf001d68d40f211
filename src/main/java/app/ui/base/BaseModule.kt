/*
 * Registers ProgressDialogHelper as a factory, so every injection gets a new instance.
 */
package app.ui.base

import app.util.ProgressDialogHelper
import org.koin.core.module.Module

/**
 * Helpers shared by every screen.
 */
object BaseModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory { ProgressDialogHelper() }
    }
}

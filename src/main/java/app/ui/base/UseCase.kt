/*
 * Subclasses implement execute as a suspend function; since P is declared in, a use case of a
 * wider parameter type can stand in for a narrower one.
 */
package app.ui.base

import app.result.Result

/**
 * One unit of work of the app: takes its parameters and returns a Result, off the main thread
 * (see app.coroutine.globalScope and launchScope).
 */
abstract class UseCase<in P, R> {
    abstract suspend fun execute(parameters: P): Result<R>
}

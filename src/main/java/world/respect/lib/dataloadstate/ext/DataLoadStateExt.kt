/*
 * Yields the data of a ready state, or null while loading.
 */
package world.respect.lib.dataloadstate.ext

import world.respect.lib.dataloadstate.DataLoadState
import world.respect.lib.dataloadstate.DataReadyState

fun <T> DataLoadState<T>.dataOrNull() = (this as? DataReadyState<T>)?.data

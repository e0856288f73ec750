/*
 * Marks a value as still loading or ready with data.
 */
package world.respect.lib.dataloadstate

sealed class DataLoadState<T>

class DataLoadingState<T> : DataLoadState<T>()

data class DataReadyState<T>(val data: T) : DataLoadState<T>()

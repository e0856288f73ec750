/*
 * Takes each loading state of an xAPI statement result and picks the statement with the latest
 * timestamp. It then updates two of the view model's state flows: the app bar title and the
 * screen's statement state.
 */
package world.respect.shared.viewmodel.clazz.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import world.respect.lib.dataloadstate.DataLoadState
import world.respect.lib.dataloadstate.DataLoadingState
import world.respect.lib.dataloadstate.DataReadyState
import world.respect.lib.dataloadstate.ext.dataOrNull
import world.respect.lib.xapi.ext.mostRecentByTimestampOrNull
import world.respect.lib.xapi.ext.objectActivityNameOrNull
import world.respect.lib.xapi.model.XapiStatementResult
import world.respect.shared.util.ext.asLangMapUiText

class ClazzDetailStatementCollector(
    private val viewModel: ClazzDetailViewModel,
) : FlowCollector<DataLoadState<XapiStatementResult>> {

    override suspend fun emit(value: DataLoadState<XapiStatementResult>) {
        val statement = value.dataOrNull()?.statements?.mostRecentByTimestampOrNull()


        // With no statement, the title is set to null rather than left unchanged.
        viewModel._appUiState.update {
            it.copy(
                title = statement?.objectActivityNameOrNull()?.asLangMapUiText()
            )
        }

        // Missing data and an empty statement list both map to DataLoadingState, so the screen
        // keeps showing loading instead of a ready state.
        viewModel._uiState.update { prev ->
            prev.copy(
                statementState = statement?.let {
                    DataReadyState(data = it)
                } ?: DataLoadingState()
            )
        }
    }
}

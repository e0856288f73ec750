/*
 * Checks enrolment with student regrouping, and turning statement results into the shown statement
 * and title; runBlocking lets each suspend call finish before its assertions.
 */
package world.respect.shared.viewmodel.clazz.detail

import kotlin.test.*
import kotlin.time.Instant
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import world.respect.datalayer.school.model.*
import world.respect.lib.dataloadstate.*
import world.respect.lib.xapi.model.*

class ClazzDetailViewModelTest {

    @Test
    fun enrolsPersonAndGroupsStudentsOnly() = runBlocking {
        val viewModel = ClazzDetailViewModel(ClazzDetail("c1"))
        // Shares the first model's data source, so both enrollments land in one map while each
        // model keeps its own group map.
        val other = ClazzDetailViewModel(ClazzDetail("c1"), viewModel.schoolDataSource)
        EnrolPersonAction(other, Person("t1"), EnrollmentRoleEnum.TEACHER)()
        EnrolPersonAction(viewModel, Person("s1"), EnrollmentRoleEnum.STUDENT)()
        val stored = viewModel.schoolDataSource.enrollmentDataSource.enrollments.values
        assertEquals(listOf("c1 t1 TEACHER", "c1 s1 STUDENT"), stored.map { "${it.clazzUid} ${it.personUid} ${it.role}" })
        assertEquals(mapOf("c1" to listOf("s1")), viewModel.updateClazzStudentXapiGroupUseCase.studentGroups)
        // The teacher enrollment through the other model is expected to leave its group map empty.
        assertEquals(mapOf(), other.updateClazzStudentXapiGroupUseCase.studentGroups)
    }

    @Test
    fun showsLatestStatementOrLoading() = runBlocking {
        val viewModel = ClazzDetailViewModel(ClazzDetail("c1"))
        val collector = ClazzDetailStatementCollector(viewModel)
        val newer = XapiStatement(XapiActivity(mapOf("en" to "B")), Instant.DISTANT_FUTURE)
        // The copy dated DISTANT_PAST must lose to newer, whose name map becomes the title.
        flowOf(DataReadyState(XapiStatementResult(listOf(newer.copy(timestamp = Instant.DISTANT_PAST), newer)))).collect(collector)
        assertEquals(DataReadyState(newer), viewModel._uiState.value.statementState)
        assertEquals(mapOf("en" to "B"), viewModel._appUiState.value.title?.langMap)
        // An empty list has no latest statement, so the state is expected to fall back to loading
        // and the title to null.
        collector.emit(DataReadyState(XapiStatementResult(listOf())))
        assertIs<DataLoadingState<*>>(viewModel._uiState.value.statementState)
        assertNull(viewModel._appUiState.value.title)
    }
}

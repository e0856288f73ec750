/*
 * Holds a class detail screen's state: its route, a school data source that may be shared, a key
 * generator, a use case that rebuilds student groups from enrollments, and flows for the title and
 * the latest statement, which starts as loading.
 */
package world.respect.shared.viewmodel.clazz.detail

import kotlinx.coroutines.flow.MutableStateFlow
import world.respect.datalayer.school.SchoolDataSource
import world.respect.datalayer.school.SchoolPrimaryKeyGenerator
import world.respect.datalayer.school.model.EnrollmentRoleEnum
import world.respect.lib.dataloadstate.DataLoadState
import world.respect.lib.dataloadstate.DataLoadingState
import world.respect.lib.xapi.model.XapiStatement
import world.respect.shared.util.ext.LangMapUiText

data class ClazzDetail(val classActivityId: String)

data class AppUiState(val title: LangMapUiText? = null)

data class ClazzDetailUiState(val statementState: DataLoadState<XapiStatement> = DataLoadingState())

class UpdateClazzStudentXapiGroupUseCase(private val schoolDataSource: SchoolDataSource) {

    val studentGroups = mutableMapOf<String, List<String>>()

    suspend operator fun invoke(clazzUid: String) {
        // Replaces the class's entry with the person uids of its STUDENT enrollments; with c1 t1
        // TEACHER and c1 s1 STUDENT stored, c1 maps to [s1], and a class with no students gets an
        // empty list.
        studentGroups[clazzUid] = schoolDataSource.enrollmentDataSource.enrollments.values
            .filter { it.clazzUid == clazzUid && it.role == EnrollmentRoleEnum.STUDENT }
            .map { it.personUid }
    }
}

class ClazzDetailViewModel(
    val route: ClazzDetail,
    val schoolDataSource: SchoolDataSource = SchoolDataSource(),
) {

    val schoolPrimaryKeyGenerator = SchoolPrimaryKeyGenerator()

    val updateClazzStudentXapiGroupUseCase = UpdateClazzStudentXapiGroupUseCase(schoolDataSource)

    val _appUiState = MutableStateFlow(AppUiState())

    val _uiState = MutableStateFlow(ClazzDetailUiState())
}

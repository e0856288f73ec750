/*
 * Enrols one person in the class whose id is in the view model's route, with the given role. It
 * stores one Enrollment dated today in the system time zone. For students only, it then refreshes
 * the class's student xAPI group. The store call is suspended on and completes before the group
 * update starts.
 */
package world.respect.shared.viewmodel.clazz.detail

import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import world.respect.datalayer.school.model.Enrollment
import world.respect.datalayer.school.model.EnrollmentRoleEnum
import world.respect.datalayer.school.model.Person

class EnrolPersonAction(
    private val viewModel: ClazzDetailViewModel,
    private val personToEnrol: Person,
    private val enrolmentRole: EnrollmentRoleEnum,
) {

    suspend operator fun invoke(){
        // The enrolment uid is the number from nextId(6), turned into a string, and the role
        // timestamp keeps only the date, not the time.
        viewModel.schoolDataSource.enrollmentDataSource.store(
            listOf(Enrollment(
                uid = viewModel.schoolPrimaryKeyGenerator.primaryKeyGenerator.nextId(6).toString(),
                clazzUid = viewModel.route.classActivityId,
                personUid = personToEnrol.guid,
                role = enrolmentRole,
                roleTimestamp = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
            ))
        )

        //If the person enrolled in this class is a student, update the class student xAPI group
        if(enrolmentRole == EnrollmentRoleEnum.STUDENT) {
            viewModel.updateClazzStudentXapiGroupUseCase(viewModel.route.classActivityId)
        }
    }
}

/*
 * Plain data for people and enrollments, each naming one class, person and role.
 */
package world.respect.datalayer.school.model

import kotlinx.datetime.LocalDate

data class Person(val guid: String)

enum class EnrollmentRoleEnum { STUDENT, TEACHER }

data class Enrollment(
    val uid: String,
    val clazzUid: String,
    val personUid: String,
    val role: EnrollmentRoleEnum,
    val roleTimestamp: LocalDate,
)

/*
 * Keeps enrollments in memory keyed by uid and hands out numeric ids from one counter.
 */
package world.respect.datalayer.school

import java.util.concurrent.atomic.AtomicLong
import world.respect.datalayer.school.model.Enrollment

class EnrollmentDataSource {

    val enrollments = mutableMapOf<String, Enrollment>()

    /**
     * A later enrollment with an already stored uid replaces the earlier entry.
     */
    suspend fun store(list: List<Enrollment>) = list.forEach { enrollments[it.uid] = it }
}

class SchoolDataSource(val enrollmentDataSource: EnrollmentDataSource = EnrollmentDataSource())

/**
 * Shared by every generator, so ids keep rising across instances.
 */
private val lastId = AtomicLong()

class PrimaryKeyGenerator {
    fun nextId(tableId: Int) = lastId.incrementAndGet()
}

class SchoolPrimaryKeyGenerator {
    val primaryKeyGenerator = PrimaryKeyGenerator()
}

/*
 * Looks up cities, schools, classes, students and then the student's guardian numbers. Each lookup
 * sends its arguments to one AuthApi endpoint as a map of named fields and hands authCall four
 * lambdas: the request, a success test, a message and a mapper from the response to a domain
 * entity. In every lookup here the success test is the constant true and the message is null. The
 * four list-and-flag mappers turn a null list into an empty one and a null showList into false,
 * and leave the entity's third field null. The calls share no state; the ids each one takes are
 * those the previous one returns.
 */
package ih

import com.garsavex.parentapp.auth.domain.entity.ClassEntity
import com.garsavex.parentapp.auth.domain.entity.ClassRespEntity
import com.garsavex.parentapp.auth.domain.entity.LocationEntity
import com.garsavex.parentapp.auth.domain.entity.LocationRespEntity
import com.garsavex.parentapp.auth.domain.entity.RegisteredNumbersEntity
import com.garsavex.parentapp.auth.domain.entity.SchoolEntity
import com.garsavex.parentapp.auth.domain.entity.SchoolRespEntity
import com.garsavex.parentapp.auth.domain.entity.StudentEntity
import com.garsavex.parentapp.auth.domain.entity.StudentRespEntity
import network.AuthApi
import resource.Resource
import usecase.authCall

/**
 * The search for the phone number a school registered: cities, schools (by name, nearest
 * first), classes, students, then the student's guardian numbers.
 */
class FindYourPhoneUseCase(private val api: AuthApi) {

    /**
     * Example: a response whose locations and showList are both null maps to an empty list, false
     * and null.
     */
    suspend fun getLocations(query: String): Resource<LocationRespEntity> = authCall(
        { api.locations(mapOf("query" to query)) },
        { true },
        { null },
        { response ->
            LocationRespEntity(
                response.locations.orEmpty().map { LocationEntity(it.name) },
                response.showList ?: false,
                null
            )
        }
    )

    /**
     * Any of schoolName, lat and lng may be null, and the map carries them as given, nulls
     * included.
     */
    suspend fun getSchools(schoolName: String?, lat: Double?, lng: Double?): Resource<SchoolRespEntity> = authCall(
        { api.schools(mapOf("schoolName" to schoolName, "lat" to lat, "lng" to lng)) },
        { true },
        { null },
        { response ->
            SchoolRespEntity(
                response.schools.orEmpty().map { SchoolEntity(it.id, it.name) },
                response.showList ?: false,
                null
            )
        }
    )

    /**
     * Only the school id is sent, and each class keeps just its id and name.
     */
    suspend fun getClasses(schoolId: Int): Resource<ClassRespEntity> = authCall(
        { api.classes(mapOf("schoolId" to schoolId)) },
        { true },
        { null },
        { response ->
            ClassRespEntity(
                response.classes.orEmpty().map { ClassEntity(it.id, it.name) },
                response.showList ?: false,
                null
            )
        }
    )

    /**
     * Both the class id and the school id go with the query.
     */
    suspend fun getStudents(classId: Int, schoolId: Int, query: String): Resource<StudentRespEntity> = authCall(
        { api.students(mapOf("classId" to classId, "schoolId" to schoolId, "query" to query)) },
        { true },
        { null },
        { response ->
            StudentRespEntity(
                response.students.orEmpty().map { StudentEntity(it.id, it.name) },
                response.showList ?: false,
                null
            )
        }
    )

    /**
     * The result is a plain list rather than a list-and-flag entity, so no showList is read here.
     */
    suspend fun getRegisteredNumbers(studentId: Int): Resource<List<RegisteredNumbersEntity>> = authCall(
        { api.registeredNumbers(mapOf("studentId" to studentId)) },
        { true },
        { null },
        { response ->
            response.relatedPhoneNumbers.orEmpty().map {
                // Each missing field becomes an empty string, so a number without a gender or
                // token still yields an entity.
                RegisteredNumbersEntity(it.gender.orEmpty(), it.number.orEmpty(), it.relation.orEmpty(), it.token.orEmpty())
            }
        }
    )
}

/*
 * The user profile Moshi decodes through a generated adapter, a shared anonymous placeholder with
 * no roles, and a display name built from its name parts.
 */
package group.infotech.mp.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class User(
    val id: String,
    val email: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val patronymic: String? = null,
    val homeTimeZone: String? = null,
    val roles: Set<String>
) {
    companion object {
        val ANONYMOUS = User(
            id = "00000000-0000-0000-0000-000000000000",
            email = "anomymous@mail.com",
            roles = emptySet(),
        )
    }
}

/**
 * Null parts are skipped, so lastName "Ivanov" and firstName "Petr" give "Ivanov Petr"; with all
 * three null the result is an empty string.
 */
val User.fillName get() = listOfNotNull(lastName, firstName, patronymic).joinToString(" ")

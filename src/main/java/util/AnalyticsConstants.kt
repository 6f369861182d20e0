package util

/**
 * Names shared by screens and their analytics events.
 */
object AnalyticsConstants {
    /** Intent extra: the payer is an open-school user. */
    const val openSchoolUserKey = "is_open_school_user"
}

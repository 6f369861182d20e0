package bh

/**
 * The steps of the find-your-phone search, each with the key the screen and view model use.
 */
enum class SelectionType(val type: String) {
    CITY_NAME("city_name"),
    SCHOOL_NAME("school_name"),
    CLASS_NAME("class_name"),
    STUDENT_NAME("student_name")
}

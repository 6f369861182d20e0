package base

/**
 * Marks the domain entities that the find-your-phone search lists and selects.
 */
interface BaseEntity

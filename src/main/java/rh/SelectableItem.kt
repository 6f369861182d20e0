package rh

/**
 * An entry the find-your-phone search lists and the parent picks: the entities marked BaseEntity.
 */
typealias SelectableItem = base.BaseEntity

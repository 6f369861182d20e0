package wp

/**
 * Marks a fragment shown inside a ContainerFragment's child container; Back pops it first.
 */
interface ChildFragment

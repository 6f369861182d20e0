package ag

/**
 * A fragment that leaves Back to its screen.
 */
interface PassThroughBackFragment

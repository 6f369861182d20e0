package xg

/** Marks the solution footer among a quiz question's list items. */
interface SolutionFooter

package feed

/**
 * Marks the entries of the home feed.
 */
interface FeedItem

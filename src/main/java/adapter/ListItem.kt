package adapter

/**
 * Marks the ui models and entities that a list adapter shows as rows.
 */
interface ListItem

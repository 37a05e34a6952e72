package app.realtime

/**
 * Marks a screen that shows the offline state when the network goes away. BaseNFragment then
 * calls its showOfflineFragment(), which the screen overrides to show it only while it has nothing
 * loaded.
 */
interface OfflineHost

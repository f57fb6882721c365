package app.core.feature.helper

/**
 * Whether the start-up permission request is turned off.
 */
class PermissionGuideConfig {
    companion object {
        var isRequestDisabled = false
    }
}

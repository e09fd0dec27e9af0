package com.zoho.work.drive.kit.core.helper

/**
 * Helper class to check if optional modules are available in the classpath.
 *
 * This helper provides utility methods to detect whether specific feature modules
 * are included in the application's dependencies, allowing for conditional
 * feature access at runtime.
 *
 */
object ModuleHelper {

    /**
     * Checks if the `FeaturesModule` is available in the classpath.
     *
     * @return `true` if `FeaturesModule` exists, `false` otherwise.
     */
    fun isFeatureModuleAvailable(): Boolean = try {
        // The string must match the fully qualified class name exactly; moving or renaming that
        // class makes this return false with no compile error.
        Class.forName("com.zoho.work.drive.kit.features.FeaturesModule")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /**
     * Checks if the `PreviewModule` is available in the classpath.
     *
     * @return `true` if `PreviewModule` exists, `false` otherwise.
     */
    fun isPreviewModuleAvailable(): Boolean = try {
        Class.forName("com.zoho.work.drive.kit.viewer.PreviewModule")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

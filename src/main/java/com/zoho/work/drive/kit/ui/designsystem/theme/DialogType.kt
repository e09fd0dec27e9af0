package com.zoho.work.drive.kit.ui.designsystem.theme

/**
 * Defines semantic types of dialogs for consistent theming.
 */
enum class DialogType {
    /** Standard dialog. */
    STANDARD,
    
    /** Dialog for destructive actions. */
    DESTRUCTIVE
}

package common

/**
 * The editor's theme; mode is the number the toolbar and the editor page take.
 */
enum class ThemeMode(val mode: Int) {
    LIGHT(0),
    DARK(1),
    SYSTEM(2);

    companion object {
        @JvmStatic
        fun light(): Int = LIGHT.mode
    }
}

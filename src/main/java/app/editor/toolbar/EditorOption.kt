/*
 * Holds one editor toolbar entry: its icon, action code, layout type and tint color, plus an
 * enabled flag and a state value that the toolbar adapter reads and overwrites.
 */
package app.editor.toolbar

class EditorOption {

    var iconRes = 0
        private set
    private var group = 0
    var action: Int = 0
        private set
    var type: Int = 0
        private set

    var state = 0
    private var flags: Int = 0
    var enabled: Boolean = true
    var color: Int = 0



    constructor(iconRes: Int, group: Int, action: Int, type: Int, color: Int) {
        this.iconRes = iconRes
        this.action = action
        this.group = group
        this.type = type
        this.color = color
    }

    constructor(iconRes: Int, group: Int, action: Int, type: Int,flags: Int, color: Int, state: Int) {
        this.type = type
        this.iconRes = iconRes
        this.action = action
        this.group = group
        this.flags = flags
        this.color = color
        this.state = state
    }

    /**
     * Only the type is set, so icon, action, group and color stay 0, and enabled stays true.
     */
    constructor(type: Int) {
        this.type = type
    }

    companion object

}

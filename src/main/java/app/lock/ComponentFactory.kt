package app.lock

/**
 * The styleable ids of the chip flow layout (its gravity, and each child's layout gravity).
 */
object ComponentFactory {
    val FlowLayout: IntArray = R.styleable.FlowLayout
    val FlowLayout_android_gravity: Int = R.styleable.FlowLayout_android_gravity
    val FlowLayout_Layout: IntArray = R.styleable.FlowLayout_Layout
    val FlowLayout_Layout_android_layout_gravity: Int = R.styleable.FlowLayout_Layout_android_layout_gravity
}

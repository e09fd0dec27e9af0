/*
 * Integer x/y pair that defaults to 0,0 and prints as Point(x=…, y=…).
 */
package app.util

data class Point2(val x: Int = 0, val y: Int = 0) {
    override fun toString(): String = "Point(x=$x, y=$y)"
}

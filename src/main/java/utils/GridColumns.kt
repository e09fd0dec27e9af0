package utils

import unnamed.ScreenSize

/** Grid cells are 200 dp wide (NotecardGridView): as many as fit the width, at least one; a list has one. */
fun gridColumnCount(screenSize: ScreenSize, isList: Boolean): Int =
    if (isList) 1 else maxOf(1, screenSize.widthDp / 200)

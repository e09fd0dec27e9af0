/*
 * Contract for a recognised shape, exposing its kind as a Shapes value.
 */
package com.library.shaperecognition.models

import com.library.shaperecognition.Shapes

interface Shape {
    val name: Shapes
}

/*
 * Sealed set of shape-recognition results: each subclass fixes the preset geometry it stands for
 * and carries the transform built for it, so code can match on the subclass. Triangle also carries
 * a modifier list and Arc carries the scribbled points, and only those two subclasses hold
 * anything beyond the geometry and transform.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition

import Show.Fields.GeometryField.PresetShapeGeometry

import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbledData

sealed class RecognisedShapes(
    val presetShapeGeometry: PresetShapeGeometry,
    val transform: Transform
) {
    class Line(transform: Transform) : RecognisedShapes(
        presetShapeGeometry = PresetShapeGeometry.LINE,
        transform = transform
    )

    class Oval(transform: Transform) : RecognisedShapes(
        presetShapeGeometry = PresetShapeGeometry.OVAL,
        transform = transform
    )

    class Rect(transform: Transform) : RecognisedShapes(
        presetShapeGeometry = PresetShapeGeometry.RECT,
        transform = transform
    )

    /**
     * ShapeRecognitionUtil fills modifiersList with a single value, the apex offset as a fraction
     * of the base length.
     */
    class Triangle(transform: Transform, val modifiersList: List<Float>) :
        RecognisedShapes(
            presetShapeGeometry = PresetShapeGeometry.ISOSCELES_TRIANGLE,
            transform = transform
        )

    class Arc(transform: Transform, val scribbledData: ScribbledData) : RecognisedShapes(
        presetShapeGeometry = PresetShapeGeometry.ARC,
        transform = transform
    )
}

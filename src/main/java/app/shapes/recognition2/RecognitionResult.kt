package app.shapes.recognition2

import com.library.shaperecognition.Shapes

/**
 * As a data class, two results are equal when shape, accuracy and timeTaken all match.
 */
data class RecognitionResult(
    val shape: Shapes,        // The shape type
    val accuracy: Float,
    val timeTaken: Int,       // Time taken for recognition
)

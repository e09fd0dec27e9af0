package app.arrow

import android.graphics.PointF
import app.shapes.recognition2.CircleShape
import app.shapes.recognition2.FreeFormShape
import app.shapes.recognition2.RecognitionResult
import com.library.shaperecognition.Shapes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.cos
import kotlin.math.sin

/**
 * A scribbled stroke that the classifier calls a circle is fitted by the conic least-squares fit
 * (commons-math3's eigen decomposition): the circle shape gets the stroke's centre and radius.
 */
@RunWith(RobolectricTestRunner::class)
class ShapeFitterTest {

    @Test
    fun recognisedCircleIsFittedToTheStroke() {
        // a slightly wobbly hand-drawn circle of radius 100 around (200, 300)
        val stroke = ArrayList((0 until 64).map { i ->
            val a = 2 * Math.PI * i / 64
            val r = 100 + if (i % 2 == 0) 1.5 else -1.5
            PointF((200 + r * cos(a)).toFloat(), (300 + r * sin(a)).toFloat())
        })

        val shape = ShapeFitter(RecognitionResult(Shapes.Circle, 0.9f, 4), stroke)
            .fit(listOf(stroke.first(), stroke.last()))

        assertTrue("fitted as $shape", shape is CircleShape)
        shape as CircleShape
        assertEquals(100.0, shape.radius, 2.0)
        assertEquals(200f, shape.center.x, 2f)
        assertEquals(300f, shape.center.y, 2f)
    }

    @Test
    fun straightStrokeFallsBackToFreeForm() {
        // a straight stroke down the left edge: the fit's normal matrix is singular
        val stroke = ArrayList((0 until 20).map { i -> PointF(0f, 100f + 10f * i) })

        val shape = ShapeFitter(RecognitionResult(Shapes.Circle, 0.9f, 4), stroke)
            .fit(listOf(stroke.first(), stroke.last()))

        assertTrue("fitted as $shape", shape is FreeFormShape)
    }
}

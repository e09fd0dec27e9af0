package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * The vertices sit above, left of, below and right of the centre, each semiDiagonalLength away.
 */
private fun Canvas.drawDiamond(cX: Float, cY: Float, semiDiagonalLength: Float, paint: Paint) {
    val path = Path()
    path.moveTo(cX, cY - semiDiagonalLength)
    path.lineTo(cX - semiDiagonalLength, cY)
    path.lineTo(cX, cY + semiDiagonalLength)
    path.lineTo(cX + semiDiagonalLength, cY)
    path.close()
    drawPath(path,paint)
}

/**
 * A side of 10 reaches 5 from the centre each way.
 */
private fun Canvas.drawSquare(cX: Float,cY: Float,side: Float,paint: Paint){
   val sl =  side / 2
    drawRect(cX - sl, cY - sl, cX + sl, cY + sl, paint)
}

private fun Canvas.drawThunder(cx: Float,cy: Float,side: Float,paint: Paint){
    // With a side of 35, the strokes span 7 horizontally and 10 vertically.
    val two = side / 5
    val three = side / 3.5f

    drawLine(cx-two,cy,cx,cy-three,paint)
    drawLine(cx+two,cy,cx-two,cy,paint)
    drawLine(cx+two,cy,cx,cy+three,paint)
}

package com.library.shaperecognition

/**
 * The kinds of shape a scribble is recognised as; the classifier's labels are these names.
 */
enum class Shapes {
    Circle,
    Ellipse,
    Arc,
    Triangle,
    Square,
    Rectangle,
    Line,
    Semicircle,
    Rhombus,
    Pentagon,
    Parallelogram,
    Hexagon,
    Heart,
    Cloud,
    StarCrissCross,
    StarOutlined,
    FreeForm,
    LineArrowHeadFirst,
    LineArrowHeadLast,
    LineArrowHeadDouble,
    ArcArrowHeadFirst,
    ArcArrowHeadLast,
    ArcArrowHeadDouble
}

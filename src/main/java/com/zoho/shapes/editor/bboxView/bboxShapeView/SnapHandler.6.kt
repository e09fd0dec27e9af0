package com.zoho.shapes.editor.bboxView.bboxShapeView

class SnapHandler {
    private var hMoveAllowance: Float = 0.0f
    private var vMoveAllowance: Float = 0.0f
    private var hResizeAllowance: Float = 0.0f
    private var vResizeAllowance: Float = 0.0f
    private var initialHeight: Float = 0.0f
    private var initialWidth: Float = 0.0f
    private var rotation: Float = 0.0f

    /**
     * Picks the nearest snap lines for a resize from an edge candidate (h, v) and a centre
     * candidate (cH, cV) per axis. Each entry maps a grid position to a range, and a null entry
     * means that candidate is absent. Returns the horizontal and vertical hits as (position,
     * modified range) pairs.
     */
    private fun nearestGrid(
        cH: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        cV: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        h: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        v: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        oCH: Float,
        oCV: Float,
        oH: Float,
        oV: Float,
        cHR: Pair<Float, Float>,
        cVR: Pair<Float, Float>,
        pOrNBool: Boolean
    ): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        val hList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        val vList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        var aBSxD1 = 0.0f
        val needfulHeight: Float
        val needfulWidth: Float
        // At 90 or 270 degrees the ratio is initialHeight / initialWidth, otherwise initialWidth /
        // initialHeight; for 100 x 50 that is 2 or 0.5.
        if (rotation == 90.0f || rotation == 270.0f) {
            needfulHeight = this.initialHeight
            needfulWidth = this.initialWidth
        } else {
            needfulWidth = this.initialHeight
            needfulHeight = this.initialWidth
        }
        val ratio = needfulHeight / needfulWidth
        h?.also {
            hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
            // The offset from the edge candidate sets the starting allowance.
            aBSxD1 = oH - it.key
        }
        cH?.also {
            if (hList.size > 0) {
                // The centre offset is doubled before it is compared with an edge offset. Offsets
                // within 0.005 of each other keep both lines, and a strictly closer one replaces
                // the list.
                if (kotlin.math.abs(2 * (oCH - it.key) - aBSxD1) < 0.005f) {
                    hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
                } else if (kotlin.math.abs(2 * (oCH - it.key)) < kotlin.math.abs(
                        aBSxD1
                    )
                ) {
                    hList.clear()
                    hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
                    aBSxD1 = 2 * (oCH - it.key)
                }
            } else {
                hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
                aBSxD1 = 2 * (oCH - it.key)
            }
        }

        // Converts the horizontal allowance to the other axis through the ratio. With ratio 0.5,
        // an allowance of 10 becomes 5, or -5 when pOrNBool is false.
        var aBSxD2 = aBSxD1 * ratio
        aBSxD2 = if (pOrNBool) {
            aBSxD2
        } else {
            -(aBSxD2)
        }

        v?.also {
            if (hList.size > 0) {
                if (kotlin.math.abs(oV - it.key - aBSxD2) < 0.005f) {
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                } else if (kotlin.math.abs(oV - it.key) < kotlin.math.abs(
                        aBSxD2
                    )
                ) {
                    // A closer vertical edge drops the horizontal hits, so only lines on one axis
                    // survive.
                    hList.clear()
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                    aBSxD2 = oV - it.key
                }
            } else {
                vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                aBSxD2 = oV - it.key
            }
        }
        cV?.also {
            // The centre candidate is taken outright only when neither axis has a hit yet.
            if (hList.size <= 0 && vList.size <= 0) {
                vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                aBSxD2 = 2 * (oCV - it.key)
            } else {
                if (kotlin.math.abs(2 * (oCV - it.key) - aBSxD2) < 0.005f) {
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                } else if (kotlin.math.abs(2 * (oCV - it.key)) < kotlin.math.abs(
                        aBSxD2
                    )
                ) {
                    hList.clear()
                    vList.clear()
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                    aBSxD2 = 2 * (oCV - it.key)
                }
            }
        }
        // If every candidate is null, this stays at zero.
        hResizeAllowance = aBSxD2

        return Pair(hList, vList)
    }

    /**
     * Same selection for one moving axis. eG1 and eG2 are edge candidates on that axis, tG is the
     * edge candidate on the other axis, and cG is a centre candidate scored against the other
     * axis.
     */
    private fun nearestGrid(
        cG: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        tG: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        eG1: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        eG2: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        oCG: Float,
        oTG: Float,
        oEG1: Float,
        oEG2: Float,
        cHR: Pair<Float, Float>,
        cVR: Pair<Float, Float>,
        verticalMotion: Boolean,
        pOrNBool: Boolean
    ): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        val tList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        val eList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        var surroundingAllowance = 0.0f
        val needfulHeight: Float
        val needfulWidth: Float
        if (rotation == 90.0f || rotation == 270.0f) {
            needfulHeight = this.initialHeight
            needfulWidth = this.initialWidth
        } else {
            needfulWidth = this.initialHeight
            needfulHeight = this.initialWidth
        }
        val ratio = needfulHeight / needfulWidth
        // Edge hits use the range of the moving axis and the other hits use the opposite range.
        val modifyEG = if (verticalMotion) cVR else cHR
        val modifyTG = if (verticalMotion) cHR else cVR

        eG1?.also {
            eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
            // The first edge offset is negated, unlike eG2, so the two edges are scored with
            // opposite signs.
            surroundingAllowance = -(oEG1 - it.key)
        }
        eG2?.also {
            if (eList.size > 0) {
                if (kotlin.math.abs(oEG2 - it.key - surroundingAllowance) < 0.005f) {
                    eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
                } else if (kotlin.math.abs(oEG2 - it.key) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    eList.clear()
                    eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
                    surroundingAllowance = oEG2 - it.key
                }
            } else {
                eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
                surroundingAllowance = oEG2 - it.key
            }
        }

        // Edge offsets are doubled and mapped to the other axis. With ratio 2, an offset of 3
        // gives 3 when moving vertically and 12 otherwise.
        surroundingAllowance = if (verticalMotion) {
            2 * surroundingAllowance / ratio
        } else {
            2 * surroundingAllowance * ratio
        }
        surroundingAllowance = if (pOrNBool) {
            surroundingAllowance
        } else {
            -(surroundingAllowance)
        }

        tG?.also {
            if (eList.size > 0) {
                if (kotlin.math.abs(oTG - it.key - surroundingAllowance) < 0.005f) {
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                } else if (kotlin.math.abs(oTG - it.key) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    eList.clear()
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                    surroundingAllowance = oTG - it.key
                }
            } else {
                tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                surroundingAllowance = oTG - it.key
            }
        }
        cG?.also {
            if (eList.size <= 0 && tList.size <= 0) {
                tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                surroundingAllowance = 2 * (oCG - it.key)
            } else {
                if (kotlin.math.abs(2 * (oCG - it.key) - surroundingAllowance) < 0.005f) {
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                } else if (kotlin.math.abs(2 * (oCG - it.key)) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    eList.clear()
                    tList.clear()
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                    surroundingAllowance = 2 * (oCG - it.key)
                }
            }
        }
        if (verticalMotion)
            vResizeAllowance = surroundingAllowance
        else hResizeAllowance = surroundingAllowance

        // Vertical motion returns the other-axis hits first, so the first list always holds the
        // hits applied with cHR.
        return if (verticalMotion)
            Pair(tList, eList)
        else
            Pair(eList, tList)
    }

    /**
     * Generic three-candidate pick. entry3 seeds the list, entry2 and entry1 then tie or replace
     * it, and the winning offset is stored in the allowance selected by isVertical and isResize.
     */
    private fun nearestGrid(
        entry1: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        entry2: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        entry3: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        origin1: Float,
        origin2: Float,
        origin3: Float,
        currentPosition: Pair<Float, Float>,
        isVertical: Boolean,
        isResize: Boolean,
        modifiedRange: Pair<Float, Float>.(Pair<Float, Float>) -> Pair<Float, Float>
    ): ArrayList<Pair<Float, Pair<Float, Float>>> {
        val entry1List: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        if (!isVertical) {
            entry1.toString()
            entry2.toString()
            entry3.toString()
        }

        var surroundingAllowance = 0.0f
        entry3?.also {
            entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
            surroundingAllowance = origin3 - it.key
        }
        entry2?.also {
            if (entry1List.size > 0) {
                // The tie tolerance here is 0.0005, ten times tighter than in the other overloads.
                if (kotlin.math.abs(origin2 - it.key - surroundingAllowance) < 0.0005f) {
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                } else if (kotlin.math.abs(origin2 - it.key) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    entry1List.clear()
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                    surroundingAllowance = origin2 - it.key
                }
            } else {
                entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                surroundingAllowance = origin2 - it.key
            }
        }
        entry1?.also {
            // During a resize, the entry1 offset counts double. An offset of 4 scores 8, while a
            // move scores 4.
            val pBSxD2 = if (isResize) {
                val correspondingDimension1 = origin1 - it.key
                2 * correspondingDimension1
            } else {
                origin1 - it.key
            }

            if (entry1List.size > 0) {
                if (kotlin.math.abs(pBSxD2 - surroundingAllowance) < 0.0005f) {
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                } else if (kotlin.math.abs(pBSxD2) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    entry1List.clear()
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                    surroundingAllowance = pBSxD2
                }
            } else {
                entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                surroundingAllowance = pBSxD2
            }
        }
        if (isVertical) {
            if (isResize) {
                hResizeAllowance = surroundingAllowance
            } else
                hMoveAllowance = surroundingAllowance
        } else {
            if (isResize) {
                vResizeAllowance = surroundingAllowance
            } else vMoveAllowance = surroundingAllowance
        }

        return entry1List
    }

    /**
     * Zero when the point (x, y) lies on x = aspectRatio * y. getXVal and getYVal invert each
     * other; with aspectRatio 2, y = 3 gives x = 6 and back.
     */
    private fun lineFunction(x: Float, y: Float, aspectRatio: Float): Float = x - aspectRatio * y
    private fun getXVal(y: Float, aspectRatio: Float): Float = aspectRatio * y
    private fun getYVal(x: Float, aspectRatio: Float): Float = x / aspectRatio
}

/*
 * Tracks a visible or hidden flag for every index in a fixed range, stored as an array of BitSet
 * chunks in which a set bit means visible. The sizing constructor picks a chunk width near the
 * square root of the maximum and starts every flag as visible. hide and show change flags in
 * place, while insert and delete shift all later flags up or down across chunk boundaries without
 * changing the chunk count, so flags pushed past the end are lost. Counting and the next/previous
 * searches map an index to chunk index/bitSetSize and bit index%bitSetSize, then scan chunk by
 * chunk.
 */
package com.zoho.sheet.android.data.workbook.sheet

import com.zoho.sheet.android.utils.ZSLogger

import java.util.BitSet

import kotlin.math.sqrt

/**
 * The empty primary constructor leaves visibilityBitSet unset; both secondary constructors
 * delegate to it and assign the array before returning.
 */
class VisibleImpl(): Visible {

    var bitSetSize: Int = 8 // default number of bits per bit set
    /**
     * Chunk i holds the flags for indices i*bitSetSize until (i+1)*bitSetSize; this class only
     * touches bits below bitSetSize, which the search methods rely on.
     */
    lateinit var visibilityBitSet: Array<BitSet?>

    // side length of the square closest to maxLimit
    private fun get2ndDimension(maxLimit: Int): Int {
        val x = sqrt(maxLimit.toDouble()).toInt()
        // Example: 20 gives x = 4, and 20-16 = 4 is less than 25-20 = 5, so 4 is returned; 21
        // gives 5 >= 4, so 5. A tie rounds up.
        if (x * x != maxLimit && maxLimit - x * x >= (x + 1) * (x + 1) - maxLimit) {
            return x + 1
        }
        return x
    }

    companion object {
        private const val TAG = "TESTVISIBLEIMPL"
    }

    constructor(max: Int) : this() {
        this.bitSetSize = get2ndDimension(max)
        ZSLogger.LOGD(TAG, "bitSetSize : " + bitSetSize + " ")
        // Ceiling of max/bitSetSize; the max == 0 check skips the division when bitSetSize is 0.
        // Example: max 21 with bitSetSize 5 gives 5 chunks, a capacity of 25 indices.
        val length = if (max == 0) 0 else max / bitSetSize + if (max % bitSetSize == 0) 0 else 1
        this.visibilityBitSet = Array(length){
            null
        }
        initialize()
    }

    private fun initialize(){
        val length = visibilityBitSet.size
        for(i in 0 until length){
            visibilityBitSet[i] = BitSet()
            // Sets bits 0 to bitSetSize-1, so every index starts visible.
            visibilityBitSet[i]!!.set(0,bitSetSize)
        }
    }

    /**
     * Each chunk is cloned, so later changes to either object leave the other unchanged.
     */
    constructor(visible: VisibleImpl): this(){
        visibilityBitSet = Array(visible.visibilityBitSet.size) {
            visible.visibilityBitSet[it]?.clone() as BitSet?
        }
        bitSetSize = visible.bitSetSize
    }

    override fun getClone(): Visible {
        return VisibleImpl(this)
    }


    /**
     * Removes count flags at index by copying each flag from count places further on, walking
     * upward so each source is read before it is overwritten, then marks the last count positions
     * visible. Example: bitSetSize 4, flags 1101 1111 from index 0, delete(1, 1) gives 1011 1111.
     */
    override fun delete(index: Int, count: Int) {
        val end = (visibilityBitSet.size) * bitSetSize - count
        for (k in index until end) {
            // Flipping only when the two flags differ copies the source flag into place.
            if (visibilityBitSet[k / bitSetSize]!!.get(k % bitSetSize) !=
                visibilityBitSet[(k + count) / bitSetSize]!!.get((k + count) % bitSetSize)
            ) {
                visibilityBitSet[k / bitSetSize]!!.flip(k % bitSetSize)
            }
        }
        for (j in ((visibilityBitSet.size) * bitSetSize - count) until ((visibilityBitSet.size) * bitSetSize)) {
            visibilityBitSet[j / bitSetSize]!!.set(j % bitSetSize)
        }
    }

    /**
     * Counts visible indices in the inclusive range startIdx..endIdx from the cardinality of each
     * chunk's covered bits. Example: bitSetSize 4, range 2..9 reads bits 2-3 of chunk 0, all of
     * chunk 1 and bits 0-1 of chunk 2. Returns 0 when endIdx lies in an earlier chunk.
     */
    override fun getVisibleCount(startIdx: Int, endIdx: Int): Int {
        var leftBitSetStart: Int = startIdx / bitSetSize
        var rightBitSetEnd: Int = endIdx / bitSetSize
        var lastIdx: Int = 0
        if (leftBitSetStart <= rightBitSetEnd) {
            for (bitSetIdx in leftBitSetStart..rightBitSetEnd) {
                lastIdx = lastIdx + (
                        when (bitSetIdx) {
                            leftBitSetStart -> {
                                // When both ends share a chunk, this branch matches before
                                // rightBitSetEnd, so the range is cut at both offsets.
                                if (leftBitSetStart == rightBitSetEnd){
                                    visibilityBitSet[leftBitSetStart]?.get(startIdx % bitSetSize, endIdx % bitSetSize + 1)?.cardinality() ?: 0
                                } else {
                                    visibilityBitSet[leftBitSetStart]?.get(startIdx % bitSetSize, bitSetSize)?.cardinality() ?: 0
                                }
                            }
                            rightBitSetEnd -> {
                                visibilityBitSet[rightBitSetEnd]?.get(0, endIdx % bitSetSize + 1)?.cardinality() ?: 0
                            }
                            else -> {
                                visibilityBitSet[bitSetIdx]?.get(0, bitSetSize)?.cardinality() ?: 0
                            }
                        }
                        )
            }
            return lastIdx
        } else {
            return 0
        }
    }

    /**
     * Clears flags index until index+count; show is the inverse.
     */
    override fun hide(index: Int, count: Int) {
        for (k in index until index + count) {
            visibilityBitSet[k / bitSetSize]!!.clear(k % bitSetSize)
        }
    }

    /**
     * Opens count visible positions at index by moving each flag count places up, walking down
     * from the last position so sources are read before being overwritten. If index+count is past
     * the last position, nothing moves. Example: bitSetSize 4, flags 1011 0111, insert(1, 1) gives
     * 1101 1011.
     */
    override fun insert(index: Int, count: Int) {
        var decrStartIndx: Int = 0
        var decrEndIdx: Int = 0
        decrStartIndx = (visibilityBitSet.size) * bitSetSize - 1
        decrEndIdx = index + count
        if (decrEndIdx <= decrStartIndx) {
            for (k in decrStartIndx downTo decrEndIdx)
            {
                if (visibilityBitSet[k / bitSetSize]!!.get(k % bitSetSize) !=
                    visibilityBitSet[(k - count) / bitSetSize]!!.get((k - count) % bitSetSize)
                ) {
                    visibilityBitSet[k / bitSetSize]!!.flip(k % bitSetSize)
                }
            }
        }
        for (k in index until index + count) {
            visibilityBitSet[k / bitSetSize]!!.set(k % bitSetSize)
        }
    }

    override fun isVisible(index: Int): Boolean {
        return visibilityBitSet[index / bitSetSize]!!.get(index % bitSetSize)
    }

    /**
     * Returns the first hidden index after index, or -1 if none before capacity; the first chunk
     * is searched from (index+1)%bitSetSize, later chunks from bit 0.
     */
    override fun nextNonVisible(index: Int): Int {
        var idx: Int = index + 1
        var indxOfBitSet: Int = idx / bitSetSize
        for (element in indxOfBitSet until visibilityBitSet.size){
            if (indxOfBitSet == element) {
                // nextClearBit yields bitSetSize when the rest of the bit set is visible
                val nxtInvisibleElemIndex = visibilityBitSet[element]!!.nextClearBit(idx % bitSetSize)
                val nextInvisibleIdx = nxtInvisibleElemIndex.toInt()
                if (nextInvisibleIdx < bitSetSize) {
                    idx = element * bitSetSize + nextInvisibleIdx
                    return idx
                }
            } else {
                val nxtInvisibleElemIndex = visibilityBitSet[element]!!.nextClearBit(0)
                val i = nxtInvisibleElemIndex.toInt()
                if (i < bitSetSize) {
                    idx = element * bitSetSize + nxtInvisibleElemIndex.toInt()
                    return idx
                }
            }
        }
        return -1
    }

    /**
     * Returns the first visible index after index, or -1 if none before capacity.
     */
    override fun nextVisible(index: Int): Int {
        var idx: Int = index + 1
        var indxOfBitSet: Int = idx / bitSetSize
        for (element in indxOfBitSet until visibilityBitSet.size){
            if (indxOfBitSet == element) {
                // length() is one past the highest set bit, so when it is at or below the offset
                // no visible index remains in this chunk.
                if (visibilityBitSet[element]!!.length().toInt() <= idx % bitSetSize) {
                    continue
                } else {
                    val nxtSetBit = visibilityBitSet[element]!!.nextSetBit(idx % bitSetSize)
                    if (nxtSetBit.toInt() != -1) {
                        idx = element * bitSetSize + nxtSetBit.toInt()
                        return idx
                    }
                }
            } else {
                val nxtSetBit = visibilityBitSet[element]!!.nextSetBit(0)
                if (nxtSetBit.toInt() != -1) {
                    idx = element * bitSetSize + nxtSetBit.toInt()
                    return idx
                }
            }
        }
        return -1
    }


    /**
     * Searches backward from index-1 for a hidden index, returning -1 when none. For index 0,
     * startIndeX is -1, which gives chunk 0 and remainder -1, so that chunk is skipped and -1 is
     * returned.
     */
    override fun prevNonVisible(index: Int): Int {
        var startIndeX: Int = index - 1
        var indxOfBitSet: Int = startIndeX / bitSetSize
        for (element in indxOfBitSet.downTo(0)) {
            if (indxOfBitSet == element) {
                if ((startIndeX % bitSetSize) <= -1) {
                    continue
                } else {
                    val prevSetBit = visibilityBitSet[element]!!.previousClearBit(startIndeX % bitSetSize)
                    if (prevSetBit.toInt() != -1) {
                        startIndeX = element * bitSetSize + prevSetBit.toInt()
                        return startIndeX
                    }
                }
            } else {
                // Earlier chunks are searched from their last bit, bitSetSize-1.
                val prevClrIdx = visibilityBitSet[element]!!.previousClearBit(bitSetSize - 1)
                if (prevClrIdx.toInt() != -1) {
                    startIndeX = element * bitSetSize + prevClrIdx.toInt()
                    return startIndeX
                }
            }
        }
        return -1;
    }

    /**
     * Same backward walk as prevNonVisible, looking for a set bit instead of a clear one.
     */
    override fun prevVisible(index: Int): Int {
        var startIndeX: Int = index - 1
        var indxOfBitSet: Int = startIndeX / bitSetSize
        for (element in indxOfBitSet.downTo(0)) {
            if (indxOfBitSet == element) {
                if ((startIndeX % bitSetSize) <= -1) {
                    continue
                } else {
                    val prevSetBit = visibilityBitSet[element]!!.previousSetBit(startIndeX % bitSetSize)
                    if (prevSetBit.toInt() != -1) {
                        startIndeX = element * bitSetSize + prevSetBit.toInt()
                        return startIndeX
                    }
                }
            } else {
                val prevSetBit = visibilityBitSet[element]!!.previousSetBit(bitSetSize - 1)
                if (prevSetBit.toInt() != -1) {
                    startIndeX = element * bitSetSize + prevSetBit.toInt()
                    return startIndeX
                }
            }
        }
        return -1;
    }

    override fun show(index: Int, count: Int) {
        for (i in index until index + count) {
            visibilityBitSet[i / bitSetSize]!!.set(i % bitSetSize)
        }
    }


}

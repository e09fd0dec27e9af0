/*
 * Stores the start position of each of a fixed number of cells along one axis, split into roughly
 * square packs so that a lookup is one header read plus one in-pack offset. Each header entry
 * holds the absolute position where a later pack starts, and the last entry holds the end of the
 * axis. The top rows hold offsets relative to their pack's header, except pack 0, which is stored
 * absolute. Edits such as resize, insert and delete first write absolute values into the top rows,
 * then rebase them on refreshed headers. The cell count never changes: insert pushes trailing
 * cells off the end, and delete refills the tail with defaultValue.
 */
package com.zoho.sheet.android.data.workbook.sheet

/**
 *
 * defaultValue We ignore the decimal value of defaultDimension
 * top holds the dimension of the row/col after taking offset away from header row.
 */
class AxisImpl : Axis {

    /**
     * Number of cells on the axis; predictArrayDimensions picks size (pack count) and packSize so
     * that size * packSize covers it.
     */
    private var total = 0
    private var defaultValue = 0
    private var packSize = 0
    private var size = 0
    private lateinit var top: Array<FloatArray?>
    /**
     * header[k] is the absolute position of the first cell of pack k + 1; header[size - 1] is the
     * end of the axis, the position of index total.
     */
    private lateinit var header: FloatArray
    private var storedValue = 0

    constructor()

    /**
     * Every position starts at zero, so cells measure 0 until setDimension or setValue fills them.
     * Requires total >= 1: with 0, predictArrayDimensions returns (0, 0) and header[0] is out of
     * range.
     */
    constructor(total: Int, defaultValue: Int) : this() {
        this.total = total
        this.defaultValue = defaultValue
        val sizePair = predictArrayDimensions(total)
        packSize = sizePair.second
        size = sizePair.first
        top = Array(sizePair.first) {
            FloatArray(packSize)
        }
        header = FloatArray(size)
        header[0] = 0f
        top[0]!![0] = header[0]
    }

    /**
     * Linear scan over pack starts that returns the pack whose start <= number < next pack start.
     * A negative number gives pack 0, and anything past the last pack start falls through to size
     * - 1.
     */
    private fun headerArraySearch(number: Float): Int {
        var headerIndex = -1
        for (i in 0..size - 2) {
            if (number >= getPosition(packSize * i) && number < getPosition(packSize * (i + 1))) {
                headerIndex = i
                break
            }
            if (number < getPosition(packSize * i)) {
                headerIndex = i
                break
            }
            headerIndex = -1
            continue
        }
        if (headerIndex == -1) {
            headerIndex = size - 1
        }
        return headerIndex
    }

    /**
     * Returns the absolute index of the cell in the pack whose span holds number; if no span
     * matches, it returns the pack's last index clamped to total - 1. Example: packSize 3, cells
     * 20 wide, number 45 in pack 0: spans 0-20 and 20-40 miss, so index 2 (40-60) is returned.
     */
    private fun tailArraySearch(number: Float, headerIndex: Int): Int {
        var tailIndex = -1
        val offset = headerIndex * packSize
        for (i in 0..packSize - 2) {
            val headerVal = (getPosition(offset + i).toFloat())
            if (number >= headerVal && number < getPosition(i + 1 + offset)) {
                tailIndex = i + offset
                break
            }
            if (number < headerVal) {
                tailIndex = i
                break
            }
            tailIndex = -1
            continue
        }
        if (tailIndex == -1)
            tailIndex = offset + packSize - 1
        if (tailIndex >= total)
            return total - 1
        return tailIndex
    }


    override fun getClone(): Axis {
        return AxisImpl(this)
    }

    /**
     * Gives each cell in [start, start + count) the new dimension and moves every later position
     * by headerOffset, the summed change. Example: packSize 3, cells 20 wide, resize(1, 1, 30):
     * headerOffset is 10, headers 60/120/180 become 70/130/190, and top[0][2] becomes 20 + 30 =
     * 50.
     */
    override fun resize(start: Int, count: Int, dimension: Float) {
        var headerOffset = 0
        val finishIndex = start + count
        for (parentOffset in start until finishIndex) {
            headerOffset += dimension.toInt() - getDimension(parentOffset)
        }

        /* Inner Arrays of present arrays */
        val p: Int
        val pEnd: Int
        val pmax = finishIndex + 1 // Cell changes summation from next cell on row

        /* From pmax till the end of its pack we shift by the difference */
        if (pmax % packSize != 0) {
            p = pmax
            pEnd = packSize - pmax % packSize + pmax
        } else {
            // When pmax starts a new pack, no in-pack cells need shifting; later packs move
            // through the header loop below.
            p = 0
            pEnd = 0
        }
        var fillIndex = p
        while (fillIndex < pEnd && fillIndex < total) {
            // This is stored temporarily as an absolute position plus the offset; the last loop
            // subtracts finishHeader to restore the in-pack form.
            top[fillIndex / packSize]!![fillIndex % packSize] = (getPosition(fillIndex) + headerOffset).toFloat()
            fillIndex++
        }

        /* After pmax simply using header array */
        val startHeader = finishIndex / packSize
        // If finishIndex lies exactly on the last pack boundary, startHeader equals size; clamping
        // to size - 1 still moves the axis end.
        val rowSize = if (startHeader == size) size - 1 else startHeader
        for (parentOffset in rowSize until size) {
            header[parentOffset] = header[parentOffset] + headerOffset
        }

        var parentOffset: Int
        var subOffset: Int
        var altStartHeader = 0

        /* Position of the first resized cell */
        var startTop = getPosition(start)

        /* Taking the top values in stored array for dimension conversion */
        for (i in start + 1..finishIndex) {
            // Chains positions start+1..finishIndex from startTop, one dimension apart. A pack's
            // first cell goes into its header entry, and other cells are stored relative to their
            // pack's header (altStartHeader).
            if (i < total) {
                if (i % packSize == 0 && i != 0) {
                    parentOffset = i / packSize - 1
                    header[parentOffset] = (startTop + dimension.toInt()).toFloat()
                    startTop = header[parentOffset].toInt()
                } else {
                    if (i / packSize != 0) {
                        parentOffset = i / packSize - 1

                        altStartHeader = header[parentOffset].toInt()

                    }
                    subOffset = i % packSize
                    top[i / packSize]!![subOffset] = (startTop + dimension.toInt() - altStartHeader).toFloat()
                    startTop = getPosition(i)
                }
            }

        }
        var finishHeader = 0

        // finishHeader is the start of the pack holding finishIndex (0 for pack 0), the base for
        // the cells shifted above.
        if (finishIndex / packSize != 0) {
            finishHeader = header[finishIndex / packSize - 1].toInt()
        }
        /* Making the shifted cells relative to their header again */
        for (i in p until pEnd) {
            if (i < total) {
                parentOffset = i / packSize
                subOffset = i % packSize
                top[parentOffset]!![subOffset] = top[parentOffset]!![subOffset] - finishHeader
            }
        }

    }

    /**
     * Raises the position of each index i by i * value, so every cell grows by value; this adds to
     * the current dimensions, while storedValue keeps only the last argument. Example: packSize 3,
     * value 5: header[0] gains 15 and top[1][1] gains 5, so index 4 moves by 20.
     */
    override fun setValue(value: Int) {
        storedValue = value
        var i = 1
        var fillIndex: Int
        while (i <= total) {
            if (i % packSize == 0) {

                fillIndex = i / packSize - 1

                header[fillIndex] = (header[i / packSize - 1] + i * value)

            } else {
                fillIndex = i % packSize
                top[i / packSize]!![fillIndex] =
                    top[i / packSize]!![i % packSize] + (i % packSize) * value
            }
            i++
        }
        // When total is a multiple of packSize, the loop already moved the end at i = total;
        // otherwise the end entry is moved here.
        if (total % packSize != 0) {
            header[size - 1] = header[size - 1] + total * value
        }
    }

    /**
     * Finds the pack first, then the cell inside it.
     */
    override fun getHeaderPosition(scrollPosition: Float): Int {
        val headerIndex = headerArraySearch(scrollPosition)
        return tailArraySearch(scrollPosition, headerIndex)
    }


    /**
     * Rebuilds positions start+1..start+count (stopping before total) as a chain, so cells
     * start..start+count-1 get the dimension; positions after the range are left as they were.
     * Example: packSize 3, setDimension(0, 9, 20) on 9 cells: header[0] = 40 + 20 = 60, header[1]
     * = 60 + 40 + 20 = 120, and the end becomes 160 + 20 = 180.
     */
    override fun setDimension(start: Int, count: Int, dimension: Float) {
        var offset: Int
        var parentOffset: Int
        var subOffset: Int
        val limit = start + count

        offset = start
        var parentfill: Int
        offset++


        for (i in offset..limit) {
            if (i >= total) {
                break
            }
            offset = i
            parentOffset = offset / packSize
            subOffset = offset % packSize
            if (subOffset == 0) {
                top[parentOffset]!![subOffset] = 0f
                // Pack 0 has no header of its own, so its absolute last offset is used directly.
                if (parentOffset == 1) {
                    parentfill = parentOffset - 1
                    header[parentfill] = top[parentfill]!![packSize - 1] + dimension
                } else if (parentOffset > 1) {
                    parentfill = parentOffset - 1
                    header[parentfill] =
                        (header[parentOffset - 2] + top[parentfill]!![packSize - 1]) + dimension
                }
            } else {
                top[parentOffset]!![subOffset] = top[parentOffset]!![subOffset - 1] + dimension
            }
        }
        // Index total has no top slot, so the end of the axis is written through updateBottom.
        if (limit == total) {
            updateBottom(dimension, total - 1)
        }
    }

    /**
     * Inserts count cells at start and pushes later cells down; the last count cells fall off the
     * end. Example: insert(1, 2, 10) on 9 cells 20 wide, packSize 3: positions become 0, 20, 30,
     * 40, 60, … and the end moves from 180 to 160.
     */
    override fun insert(start: Int, count: Int, dimension: Float) {
        val insertedDimension = count * dimension
        // Adding one cell at the last index only changes where the axis ends.
        if (count == 1 && start == total - 1) {
            updateBottom(dimension, start)
            return
        }
        val finishIndex = start + count
        // Cell total - count becomes the last cell, so the end is its old position plus the
        // inserted span.
        if (finishIndex != total) {
            updateBottom(insertedDimension, total - count)
        }
        var i = total - 1
        var parentOffset: Int
        var subOffset: Int
        var prevDimension: Float
        val endIndex = finishIndex + 1
        // Walking downward lets getPosition(i - count) read a still-relative slot before it is
        // overwritten with an absolute value.
        while (i >= endIndex) {
            parentOffset = i / packSize
            subOffset = i % packSize
            prevDimension = getPosition(i - count).toFloat()
            top[parentOffset]!![subOffset] = prevDimension + insertedDimension
            i--
        }
        prevDimension = getPosition(start).toFloat()
        var index = start + 1
        // The position of total lives in the header, which updateBottom writes below.
        while (index <= finishIndex && index < total) {
            parentOffset = index / packSize
            subOffset = index % packSize
            prevDimension = (prevDimension + dimension)
            top[parentOffset]!![subOffset] = prevDimension
            prevDimension = top[parentOffset]!![subOffset]
            index++
        }
        var fill: Int
        index = start + 1
        // A pack's first absolute value is copied into the previous header entry, and every cell
        // after pack 0 subtracts that header, leaving 0 at each pack start.
        while(index < total){
            parentOffset = index / packSize
            subOffset = index % packSize
            if (subOffset == 0 && parentOffset - 1 >= 0) {
                fill = parentOffset - 1

                header[fill] = top[parentOffset]!![subOffset]

            }
            if (parentOffset - 1 >= 0) {
                top[parentOffset]!![subOffset] = top[parentOffset]!![subOffset] - header[parentOffset - 1]
            }
            index++
        }
        /* Scrolling Bottom header */
        if (finishIndex == total) {
            updateBottom(insertedDimension, start)
        }
    }


    /**
     * Sets the axis end to modifiedCell's position plus dimension; since total never exceeds
     * header.size * packSize, both branches write the last header entry.
     */
    private fun updateBottom(dimension: Float, modifiedCell: Int) {
        val size = total / packSize
        if (size == header.size) {
            header[total / packSize - 1] = getPosition(modifiedCell) + dimension
        } else {
            header[header.size - 1] = getPosition(modifiedCell) + dimension
        }
    }

    /**
     * Removes cells [start, start + count) by moving later positions up by diff, their summed
     * dimensions, then refills the last count cells with defaultValue.
     */
    override fun delete(start: Int, count: Int) {

        var i: Int = start
        var shiftIndex: Int
        val limit = start + count
        var diff = 0

        while (i < limit) {
            diff += (getDimension(i))
            i++
        }
        i = start
        var parentOffset: Int
        var subOffset: Int
        var con: Float
        // Ascending order reads position i + count before that slot is overwritten; i + count ==
        // total reads the end stored in the header.
        while ((i + count) <= total) {
            parentOffset = i / packSize
            subOffset = i % packSize
            con = (getPosition(i + count) - diff).toFloat()
            top[parentOffset]!![subOffset] = con
            i++
        }
        shiftIndex = start
        while (shiftIndex + count <= total) {
            parentOffset = shiftIndex / packSize
            subOffset = shiftIndex % packSize
            if (parentOffset != 0) {
                if (subOffset == 0 && shiftIndex > 0 && top[parentOffset]!![subOffset] != 0f) {
                    header[parentOffset - 1] = top[parentOffset]!![0]
                }
                top[parentOffset]!![subOffset] = (top[parentOffset]!![subOffset] - header[parentOffset - 1])
            }
            shiftIndex++
        }
        // Because this range reaches total, setDimension also rewrites the axis end.
        setDimension(total - count, count, defaultValue.toFloat())
    }


    override fun getDimension(index: Int): Int {
        return getPosition(index + 1) - getPosition(index)
    }

    /**
     * Pack 0 is read absolute; index size * packSize and index total read the end header; indices
     * past total extend it by defaultValue per cell; any other index adds its pack's header to its
     * in-pack offset.
     */
    override fun getPosition(index: Int): Int {

       when {
            index / packSize == 0 -> {
                return top[index / packSize]!![index % packSize].toInt()
            }
            index / packSize == size && index % packSize == 0 -> {
                return header[index / packSize - 1].toInt()
            }
            index > total -> {
                return header[size - 1].toInt() + (index - total) * defaultValue
            }
            index == total -> {
                return (header[size - 1]).toInt()
            }
            else -> {
                return (header[index / packSize - 1] + top[index / packSize]!![index % packSize]).toInt()
            }
        }
    }

    override fun getValue(): Int {
        return storedValue
    }

    /**
     * Copies header and every top row, so edits to the clone leave this axis unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    constructor(axis: AxisImpl) : this() {
        total = axis.total
        size = axis.size
        storedValue = axis.storedValue
        packSize = axis.packSize
        defaultValue = axis.defaultValue
        header = axis.header.clone()
        top = Array(axis.top.size) { axis.top[it]?.clone() }
    }

    /*
     * Splits maxLimit into a (pack count, pack size) pair close to a square.
     */
    override fun predictArrayDimensions(maxLimit: Int): Pair<Int, Int> {
        // Returns (pack count, pack size) with a product of at least maxLimit. Example: 10 is
        // nearer 9 than 16, so b = 3 and a = ceil(10 / 3) = 4, giving (4, 3); 14 is nearer 16,
        // giving (4, 4).
        val b: Int = Math.sqrt(maxLimit.toDouble()).toInt()
        val c: Int = (b * b) // First Practical Square approximation
        if (c == maxLimit) {
            return Pair(b, b)
        }
        val nextRoot = b + 1
        // Second Practical Square approximation
        return if ((maxLimit - c) < ((nextRoot * nextRoot) - maxLimit)) {
            var a: Int = (maxLimit / b)
            if (maxLimit % b != 0) {
                a += 1
            }
            Pair(a, b)
        } else {
            Pair(nextRoot, nextRoot)
        }
    }

}

/*
 * Splits a colon-separated key into an integer row, an integer column and a pane name. All three
 * are written into one reused ParsedCellKey that each call overwrites and returns.
 */
package grid.layout

class CellKeyParser {
    class ParsedCellKey {
        var row: Int = 0
        var col: Int = 0
        var paneName: String = ""
    }

    private val parsed = ParsedCellKey()

    // Parses a key of the form "row:col:pane", ignoring trailing empty parts
    fun parseKey(key: String): ParsedCellKey {
        val p = parsed
        val delimiter = ":"
        // The split and trim run three times, once per field, and each pass yields the same list;
        // only the index read afterwards differs.
        var parts = delimiter.toRegex().split(key, 0)
        var trimmed = emptyList<String>()
        if (!parts.isEmpty()) {
            val iterator = parts.listIterator(parts.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().length != 0) {
                    // After previous() returns the element at index i, nextIndex() equals i, so
                    // take(i + 1) keeps everything up to the last non-empty part; "3:5:A::" keeps
                    // three parts.
                    trimmed = parts.take(iterator.nextIndex() + 1)
                    break
                }
            }
        }
        // An all-empty key leaves trimmed empty and throws here; "4:7:" trims to two parts, so row
        // and column are written and the read at index 2 then throws.
        val rowIndex = trimmed.toTypedArray()[0].toInt()
        p.row = rowIndex

        parts = delimiter.toRegex().split(key, 0)
        trimmed = emptyList()
        if (!parts.isEmpty()) {
            val iterator = parts.listIterator(parts.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().length != 0) {
                    trimmed = parts.take(iterator.nextIndex() + 1)
                    break
                }
            }
        }
        val colIndex = trimmed.toTypedArray()[1].toInt()
        p.col = colIndex

        parts = delimiter.toRegex().split(key, 0)
        trimmed = emptyList()
        if (!parts.isEmpty()) {
            val iterator = parts.listIterator(parts.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().length != 0) {
                    trimmed = parts.take(iterator.nextIndex() + 1)
                    break
                }
            }
        }

        p.paneName = trimmed.toTypedArray()[2]
        return p
    }
}

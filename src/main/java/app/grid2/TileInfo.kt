package app.grid2

import android.graphics.Bitmap

/**
 * One cached tile of the grid: its drawn bitmap and whether it is complete (drawn with all its
 * cells' data); an incomplete or invalidated tile is drawn again on the next pass.
 */
class TileInfo {
    var bitmap: Bitmap? = null
    var isComplete: Boolean = false
}

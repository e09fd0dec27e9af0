/*
 * Groups the day, header and footer layout ids with an optional class name.
 */
package calendar

import androidx.annotation.LayoutRes

internal data class ViewConfig(
  @LayoutRes val dayViewRes: Int,
  @LayoutRes val monthHeaderRes: Int,
  @LayoutRes val monthFooterRes: Int,
  val monthViewClass: String?
)

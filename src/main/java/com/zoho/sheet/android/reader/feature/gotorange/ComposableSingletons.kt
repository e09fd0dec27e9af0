/*
 * Holds two composable lambdas that show the goto dialog's invalid-range error text when run
 * inside an AnimatedVisibilityScope. Being fields of an object, each lambda is built once and
 * shared by every use.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zoho.sheet.android.viewer.R
import k2.h_2
import z2.f_2

internal object `ComposableSingletons$ZSGotoViewKt` {
  /**
   * The top padding is built from 4.
   */
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Text(
      text = h_2.c(R.string.goto_dialog_invalid_range_error),
      modifier = Modifier.padding(top = f_2.h(4)),
      color = Color.b.e(),
      style = MaterialTheme.typography.c()
    )
  }

  /**
   * Differs from lambda_1 only in the top padding value, 8 instead of 4.
   */
  internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Text(
      text = h_2.c(R.string.goto_dialog_invalid_range_error),
      modifier = Modifier.padding(top = f_2.h(8)),
      color = Color.b.e(),
      style = MaterialTheme.typography.c()
    )
  }
}

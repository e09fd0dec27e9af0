/*
 * Holds the composable lambdas that InsertLinkDialog passes as the field placeholders and the
 * button contents, each showing a localized string from StringResourceIds.
 */
package app.link

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.editor.toolbar.StringResourceIds

object LinkDialogLambdas {
    val titleLabel: @Composable () -> Unit = {
        Text(text = stringResource(StringResourceIds.title))
    }

    val urlLabel: @Composable () -> Unit = {
        Text(text = stringResource(StringResourceIds.url))
    }

    /**
     * Declared with a RowScope receiver because Button's content parameter expects one; the text
     * is always black.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResourceIds.OK),
            color = Color.Black
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResourceIds.caption_cancel),
            color = Color.Black
        )
    }
}

/*
 * Supplies the crop screen's title, back icon and save label as stored composable lambdas. Each
 * lambda calls a private composable that draws one text or icon from resources.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zoho.oneadmin.oneadminui.CommonStrings
import com.zoho.oneadmin.oneadminui.OneAdminResources
import com.zoho.oneadmin.oneadminui.arrow_back
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Composable slot lambdas used by the image crop screen.
 */
internal object ImageCropComposables {

    /**
     * Each lambda is created once with the object, so callers get the same instance every time.
     */
    val titleLambda: @Composable () -> Unit = { titleContent() }

    val actionIconLambda: @Composable () -> Unit = { actionIconContent() }

    /**
     * The RowScope receiver lets this fill a row-scoped slot, such as a button's content. The
     * label is always white.
     */
    val rowLabelLambda: @Composable RowScope.() -> Unit = { textButtonContent() }

    @Composable
    private fun RowScope.textButtonContent() {
        Text(
            text = stringResource(CommonStrings.save),
            style = MaterialTheme.typography.labelLarge,
            color = Color.White,
        )
    }

    @Composable
    private fun actionIconContent() {
        // The icon is fixed at 24 dp, and the back string serves as its accessibility description.
        Icon(
            painter = painterResource(OneAdminResources.FontFamilyResources.INSTANCE.arrow_back),
            contentDescription = stringResource(CommonStrings.back),
            modifier = Modifier.size(24.dp),
        )
    }

    @Composable
    private fun titleContent() {
        Text(
            text = stringResource(CommonStrings.cropAndScale),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

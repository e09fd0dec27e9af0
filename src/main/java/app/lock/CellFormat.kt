package app.lock

import androidx.compose.runtime.Composable
import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme

/**
 * The theme the customise-access screen draws its content in: the kit's light theme.
 */
object CellFormat {
    @Composable
    fun Content(content: @Composable () -> Unit) = ZohoWorkDriveTheme(content = content)
}

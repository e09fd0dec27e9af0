/*
 * Builds a full-width black table menu: a header strip with a bold white title from a string
 * resource and a close icon, then seven rows for column, row and table edits. Each row's click
 * goes through a private helper that passes one fixed TableEditOption to optionSelected. The menu
 * keeps no state and applies no edit itself.
 */
package app.link

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.toolbar.StringResourceIds
import com.zoho.notebook.editorsdk.composables.TableEditOption

/**
 * Material's ListItem is marked experimental, so this opt-in is required before it can be called
 * here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TableEditMenu(optionSelected:(TableEditOption) ->Unit){
    Column(modifier = Modifier.fillMaxWidth().background(Color.Black)) {
       // A Box rather than a Row lets the title and the icon align independently to the start and
       // end of the same strip.
       Box(modifier = Modifier.fillMaxWidth().padding(16.dp)){
          Text(text = stringResource(id = StringResourceIds.table),modifier = Modifier.align(Alignment.CenterStart), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
           Icon(imageVector = Icons.Filled.Close, contentDescription = "", modifier = Modifier.align(Alignment.CenterEnd).clickable { doNothing() }, tint = Color.White)
       }
        // Row order here sets the on-screen order; these labels are literal strings, unlike the
        // header title, which comes from resources.
        ListItem(modifier = Modifier.clickable { onAddColumnLeft(optionSelected) }) { Text("Add column left") }
        ListItem(modifier = Modifier.clickable { onAddColumnRight(optionSelected) }) { Text("Add column right") }
        ListItem(modifier = Modifier.clickable { onDeleteColumn(optionSelected) }) { Text("Delete column") }
        ListItem(modifier = Modifier.clickable { onAddRowAbove(optionSelected) }) { Text("Add row above") }
        ListItem(modifier = Modifier.clickable { onAddRowBelow(optionSelected) }) { Text("Add row below") }
        ListItem(modifier = Modifier.clickable { onDeleteRow(optionSelected) }) { Text("Delete row") }
        ListItem(modifier = Modifier.clickable { onDeleteTable(optionSelected) }) { Text("Delete table") }
    }

}
private fun doNothing() {}

/**
 * Each helper maps one row to its enum constant, so adding an option takes a new ListItem plus a
 * helper like these.
 */
private fun onAddRowAbove(optionSelected:(TableEditOption) ->Unit) {
    optionSelected(TableEditOption.ADD_ROW_ABOVE)
}

private fun onAddRowBelow(optionSelected:(TableEditOption) ->Unit) {
    optionSelected(TableEditOption.ADD_ROW_BELOW)
}

private fun onDeleteRow(optionSelected:(TableEditOption) ->Unit) {
    optionSelected(TableEditOption.DELETE_ROW)
}

/**
 * There is no confirmation step: the callback fires with DELETE_TABLE on the first tap.
 */
private fun onDeleteTable(optionSelected: (TableEditOption) -> Unit) {
    optionSelected(TableEditOption.DELETE_TABLE)
}

private fun onAddColumnLeft(optionSelected: (TableEditOption) -> Unit) {
    optionSelected(TableEditOption.ADD_COLUMN_LEFT)
}

private fun onAddColumnRight(optionSelected: (TableEditOption) -> Unit) {
    optionSelected(TableEditOption.ADD_COLUMN_RIGHT)
}

private fun onDeleteColumn(optionSelected: (TableEditOption) -> Unit) {
    optionSelected(TableEditOption.DELETE_COLUMN)
}

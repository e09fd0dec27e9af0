/*
 * Shows a white panel for entering a link's title and address, prefilled from the caller's
 * selected text and url, and reports the result through callbacks. Typing updates two remembered
 * string states through setTitle and setUrl. The OK button hands both states to insertLink, which
 * adds a scheme, checks the address, and either calls onInsertLink with a LinkData or shows a
 * toast. The close icon and the Cancel button only call onCloseClick.
 */
package app.link

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.toolbar.ColorRes2
import app.editor.toolbar.StringResourceIds
import app.html.TextHelper
import note.model.LinkData

/**
 * Dialog for inserting a link.
 */
@Composable
internal fun InsertLinkDialog(
    context: Context,
    selectedText: String,
    url: String,
    onCloseClick: (() -> Unit)? = null,
    onInsertLink: (LinkData) -> Unit,
) {
    // remember without keys keeps these states across recompositions, so later changes to
    // selectedText or url do not reset text the user has already typed.
    val titleFieldState = remember { mutableStateOf(selectedText) }
    val urlFieldState = remember { mutableStateOf(url) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Fixed colours rather than theme colours; the field colours below derive their cursor,
    // indicator and placeholder tints from textPrimary by alpha.
    val textPrimary = Color.Black
    val backgroundColor = Color.White

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both header children sit in one Box: the title is aligned to the start and the close
        // icon to the end of the same row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(StringResourceIds.link),
                modifier = Modifier.align(Alignment.CenterStart),
                color = textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // If onCloseClick is null, tapping does nothing and the dialog does not close from
            // here.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onCloseClick?.invoke() },
                tint = textPrimary,
            )
        }
        // Each edit is written back into titleFieldState, which triggers recomposition with the
        // new value; nothing here trims or limits the text.
        TextField(
            value = titleFieldState.value,
            onValueChange = { setTitle(titleFieldState, it) },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = LinkDialogLambdas.titleLabel,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = textPrimary,
                cursorColor = textPrimary.copy(alpha = 0.6f),
                focusedIndicatorColor = textPrimary.copy(alpha = 0.6f),
                unfocusedIndicatorColor = textPrimary.copy(alpha = 0.2f),
                placeholderColor = textPrimary.copy(alpha = ContentAlpha.medium),
            ),
        )
        // Edits go to urlFieldState; the scheme is only added later, in insertLink, so the field
        // shows exactly what was typed.
        TextField(
            value = urlFieldState.value,
            onValueChange = { setUrl(urlFieldState, it) },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = LinkDialogLambdas.urlLabel,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = textPrimary,
                cursorColor = textPrimary.copy(alpha = 0.6f),
                focusedIndicatorColor = textPrimary.copy(alpha = 0.6f),
                unfocusedIndicatorColor = textPrimary.copy(alpha = 0.2f),
                placeholderColor = textPrimary.copy(alpha = ContentAlpha.medium),
            ),
        )
        // Arrangement.End packs both buttons at the right edge, with OK before Cancel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The url parameter passed here is the value the dialog opened with, not the edited
            // field, and insertLink uses it only as the fallback title.
            Button(
                onClick = { insertLink(urlFieldState, titleFieldState, url, onInsertLink, context) },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(ColorRes2.blue_selection_color),
                ),
                content = LinkDialogLambdas.okButtonContent,
            )
            Button(
                onClick = { onCloseClick?.invoke() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(ColorRes2.blue_selection_color),
                ),
                content = LinkDialogLambdas.cancelButtonContent,
            )
        }
    }
}

/**
 * setUrl and setTitle replace the whole state value with the field's new text.
 */
private fun setUrl(urlFieldState: MutableState<String>, key: String) {
    urlFieldState.value = key
}

private fun setTitle(titleFieldState: MutableState<String>, key: String) {
    titleFieldState.value = key
}

/**
 * Calls onInsertLink only when the normalised address passes TextHelper.isValidWebUrl; otherwise
 * it shows a toast and leaves the fields as they are.
 */
private fun insertLink(
    urlFieldState: MutableState<String>,
    titleFieldState: MutableState<String>,
    url: String,
    onInsertLink: (LinkData) -> Unit,
    context: Context,
) {
    // Add a scheme when the entered address has none
    val link = when {
        urlFieldState.value.startsWith("http") -> urlFieldState.value
        else -> "http://${urlFieldState.value}"
    }

    if (TextHelper.isValidWebUrl(link)) {
        val title = titleFieldState.value
        // Without a usable title the original url is used as the title, or the entered address when
        // the original url is empty
        onInsertLink(
            when {
                TextHelper.isNotEmpty(title) -> LinkData(link, title)
                else -> LinkData(link, url.ifEmpty { urlFieldState.value })
            },
        )
    } else {
        // The toast uses a string resource id and Toast.LENGTH_SHORT; onInsertLink is not called
        // on this path.
        Toast.makeText(context, StringResourceIds.invalid_url, Toast.LENGTH_SHORT).show()
    }
}

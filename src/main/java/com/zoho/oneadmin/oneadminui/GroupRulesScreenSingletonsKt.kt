/*
 * Holds composable lambdas for the group rules screen as values of a single object. Two of them
 * draw the rule icon at 16dp in the primary color: one as AnimatedVisibility content with extra
 * start padding, and one as a slot that takes a String it ignores. The third fills a card column
 * with a row holding an info icon and an explanatory text.
 */
package com.zoho.oneadmin.oneadminui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zoho.oneadmin.oneadminui.Res.DrawableResources
import common.themedPainterResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Each value is created once, when the object is initialized, so every use receives the same
 * lambda instance.
 */
object GroupRulesScreenSingletons {

    // Small rule icon shown inside an AnimatedVisibility block
    val animatedRuleIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(CommonDrawables.getRuleIcon(DrawableResources)),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp).size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // Icon slot that receives a label it does not use
    val ruleIconSlot: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(CommonDrawables.getRuleIcon(DrawableResources)),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // Card content: icon followed by an explanatory text
    val rulesCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The info icon picks a light or dark drawable through themedPainterResource, and tint
            // Unspecified draws that drawable in its own colors instead of recoloring it.
            Icon(
                painter = themedPainterResource(
                    CommonDrawables.getInfoIconLight(DrawableResources),
                    CommonDrawables.getInfoIconDark(DrawableResources)
                ),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified
            )
            // A 12dp gap separates the 32dp icon from the text in the row.
            Spacer(modifier = Modifier.width(12.dp))
            // The text comes from string resources and is drawn in onSurfaceVariant with the
            // bodyMedium style.
            Text(
                text = stringResource(Res.string.groupsPelnoLorRulesCardText),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

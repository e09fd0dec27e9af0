/*
 * Builds a Compose drawable resource with a single variant, no qualifiers, pointing at one XML
 * file under composeResources.
 */
package app.icons

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each call builds a new DrawableResource. The extension property below returns the shared
 * instance instead.
 */
fun baselineLock24Resource(): DrawableResource = createBaselineLock24()

public val ColorUtil2.`BaselineLock24`: DrawableResource
    get() = CommonDrawables.baselineLock24

private fun createBaselineLock24(): DrawableResource {
    return DrawableResource("drawable:baseline_lock_24",
        setOf(ResourceItem(emptySet(),
                "composeResources/com.zoho.notebook.znuikit.generated.resources/drawable/baseline_lock_24.xml",
                -1L, -1L)
        ))
}

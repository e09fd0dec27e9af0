package actions

import android.graphics.drawable.Drawable
import com.zoho.zohoone.v4.util.GroupName

/**
 * One action button of a detail screen's action row (user, group, app, device): its label, its
 * place in the row (order), the view id its click is routed by, its icon, the group it belongs to
 * and, for device actions, the server's action name.
 */
data class ActionItem(
    val text: String,
    val order: Int,
    val id: Int,
    val icon: Drawable?,
    val groupName: GroupName,
    val action: String? = null
)

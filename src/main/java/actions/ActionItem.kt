package actions

import android.graphics.drawable.Drawable
import com.zoho.zohoone.v4.util.GroupName

/**
 * One action button of a detail screen's action row (CustomButtonView): its label, its place in
 * the row (lower first), the view id its click reports, its icon, the group it belongs to and,
 * for device actions, the action name sent to the server.
 */
data class ActionItem(
    val text: String,
    val order: Int,
    val id: Int,
    val icon: Drawable?,
    val groupName: GroupName,
    val action: String? = null
)

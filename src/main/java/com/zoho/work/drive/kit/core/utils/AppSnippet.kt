/*
 * Groups UI helpers: HTML parsing, email validation, a permission request that sends a grant to a
 * callback and a denial to a toast, and three themed alert dialog builders. The builders share
 * mAlertDialog, which ends up holding the most recently created dialog. Each builder returns that
 * dialog without showing it.
 */
package com.zoho.work.drive.kit.core.utils

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils

object AppSnippet {

	private var mAlertDialog: AlertDialog? = null

    private fun log(m: String, type : Int = 1){
		Logger.print("=> $m", AppSnippet::class.java.name,
			type)
	}


	/**
	 * Flag 0 is Html.FROM_HTML_MODE_LEGACY.
	 */
	fun getHtmlText(content: String?): Spanned? {
		return Html.fromHtml(content, 0)
	}
	
	fun isValidEmailId(emailId: String): Boolean {
		if(emailId.trim().isEmpty()){
			return false
		}
		
		var suffixLength : Int = emailId.trim().substringAfterLast(".","").length

		if(suffixLength < 2){
			return false
		}


		// The pattern is matched against the untrimmed string, so surrounding spaces that passed
		// the trimmed checks make the match fail.
		return Patterns.EMAIL_ADDRESS.matcher(emailId).matches()
	}

	/**
	 * The listener is registered on PermissionHandler before the check so that the result reaches
	 * it. The check's alert callback then requests the permission through requestNeededPermission.
	 */
	fun requestPermission(activity: FragmentActivity, requestCode : Int, message: String, permission: String,permissionListener :  PermissionHandler.PermissionGrantListener, permissionHandler: PermissionHandler) {
		PermissionHandler.setListener(object : PermissionHandler.PermissionHandleListener {

			override fun onPermissionGranted(requestCode: Int) {
				permissionListener.onGrantPermission()
			}

			override fun onPermissionDenied(requestCode: Int,
				shouldShowRationale: Boolean) {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
			}
		})

		permissionHandler.checkPermissionWithoutAlert(activity, permission, requestCode, PermissionHandler.PermissionHandlerAlertListener {
			permissionHandler.requestNeededPermission(activity, permission, requestCode)
		})
	}

	fun showAlertDialog(context: Context, positiveClickListener: DialogInterface.OnClickListener,
						content: Int, positiveBtn: Int, canCancel: Boolean): AlertDialog? {
		log("showAlertDialog() called with: context = $context")
		// Cancels whichever dialog the field holds, from any overload, before the field is
		// replaced.
		if (mAlertDialog != null) {
			mAlertDialog!!.cancel()
		}

		val wrappedContext = UiThemeUtils.createDialogContext(context, DialogType.STANDARD)

		val builder = AlertDialog.Builder(wrappedContext)
		// The positive button dismisses whatever mAlertDialog holds at click time, which is not
		// this dialog if a newer one was built in the meantime.
		builder.setMessage(content)
				.setCancelable(canCancel)
				.setPositiveButton(positiveBtn) { dialog, which ->
					mAlertDialog?.dismiss()
					positiveClickListener.onClick(dialog, which)
				}
		mAlertDialog = builder.create()
		mAlertDialog.restrictScreenShot()
		return mAlertDialog
	}

	fun showAlertDialog(context: Context,
						positiveClickListener: DialogInterface.OnClickListener,
						negativeListener: DialogInterface.OnClickListener,
						title: Int, content: Spanned, positiveBtn: Int, negativeBtn: Int, canCancel: Boolean): AlertDialog? {
		// Unlike the message-only overload, this one leaves any earlier dialog open and only
		// overwrites the field. Each button dismisses its own dialog before calling its listener.
		log("showAlertDialog() called with: context = $context")
		val wrappedContext = UiThemeUtils.createDialogContext(context, DialogType.STANDARD)

		val builder = AlertDialog.Builder(wrappedContext)
		builder.setTitle(title)
		builder.setMessage(content)
				.setCancelable(canCancel)
				.setPositiveButton(positiveBtn) { dialog, which ->
					dialog.dismiss()
					positiveClickListener.onClick(dialog, which)
				}
				.setNegativeButton(negativeBtn) { dialog, which ->
					dialog.dismiss()
					negativeListener.onClick(dialog, which)
				}
		mAlertDialog = builder.create()
		mAlertDialog.restrictScreenShot()
		return mAlertDialog
	}

	/**
	 * The title here is text rather than a resource id.
	 */
	fun showAlertDialog(context: Context,
						positiveClickListener: DialogInterface.OnClickListener,
						negativeListener: DialogInterface.OnClickListener,
						title: String, content: Spanned, positiveBtn: Int, negativeBtn: Int, canCancel: Boolean): AlertDialog? {
		log("showAlertDialog() called with: context = $context")
		val wrappedContext = UiThemeUtils.createDialogContext(context, DialogType.STANDARD)

		val builder = AlertDialog.Builder(wrappedContext)
		builder.setTitle(title)
		builder.setMessage(content)
				.setCancelable(canCancel)
				.setPositiveButton(positiveBtn) { dialog, which ->
					dialog.dismiss()
					positiveClickListener.onClick(dialog, which)
				}
				.setNegativeButton(negativeBtn) { dialog, which ->
					dialog.dismiss()
					negativeListener.onClick(dialog, which)
				}
		mAlertDialog = builder.create()
		mAlertDialog.restrictScreenShot()
		return mAlertDialog
	}

}

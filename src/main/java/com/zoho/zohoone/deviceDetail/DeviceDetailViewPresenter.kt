/*
 * Shows one managed device's details and runs remote actions on it. The screen owns the view
 * widgets, and this code reads and writes them only through the IDeviceDetailView passed to
 * attach, so attach must run before anything else. setData fills the header from the SDK's stored
 * device. setDeviceDetailData turns the detail's supportedActions into tappable action tiles, each
 * tagged with its action string. Taps reach onClick, or the bottom sheet's listener, and open a
 * confirmation dialog or an activity. Confirmed actions call the SDK singleton and report the
 * server's message in a toast. maxCount is shared between the tile layout and the bottom sheet.
 */
package com.zoho.zohoone.deviceDetail

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.welvevel.admin.models.response.SupportedActions
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.launcher.EditTextPopup
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.MessagePopUpListener
import com.zoho.zohoone.utils.AppUtils
import com.zoho.zohoone.utils.ZohoOneUtils
import retrofit2.Response

/**
 * Registered as the click listener of every action tile, so onClick must recognise every tag that
 * setDeviceDetailData assigns.
 */
class DeviceDetailViewPresenter : IDeviceDetailViewPresenter,View.OnClickListener {
    /**
     * Every other method reads deviceDetailView, so calling one before this throws because the
     * lateinit property is uninitialised.
     */
    override fun attach(iDeciveDetailView : IDeviceDetailView){
        deviceDetailView = iDeciveDetailView
    }
    lateinit var deviceDetailView: IDeviceDetailView
    /**
     * The number of action tiles shown inline: 2 on phones and 3 on tablets. showMoreBottomSheet
     * uses it to decide whether any actions are left over for the sheet.
     */
    var maxCount = 2
    /**
     * Reads the device from the SDK by the view's device id, not from the fetched detail, so the
     * header can be filled before setDeviceDetailData runs.
     */
    override fun setData() {
        val deviceType = deviceDetailView.getDeviceType()
        val deviceId = deviceDetailView.getDeviceId()
        val device = ZohoOneSDK.getInstance().getDevice(deviceDetailView.getMyContext(), deviceId)
        // A device without a name throws here, before any text view is set.
        val deviceName = device.deviceName!!
        // If the user or the email is missing, an empty text is displayed.
        val userName = device.user?.primaryEmail?.toString() ?: ""
        val platoformType = device.platoformType
        val osVersion = device.osVersion
        val serialNumber = device.serialNumber
        deviceDetailView.getDeviceNameTextView()?.text = deviceName
        deviceDetailView.getUserEmailTextView()?.text = userName
        deviceDetailView.getDevicePlatformTypeTextView()?.text = platoformType
        deviceDetailView.getSerialNumberTextView()?.text = AppUtils.getValue(serialNumber)
        // The avatar is loaded with a freshly built Picasso instance from the user's first name,
        // user object and zuid. The view's image widget is cast to ImageView?, so a null widget
        // passes through.
        ZohoOneUtils.loadImage(ZohoOneUtils.createPicassoBuilder(deviceDetailView.getMyContext()).build(), deviceDetailView.getMyContext(), device?.user?.firstName, device?.user, deviceDetailView.getUserImageView() as ImageView?, device?.user?.zuid);
    }

    /**
     * Maps an action string to the start-side drawable for its tile. "more" has no server action
     * of its own and is used only for the tablet overflow tile.
     */
    fun getAsset(action: SupportedActions):Int {
        Log.e("actionName","::"+action.action)
        when (action.action) {
            "remoteLock" -> {
               return R.drawable.remote_lock
            }
            "corporateWipe" -> {
                return R.drawable.corporate_wipe
            }
            "completeWipe" -> {
                return R.drawable.complete_wipe
            }
            "resetPasscode" -> {
                return R.drawable.reset_password
            }
            "clearPasscode" -> {
                return R.drawable.clear_password
            }
            "remoteAlarm" -> {
                return R.drawable.remote_alarm

            }
            "enableLostMode" -> {
                return R.drawable.enable_lost_mode
            }
            "more" -> {
                return R.drawable.more_tab
            }

        }
        // Any action string not listed above gets 0, which means no icon.
        return 0
    }


    /**
     * Lays out the action row from the view's device detail and then wires the fixed buttons. It
     * needs getDeviceDetail() with a non-null supportedActions list, and the action container must
     * hold enough TextView children.
     */
    override fun setDeviceDetailData() {
        val buildVersion = deviceDetailView.getDeviceDetail()?.buildVersion
        deviceDetailView.getBuildVersionTextView()?.text = buildVersion
        val deviceDetail = deviceDetailView.getDeviceDetail()
        val deviceActions = deviceDetailView.getDeviceActions()
        // maxCount is reset on every call, so a repeated call on a different device type does not
        // keep a stale limit.
        maxCount = 2
        if(ZohoOneUtils.isTablet(deviceDetailView.getMyContext())){
           maxCount = 3
        }
        // The loop stops at maxCount. On a phone with 5 actions, indices 0 and 1 fill the first
        // two tiles and the loop breaks at index 2. A null detail or a null action list throws
        // here.
        for ((index, item) in deviceDetail?.supportedActions!!.withIndex()) {
            if (index == maxCount) {
                break
            }
            // Child views are matched to actions by position, so the container's first maxCount
            // children must be TextViews. Tiles past the action count are not touched here.
            val myTextView: TextView = deviceActions?.getChildAt(index) as TextView
            myTextView.text = item.text
            myTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(getAsset(item),0,0,0)
            // The tag carries the raw action string, and onClick dispatches on it.
            myTextView.tag = item.action
            myTextView.setOnClickListener(this@DeviceDetailViewPresenter)
            myTextView.visibility = View.VISIBLE

        }
        // Only tablets get an inline "more" tile. On phones the overflow is reached through
        // getMoreButton, wired in setClickListener.
        if (ZohoOneUtils.isTablet(deviceDetailView.getMyContext())) {
            if(deviceDetail?.supportedActions!!.size > maxCount) {
                // Child 3 is the slot just after the three inline actions. With 4 or more actions
                // it becomes "more". With exactly 3, 3 > 3 fails and the slot stays as it was.
                val myTextView: TextView = deviceActions?.getChildAt(3) as TextView
                myTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getAsset(
                        SupportedActions("more")
                    ), 0, 0, 0
                )
                myTextView.tag = "more"
                // The overflow tile shows only its icon.
                myTextView.text = ""
                myTextView.setOnClickListener(this@DeviceDetailViewPresenter)
                myTextView.visibility = View.VISIBLE
            }
        }

        setClickListener()
    }

    /**
     * Dispatches on the tag set in setDeviceDetailData. A null view or an unknown tag does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.tag) {
            "remoteLock" -> {
                showRemoteLockPopup()
            }
            "corporateWipe" -> {
                showCorporateWipPopup()

            }
            "completeWipe" -> {
                showCompletewipePopup()
            }
            "remoteAlarm" -> {
                showRemoteAlarm()
            }
            "clearPasscode" -> {
                clearPasscodePopup()
            }
            "enableLostMode" -> {
                showEnableLostMode()
            }
            "resetPasscode" -> {
                resetPasscodePopup()
            }
            "more" -> {
                   showMoreBottomSheet()
            }

        }
    }


    /**
     * The popup builders share one pattern. A warning dialog built from string resources asks for
     * confirmation. The done callback makes the SDK call with the view's device id, and each toast
     * uses the action's own icon.
     */
    fun showRemoteLockPopup() {
        val newAlertDialog  = NewAlertDialog.newInstance(R.drawable.alert_warning,deviceDetailView.getMyContext()!!.getString(R.string.remote_lock),deviceDetailView.getMyContext()!!.getString(R.string.cancel),deviceDetailView.getMyContext()!!.getString(R.string.lock),deviceDetailView.getMyContext()!!.getString(R.string.remote_lock_desctiption),null)
        newAlertDialog.show(deviceDetailView.getMyFragmentManager(), "")
        // The listener is attached after show(). This works only if the dialog reads it when a
        // button is pressed, not when it is created.
        newAlertDialog.setAlertDialogClickListener(object : AlertDialogClickListener{
            override fun onAlertDialogDoneClicked(id: Int, message: String?) {
                ZohoOneSDK.getInstance().remoteLock(deviceDetailView.getMyContext(),deviceDetailView.getDeviceId(),object : ResponseListener{
                    override fun onResponseRecieved(response: Response<*>?) {
                        // A null response or body makes this cast to the non-null CommonResponse
                        // throw.
                        val commonResponse: CommonResponse = response?.body() as CommonResponse
                        // The success or failure colour follows Util.processDefaultResponse. The text shown
                        // is the message from the server response in both cases.
                        if (Util.processDefaultResponse(deviceDetailView.getMyContext(),"post", commonResponse)) {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.remote_lock, R.color.success_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        } else {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.remote_lock, R.color.failure_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        }

                    }

                    override fun onErrorRecieved() {

                    }

                })
            }

            override fun onAlertDialogCancelClicked(id: Int) {
                // no need to show anything
            }

        })

    }

    /**
     * Same flow as the remote lock, calling the SDK's remoteAlarm with the alarm strings and icon.
     */
    fun showRemoteAlarm() {
        val newAlertDialog  = NewAlertDialog.newInstance(R.drawable.alert_warning,deviceDetailView.getMyContext()!!.getString(R.string.remote_alarm),deviceDetailView.getMyContext()!!.getString(R.string.cancel),deviceDetailView.getMyContext()!!.getString(R.string.sound_alarm),deviceDetailView.getMyContext()!!.getString(R.string.remote_alaram_description),null)
        newAlertDialog.show(deviceDetailView.getMyFragmentManager(), "")
        newAlertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(id: Int, message: String?) {
                ZohoOneSDK.getInstance().remoteAlarm(deviceDetailView.getMyContext(),deviceDetailView.getDeviceId(),object : ResponseListener{
                    override fun onResponseRecieved(response: Response<*>?) {
                        val commonResponse: CommonResponse = response?.body() as CommonResponse
                        if (Util.processDefaultResponse(deviceDetailView.getMyContext(),"post", commonResponse)) {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.remote_alarm, R.color.success_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        } else {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.remote_alarm, R.color.failure_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        }
                    }

                    override fun onErrorRecieved() {

                    }
                })
            }

            override fun onAlertDialogCancelClicked(id: Int) {

            }

        })
    }
    /**
     * No dialog here. Lost mode opens its own activity with the device id under "device_id", and
     * only when a context is available.
     */
    fun showEnableLostMode(){
        deviceDetailView.getMyContext()?.let {
            it.startActivity(Intent(deviceDetailView.getMyContext(),EnableLostModeActivity::class.java).putExtra("device_id",deviceDetailView.getDeviceId()));
        }
    }

    /**
     * Both wipe popups share the same confirm button text and the same SDK method. They differ in
     * title, description, icon and the wipe-type string.
     */
    fun showCorporateWipPopup() {
        val newAlertDialog  = NewAlertDialog.newInstance(R.drawable.alert_warning,deviceDetailView.getMyContext()!!.getString(R.string.corporate_wipe),deviceDetailView.getMyContext()!!.getString(R.string.cancel),deviceDetailView.getMyContext()!!.getString(R.string.wipe_device),deviceDetailView.getMyContext()!!.getString(R.string.corporate_wipe_description),null)
        newAlertDialog.show(deviceDetailView.getMyFragmentManager(), "")
        newAlertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(id: Int, message: String?) {
                // The third argument selects the kind of wipe. Here it is "corporate", and
                // showCompletewipePopup passes "complete".
                ZohoOneSDK.getInstance().corporateWipe(deviceDetailView.getMyContext(),deviceDetailView.getDeviceId(),"corporate",object : ResponseListener{
                    override fun onResponseRecieved(response: Response<*>?) {
                        val commonResponse: CommonResponse = response?.body() as CommonResponse
                        if (Util.processDefaultResponse(deviceDetailView.getMyContext(),"post", commonResponse)) {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.corporate_wipe, R.color.success_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        } else {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.corporate_wipe, R.color.failure_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        }
                    }

                    override fun onErrorRecieved() {
                    }
                })
            }

            override fun onAlertDialogCancelClicked(id: Int) {

            }
        })

    }

    /**
     * Same flow as the corporate wipe, but with the complete-wipe strings and icon, and "complete"
     * as the wipe type.
     */
    fun showCompletewipePopup() {
        val newAlertDialog  = NewAlertDialog.newInstance(R.drawable.alert_warning,deviceDetailView.getMyContext()!!.getString(R.string.complete_wipe),deviceDetailView.getMyContext()!!.getString(R.string.cancel),deviceDetailView.getMyContext()!!.getString(R.string.wipe_device),deviceDetailView.getMyContext()!!.getString(R.string.complete_wipe_description),null)
        newAlertDialog.show(deviceDetailView.getMyFragmentManager(), "")
        newAlertDialog.setAlertDialogClickListener(object : AlertDialogClickListener{
            override fun onAlertDialogDoneClicked(id: Int, message: String?) {
                ZohoOneSDK.getInstance().corporateWipe(deviceDetailView.getMyContext(),deviceDetailView.getDeviceId(),"complete",object : ResponseListener{
                    override fun onResponseRecieved(response: Response<*>?) {
                        // Unlike the remote lock, alarm and corporate wipe callbacks, this one
                        // uses !!, so a null response throws before the cast.
                        val commonResponse: CommonResponse = response!!.body() as CommonResponse
                        if (Util.processDefaultResponse(deviceDetailView.getMyContext(),"post", commonResponse)) {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.complete_wipe, R.color.success_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        } else {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.complete_wipe, R.color.failure_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        }
                    }

                    override fun onErrorRecieved() {

                    }

                })
            }

            override fun onAlertDialogCancelClicked(id: Int) {

            }
        })
    }

    /**
     * Clearing needs no user input, so a plain confirmation dialog is enough.
     */
    fun clearPasscodePopup() {
        val newAlertDialog  = NewAlertDialog.newInstance(R.drawable.alert_warning,deviceDetailView.getMyContext()!!.getString(R.string.clear_passcode),deviceDetailView.getMyContext()!!.getString(R.string.cancel),deviceDetailView.getMyContext()!!.getString(R.string.clear),deviceDetailView.getMyContext()!!.getString(R.string.clear_passcode_description),null)
        newAlertDialog.show(deviceDetailView.getMyFragmentManager(), "")
        newAlertDialog.setAlertDialogClickListener(object : AlertDialogClickListener{
            override fun onAlertDialogDoneClicked(id: Int, message: String?) {
                // Clear and reset share one SDK call. Clearing passes null for the text and true
                // for the flag, and resetPasscodePopup passes the typed text and false.
                ZohoOneSDK.getInstance().clearOrResetPasscode(deviceDetailView.getMyContext(),deviceDetailView.getDeviceId(),null,true,object : ResponseListener{
                    override fun onResponseRecieved(response: Response<*>?) {
                        val commonResponse: CommonResponse = response!!.body() as CommonResponse
                        if (Util.processDefaultResponse(deviceDetailView.getMyContext(),"post", commonResponse)) {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.clear_password, R.color.success_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        } else {
                            CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.clear_password, R.color.failure_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                        }
                    }

                    override fun onErrorRecieved() {

                    }
                })
            }

            override fun onAlertDialogCancelClicked(id: Int) {
                // no need to show anything
            }
        })
    }

    /**
     * Uses a text-entry popup instead of a confirmation dialog, because the reset sends the user's
     * entered text.
     */
    fun resetPasscodePopup() {
        EditTextPopup.newInstance(deviceDetailView.getMyContext(),0, object : MessagePopUpListener {
            // This overload is not used by this popup. The three-argument overload below handles
            // the done button.
            override fun onDoneClicked(id: Int, appId: String) {
                // no need to show anything
            }

            // The entered text arrives as message and goes to the SDK unchanged, with false to
            // mark a reset rather than a clear.
            override fun onDoneClicked(id: Int, message: String?, selectedTab: MyTabs?) {
                   ZohoOneSDK.getInstance().clearOrResetPasscode(deviceDetailView.getMyContext(),deviceDetailView.getDeviceId(),message,false,object : ResponseListener{
                       override fun onResponseRecieved(response: Response<*>?) {
                            val commonResponse: CommonResponse = response!!.body() as CommonResponse
                           if (Util.processDefaultResponse(deviceDetailView.getMyContext(),"post", commonResponse)) {
                               CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.reset_password, R.color.success_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                           } else {
                               CustomToast.showCustomToast(deviceDetailView.getMyContext(), R.drawable.reset_password, R.color.failure_toast_bg, commonResponse.message, Toast.LENGTH_SHORT)
                           }
                       }

                       override fun onErrorRecieved() {

                       }

                   })
            }

            override fun onCancelClicked(id: Int) {
                // no need to show anything
            }
        },deviceDetailView.getMyContext()!!.getString(R.string.reset_passcode),128,deviceDetailView.getMyContext()!!.getString(R.string.reset_passcode_description),deviceDetailView.getMyContext()!!.getString(R.string.confirm)).show(deviceDetailView.getMyFragmentManager(), "")

    }

    /**
     * Called at the end of setDeviceDetailData, so the fixed buttons respond only after the action
     * row is built. The back button finishes the hosting activity, if there is one.
     */
    fun setClickListener() {
        deviceDetailView.getBackButton()?.setOnClickListener({
            deviceDetailView.getMyActivity()?.finish();
        })

        deviceDetailView.getInfoButton()?.setOnClickListener(
            {
                openInfoPage()
            }
        )

        deviceDetailView.getMoreButton()?.setOnClickListener(
            {
                showMoreBottomSheet()
            }
        )
    }

    fun setActionClickListener() {
        
    }

    /**
     * The whole detail object is sent to the info activity as a Gson JSON string under
     * "device_detail". A null detail is serialised as JSON null rather than skipped.
     */
    fun openInfoPage() {
        deviceDetailView.getMyContext()?.let {
            it.startActivity(Intent(deviceDetailView.getMyContext(),DeviceInfoActivity::class.java).putExtra("device_detail",Gson().toJson(deviceDetailView.getDeviceDetail())));
        }
    }

    /**
     * Opens the sheet only when some actions did not fit inline. For example, a tablet with 3
     * actions gets nothing, because 3 > 3 is false, while a phone with 3 gets the sheet. The full
     * list is passed to the sheet, not just the leftover actions. A null list throws.
     */
    fun showMoreBottomSheet(){
        if(deviceDetailView.getDeviceDetail()?.supportedActions!!.size>maxCount) {
            val deviceMoreBottomSheetFragment = DeviceMoreBottomSheetFragment.newInstance(
                deviceDetailView.getDeviceDetail()?.supportedActions
            )
            deviceMoreBottomSheetFragment.show(deviceDetailView.getMyFragmentManager(), "")
            // Each sheet callback opens the same popup or activity as the matching tile tag in
            // onClick, so both entry points behave the same.
            deviceMoreBottomSheetFragment.setListener(object :
                DeviceMoreBottomSheetFragment.SupportActionListener {
                override fun onRemoteLock() {
                    showRemoteLockPopup()
                }

                override fun onCorporateWipe() {
                    showCorporateWipPopup()
                }

                override fun onCompleteWipe() {
                    showCompletewipePopup()
                }

                override fun onClearPasscode() {
                    clearPasscodePopup()
                }

                override fun onResetPasscode() {
                    resetPasscodePopup()
                }

                override fun onRemoteAlarm() {
                    showRemoteAlarm()
                }

                override fun onEnableLostMode() {
                    showEnableLostMode()
                }

            })
        }
    }


}

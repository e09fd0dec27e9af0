/*
 * Holds the device-search screen's state as LiveData and fills it from AdminRepository according
 * to the filter in currentFilter. fetch and localSearch branch on that filter. For active and
 * enrollment_pending, fetch first publishes a locally searched list, then requests the matching
 * page from the server and publishes the reply in listener callbacks; staged is only fetched from
 * the server. deleteInvite and resendInviteForMDMApp send invite actions, dismiss the loading
 * dialog on reply, and show a success or error toast chosen by Util.processDefaultResponse.
 * currentFilter must be set before fetch or localSearch, or they do nothing.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import android.content.Context
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.listener.response.ActiveDeviceResponseListener
import com.zoho.welvevel.admin.listener.response.MDMEnrollmentDeviceResponseListener
import com.zoho.welvevel.admin.listener.response.MDmStagedDeviceResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.response.ActiveDeviceResponse
import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse
import com.zoho.welvevel.admin.models.response.StagedDeviceResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.views.LoadingDialogFragment
import retrofit2.Response

class MDMDeviceSearchViewModel: ViewModel() {

  /**
   * Selects the branch fetch and localSearch take; a null value or an unhandled filter falls
   * through to no action.
   */
  var currentFilter: MutableLiveData<Filter> = MutableLiveData()




  /**
   * Pending-enrollment list filled by local search in fetch and re-read after an invite is
   * deleted.
   */
  var enrollmentPendingDevice: MutableLiveData<List<*>> = MutableLiveData()

  /**
   * Asks the server to delete invite id; only on success is the invite also removed from the local
   * store and the pending list re-read, so observers see it gone without another fetch.
   */
  fun deleteInvite(context: Context, id: String) {
    AdminRepository.getInstance().deleteInviteForMDMDevice(context,id,object: ResponseListener{
      override fun onResponseRecieved(response: Response<*>?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        val body = response?.body() as CommonResponse

        // With "post", processDefaultResponse decides success; a failed delete leaves local data
        // unchanged and shows the server message in an error-coloured toast.
        if (Util.processDefaultResponse(context, "post", body)) {
          // Remove the invite locally and refresh the pending list
          AdminRepository.getInstance().deleteInvite2(context,id)
          enrollmentPendingDevice.setValue(AdminRepository.getInstance().getEnrollmentPendingDevices2(context))
          ToastUtils.showToast(context,
            R.drawable.ic_toast_delete_outline,
            R.color.success_toast_bg,
              body.message, Toast.LENGTH_SHORT)
        } else {
          ToastUtils.showToast(context,
            R.drawable.ic_toast_delete_outline,
            R.color.error_container_color,
              body.message, Toast.LENGTH_SHORT)
        }


      }

      // On a transport error only the dialog is dismissed; no toast or state change follows.
      override fun onErrorRecieved() {
        LoadingDialogFragment.newInstance(false).dismiss()
      }

    })
  }

  /**
   * Resends invite id; no LiveData changes, and the outcome is reported only by toast, a smile
   * icon on success and a sad icon on failure.
   */
  fun resendInviteForMDMApp(context: Context, id: String) {
    AdminRepository.getInstance().resendMdmDeviceInvite(context,id,object: ResponseListener{
      override fun onResponseRecieved(response: Response<*>?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        val body = response?.body() as CommonResponse

        if (Util.processDefaultResponse(context, "post", body)) {
          ToastUtils.showToast(context,
            R.drawable.toast_smile,
            R.color.success_toast_bg,
              body.message, Toast.LENGTH_SHORT)
        } else {
          ToastUtils.showToast(context,
            R.drawable.toast_sad,
            R.color.error_container_color,
              body.message, Toast.LENGTH_SHORT)
        }


      }

      override fun onErrorRecieved() {
        LoadingDialogFragment.newInstance(false).dismiss()
      }

    })
  }

  /**
   * Filters cached data by the SearchView's current text without a network call; the staged filter
   * has no local search and is ignored.
   */
  fun localSearch(context: Context, searchView: SearchView) {
    when(currentFilter.getValue() as Filter?){
      Filter.enrollment_pending->{
        // Local pending matches go to isSuccessInvite here, the same field fetch fills from the
        // server's invites.
        this.isSuccessInvite.setValue(AdminRepository.getInstance().searchEnrollmentPending(context,searchView.query.toString()))
      }
      Filter.active->{
        this.activeDevice.setValue(AdminRepository.getInstance().searchDevices(context,searchView.query.toString()))
      }
      else->{}
    }
  }

  /**
   * Shared by the active and staged filters: fetch fills it from local search for active and from
   * the server's activeDevices for staged.
   */
  var activeDevice: MutableLiveData<List<*>> = MutableLiveData()
  var isSuccessActiveDevice: MutableLiveData<ActiveDeviceResponse> = MutableLiveData()
  var isSuccessInvite: MutableLiveData<List<*>> = MutableLiveData()
  var isStagedDeviceResponse: MutableLiveData<StagedDeviceResponse> = MutableLiveData()

  var isEnrollmentDeviceResponse: MutableLiveData<EnrollmentPendingResponse> = MutableLiveData()

  /**
   * Loads results for the current filter, passing page and query to the server; for example, with
   * Filter.active, page 2 and query "mac", observers first get the local matches for "mac", then
   * the server's page 2 reply in isSuccessActiveDevice.
   */
  fun fetch(context: Context, query: String, page: Int) {


    when(currentFilter.getValue() as Filter?){

      Filter.active->{

        activeDevice.setValue(AdminRepository.getInstance().searchDevices(context,query))
        AdminRepository.getInstance().activateDeviceForAccount(context,page,query,
          object : ActiveDeviceResponseListener {
            override fun onActiveDeviceResponse(context: Context,response: ActiveDeviceResponse?) {
              // The !! throws if the listener passes a null reply.
              isSuccessActiveDevice.setValue(response!!)
            }

            // Errors are ignored, so the earlier local results stay in place.
            override fun onError(error: Throwable?) {

            }

          })

      }
      Filter.enrollment_pending->{
        enrollmentPendingDevice.setValue(AdminRepository.getInstance().searchEnrollmentPending(context,query))
        AdminRepository.getInstance().fetchMdmEnrollmentDeviceDetail(context,page,query,object :
          MDMEnrollmentDeviceResponseListener{
          override fun onEnrollmentPendingResponse(
            context: Context,
            response: EnrollmentPendingResponse
          ) {
            // The full reply and its invites list are published one after the other, so observers
            // of either field update from the same reply.
            isEnrollmentDeviceResponse.setValue(response)
            isSuccessInvite.setValue(response.invites)

          }

          override fun onError(error: Throwable?) {

          }

        })
      }
      // No local search runs for staged devices; the list keeps its old contents until the server
      // answers.
      Filter.staged->{
        AdminRepository.getInstance().fetchStagedDeviceList(context,page,query,object: MDmStagedDeviceResponseListener{
          override fun onStagedDeviceResponse(context: Context, response: StagedDeviceResponse) {
            isStagedDeviceResponse.setValue(response)
            // Staged results reuse activeDevice, so the same list observer renders them.
            activeDevice.setValue(response.activeDevices)
          }

          override fun onError(error: Throwable?) {

          }
        })
      }
      else->{}
    }
  }

}

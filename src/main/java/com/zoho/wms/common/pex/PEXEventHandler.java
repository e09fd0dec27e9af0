/*
 * Callback contract that receives a task's progress, pre-send, completion, success, failure and
 * timeout notifications.
 */
package com.zoho.wms.common.pex;

public interface PEXEventHandler {

  void onProgress(PEXResponse pexResponse);
  void onBeforeSend(PEXBaseTask task);
  void onComplete(PEXResponse pexResponse, boolean isSuccess);
  void onSuccess(PEXResponse pexResponse);
  void onFailure(PEXError pexError);
  void onTimeOut(PEXBaseTask pexTask);
}

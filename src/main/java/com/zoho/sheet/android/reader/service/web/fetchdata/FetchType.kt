package com.zoho.sheet.android.reader.service.web.fetchdata

/**
 * Kind of data fetch reported in a FetchDataResponse.
 */
enum class FetchType{
   /**
    * FetchDataWebService reports every completed fetch as ACTIVE.
    */
   ACTIVE,
    CACHED,
    DEFAULT
}

package app.result

sealed class ApiResult {
    data class Success(val data: Any?) : ApiResult()
    data class Error(
        val errorCode: String,
        val errorMessage: String,
    ) : ApiResult()

    /**
     * Inside ApiResult, a bare Exception means this case, not kotlin.Exception.
     */
    data class Exception(
        val throwable: Throwable,
    ) : ApiResult()
}

package app.result

sealed class StatusResult {
    data class Success(val data: Any?) : StatusResult()

    /**
     * errorMessage is a var, so it can be rewritten after construction.
     */
    data class Error(
        val errorCode: String,
        var errorMessage: String
    ) : StatusResult()
}

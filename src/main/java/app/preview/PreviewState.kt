/*
 * Preview states: idle, loading, an error carrying a ViewState, or success holding the document
 * data.
 */
package app.preview

import com.zoho.show.datahandler.DocumentDataProtos

sealed class PreviewState {

    object IdleState : PreviewState()
    object LoadingState : PreviewState()

    data class ErrorState constructor(val errorType: ViewState) : PreviewState()

    data class SuccessState constructor(val documentData: DocumentDataProtos.DocumentData) : PreviewState()
}

/*
 * Visibility, expansion and lock states; PreviewState.ErrorState carries one as its error type.
 */
package app.preview

sealed class ViewState {

    object HiddenState : ViewState()

    object ShownState : ViewState()

    object CollapsedState : ViewState()

    object ExpandedState : ViewState()

    object LockedState : ViewState()

    object UnlockedState : ViewState()

    object DismissedState : ViewState()
}

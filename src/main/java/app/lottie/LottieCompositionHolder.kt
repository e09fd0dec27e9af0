/*
 * Holds a Lottie composition result that completes once, with either a composition or an error.
 * Both values live in Compose mutable state, so readers of value, error and the derived flags are
 * updated when a result arrives. The loading, complete, success and failure flags are recomputed
 * from value and error with derivedStateOf. await suspends on a CompletableDeferred that is
 * completed in the same call that sets the state.
 */
package app.lottie

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CompletableDeferred

internal class LottieCompositionHolder
 : LottieCompositionResult {

    private val deferred = CompletableDeferred<LottieComposition>()

    private val compositionState: MutableState<LottieComposition?> = mutableStateOf(null)

    private val errorState: MutableState<Throwable?> = mutableStateOf(null)

    // While neither value nor error is set this stays true, and done is its exact opposite.
    private val pending by derivedStateOf {
        value == null && error == null
    }

    private val done by derivedStateOf {
        value != null || error != null
    }

    private val failed by derivedStateOf {
        error != null
    }

    private val succeeded by derivedStateOf {
        value != null
    }

    private fun setError(error: Throwable?) {
        errorState.value = error
    }

    private fun setComposition(composition: LottieComposition?) {
        compositionState.value = composition
    }

    override val error: Throwable?
        get() = errorState.value

    override val isComplete: Boolean
        get() = done

    @Synchronized
    fun complete(composition: LottieComposition) {
        // Both completers are synchronized on this holder and return early once complete. The
        // first call wins, so value and error are never both set and later calls are ignored.
        if (isComplete) {
            return
        }

        // State is set before the deferred completes, so a resumed await caller already sees value
        // set.
        setComposition(composition)
        deferred.complete(composition)
    }

    @Synchronized
    fun completeExceptionally(error: Throwable) {
        if (isComplete) {
            return
        }

        setError(error)
        deferred.completeExceptionally(error)
    }

    override val value: LottieComposition?
        get() = compositionState.value

    override val isSuccess: Boolean
        get() = succeeded

    override val isLoading: Boolean
        get() = pending

    override val isFailure: Boolean
        get() = failed

    override suspend fun await(): LottieComposition {
        return deferred.await()
    }

}

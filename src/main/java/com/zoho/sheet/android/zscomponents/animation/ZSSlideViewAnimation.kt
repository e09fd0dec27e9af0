/*
 * Slides composable content in or out horizontally as animationState.show changes, driven by a
 * remembered MutableTransitionState. Start-side views move by their negative full width (from the
 * left) and other views by their positive width. When animate is false both tweens last zero
 * milliseconds, so the change shows at once.
 */
package com.zoho.sheet.android.zscomponents.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

const val AnimationDurationMillis = 400

@Composable
fun ZSSlideViewAnimation(
    animationState: ZSSlideAnimationState,
    content: @Composable (showContent: Boolean) -> Unit
) {
    val visibleState = remember {
        MutableTransitionState(animationState.show)
    }

    // Setting the target on every recomposition is what starts the transition. The remembered
    // initial value only sets the first state, so a view created with show true appears without
    // sliding.
    visibleState.targetState = animationState.show

    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier,
        enter = slideInHorizontally(
            animationSpec = tween(
                durationMillis = if (animationState.animate) AnimationDurationMillis else 0,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = remember(animationState) { { if (animationState.isStartView) -it else it } }
        ),
        exit = slideOutHorizontally(
            animationSpec = tween(
                durationMillis = if (animationState.animate) AnimationDurationMillis else 0,
                easing = FastOutSlowInEasing
            ),
            targetOffsetX = remember(animationState) { { if (animationState.isStartView) -it else it } }
        )
    ) {
        // The content gets false while a slide is running and true once the transition has reached
        // its target.
        content(transition.currentState == transition.targetState)
    }
}

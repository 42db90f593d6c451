/*
 * Draws a translucent circle whose opacity follows the newest hover, focus or drag interaction
 * that is still active. handleInteraction keeps the started interactions in a list, removes each
 * one when its matching end event arrives, and starts an alpha animation in the caller's scope
 * whenever the newest entry changes. draw reads that animated alpha on each pass and paints the
 * circle, clipped when bounded. Nothing is drawn until handleInteraction has raised the alpha
 * above zero.
 */
package app.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The `StateLayer` draws the indication for a set of [Interaction]s.
 */
internal class StateLayer(
    private val rippleAlpha: () -> RippleAlpha,
    private val bounded: Boolean
) {
    private val alpha = Animatable(0f)
    /**
     * Ordered oldest to newest, and the last entry sets the target alpha, so ending the newest
     * interaction falls back to the previous one that is still active.
     */
    private val interactions = mutableListOf<Interaction>()
    /**
     * The interaction the alpha last animated toward; checking against it keeps unrelated events
     * from starting a new animation.
     */
    private var currentInteraction: Interaction? = null

    fun ContentDrawScope.draw(radius: Float, color: Color) {
        val alphaValue = alpha.value
        // Drawing is skipped at zero alpha, which is the case before any interaction and after a
        // fade-out has finished.
        if (alphaValue > 0f) {
            val color = color.copy(alpha = alphaValue)
            if (bounded) {
                // clipRect with no arguments clips to the draw scope's size, so a bounded circle
                // never paints outside the component.
                clipRect {
                    drawCircle(
                        color = color,
                        radius = radius
                    )
                }
            } else {
                drawCircle(
                    color = color,
                    radius = radius
                )
            }
        }
    }

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        // Presses and all other interaction types return here, before the newest entry is
        // recomputed, so they leave the alpha unchanged.
        when (interaction) {
            is HoverInteraction.Enter -> {
                interactions.add(interaction)
            }
            is HoverInteraction.Exit -> {
                // Exit carries its own Enter, so removal targets that exact start object; if it is
                // not in the list, remove does nothing.
                interactions.remove(interaction.enter)
            }
            is FocusInteraction.Focus -> {
                interactions.add(interaction)
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(interaction.focus)
            }
            is DragInteraction.Start -> {
                interactions.add(interaction)
            }
            is DragInteraction.Stop -> {
                interactions.remove(interaction.start)
            }
            is DragInteraction.Cancel -> {
                interactions.remove(interaction.start)
            }
            else -> return
        }
        val newInteraction = interactions.lastOrNull()
        if (currentInteraction != newInteraction) {
            if (newInteraction != null) {
                val rippleAlpha = rippleAlpha()
                // Example: hover then focus gives [Enter, Focus] and a target of focusedAlpha;
                // after Unfocus, Enter is last, so the alpha animates back to hoveredAlpha.
                val targetAlpha = when (newInteraction) {
                    is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                    is FocusInteraction.Focus -> rippleAlpha.focusedAlpha
                    is DragInteraction.Start -> rippleAlpha.draggedAlpha
                    else -> 0f
                }
                // Animate in towards the newest interaction
                val animationSpec = when (newInteraction) {
                    is HoverInteraction.Enter -> DefaultTweenSpec
                    is FocusInteraction.Focus -> TweenSpec<Float>(
                        durationMillis = InteractionDuration,
                        easing = LinearEasing
                    )
                    is DragInteraction.Start -> TweenSpec<Float>(
                        durationMillis = InteractionDuration,
                        easing = LinearEasing
                    )
                    else -> DefaultTweenSpec
                }
                // A new coroutine is launched on each change; Animatable cancels an animateTo that
                // is still running, so the latest target wins.
                scope.launch {
                    alpha.animateTo(
                        targetValue = targetAlpha,
                        animationSpec = animationSpec
                    )
                }
            } else {
                // No interaction left: animate out of the current one
                val animationSpec = when (currentInteraction) {
                    is HoverInteraction.Enter -> DefaultTweenSpec
                    is FocusInteraction.Focus -> DefaultTweenSpec
                    is DragInteraction.Start -> TweenSpec<Float>(
                        durationMillis = OutroDuration,
                        easing = LinearEasing
                    )
                    else -> DefaultTweenSpec
                }
                // The fade-out spec depends on the interaction that just ended: a drag uses the
                // 150 ms outro, and the others use DefaultTweenSpec.
                scope.launch {
                    alpha.animateTo(
                        targetValue = 0f,
                        animationSpec = animationSpec
                    )
                }
            }
            // Set after the launch, so the next event is compared against this interaction.
            currentInteraction = newInteraction
        }
    }
}

// Durations used to animate the state layer's opacity
private const val InteractionDuration = 45
/**
 * Both durations are in milliseconds and are passed to TweenSpec as durationMillis.
 */
private const val OutroDuration = 150

/*
 * Turns an image model into a Coil ImageRequest that has a size resolver, makes a painter for it,
 * and draws that painter through a childless Layout. AsyncImage first chooses the resolver and
 * builds or reuses the request, then passes it to rememberAsyncImagePainter. When the resolver is
 * a LayoutSizeResolver, it is also chained onto the modifier, which is how the request learns the
 * measured size. CoilImageContent adds optional semantics, optional clipping and a
 * ContentPainterElement, and FillMeasurePolicy sizes the node.
 */
package app.render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import coil.compose.ContentPainterElement
import coil.request.ImageRequest
import coil.size.SizeResolver

@Composable
fun AsyncImage(
    state: ImageModelState,
    contentDescription: String?,
    modifier: Modifier,
    transform: (ImagePainter.State) -> ImagePainter.State,
    onState: (ImagePainter.State) -> Unit,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
    clipToBounds: Boolean,
) {
    val model = state.model
    // A request that already carries a size resolver is used unchanged.
    val request = if (model is ImageRequest && model.defined.sizeResolver != null) {
        model
    } else {
        // ContentScale.None gets OriginalSizeResolver. Every other scale gets a
        // LayoutSizeResolver, remembered so the same instance survives recomposition and stays the
        // one attached to the modifier below.
        val sizeResolver: SizeResolver = if (contentScale == ContentScale.None) {
            OriginalSizeResolver
        } else {
            remember { LayoutSizeResolver() }
        }
        if (model is ImageRequest) {
            // Keyed on model and resolver, so the rebuilt request stays the same object until
            // either of them changes.
            remember(model, sizeResolver) {
                model.newBuilder().size(sizeResolver).build()
            }
        } else {
            val context = LocalContext.current
            // Any model that is not an ImageRequest, such as a URL string, becomes the data of a
            // fresh request built from the current context. Context is part of the key.
            remember(context, model, sizeResolver) {
                ImageRequest.Builder(context).data(model).size(sizeResolver).build()
            }
        }
    }
    val painter = rememberAsyncImagePainter(
        request,
        state.imageLoader,
        transform,
        onState,
        contentScale,
        filterQuality,
    )
    // Read from the request rather than from the local, so a caller-supplied LayoutSizeResolver
    // from the first branch is attached to the modifier too.
    val sizeResolver = request.sizeResolver
    CoilImageContent(
        modifier = if (sizeResolver is LayoutSizeResolver) modifier.then(sizeResolver) else modifier,
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        clipToBounds = clipToBounds,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun CoilImageContent(
    modifier: Modifier,
    painter: ImagePainter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
) {
    // Without a description, no semantics node is added at all. TagMatcherLambda kind 0 sets the
    // description and Role.Image, and the cast is needed because it is typed (Any?) -> Any?.
    val describedModifier = if (contentDescription != null) {
        modifier.semantics(
            mergeDescendants = false,
            properties = TagMatcherLambda(contentDescription, 0) as SemanticsPropertyReceiver.() -> Unit,
        )
    } else {
        modifier
    }
    // Clipping sits before the painter element in the chain, so when clipToBounds is true, drawing
    // that overflows the bounds is cut off.
    Layout(
        modifier = (if (clipToBounds) describedModifier.clipToBounds() else describedModifier)
            .then(
                ContentPainterElement(
                    painter = painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                ),
            ),
        measurePolicy = FillMeasurePolicy,
    )
}

/**
 * Reports the minimum width and height of the incoming constraints and places nothing. With
 * constraints of 0..300 by 0..200, it gives 0x0 unless an earlier modifier raises the minimums.
 */
internal object FillMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = layout(
        width = constraints.minWidth,
        height = constraints.minHeight,
        alignmentLines = emptyMap(),
    ) {}
}

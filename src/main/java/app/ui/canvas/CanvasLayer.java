/*
 * Declares a final layer type that adds no members to LayerBase.
 */
package app.ui.canvas;

public final class CanvasLayer extends LayerBase {
}

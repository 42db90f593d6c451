/*
 * Returns a new random (version 4) UUID on each call, as a no-argument function object.
 */
package app.ui.layout

import java.util.UUID

internal object UuidFactory : () -> UUID {
    override operator fun invoke(): UUID = UUID.randomUUID()
}

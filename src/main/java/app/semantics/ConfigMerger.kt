/*
 * Each merge builds a fresh ConfigEntry and never returns either input instance.
 */
package app.semantics

// Takes each field from the parent when present, otherwise from the child.
object ConfigMerger : (ConfigEntry<*>?, ConfigEntry<*>) -> ConfigEntry<*> {
    override fun invoke(parent: ConfigEntry<*>?, child: ConfigEntry<*>): ConfigEntry<*> {
        // When parent is null, both fields come from child, giving a new entry equal in name and
        // spec to the child.
        return ConfigEntry(
            name = parent?.name ?: child.name,
            spec = parent?.spec ?: child.spec
        )
    }
}

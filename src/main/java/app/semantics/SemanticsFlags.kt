/*
 * Defines one semantics key, passing false and FlagMerger, which keeps the parent's value.
 */
package app.semantics

val TestTagsAsResourceId = SemanticsPropertyKey("TestTagsAsResourceId", false, FlagMerger)

/*
 * One form field, a key with a nullable value, read by buildRecord.
 */
package almanac

data class CaseFormEntry(
    val key: String,
    val value: String?
)

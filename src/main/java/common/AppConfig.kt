package common

import app.data.AppPrefs

/** App-wide switches read by the forms. */
object AppConfig {
    /** Category / sub-category pickers of the project forms show only while project classification is on. */
    val showCategories: Boolean get() = AppPrefs.hasCategories()
}

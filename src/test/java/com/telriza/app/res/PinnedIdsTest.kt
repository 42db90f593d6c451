/*
 * Checks the id holder classes against the app's resources. Every field of every holder must
 * resolve to a resource of the paired type whose entry name equals the field name. A few ids are
 * then used for real: a raw sound is opened, string arrays are read, a font is loaded and a layout
 * is inflated, so a wrong id fails on use and not only by name.
 */
package com.telriza.app.res

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.ColorResources
import com.telriza.app.DrawableIds
import com.telriza.app.DrawableResources
import com.telriza.app.FontResources
import com.telriza.app.IntegerResources
import com.telriza.app.LayoutIds
import com.telriza.app.R
import com.telriza.app.StringIds
import com.telriza.app.ViewIds
import com.telriza.app.compass.CompassView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun everyIdOfTheIdHoldersNamesItsResource() {
        // Each holder is paired with the resource type its fields must resolve to, such as
        // StringIds with raw and DrawableIds with mipmap.
        val holders = mapOf(
            DrawableIds::class.java to "mipmap", StringIds::class.java to "raw", LayoutIds::class.java to "layout",
            ViewIds::class.java to "id", ColorResources::class.java to "color", FontResources::class.java to "font",
            IntegerResources::class.java to "array", DrawableResources::class.java to "drawable",
        )
        // getInt(null) reads each declared field as a static int id.
        for ((holder, type) in holders) for (field in holder.declaredFields) {
            val id = field.getInt(null)
            // The message names the field. The expected value is type/field, for example
            // layout/fragment_compass for LayoutIds.fragment_compass, and the actual one is the
            // resolved type and entry name.
            assertEquals("${holder.simpleName}.${field.name}", "$type/${field.name}",
                context.resources.getResourceTypeName(id) + "/" + context.resources.getResourceEntryName(id))
        }
        // DrawableResources.luop must be the very id in R.drawable, not just an entry of the same
        // name.
        assertEquals(R.drawable.luop, DrawableResources.luop)
        // a raw sound opens as a WAV, an array reads as the 24 mountains from 子
        val head = context.resources.openRawResource(StringIds.rtk_fixed).use { String(it.readNBytes(4)) }
        // A WAV file starts with the four ASCII bytes RIFF.
        assertEquals("RIFF", head)
        val mountains = context.resources.getStringArray(IntegerResources.twenty_four_mountain_by_zs)
        assertEquals(24, mountains.size)
        assertEquals("子", mountains[0])
        assertEquals(64, context.resources.getStringArray(R.array.gyfj_gua).size)
        assertNotNull(ResourcesCompat.getFont(context, FontResources.noto_serif_sc))
        // Inflating with no parent shows the layout builds and holds a CompassView under the
        // pinned view id.
        val compass = LayoutInflater.from(context).inflate(LayoutIds.fragment_compass, null)
        assertNotNull(compass.findViewById<CompassView>(ViewIds.compass_view))
    }
}

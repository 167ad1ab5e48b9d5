/*
 * Tests the app's mapper from a layout id and its root view to a binding, under Robolectric. A
 * root tagged for the layout yields its binding class and a non-layout id gives null. An untagged
 * root throws a plain RuntimeException, and another layout's tag throws IllegalArgumentException.
 * The array form and the single dependency are checked in the second test.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MainActivityBinding
import gr.dalnevio.metrolltimer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBinderMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapper = AppDataBinderMapper()

    private fun tagged(tag: String) = ConstraintLayout(context).apply { this.tag = tag }

    @Test
    fun singleRootLookup() {
        assertTrue(mapper.getDataBinder(null, tagged("layout/main_activity_0"), R.layout.main_activity)
            is MainActivityBinding)
        assertNull(mapper.getDataBinder(null, View(context), R.string.app_name))
        val untagged = assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, View(context), R.layout.main_fragment)
        }
        // assertThrows also accepts subclasses, so this pins the exact class.
        assertEquals(RuntimeException::class.java, untagged.javaClass)
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, tagged("layout/main_activity_0"), R.layout.main_fragment)
        }
    }

    @Test
    fun viewArrayLookupAndDependencies() {
        assertNull(mapper.getDataBinder(null, arrayOf<View>(), R.layout.main_fragment))
        assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, arrayOf(View(context)), R.layout.main_fragment)
        }
        // Even a correctly tagged root gives null through the array form for main_fragment.
        assertNull(mapper.getDataBinder(null, arrayOf<View>(tagged("layout/main_fragment_0")), R.layout.main_fragment))
        assertTrue(mapper.collectDependencies().single() is androidx.databinding.library.baseAdapters.DataBinderMapperImpl)
    }
}

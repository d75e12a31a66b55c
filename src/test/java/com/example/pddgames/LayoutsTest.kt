/*
 * Inflates every layout through its generated view binding class and checks that no bound view
 * field comes back null.
 */
package com.example.pddgames

import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Every binding class inflates its layout and finds each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val layouts = R.layout::class.java.fields.map { it.name }
        for (layout in layouts) {
            // Builds the binding name from the snake_case layout name, so activity_main becomes
            // ActivityMainBinding.
            val className = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val bindingClass = Class.forName("com.example.pddgames.databinding.$className")
            // inflate is static, so it is invoked with a null receiver.
            val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            for (field in bindingClass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                if (field.get(binding) == null) throw AssertionError("$layout: ${field.name} not found")
            }
        }
        // The layout count is pinned, so adding or removing a layout means updating this number.
        assertEquals(54, layouts.size)
    }
}

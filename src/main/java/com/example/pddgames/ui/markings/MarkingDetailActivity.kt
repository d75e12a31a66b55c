/*
 * Shows every road marking of one MarkingCategory, received as an intent extra, in a vertical list
 * built with MarkingSearchAdapter. The list sits under a title for that category, and a back
 * button closes the screen.
 */
package com.example.pddgames.ui.markings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.MarkingCategory
import com.example.pddgames.ui.adapters.MarkingSearchAdapter
import com.example.pddgames.utils.MarkingDataGenerator

class MarkingDetailActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CATEGORY = "category"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marking_detail)

        // The safe cast yields null when the extra is missing or is not a MarkingCategory. The
        // activity then closes, and the return stops the rest of onCreate from running on a
        // finishing activity.
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as? MarkingCategory
        if (category == null) {
            finish()
            return
        }

        val categoryTitle = findViewById<TextView>(R.id.categoryTitle)
        val title = when (category) {
            MarkingCategory.HORIZONTAL -> "1. Горизонтальная разметка"
            MarkingCategory.VERTICAL -> "2. Вертикальная разметка"
        }
        categoryTitle.text = title

        // Back button
        findViewById<TextView>(R.id.backButton).setOnClickListener {
            finish()
        }

        // Markings are loaded again and filtered by category, so this list depends only on
        // MarkingDataGenerator and not on the caller's search state.
        val markings = MarkingDataGenerator.getAllMarkings().filter { it.category == category }

        val markingsList = findViewById<RecyclerView>(R.id.markingsList)
        markingsList.layoutManager = LinearLayoutManager(this)
        markingsList.adapter = MarkingSearchAdapter(markings, this)
    }
}

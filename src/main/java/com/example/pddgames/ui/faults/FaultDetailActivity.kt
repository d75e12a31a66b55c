/*
 * Lists the faults of one category, which arrives as a serialized intent extra under
 * EXTRA_CATEGORY. The faults come from FaultDataGenerator.getFaultsByCategory and are shown
 * through the same FaultSearchAdapter the search screen uses.
 */
package com.example.pddgames.ui.faults

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.FaultCategory
import com.example.pddgames.ui.adapters.FaultSearchAdapter
import com.example.pddgames.utils.FaultDataGenerator

class FaultDetailActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CATEGORY = "category"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fault_detail)

        // The safe cast yields null when the extra is missing or of another type. The return is
        // needed because finish() does not stop onCreate, and the code below needs a non-null
        // category.
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as? FaultCategory
        if (category == null) {
            finish()
            return
        }

        val categoryTitle = findViewById<TextView>(R.id.categoryTitle)
        categoryTitle.text = category.displayName

        val backButton = findViewById<TextView>(R.id.backButton)
        backButton.setOnClickListener { finish() }

        val faults = FaultDataGenerator.getFaultsByCategory(category)
        val faultsList = findViewById<RecyclerView>(R.id.faultsList)
        faultsList.layoutManager = LinearLayoutManager(this)
        faultsList.adapter = FaultSearchAdapter(faults, this)
    }
}

/*
 * Lets the user browse road markings by category or search across all of them. Two RecyclerViews
 * share the screen and only one is made visible at a time. The first is the category list, whose
 * clicks open MarkingDetailActivity with the chosen MarkingCategory; the second is a result list
 * fed by MarkingSearchAdapter. Each change to the search text reruns the filter over the marking
 * list loaded when the activity is created and switches which list is shown.
 */
package com.example.pddgames.ui.markings

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.MarkingCategory
import com.example.pddgames.ui.adapters.MarkingSearchAdapter
import com.example.pddgames.utils.MarkingDataGenerator

class MarkingCategoriesActivity : AppCompatActivity() {

    private lateinit var searchEditText: EditText
    private lateinit var categoryList: RecyclerView
    private lateinit var markingsList: RecyclerView

    /**
     * Loaded once per activity instance by the property initializer, before onCreate runs; every
     * search filters this same list.
     */
    private val allMarkings = MarkingDataGenerator.getAllMarkings()
    private lateinit var markingsAdapter: MarkingSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marking_categories)

        findViewById<TextView>(R.id.exitButton).setOnClickListener {
            finish()
        }

        searchEditText = findViewById(R.id.searchEditText)
        categoryList = findViewById(R.id.categoryList)
        markingsList = findViewById(R.id.markingsList)

        // setupMarkingsList runs before setupSearch, so the lateinit markingsAdapter is always
        // initialised before any text change can reach performSearch. The adapter starts empty and
        // first gets items from a search.
        setupCategoryList()
        setupMarkingsList()
        setupSearch()
    }

    private fun setupCategoryList() {
        val categories = listOf(
            MarkingCategory.HORIZONTAL,
            MarkingCategory.VERTICAL
        )

        categoryList.layoutManager = LinearLayoutManager(this)
        // The enum is passed as a Serializable extra and read back in MarkingDetailActivity with
        // getSerializableExtra under the same EXTRA_CATEGORY key.
        categoryList.adapter = MarkingCategoryAdapter(categories) { category ->
            val intent = Intent(this, MarkingDetailActivity::class.java)
            intent.putExtra(MarkingDetailActivity.EXTRA_CATEGORY, category)
            startActivity(intent)
        }
    }

    private fun setupMarkingsList() {
        markingsAdapter = MarkingSearchAdapter(emptyList(), this)
        markingsList.layoutManager = LinearLayoutManager(this)
        markingsList.adapter = markingsAdapter
    }

    private fun setupSearch() {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Because of the trim, a query of only spaces counts as empty and returns to the
                // category view. A null Editable is handled the same way.
                performSearch(s?.toString()?.trim() ?: "")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun performSearch(query: String) {
        if (query.isEmpty()) {
            categoryList.visibility = View.VISIBLE
            markingsList.visibility = View.GONE
            return
        }

        // A marking matches if the query is a case-insensitive substring of its name, description
        // or id. For example, the query "ab" matches a name "xABy".
        val results = allMarkings.filter {
            it.name.contains(query, ignoreCase = true) ||
            it.description.contains(query, ignoreCase = true) ||
            it.id.contains(query, ignoreCase = true)
        }

        // With no matches the screen falls back to the categories. The result adapter keeps its
        // previous items, hidden until the next non-empty result replaces them.
        if (results.isNotEmpty()) {
            categoryList.visibility = View.GONE
            markingsList.visibility = View.VISIBLE
            markingsAdapter.updateItems(results)
        } else {
            categoryList.visibility = View.VISIBLE
            markingsList.visibility = View.GONE
        }
    }

    private fun showMarkingsForCategory(category: MarkingCategory) {
        val filteredMarkings = allMarkings.filter { it.category == category }
        if (filteredMarkings.isNotEmpty()) {
            categoryList.visibility = View.GONE
            markingsList.visibility = View.VISIBLE
            markingsAdapter.updateItems(filteredMarkings)
        }
    }

    inner class MarkingCategoryAdapter(
        private val categories: List<MarkingCategory>,
        private val onCategoryClick: (MarkingCategory) -> Unit
    ) : RecyclerView.Adapter<MarkingCategoryAdapter.CategoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_marking_category, parent, false)
            return CategoryViewHolder(view)
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            holder.bind(category)
            // The listener is set on every bind, so a recycled row always reports the category at
            // its current position.
            holder.itemView.setOnClickListener {
                onCategoryClick(category)
            }
        }

        override fun getItemCount() = categories.size

        inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val categoryIcon: ImageView = itemView.findViewById(R.id.categoryIcon)
            private val categoryName: TextView = itemView.findViewById(R.id.categoryName)

            fun bind(category: MarkingCategory) {
                // These titles match the ones MarkingDetailActivity shows for the same category.
                // The when is exhaustive over the enum, so adding a category requires a branch
                // here and in the icon mapping below.
                val title = when (category) {
                    MarkingCategory.HORIZONTAL -> "1. Горизонтальная разметка"
                    MarkingCategory.VERTICAL -> "2. Вертикальная разметка"
                }
                categoryName.text = title

                // Load category icon based on category
                val iconName = when (category) {
                    MarkingCategory.HORIZONTAL -> "1"
                    MarkingCategory.VERTICAL -> "2"
                }

                try {
                    val assetManager = itemView.context.assets
                    // Icons are read from assets/categories_markings by number, so HORIZONTAL
                    // loads 1.webp and VERTICAL loads 2.webp.
                    val inputStream = assetManager.open("categories_markings/$iconName.webp")
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    // If decoding returns null, the view keeps whatever image it had. Only an
                    // exception, such as a missing asset, switches to the placeholder.
                    if (bitmap != null) {
                        categoryIcon.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    // Fallback to drawable
                    categoryIcon.setImageResource(android.R.drawable.ic_menu_report_image)
                }
            }
        }
    }
}

/*
 * Lets the user browse fault categories or search all faults by text. Every fault is loaded once
 * into allFaults, and each edit of the search box filters that list in memory. Matches replace the
 * category list with a results list driven by the shared faultsAdapter. An empty query or no
 * matches brings the categories back. Tapping a category opens FaultDetailActivity with that
 * category as an intent extra.
 */
package com.example.pddgames.ui.faults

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
import com.example.pddgames.data.models.FaultCategory
import com.example.pddgames.ui.adapters.FaultSearchAdapter
import com.example.pddgames.utils.FaultDataGenerator

class FaultCategoriesActivity : AppCompatActivity() {

    private lateinit var searchEditText: EditText
    private lateinit var categoryList: RecyclerView
    private lateinit var faultsList: RecyclerView
    private lateinit var faultsAdapter: FaultSearchAdapter

    /**
     * Loaded once per activity instance; later searches only filter this list and never reload it.
     */
    private val allFaults = FaultDataGenerator.getAllFaults()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fault_categories)

        val exitButton = findViewById<TextView>(R.id.exitButton)
        exitButton.setOnClickListener { finish() }

        searchEditText = findViewById(R.id.searchEditText)
        categoryList = findViewById(R.id.categoryList)
        faultsList = findViewById(R.id.faultsList)

        // Order matters: faultsAdapter is lateinit and is used by performSearch, so
        // setupFaultsList must run before setupSearch registers the watcher that can trigger a
        // search.
        setupCategoryList()
        setupFaultsList()
        setupSearch()
    }

    private fun setupCategoryList() {
        // values() returns every constant in declaration order, so the list always shows all
        // categories.
        val categories = FaultCategory.values().toList()
        val adapter = FaultCategoryAdapter(categories) { category ->
            val intent = Intent(this, FaultDetailActivity::class.java)
            // FaultCategory is an enum, and Kotlin enums are Serializable, so it travels through
            // the Serializable putExtra overload and is read back with getSerializableExtra.
            intent.putExtra(FaultDetailActivity.EXTRA_CATEGORY, category)
            startActivity(intent)
        }

        categoryList.layoutManager = LinearLayoutManager(this)
        categoryList.adapter = adapter
    }

    private fun setupFaultsList() {
        faultsAdapter = FaultSearchAdapter(emptyList(), this)
        faultsList.layoutManager = LinearLayoutManager(this)
        faultsList.adapter = faultsAdapter
    }

    private fun setupSearch() {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so a query of only spaces counts as empty and restores the
                // category list.
                val query = s?.toString()?.trim() ?: ""
                performSearch(query)
            }
        })
    }

    private fun performSearch(query: String) {
        if (query.isEmpty()) {
            categoryList.visibility = View.VISIBLE
            faultsList.visibility = View.GONE
        } else {
            // A fault matches when the query is a case-insensitive substring of its title,
            // description or number. For example, "1.2" matches any fault whose number contains
            // "1.2".
            val filtered = allFaults.filter { fault ->
                fault.title.contains(query, ignoreCase = true) ||
                        fault.description.contains(query, ignoreCase = true) ||
                        fault.number.contains(query, ignoreCase = true)
            }

            if (filtered.isNotEmpty()) {
                categoryList.visibility = View.GONE
                faultsList.visibility = View.VISIBLE
                faultsAdapter.updateItems(filtered)
            } else {
                // With no matches the category list returns instead of an empty results list;
                // faultsAdapter keeps its previous items while hidden.
                categoryList.visibility = View.VISIBLE
                faultsList.visibility = View.GONE
            }
        }
    }

    inner class FaultCategoryAdapter(
        private val categories: List<FaultCategory>,
        private val onCategoryClick: (FaultCategory) -> Unit
    ) : RecyclerView.Adapter<FaultCategoryAdapter.CategoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fault_category, parent, false)
            return CategoryViewHolder(view)
        }

        /**
         * The click closure captures this position's category, so each row opens its own category.
         */
        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            holder.bind(category)
            holder.itemView.setOnClickListener { onCategoryClick(category) }
        }

        override fun getItemCount(): Int = categories.size

        inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val categoryImage: ImageView = itemView.findViewById(R.id.categoryImage)
            private val categoryName: TextView = itemView.findViewById(R.id.categoryName)

            fun bind(category: FaultCategory) {
                categoryName.text = category.displayName

                // Each bind synchronously reads categories_faults/<imageNumber>.webp from assets;
                // a missing file or read error lands in the catch and hides the image.
                try {
                    val inputStream = itemView.context.assets.open("categories_faults/${category.imageNumber}.webp")
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    // decodeStream returns null when the bytes cannot be decoded as an image,
                    // which also hides the image.
                    if (bitmap != null) {
                        categoryImage.setImageBitmap(bitmap)
                        // Visibility is set back to VISIBLE because a recycled holder may have
                        // been hidden by an earlier failed load.
                        categoryImage.visibility = View.VISIBLE
                    } else {
                        categoryImage.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    categoryImage.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Shows a screen with the eight sign categories plus a search box over all signs. Each edit to the
 * search text runs a filter. A non-empty query with matches hides the category list and shows the
 * results through SignSearchAdapter, while an empty query or no matches brings the categories
 * back. Tapping a category starts SignListActivity with the category's enum name as the "category"
 * extra. onCreate must assign the lateinit views before the setup methods read them.
 */
package com.example.pddgames.ui.categories

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.SignCategory
import com.example.pddgames.ui.adapters.SignSearchAdapter
import com.example.pddgames.utils.SignDataGenerator

class SignCategoryActivity : AppCompatActivity() {

    private lateinit var searchEditText: EditText
    private lateinit var categoryList: RecyclerView
    private lateinit var signsList: RecyclerView
    private lateinit var signsAdapter: SignSearchAdapter

    /**
     * The full sign list is fetched once per activity instance; every search filters this
     * in-memory list.
     */
    private val allSigns = SignDataGenerator.getAllSigns()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_categories)

        // Кнопка назад
        val exitButton = findViewById<TextView>(R.id.exitButton)
        exitButton.setOnClickListener {
            finish()
        }

        searchEditText = findViewById(R.id.searchEditText)
        categoryList = findViewById(R.id.categoryList)
        signsList = findViewById(R.id.signsList)

        // setupSignsList must run before any search, because performSearch uses the lateinit
        // signsAdapter and would throw if it were still unassigned.
        setupCategoryList()
        setupSignsList()
        setupSearch()
    }

    private fun setupCategoryList() {
        // This list fixes both the order and the count of rows; the two maps below are only looked
        // up by these same keys.
        val categories = listOf(
            SignCategory.WARNING,
            SignCategory.PRIORITY,
            SignCategory.PROHIBITORY,
            SignCategory.MANDATORY,
            SignCategory.SPECIAL,
            SignCategory.INFORMATIONAL,
            SignCategory.SERVICE,
            SignCategory.ADDITIONAL
        )

        // bind falls back to the raw enum name for any category missing from this map.
        val categoryNames = mapOf(
            SignCategory.WARNING to "1. Предупреждающие знаки",
            SignCategory.PRIORITY to "2. Знаки приоритета",
            SignCategory.PROHIBITORY to "3. Запрещающие знаки",
            SignCategory.MANDATORY to "4. Предписывающие знаки",
            SignCategory.SPECIAL to "5. Знаки особых предписаний",
            SignCategory.INFORMATIONAL to "6. Информационные знаки",
            SignCategory.SERVICE to "7. Знаки сервиса",
            SignCategory.ADDITIONAL to "8. Дополнительные таблички"
        )

        // These numbers choose icon files; for example, SERVICE maps to "7" and loads
        // categories_signs/7.webp.
        val categoryNumbers = mapOf(
            SignCategory.WARNING to "1",
            SignCategory.PRIORITY to "2",
            SignCategory.PROHIBITORY to "3",
            SignCategory.MANDATORY to "4",
            SignCategory.SPECIAL to "5",
            SignCategory.INFORMATIONAL to "6",
            SignCategory.SERVICE to "7",
            SignCategory.ADDITIONAL to "8"
        )

        categoryList.layoutManager = LinearLayoutManager(this)
        categoryList.adapter = CategoryAdapter(
            categories,
            categoryNames,
            categoryNumbers
        ) { category ->
            val intent = android.content.Intent(this, SignListActivity::class.java)
            // The extra is the enum constant name, such as "WARNING", so the receiving screen must
            // resolve it by the same SignCategory names.
            intent.putExtra("category", category.name)
            startActivity(intent)
        }
    }

    private fun setupSignsList() {
        // Используем SignSearchAdapter для отображения найденных знаков
        signsAdapter = SignSearchAdapter(emptyList(), this)
        signsList.layoutManager = LinearLayoutManager(this)
        signsList.adapter = signsAdapter
    }

    private fun setupSearch() {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, and trimming makes input made only of
                // spaces count as empty, so the categories show again. For example, " 1.1 " is
                // searched as "1.1".
                val query = s?.toString()?.trim() ?: ""
                performSearch(query)
            }
        })
    }

    private fun performSearch(query: String) {
        if (query.isEmpty()) {
            categoryList.visibility = android.view.View.VISIBLE
            signsList.visibility = android.view.View.GONE
            return
        }

        // The match is a case-insensitive substring test on name, description, id and
        // fullDescription, so an id such as "1.10" also matches the query "1.1". A null
        // fullDescription compares to true as false and never matches.
        val filtered = allSigns.filter { sign ->
            sign.name.contains(query, ignoreCase = true) ||
            sign.description.contains(query, ignoreCase = true) ||
            sign.id.contains(query, ignoreCase = true) ||
            (sign.fullDescription?.contains(query, ignoreCase = true) == true)
        }

        if (filtered.isNotEmpty()) {
            categoryList.visibility = android.view.View.GONE
            signsList.visibility = android.view.View.VISIBLE
            signsAdapter.updateItems(filtered)
        } else {
            categoryList.visibility = android.view.View.VISIBLE
            signsList.visibility = android.view.View.GONE
        }
    }

    /**
     * Each row is built from the lists and maps passed in, and taps go to the onCategoryClick
     * lambda supplied by setupCategoryList.
     */
    inner class CategoryAdapter(
        private val categories: List<SignCategory>,
        private val displayNames: Map<SignCategory, String>,
        private val categoryNumbers: Map<SignCategory, String>,
        private val onCategoryClick: (SignCategory) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        inner class CategoryViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
            private val categoryIcon: android.widget.ImageView = itemView.findViewById(R.id.categoryIcon)
            private val categoryName: android.widget.TextView = itemView.findViewById(R.id.categoryName)

            fun bind(category: SignCategory) {
                categoryName.text = displayNames[category] ?: category.name
                
                // Загружаем иконку категории из assets/categories_signs/ на основе номера категории
                val categoryNumber = categoryNumbers[category] ?: "1"
                try {
                    val context = itemView.context
                    val assetManager = context.assets
                    val inputStream = assetManager.open("categories_signs/$categoryNumber.webp")
                    val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
                    inputStream.close()

                    if (bitmap != null) {
                        categoryIcon.setImageBitmap(bitmap)
                        categoryIcon.visibility = android.view.View.VISIBLE
                    } else {
                        categoryIcon.visibility = android.view.View.GONE
                    }
                } catch (e: Exception) {
                    categoryIcon.visibility = android.view.View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): CategoryViewHolder {
            val view = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sign_category, parent, false)
            return CategoryViewHolder(view)
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            holder.bind(category)
            // The listener is set again on every bind so that a recycled holder reports its
            // current category, not the one it showed before.
            holder.itemView.setOnClickListener {
                onCategoryClick(category)
            }
        }

        override fun getItemCount(): Int = categories.size
    }
}

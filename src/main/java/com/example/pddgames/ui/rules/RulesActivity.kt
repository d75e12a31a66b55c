/*
 * Shows the rule categories and a search box that swaps the category list for matching rules.
 * allRules is loaded once per activity instance and reused by every search. onCreate must call
 * initViews before the setup methods, because they read the lateinit views. afterTextChanged
 * switches between the lists: an empty query or one with no hits shows the categories, otherwise
 * the rules list shows the filtered results. Tapping a category starts RulesDetailActivity with
 * that category as an extra, and the back gesture first clears a non-empty search before closing.
 */
package com.example.pddgames.ui.rules

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.RuleCategory
import com.example.pddgames.ui.adapters.CategoryAdapter
import com.example.pddgames.ui.adapters.RulesAdapter
import com.example.pddgames.utils.RuleDataGenerator

class RulesActivity : AppCompatActivity() {
    
    private lateinit var searchEditText: EditText
    private lateinit var categoryList: RecyclerView
    private lateinit var rulesList: RecyclerView
    private lateinit var rulesAdapter: RulesAdapter
    
    /**
     * Initialized when the instance is constructed, before onCreate, so the generator is called
     * once per activity instance.
     */
    private val allRules = RuleDataGenerator.getAllRules()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rules)
        
        initViews()
        setupCategoryList()
        setupRulesList()
        setupSearch()
        setupExitButton()
        setupBackButton()
    }
    
    private fun initViews() {
        searchEditText = findViewById(R.id.searchEditText)
        categoryList = findViewById(R.id.categoryList)
        rulesList = findViewById(R.id.rulesList)
    }
    
    private fun setupCategoryList() {
        // Lists every RuleCategory constant in declaration order.
        val categories = RuleCategory.values().toList()
        
        categoryList.layoutManager = LinearLayoutManager(this)
        categoryList.adapter = CategoryAdapter(categories) { category ->
            // Открываем детальный список правил для выбранной категории
            val intent = Intent(this, RulesDetailActivity::class.java)
            // The enum travels as a Serializable extra, and RulesDetailActivity reads it back with
            // getSerializableExtra under the same key.
            intent.putExtra(RulesDetailActivity.EXTRA_CATEGORY, category)
            startActivity(intent)
        }
    }
    
    private fun setupRulesList() {
        // Starts empty. Only updateItems in the search handler fills it.
        rulesAdapter = RulesAdapter(emptyList(), this)
        rulesAdapter.setOnItemClickListener { _ ->
        }
        
        rulesList.layoutManager = LinearLayoutManager(this)
        rulesList.adapter = rulesAdapter
    }
    
    private fun setupSearch() {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                // Trimmed so a query made only of spaces counts as empty; for example, "  12 "
                // searches for "12".
                val query = s?.toString()?.trim() ?: ""
                
                if (query.isEmpty()) {
                    // Показываем все категории
                    categoryList.visibility = View.VISIBLE
                    rulesList.visibility = View.GONE
                } else {
                    // Ищем правила по номеру, заголовку и тексту
                    val searchResults = allRules.filter { rule ->
                        rule.number.contains(query, ignoreCase = true) ||
                        rule.title.contains(query, ignoreCase = true) ||
                        rule.content.contains(query, ignoreCase = true)
                    }
                    
                    // Matching is a case-insensitive substring test on number, title or content,
                    // so "1" matches numbers such as "10.2" as well as any text containing a 1.
                    // With no hits, the categories come back and the adapter keeps its earlier
                    // results, hidden.
                    if (searchResults.isNotEmpty()) {
                        categoryList.visibility = View.GONE
                        rulesList.visibility = View.VISIBLE
                        rulesAdapter.updateItems(searchResults)
                    } else {
                        categoryList.visibility = View.VISIBLE
                        rulesList.visibility = View.GONE
                    }
                }
            }
        })
    }
    
    private fun setupExitButton() {
        findViewById<TextView>(R.id.exitButton).setOnClickListener {
            finish()
        }
    }
    
    private fun setupBackButton() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clearing the text fires afterTextChanged with an empty query, which restores the
                // category list. One back press leaves the search and the next one closes the
                // screen.
                if (searchEditText.text.isNotEmpty()) {
                    // Очищаем поиск
                    searchEditText.text.clear()
                } else {
                    finish()
                }
            }
        })
    }
}

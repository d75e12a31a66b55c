/*
 * Lists the rules of one category picked in RulesActivity. The category arrives as a Serializable
 * extra under EXTRA_CATEGORY and sets the title. The rules from RuleDataGenerator.getAllRules()
 * are then filtered down to those with that category for RulesDetailAdapter.
 */
package com.example.pddgames.ui.rules

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.RuleCategory
import com.example.pddgames.ui.adapters.RulesDetailAdapter
import com.example.pddgames.utils.RuleDataGenerator

class RulesDetailActivity : AppCompatActivity() {
    
    companion object {
        const val EXTRA_CATEGORY = "category"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rules_detail)
        
        // The safe cast gives null if the extra is missing or has another type. The screen then
        // closes at once without building the list.
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as? RuleCategory
        
        if (category == null) {
            finish()
            return
        }
        
        // Устанавливаем заголовок
        findViewById<TextView>(R.id.categoryTitle).text = category.displayName
        
        // Кнопка назад
        findViewById<TextView>(R.id.backButton).setOnClickListener {
            finish()
        }
        
        // Загружаем правила для категории
        val allRules = RuleDataGenerator.getAllRules()
        // Enum equality keeps only this category's rules. An empty result still shows an empty
        // list.
        val categoryRules = allRules.filter { it.category == category }
        
        // Показываем список правил
        val rulesList = findViewById<RecyclerView>(R.id.rulesList)
        rulesList.layoutManager = LinearLayoutManager(this)
        rulesList.adapter = RulesDetailAdapter(categoryRules, this)
    }
}

/*
 * Shows a fixed list of rule categories in a RecyclerView, where each row has the category's
 * display name and an icon read from the app assets. onCreateViewHolder inflates a row, and
 * onBindViewHolder gives the category to the holder's bind and attaches a click listener that
 * returns that same category to the caller's callback. bind maps each category to a section
 * number, opens categories_rules/<number>.webp and decodes it. The icon is hidden when the file is
 * missing or cannot be decoded. The list is received once in the constructor and is never
 * replaced.
 */
package com.example.pddgames.ui.adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.RuleCategory

/**
 * Адаптер для отображения категорий правил.
 */
class CategoryAdapter(
    private val categories: List<RuleCategory>,
    private val onCategoryClick: (RuleCategory) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rule_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // position is supplied by RecyclerView and always lies in 0 until getItemCount(), so
        // indexing the list directly cannot go out of range.
        val category = categories[position]
        holder.bind(category)
        // The listener is set again on every bind because holders are recycled. Capturing
        // `category` here means a reused row reports the category it currently shows, not the one
        // it showed before.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    override fun getItemCount(): Int = categories.size

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder rather than on each bind.
         */
        private val categoryIcon: ImageView = itemView.findViewById(R.id.categoryIcon)
        private val categoryName: TextView = itemView.findViewById(R.id.categoryName)

        fun bind(category: RuleCategory) {
            categoryName.text = category.displayName

            // Номер раздела для имени файла изображения
            val sectionNumber = when (category) {
                // This when has no else branch, so a new RuleCategory entry without a branch here
                // stops compilation. For example, SPEED maps to "10", which gives the asset path
                // categories_rules/10.webp.
                RuleCategory.GENERAL_PROVISIONS -> "1"
                RuleCategory.DRIVER_DUTIES -> "2"
                RuleCategory.SPECIAL_SIGNALS -> "3"
                RuleCategory.PEDESTRIAN_DUTIES -> "4"
                RuleCategory.PASSENGER_DUTIES -> "5"
                RuleCategory.TRAFFIC_LIGHTS -> "6"
                RuleCategory.EMERGENCY_SIGNALS -> "7"
                RuleCategory.MANEUVERING -> "8"
                RuleCategory.VEHICLE_POSITION -> "9"
                RuleCategory.SPEED -> "10"
                RuleCategory.OVERTAKING -> "11"
                RuleCategory.STOP_PARK -> "12"
                RuleCategory.INTERSECTION -> "13"
                RuleCategory.PEDESTRIAN_CROSSING -> "14"
                RuleCategory.RAILWAY -> "15"
                RuleCategory.HIGHWAY -> "16"
                RuleCategory.RESIDENTIAL -> "17"
                RuleCategory.PUBLIC_TRANSPORT -> "18"
                RuleCategory.LIGHTING -> "19"
                RuleCategory.TOWING -> "20"
                RuleCategory.DRIVING_SCHOOL -> "21"
                RuleCategory.PASSENGER_TRANSPORT -> "22"
                RuleCategory.CARGO_TRANSPORT -> "23"
                RuleCategory.CYCLISTS -> "24"
                RuleCategory.ANIMALS -> "25"
                RuleCategory.REST_TIME -> "26"
            }

            // Загружаем изображение
            try {
                // AssetManager.open throws an IOException when no such file exists. The catch
                // below turns that into a hidden icon.
                val inputStream = itemView.context.assets.open("categories_rules/$sectionNumber.webp")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                // image, so that case is handled separately from exceptions.
                if (bitmap != null) {
                    categoryIcon.setImageBitmap(bitmap)
                    // VISIBLE is set explicitly because a recycled holder may have been hidden by
                    // an earlier failed load.
                    categoryIcon.visibility = View.VISIBLE
                } else {
                    categoryIcon.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any exception hides the icon and nothing is logged, so the row still shows its
                // name.
                categoryIcon.visibility = View.GONE
            }
        }
    }
}

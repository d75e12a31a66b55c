/*
 * Shows the two marking categories, horizontal and vertical, each with a numbered title and an
 * icon loaded from the categories_markings assets. Tapping a row passes the category to the
 * caller's callback. bind chooses the title and the file number from the category, then decodes
 * the webp and hides the icon if loading fails.
 */
package com.example.pddgames.ui.adapters

import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.MarkingCategory

/**
 * Адаптер для отображения категорий разметки.
 */
class MarkingCategoryAdapter(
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
        // The listener is re-set on every bind so that a recycled row reports its current
        // category.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    override fun getItemCount(): Int = categories.size

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val categoryIcon: ImageView = itemView.findViewById(R.id.categoryIcon)
        private val categoryName: TextView = itemView.findViewById(R.id.categoryName)

        fun bind(category: MarkingCategory) {
            // Titles are fixed in this adapter rather than taken from the enum. For example,
            // HORIZONTAL gives "1. Горизонтальная разметка".
            val displayName = when (category) {
                MarkingCategory.HORIZONTAL -> "1. Горизонтальная разметка"
                MarkingCategory.VERTICAL -> "2. Вертикальная разметка"
            }
            categoryName.text = displayName

            // Загрузка изображения категории по номеру (1, 2)
            val sectionNumber = when (category) {
                // The number matches the title's prefix, so VERTICAL loads
                // categories_markings/2.webp.
                MarkingCategory.HORIZONTAL -> "1"
                MarkingCategory.VERTICAL -> "2"
            }

            try {
                val inputStream = itemView.context.assets.open("categories_markings/$sectionNumber.webp")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                // A null bitmap means the asset exists but could not be decoded, and it is treated
                // like a missing file.
                if (bitmap != null) {
                    categoryIcon.setImageBitmap(bitmap)
                    // VISIBLE is reset here because a recycled holder may have been hidden before.
                    categoryIcon.visibility = View.VISIBLE
                } else {
                    categoryIcon.visibility = View.GONE
                }
            } catch (e: Exception) {
                // The failure is logged with the section number and the exception before the icon
                // is hidden, so missing assets show up in logcat.
                Log.e("MarkingCategoryAdapter", "Ошибка загрузки изображения категории: $sectionNumber", e)
                categoryIcon.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows the road signs of one category, named by the launching intent's "category" extra, as a
 * scrolling list. onCreate reads the extra and turns it into a SignCategory. It then filters the
 * full generated sign list to that category, sets a heading and hands the filtered list to the
 * top-level SignListAdapter, which renders each row. A missing extra, or any exception while
 * building the screen, closes the activity. The nested adapter declared here binds rows the same
 * way, but shows the description as plain text with no links.
 */
package com.example.pddgames.ui.categories

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.data.models.SignCategory
import com.example.pddgames.data.repository.SignRepository
import com.example.pddgames.utils.SignDataGenerator

class SignListActivity : AppCompatActivity() {

    private val TAG = "SignListActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_list)

        Log.d(TAG, "========== onCreate ==========")

        findViewById<TextView>(R.id.backButton).setOnClickListener {
            finish()
        }

        try {
            val categoryName = intent.getStringExtra("category")
            Log.d(TAG, "Получена категория: $categoryName")

            // finish() only schedules the close, so the return is needed to keep the code below
            // from running without a category.
            if (categoryName == null) {
                Log.e(TAG, "Категория не передана!")
                finish()
                return
            }

            // valueOf needs the exact enum constant name. Any other text, for example "warning" in
            // lower case, throws, and the screen falls back to WARNING signs instead of closing.
            val category = try {
                SignCategory.valueOf(categoryName)
            } catch (e: Exception) {
                Log.e(TAG, "Ошибка парсинга категории", e)
                SignCategory.WARNING
            }

            // Загружаем все знаки
            val allSigns = SignDataGenerator.getAllSigns()
            // Categories are matched by enum equality. A category with no generated signs gives an
            // empty list and an empty screen, not an error.
            val signsInCategory = allSigns.filter { it.category == category }
            Log.d(TAG, "Найдено знаков: ${signsInCategory.size}")

            // Устанавливаем заголовок
            val categoryTitle = findViewById<TextView>(R.id.categoryTitle)
            val categoryMap = mapOf(
                SignCategory.WARNING to "Предупреждающие знаки",
                SignCategory.PRIORITY to "Знаки приоритета",
                SignCategory.PROHIBITORY to "Запрещающие знаки",
                SignCategory.MANDATORY to "Предписывающие знаки",
                SignCategory.SPECIAL to "Знаки особых предписаний",
                SignCategory.INFORMATIONAL to "Информационные знаки",
                SignCategory.SERVICE to "Знаки сервиса",
                SignCategory.ADDITIONAL to "Дополнительные таблички"
            )
            // Only a SignCategory constant left out of categoryMap reaches this fallback. Because
            // valueOf succeeded, the extra then equals that constant's name, and it is shown as
            // is.
            categoryTitle.text = categoryMap[category] ?: categoryName

            // Настраиваем список (адаптер верхнего уровня, а не вложенный класс)
            val signList = findViewById<RecyclerView>(R.id.signList)
            signList.layoutManager = LinearLayoutManager(this)
            // The qualified name is required, because inside this class the bare name
            // SignListAdapter resolves to the nested two-argument class below. The activity is
            // passed twice: as the context for image loading and as the FragmentActivity that
            // hosts the link dialogs.
            signList.adapter = com.example.pddgames.ui.categories.SignListAdapter(this, signsInCategory, this)

        } catch (e: Exception) {
            Log.e(TAG, "Ошибка в onCreate", e)
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Row adapter over a fixed list of signs. It keeps one SignRepository for all rows and
     * inflates item_sign_detail for each new view holder.
     */
    class SignListAdapter(
        private val context: SignListActivity,
        private val signs: List<RoadSign>
    ) : RecyclerView.Adapter<SignListAdapter.SignViewHolder>() {

        private val repository = SignRepository(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sign_detail, parent, false)
            return SignViewHolder(view)
        }

        override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
            holder.bind(signs[position])
        }

        override fun getItemCount(): Int = signs.size

        inner class SignViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
            private val signImage: ImageView = itemView.findViewById(R.id.signImage)
            private val signIdText: TextView = itemView.findViewById(R.id.signId)
            private val signNameText: TextView = itemView.findViewById(R.id.signName)
            private val signDescriptionText: TextView = itemView.findViewById(R.id.signDescription)
            private val signPenaltyText: TextView = itemView.findViewById(R.id.signPenalty)
            private val signProhibitionsText: TextView = itemView.findViewById(R.id.signProhibitions)

            /**
             * The image is replaced only when the repository returns a stream that decodes to a
             * bitmap. An exception while loading or decoding puts the system placeholder icon
             * there instead.
             */
            fun bind(sign: RoadSign) {
                try {
                    val inputStream = repository.loadSignImage(sign.fileName)
                    if (inputStream != null) {
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                        if (bitmap != null) {
                            signImage.setImageBitmap(bitmap)
                        }
                    }
                } catch (e: Exception) {
                    signImage.setImageResource(android.R.drawable.ic_menu_report_image)
                }

                signIdText.text = sign.id
                signNameText.text = sign.name
                signDescriptionText.text = sign.fullDescription

                // The penalty line appears only for non-null, non-empty text other than the single
                // dash. Otherwise it is set GONE so it takes no space. One branch runs on every
                // bind, because holders are reused across rows.
                if (sign.penalty?.isNotEmpty() == true && sign.penalty != "—") {
                    signPenaltyText.visibility = View.VISIBLE
                    signPenaltyText.text = "⚖️ Наказание: ${sign.penalty}"
                } else {
                    signPenaltyText.visibility = View.GONE
                }

                // Prohibitions follow the same rule, and the exact sentinel text in the comparison
                // counts as none.
                if (sign.prohibitions?.isNotEmpty() == true && sign.prohibitions != "Отсутствуют.") {
                    signProhibitionsText.visibility = View.VISIBLE
                    signProhibitionsText.text = "🚫 ${sign.prohibitions}"
                } else {
                    signProhibitionsText.visibility = View.GONE
                }
            }
        }
    }
}

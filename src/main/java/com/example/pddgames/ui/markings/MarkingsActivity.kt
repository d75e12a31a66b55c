/*
 * Shows the road-marking list screen: onCreate inflates the layout, and setupUI wires the back
 * button to finish and fills a vertical RecyclerView with MarkingDataGenerator.getAllMarkings()
 * through the adapter from the adapters package. The nested MarkingsAdapter turns each Marking
 * into an item_marking row. Its holder fills in the name and description and decodes the picture
 * from the assets folder markings. It shows the prohibition and penalty lines only when those
 * fields are non-null.
 */
package com.example.pddgames.ui.markings

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.Marking
import com.example.pddgames.utils.MarkingDataGenerator

class MarkingsActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_markings)
        
        setupUI()
    }
    
    private fun setupUI() {
        // Кнопка назад
        findViewById<TextView>(R.id.backButton).setOnClickListener {
            finish()
        }
        
        // Список дорожной разметки
        val markingsList = findViewById<RecyclerView>(R.id.markingsList)
        markingsList.layoutManager = LinearLayoutManager(this)
        
        val markings = MarkingDataGenerator.getAllMarkings()
        // Builds the adapters-package MarkingsAdapter, not the nested class below, and passes the
        // activity both as the context and as the third argument.
        markingsList.adapter = com.example.pddgames.ui.adapters.MarkingsAdapter(this, markings, this)
    }
    
    /**
     * Serves a fixed list. Item count and positions come straight from markings, so the list must
     * not change without notifying the adapter.
     */
    class MarkingsAdapter(
        private val context: Context,
        private val markings: List<Marking>
    ) : RecyclerView.Adapter<MarkingsAdapter.MarkingViewHolder>() {
        
        /**
         * Looks up the five row views once, when the holder is created, so bind only sets their
         * content. Being inner, it reads the adapter's context to reach the assets.
         */
        inner class MarkingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val markingImage: ImageView = itemView.findViewById(R.id.markingImage)
            private val markingName: TextView = itemView.findViewById(R.id.markingName)
            private val markingDescription: TextView = itemView.findViewById(R.id.markingDescription)
            private val markingProhibition: TextView = itemView.findViewById(R.id.markingProhibition)
            private val markingPenalty: TextView = itemView.findViewById(R.id.markingPenalty)
            
            fun bind(marking: Marking) {
                // Устанавливаем данные
                markingName.text = marking.name
                markingDescription.text = marking.description
                
                // Загружаем изображение из assets
                loadImage(marking, markingImage)
                
                // Устанавливаем запрет (если есть)
                markingProhibition.text = marking.prohibition?.let { "🚫 $it" } ?: ""
                // Text and visibility are both set on every bind because recycled rows keep the
                // previous marking's state. For example, a row that showed a prohibition and is
                // rebound to a marking whose prohibition is null must be hidden, not just blanked.
                markingProhibition.visibility = if (marking.prohibition != null) View.VISIBLE else View.GONE
                
                // Устанавливаем наказание (если есть)
                markingPenalty.text = marking.penalty?.let { "⚖️ $it" } ?: ""
                markingPenalty.visibility = if (marking.penalty != null) View.VISIBLE else View.GONE
            }
            
            /**
             * Decodes the bitmap on the calling main thread on every bind, with no caching. A null
             * or empty file name, a missing asset (open throws) or data that can't be decoded
             * (decodeStream returns null) all hide the image view.
             */
            private fun loadImage(marking: Marking, imageView: ImageView) {
                val imageFileName = marking.imageFileName
                if (!imageFileName.isNullOrEmpty()) {
                    try {
                        val inputStream = context.assets.open("markings/$imageFileName")
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                        
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap)
                            // VISIBLE is set explicitly because a recycled view may have been
                            // hidden for an earlier marking.
                            imageView.visibility = View.VISIBLE
                        } else {
                            imageView.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        imageView.visibility = View.GONE
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            }
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkingViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_marking, parent, false)
            return MarkingViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: MarkingViewHolder, position: Int) {
            holder.bind(markings[position])
        }
        
        override fun getItemCount() = markings.size
    }
}

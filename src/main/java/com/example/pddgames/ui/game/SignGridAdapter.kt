/*
 * Shows road sign images in a RecyclerView grid for a game screen, fading signs already found and
 * outlining the one currently selected. The hosting code drives state through markAsFound,
 * selectPosition and clearSelection, and each of these rebinds every row. Clicks on signs not yet
 * found are passed to onSignClick. Decoded bitmaps are cached by file name, so rebinding does not
 * reload images from the repository.
 */
package com.example.pddgames.ui.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.data.repository.SignRepository
import com.example.pddgames.utils.ClickGuard
import java.util.concurrent.ConcurrentHashMap

class SignGridAdapter(
    private val context: Context,
    private var signs: List<RoadSign>,
    private val onSignClick: (RoadSign) -> Unit
) : RecyclerView.Adapter<SignGridAdapter.SignViewHolder>() {

    private val repository = SignRepository(context)
    private var selectedPosition: Int? = null
    /**
     * Ids of signs already found. A found sign is dimmed, never drawn as selected and ignores
     * clicks; adding the same id twice has no effect.
     */
    private val foundIds = mutableSetOf<String>()
    /**
     * Decoded bitmaps keyed by RoadSign.fileName, so two signs with the same file name share one
     * bitmap. Entries are added in bind and are not removed anywhere in this adapter.
     */
    private val bitmapCache = ConcurrentHashMap<String, Bitmap>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_image, parent, false)
        return SignViewHolder(view)
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        val sign = signs[position]
        val isFound = sign.id in foundIds
        // Selection is masked for found signs, so a found sign never gets the selected border even
        // if selectedPosition still points at it.
        val isSelected = position == selectedPosition && !isFound
        holder.bind(sign, isFound, isSelected)

        // isFound is captured when the row is bound. Every state change calls
        // notifyDataSetChanged, so the listener is rebuilt on the next bind with the current
        // value.
        ClickGuard.guardClick(holder.itemView) {
            if (!isFound) {
                onSignClick(sign)
            }
        }
    }

    override fun getItemCount(): Int = signs.size

    fun markAsFound(signId: String) {
        foundIds.add(signId)
        selectedPosition = null
        // Also clears any selection, then rebinds all rows so the new dimming and the isFound
        // value seen by the click handler take effect.
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPosition = null
        notifyDataSetChanged()
    }

    /**
     * Stores the raw position without a range check; a position outside 0 until itemCount matches
     * no row in onBindViewHolder. Only one position is kept, so a new call replaces the old
     * selection.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.signImage)

        fun bind(sign: RoadSign, isFound: Boolean, isSelected: Boolean) {
            // Load image with caching
            try {
                // A cache hit skips both the repository call and decoding.
                val cachedBitmap = bitmapCache[sign.fileName]
                if (cachedBitmap != null) {
                    imageView.setImageBitmap(cachedBitmap)
                } else {
                    // A null stream, a stream BitmapFactory cannot decode, or any exception all
                    // end with the platform's report-image placeholder. Failures are not cached,
                    // so the load is tried again on the next bind.
                    val inputStream = repository.loadSignImage(sign.fileName)
                    if (inputStream != null) {
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                        if (bitmap != null) {
                            bitmapCache[sign.fileName] = bitmap
                            imageView.setImageBitmap(bitmap)
                        } else {
                            imageView.setImageResource(android.R.drawable.ic_menu_report_image)
                        }
                    } else {
                        imageView.setImageResource(android.R.drawable.ic_menu_report_image)
                    }
                }
            } catch (e: Exception) {
                imageView.setImageResource(android.R.drawable.ic_menu_report_image)
            }

            // Visual states
            imageView.alpha = if (isFound) 0.3f else 1.0f

            if (isSelected) {
                imageView.setBackgroundResource(R.drawable.selected_border)
            } else {
                imageView.setBackgroundResource(R.drawable.image_border)
            }
        }
    }
}

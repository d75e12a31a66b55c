/*
 * Serves road signs to callers: random sign lists come from SignDataGenerator, and image streams
 * are read from the app's assets under the signs folder.
 */
package com.example.pddgames.data.repository

import android.content.Context
import android.util.Log
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.utils.SignDataGenerator
import java.io.InputStream

class SignRepository(private val context: Context) {

    private val TAG = "SignRepository"

    fun getRandomSigns(count: Int = 30): List<RoadSign> {
        // Delegates entirely to SignDataGenerator; count defaults to 30.
        return SignDataGenerator.getRandomSigns(count)
    }

    // Opens an image from the "signs" assets folder; returns null if it can't be opened
    fun loadSignImage(fileName: String): InputStream? {
        return try {
            Log.d(TAG, "Пытаюсь открыть: signs/$fileName")
            // The caller owns the returned stream and must close it.
            val stream = context.assets.open("signs/$fileName")
            Log.d(TAG, "✅ Успешно открыт: signs/$fileName")
            stream
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка открытия: signs/$fileName", e)
            null
        }
    }
}

/*
 * Robolectric tests that drive the signs book the way a user would, through the TestApp helpers.
 * They open it from the main screen card, read the category and sign lists, follow rule and
 * marking links across dialogs, and type into the search field. Each helper runs the main looper
 * after it acts, so every assertion sees the screen after posted work has run. The first test also
 * binds the sign list adapter by hand, to check the picture shown when a sign's image file is not
 * found.
 */
package com.example.pddgames

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.TestApp.dialogText
import com.example.pddgames.TestApp.open
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.tapLink
import com.example.pddgames.TestApp.text
import com.example.pddgames.TestApp.topDialog
import com.example.pddgames.ui.categories.SignCategoryActivity
import com.example.pddgames.ui.categories.SignListActivity
import com.example.pddgames.ui.categories.SignListAdapter
import com.example.pddgames.ui.dialogs.MarkingDetailDialog
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.utils.SignDataGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignsTest {

    @Test
    fun signsBookListsCategoriesOpensSignsAndFollowsLinks() {
        val book = openCard(startMain(), "Все знаки", SignCategoryActivity::class.java)
        val categories = book.findViewById<RecyclerView>(R.id.categoryList)
        // rows binds every position, so this counts all categories, not only those on screen.
        assertEquals(8, rows(categories).size)
        assertEquals("1. Предупреждающие знаки", text(rows(categories)[0], R.id.categoryName))

        // Taps the category row by its visible title, then builds SignListActivity from the intent
        // that tap started, so the list shows what that intent's extras select.
        val list = open(book, categories, R.id.categoryName, "3. Запрещающие знаки", SignListActivity::class.java)
        val signRows = rows(list.findViewById(R.id.signList))
        // Order is checked as well as content: the ids must come back in this sequence for
        // category 3.
        assertEquals(listOf("3.1", "3.2", "3.20", "3.24", "3.27", "3.28"), signRows.map { text(it, R.id.signId) })
        val overtaking = signRows.first { text(it, R.id.signId) == "3.20" }
        assertEquals("🚫 Обгон.", text(overtaking, R.id.signProhibitions))

        // Taps the span covering exactly "11.1". The chain below goes to the rule dialog, then to
        // marking 1.1 from the rule's text, then back to rule 11.1 from the marking's text.
        tapLink(overtaking.findViewById(R.id.signDescription), "11.1")
        assertTrue(topDialog(list) is RuleDetailDialog)
        assertEquals("Перед обгоном", dialogText(list, R.id.ruleTitle))
        // topDialog walks down child fragment managers, so it finds the newest dialog wherever it
        // was opened.
        tapLink(topDialog(list).requireView().findViewById(R.id.ruleContent), "1.1")
        assertTrue(topDialog(list) is MarkingDetailDialog)
        assertEquals("Сплошная линия", dialogText(list, R.id.markingName))
        tapLink(topDialog(list).requireView().findViewById(R.id.markingDescription), "11.1")
        // The newest dialog is a rule dialog for 11.1 again, so links lead both ways between the
        // two kinds of dialog.
        assertEquals("Перед обгоном", dialogText(list, R.id.ruleTitle))

        // The same sign as 3.20, but with a file name the test expects to find no image for.
        val noImage = SignDataGenerator.allSigns.first { it.id == "3.20" }.copy(fileName = "none.webp")
        // Row 0 has a real image. Binding it first and then row 1 into the same holder shows that
        // rebinding replaces the earlier picture rather than leaving it.
        val adapter = SignListAdapter(list, listOf(SignDataGenerator.allSigns[0], noImage), list)
        // View type 0 is passed directly instead of being asked from the adapter.
        val holder = adapter.createViewHolder(list.findViewById(R.id.signList), 0)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        val image = holder.itemView.findViewById<ImageView>(R.id.signImage).drawable
        // createdFromResId names the resource the drawable was built from; the platform's
        // placeholder image is expected here.
        assertEquals(android.R.drawable.ic_menu_report_image, shadowOf(image).createdFromResId)
    }

    @Test
    fun signSearchSwapsCategoriesForMatchesAndBack() {
        val book = openCard(startMain(), "Все знаки", SignCategoryActivity::class.java)
        val search = book.findViewById<EditText>(R.id.searchEditText)
        val categories = book.findViewById<RecyclerView>(R.id.categoryList)
        val signs = book.findViewById<RecyclerView>(R.id.signsList)

        // Each setText runs the search. A word from a sign's text finds only 3.20 and hides the
        // categories, and rows(signs) also asserts that the results list is shown.
        search.setText("обгон")
        assertEquals(View.GONE, categories.visibility)
        assertEquals(listOf("3.20"), rows(signs).map { text(it, R.id.signNumber) })
        // The number query "5.19" matches only sign 5.19.1.
        search.setText("5.19")
        assertEquals(listOf("5.19.1"), rows(signs).map { text(it, R.id.signNumber) })
        // No match brings the categories back and hides the results list rather than showing it
        // empty.
        search.setText("нет такого знака")
        assertEquals(View.VISIBLE, categories.visibility)
        assertEquals(View.GONE, signs.visibility)
        // A query of only spaces counts as no query, so the categories stay.
        search.setText("  ")
        assertEquals(View.VISIBLE, categories.visibility)
    }
}

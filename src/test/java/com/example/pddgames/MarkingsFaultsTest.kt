/*
 * Covers the markings and faults reference screens: category lists, live search, whether the
 * prohibition and penalty fields show on each row, and the chains of detail dialogs that links
 * inside rows and dialogs open. Link taps go through tapLink and the newest dialog is read through
 * topDialog. Each step in a chain therefore checks the dialog that the previous tap just opened.
 */
package com.example.pddgames

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.TestApp.dialogText
import com.example.pddgames.TestApp.open
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.tapLink
import com.example.pddgames.TestApp.text
import com.example.pddgames.TestApp.topDialog
import com.example.pddgames.ui.dialogs.FaultDetailDialog
import com.example.pddgames.ui.faults.FaultCategoriesActivity
import com.example.pddgames.ui.faults.FaultDetailActivity
import com.example.pddgames.ui.markings.MarkingCategoriesActivity
import com.example.pddgames.ui.markings.MarkingDetailActivity
import com.example.pddgames.ui.markings.MarkingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkingsFaultsTest {

    @Test
    fun markingsBookSearchesAndOpensACategoryWithLinks() {
        val book = openCard(startMain(), "Разметка", MarkingCategoriesActivity::class.java)
        val categories = book.findViewById<RecyclerView>(R.id.categoryList)
        assertEquals(listOf("1. Горизонтальная разметка", "2. Вертикальная разметка"), rows(categories).map { text(it, R.id.categoryName) })
        book.findViewById<EditText>(R.id.searchEditText).setText("стоп")
        // While a search has hits, the category list is hidden and the matching markings are
        // listed instead; clearing the text brings the categories back.
        assertEquals(View.GONE, categories.visibility)
        // Only marking 1.12 matches "стоп".
        assertEquals(listOf("1.12"), rows(book.findViewById(R.id.markingsList)).map { text(it, R.id.markingNumber) })
        book.findViewById<EditText>(R.id.searchEditText).setText("")
        assertEquals(View.VISIBLE, categories.visibility)

        val vertical = open(book, categories, R.id.categoryName, "2. Вертикальная разметка", MarkingDetailActivity::class.java)
        val rows = rows(vertical.findViewById(R.id.markingsList))
        assertEquals(listOf("2.1.1", "2.2", "2.5"), rows.map { text(it, R.id.markingNumber) })
        // The "3.1" link in the first vertical marking opens the dialog for fault 3.1, whose title
        // matches that entry in FaultDataGenerator.
        tapLink(rows[0].findViewById(R.id.markingContent), "3.1")
        assertTrue(topDialog(vertical) is FaultDetailDialog)
        assertEquals("Внешние световые приборы", dialogText(vertical, R.id.faultTitle))
    }

    @Test
    fun markingsScreenListsEveryMarkingAndTheDialogShowsWhatIsPresent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MarkingsActivity::class.java)
        // Started directly with an explicit intent, not from a card on the main screen.
        val screen = Robolectric.buildActivity(MarkingsActivity::class.java, intent).setup().get()
        val rows = rows(screen.findViewById(R.id.markingsList))
        assertEquals(9, rows.size)
        // The first row has a penalty, while the plain broken line below has neither a prohibition
        // nor a penalty, so both of its fields are GONE.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.markingPenalty).visibility)
        val plain = rows.first { text(it, R.id.markingName) == "Прерывистая линия" }
        assertEquals(View.GONE, plain.findViewById<View>(R.id.markingProhibition).visibility)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.markingPenalty).visibility)

        // Follows a chain of links: the "6.2" link on the stop line, then "1.12" in that dialog
        // leading back to the stop-line marking, then its "2.5" sign link, and finally "1.12" in
        // the sign dialog again.
        tapLink(rows.first { text(it, R.id.markingName) == "Стоп-линия" }.findViewById(R.id.markingDescription), "6.2")
        tapLink(topDialog(screen).requireView().findViewById(R.id.ruleContent), "1.12")
        assertEquals("1.12", dialogText(screen, R.id.markingNumber))
        assertEquals("Стоп-линия", dialogText(screen, R.id.markingName))
        val stopLine = topDialog(screen).requireView()
        // Unlike the plain line, the stop line also shows its prohibition field in the dialog.
        assertEquals(View.VISIBLE, stopLine.findViewById<View>(R.id.markingProhibition).visibility)
        tapLink(stopLine.findViewById(R.id.markingDescription), "2.5")
        assertEquals("Движение без остановки запрещено", dialogText(screen, R.id.signName))
        tapLink(topDialog(screen).requireView().findViewById(R.id.signDescription), "1.12")
        assertEquals("Стоп-линия", dialogText(screen, R.id.markingName))
    }

    @Test
    fun faultsBookSearchesAndOpensACategoryWithLinks() {
        val book = openCard(startMain(), "Перечень\nнеисправностей", FaultCategoriesActivity::class.java)
        val categories = book.findViewById<RecyclerView>(R.id.categoryList)
        assertEquals(10, rows(categories).size)
        book.findViewById<EditText>(R.id.searchEditText).setText("шин")
        // "шин" matches faults 5.1 and 5.3, since both of their texts contain it.
        assertEquals(listOf("5.1", "5.3"), rows(book.findViewById(R.id.faultsList)).map { text(it, R.id.faultNumber) })
        book.findViewById<EditText>(R.id.searchEditText).setText("")
        assertEquals(View.VISIBLE, categories.visibility)

        val wheels = open(book, categories, R.id.categoryName, "5. Колеса и шины", FaultDetailActivity::class.java)
        val rows = rows(wheels.findViewById(R.id.faultsList))
        assertEquals(listOf("5.1", "5.3"), rows.map { text(it, R.id.faultNumber) })
        // Fault 5.3 has no penalty, so its row hides the field, while the 5.1 dialog opened from
        // its link shows one.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.faultPenalty).visibility)
        tapLink(rows[1].findViewById(R.id.faultDescription), "5.1")
        assertEquals("Остаточная глубина протектора", dialogText(wheels, R.id.faultTitle))
        assertEquals(View.VISIBLE, topDialog(wheels).requireView().findViewById<View>(R.id.faultPenalty).visibility)

        val other = open(book, categories, R.id.categoryName, "9. Прочие элементы конструкции и оборудование", FaultDetailActivity::class.java)
        // The first fault in this category links to marking 1.5 through its description.
        tapLink(rows(other.findViewById(R.id.faultsList))[0].findViewById(R.id.faultDescription), "1.5")
        assertEquals("Прерывистая линия", dialogText(other, R.id.markingName))
    }
}

/*
 * Tests the traffic rules book and the link parser behind every linked text: search and back
 * handling, section lists, dialog chains from links, how tags turn into spans, and detail dialogs
 * opened with unknown ids. The parse helper records each link that a span delivers. Tests can
 * therefore tap spans directly and compare the links they report.
 */
package com.example.pddgames

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.TestApp.dialogText
import com.example.pddgames.TestApp.idle
import com.example.pddgames.TestApp.open
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.tapLink
import com.example.pddgames.TestApp.text
import com.example.pddgames.TestApp.topDialog
import com.example.pddgames.data.models.RuleLink
import com.example.pddgames.ui.dialogs.FaultDetailDialog
import com.example.pddgames.ui.dialogs.MarkingDetailDialog
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.ui.dialogs.SignDetailDialog
import com.example.pddgames.ui.rules.RulesActivity
import com.example.pddgames.ui.rules.RulesDetailActivity
import com.example.pddgames.utils.MarkingDataGenerator
import com.example.pddgames.utils.RuleDataGenerator
import com.example.pddgames.utils.RuleLinkParser
import com.example.pddgames.utils.SignDataGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun rulesBookSearchesAndBackClearsTheSearchFirst() {
        val rules = openCard(startMain(), "Правила ДД", RulesActivity::class.java)
        val categories = rules.findViewById<RecyclerView>(R.id.categoryList)
        // The rules book opens on 26 categories.
        assertEquals(26, rows(categories).size)
        val search = rules.findViewById<EditText>(R.id.searchEditText)
        // A word stem is enough: only rule 16.1 matches.
        search.setText("автомагистрал")
        assertEquals(View.GONE, categories.visibility)
        assertEquals(listOf("16.1"), rows(rules.findViewById(R.id.rulesList)).map { text(it, R.id.ruleNumber) })
        // A search with no hits shows the categories again rather than an empty list.
        search.setText("нет такого")
        assertEquals(View.VISIBLE, categories.visibility)
        search.setText("10.2")

        // The first back press only clears a non-empty search and keeps the screen open; the
        // second one finishes it.
        rules.onBackPressedDispatcher.onBackPressed()
        assertEquals("", search.text.toString())
        assertEquals(View.VISIBLE, categories.visibility)
        assertFalse(rules.isFinishing)
        rules.onBackPressedDispatcher.onBackPressed()
        assertTrue(rules.isFinishing)
    }

    @Test
    fun sectionListsItsRulesWithLinksThatOpenDialogs() {
        val rules = openCard(startMain(), "Правила ДД", RulesActivity::class.java)
        val section = open(rules, rules.findViewById(R.id.categoryList), R.id.categoryName,
            "9. Расположение ТС на проезжей части", RulesDetailActivity::class.java)
        val rows = rows(section.findViewById(R.id.rulesList))
        // Section 9 holds 9.1 and its sub-numbered 9.1¹, in that order.
        assertEquals(listOf("9.1", "9.1¹"), rows.map { text(it, R.id.ruleNumber) })

        // The "9.1¹" link in rule 9.1 opens a rule dialog, whose own "1.3" link then opens a
        // marking dialog above it.
        tapLink(rows[0].findViewById(R.id.ruleContent), "9.1¹")
        assertTrue(topDialog(section) is RuleDetailDialog)
        assertEquals("Полоса на дороге с двусторонним движением", dialogText(section, R.id.ruleTitle))
        tapLink(topDialog(section).requireView().findViewById(R.id.ruleContent), "1.3")
        assertEquals("Двойная сплошная линия", dialogText(section, R.id.markingName))

        val duties = open(rules, rules.findViewById(R.id.categoryList), R.id.categoryName,
            "2. Обязанности водителей", RulesDetailActivity::class.java)
        val check = rows(duties.findViewById(R.id.rulesList)).first { text(it, R.id.ruleNumber) == "2.3" }
        // The "1.1" link in rule 2.3 opens fault 1.1, and that fault's [rule 2.3] tag leads back
        // to a rule dialog, so links run both ways between rules and faults.
        tapLink(check.findViewById(R.id.ruleContent), "1.1")
        assertTrue(topDialog(duties) is FaultDetailDialog)
        assertEquals("Рабочая тормозная система", dialogText(duties, R.id.faultTitle))
        tapLink(topDialog(duties).requireView().findViewById(R.id.faultDescription), "2.3")
        assertEquals("Проверка технического состояния", dialogText(duties, R.id.ruleTitle))
    }

    private fun parse(text: String, clicks: MutableList<RuleLink> = mutableListOf()) = RuleLinkParser.parseLinks(
        text, RuleDataGenerator.allRules, SignDataGenerator.allSigns, MarkingDataGenerator.allMarkings
    ) { clicks.add(it) }

    /**
     * Returns the linked substrings, ordered by where each span starts.
     */
    private fun links(text: Spanned) = text.getSpans(0, text.length, ClickableSpan::class.java)
        .sortedBy { text.getSpanStart(it) }
        .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }

    @Test
    fun tagsBecomeLinksOnlyWhenTheirTargetExists() {
        val clicks = mutableListOf<RuleLink>()
        val text = parse("[sign 2.4], [rule 8.1], [marking 1.12], [fault 5.3]; [sign 9.99], [rule 99.1], [marking 3.3], [fault 42.1]", clicks)
        // Tags with a known target collapse to their bare number; unknown ones stay as literal
        // bracketed text with no span.
        assertEquals("2.4, 8.1, 1.12, 5.3; [sign 9.99], [rule 99.1], [marking 3.3], [fault 42.1]", text.toString())
        assertEquals(listOf("2.4", "8.1", "1.12", "5.3"), links(text))
        val view = TextView(org.robolectric.RuntimeEnvironment.getApplication())
        // Tapping in text order must report the links in the same order and with their kinds
        // intact.
        text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.forEach { it.onClick(view) }
        assertEquals(listOf(RuleLink.Sign("2.4"), RuleLink.Rule("8.1"), RuleLink.Marking("1.12"), RuleLink.Fault("5.3")), clicks)
    }

    @Test
    fun subNumberedRuleShowsAsSuperscriptAndLinksToItsId() {
        val clicks = mutableListOf<RuleLink>()
        val text = parse("См. [rule 9.1-1].", clicks)
        // The id 9.1-1 is displayed with a superscript one, but the link still reports the raw id.
        assertEquals("См. 9.1¹.", text.toString())
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(TextView(org.robolectric.RuntimeEnvironment.getApplication()))
        assertEquals(listOf(RuleLink.Rule("9.1-1")), clicks)
    }

    @Test
    fun textWithoutTagsStaysPlainAndRepeatedNumbersGetOneLinkEach() {
        val plain = parse("Просто текст.")
        assertEquals("Просто текст.", plain.toString())
        assertTrue(links(plain).isEmpty())

        val twice = parse("[rule 8.1] и ещё раз [rule 8.1]")
        assertEquals("8.1 и ещё раз 8.1", twice.toString())
        // Each tag gets its own span: in "8.1 и ещё раз 8.1" the second number starts at index 14.
        assertEquals(listOf(0, 14), twice.getSpans(0, twice.length, ClickableSpan::class.java).map { twice.getSpanStart(it) }.sorted())

        val mentioned = parse("Пункт 8.1 гласит: [rule 8.1]")
        // The plain "8.1" in the prose stays unlinked; only the tag, which starts at index 18,
        // gets a span.
        assertEquals(listOf(18), mentioned.getSpans(0, mentioned.length, ClickableSpan::class.java).map { mentioned.getSpanStart(it) })
    }

    @Test
    fun detailDialogsWithAnUnknownIdCloseWithoutCrashing() {
        val main = startMain()
        listOf(RuleDetailDialog.newInstance("99.1"), SignDetailDialog.newInstance("9.99"),
            MarkingDetailDialog.newInstance("3.3"), FaultDetailDialog.newInstance("42.1")).forEach {
            it.show(main.supportFragmentManager, null)
            idle()
        }
        // Each dialog with an unknown id dismisses itself, so none remain in the fragment manager.
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })
    }
}

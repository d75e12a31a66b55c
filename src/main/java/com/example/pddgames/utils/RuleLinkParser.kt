package com.example.pddgames.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.HtmlCompat
import com.example.pddgames.data.models.Marking
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.data.models.RuleItem
import com.example.pddgames.data.models.RuleLink

/**
 * Парсер ссылок в тексте правил
 * Ищет паттерны [rule 3.2], [sign 2.1.1] и делает их кликабельными
 */
object RuleLinkParser {
    
    private val SIGN_PATTERN = """\[sign\s+([\d.]+)]""".toRegex(RegexOption.IGNORE_CASE)
    private val MARKING_PATTERN = """\[marking\s+([\d.]+)]""".toRegex(RegexOption.IGNORE_CASE)
    private val RULE_WITH_SUPERSCRIPT_PATTERN = """\[rule\s+([\d.]+)-(\d+)]""".toRegex(RegexOption.IGNORE_CASE)
    /**
     * The capture allows only digits and dots, so a tag with "-N" never matches here and is
     * handled only by the superscript pattern.
     */
    private val RULE_PATTERN = """\[rule\s+([\d.]+)]""".toRegex(RegexOption.IGNORE_CASE)
    private val FAULT_PATTERN = """\[fault\s+([\d.]+)]""".toRegex(RegexOption.IGNORE_CASE)
    // A private-use character that marks where each link's number starts until the spans are set.
    private const val LINK_MARK = '\uE000'
    
    /**
     * Парсит текст и добавляет кликабельные ссылки
     * @param text исходный текст
     * @param allRules список всех правил для проверки существования
     * @param allSigns список всех знаков для проверки существования
     * @param allMarkings список всех видов разметки для проверки существования
     * @param onLinkClick коллбэк при клике на ссылку
     * @return SpannableString с кликабельными ссылками
     */
    fun parseLinks(
        text: String,
        allRules: List<RuleItem>,
        allSigns: List<RoadSign>,
        allMarkings: List<Marking>,
        onLinkClick: (RuleLink) -> Unit
    ): SpannableString {
        // end is exclusive, matching range.last + 1.
        data class LinkMatch(
            val start: Int,
            val end: Int,
            val number: String,
            val link: RuleLink,
            val color: Int
        )
        
        val matches = mutableListOf<LinkMatch>()
        
        // Знаки
        SIGN_PATTERN.findAll(text).forEach { match ->
            val signId = match.groupValues[1]
            /**
             * Tags whose id is not in the list are left untouched in the output.
             */
            val signExists = allSigns.any { it.id == signId }
            
            if (signExists) {
                matches.add(LinkMatch(
                    start = match.range.first,
                    end = match.range.last + 1,
                    number = signId,
                    link = RuleLink.Sign(signId),
                    color = 0xFFD32F2F.toInt()
                ))
            }
        }
        
        // Правила с подпунктами (с поддержкой надстрочных цифр)
        RULE_WITH_SUPERSCRIPT_PATTERN.findAll(text).forEach { match ->
            val mainId = match.groupValues[1]
            val subId = match.groupValues[2]
            val fullRuleId = "$mainId-$subId"
            // Example: "[rule 9.1-2]" shows as "9.1²" but links to rule id "9.1-2".
            val superscriptNumber = when(subId) {
                "1" -> "\u00B9"
                "2" -> "\u00B2"
                "3" -> "\u00B3"
                "4" -> "\u2074"
                "5" -> "\u2075"
                "6" -> "\u2076"
                "7" -> "\u2077"
                "8" -> "\u2078"
                "9" -> "\u2079"
                else -> subId.map { "\u2070\u00B9\u00B2\u00B3\u2074\u2075\u2076\u2077\u2078\u2079"[it - '0'] }.joinToString("")
            }
            val displayNumber = "$mainId$superscriptNumber"
            val ruleExists = allRules.any { it.id == fullRuleId }
            
            if (ruleExists) {
                matches.add(LinkMatch(
                    start = match.range.first,
                    end = match.range.last + 1,
                    number = displayNumber,
                    link = RuleLink.Rule(fullRuleId),
                    color = 0xFF1A237E.toInt()
                ))
            }
        }
        
        // Обычные правила
        RULE_PATTERN.findAll(text).forEach { match ->
            val ruleId = match.groupValues[1]
            if (ruleId.contains("-")) return@forEach
            // A plain rule tag matches either a rule's id or its number.
            val ruleExists = allRules.any { it.id == ruleId || it.number == ruleId }
            
            if (ruleExists) {
                matches.add(LinkMatch(
                    start = match.range.first,
                    end = match.range.last + 1,
                    number = ruleId,
                    link = RuleLink.Rule(ruleId),
                    color = 0xFF1A237E.toInt()
                ))
            }
        }
        
        // Разметка
        MARKING_PATTERN.findAll(text).forEach { match ->
            val markingId = match.groupValues[1]
            val markingExists = allMarkings.any { it.id == markingId }
            
            if (markingExists) {
                matches.add(LinkMatch(
                    start = match.range.first,
                    end = match.range.last + 1,
                    number = markingId,
                    link = RuleLink.Marking(markingId),
                    color = 0xFF4CAF50.toInt()
                ))
            }
        }
        
        // Ошибки
        FAULT_PATTERN.findAll(text).forEach { match ->
            val faultId = match.groupValues[1]
            // The fault list is fetched again for every fault tag.
            val faultExists = FaultDataGenerator.getAllFaults().any { it.id == faultId || it.number == faultId }

            if (faultExists) {
                matches.add(LinkMatch(
                    start = match.range.first,
                    end = match.range.last + 1,
                    number = faultId,
                    link = RuleLink.Fault(faultId),
                    color = 0xFFAA6B23.toInt()
                ))
            }
        }

        // With no links, the text still goes through the same HTML conversion so the output looks
        // the same either way.
        if (matches.isEmpty()) {
            val plainHtml = text.replace("\n", "<br>")
            return SpannableString(HtmlCompat.fromHtml(plainHtml, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        
        var processedText = text

        // Replace from the last match backwards so the start and end offsets of earlier matches
        // still point into the unchanged prefix.
        matches.sortedByDescending { it.start }.forEach { match ->
            val before = processedText.substring(0, match.start)
            val after = processedText.substring(match.end)
            processedText = before + LINK_MARK + match.number + after
        }
        
        // Raw newlines collapse in HTML, so they become <br> to keep line breaks.
        processedText = processedText.replace("\n", "<br>")
        val spannable = SpannableStringBuilder(HtmlCompat.fromHtml(processedText, HtmlCompat.FROM_HTML_MODE_LEGACY))

        // HTML parsing shifts offsets, so each link is found by the mark put before its number,
        // never by the number itself, which the text may also mention in plain words. Matches go
        // in source order, and each mark is removed once its link is placed.
        matches.sortedBy { it.start }.forEach { match ->
            val numberIndex = spannable.indexOf(LINK_MARK)
            // If a mark is not found after rendering, that link gets no span and stays plain
            // text.
            if (numberIndex != -1) {
                spannable.delete(numberIndex, numberIndex + 1)
                val linkStart = numberIndex
                val linkEnd = linkStart + match.number.length
                
                // ClickableSpan reacts to taps only when the TextView has a movement method such
                // as LinkMovementMethod.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onLinkClick(match.link)
                    }
                }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                
                spannable.setSpan(ForegroundColorSpan(match.color), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        
        return SpannableString(spannable)
    }
}

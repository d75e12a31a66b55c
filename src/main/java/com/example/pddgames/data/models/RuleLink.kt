/*
 * A link to a rule, marking, fault or sign, each identified by a single string.
 */
package com.example.pddgames.data.models

sealed class RuleLink {
    data class Rule(val ruleId: String) : RuleLink()
    data class Marking(val markingNumber: String) : RuleLink()
    data class Fault(val faultId: String) : RuleLink()
    data class Sign(val signId: String) : RuleLink()
}

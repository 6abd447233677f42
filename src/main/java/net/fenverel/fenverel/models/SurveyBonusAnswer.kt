/*
 * Pairs a question id, -1 by default, with an answer value.
 */
package net.fenverel.fenverel.models

data class SurveyBonusAnswer(var questionId: Int = -1, var value: String = "", val isChecked: Boolean) {
}

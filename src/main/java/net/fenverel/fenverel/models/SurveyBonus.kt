/*
 * Plain data holder for a bonus survey with its questions; it is not Parcelable.
 */
package net.fenverel.fenverel.models

data class SurveyBonus(var bonus: Int = 0,
                       var description: String = "",
                       var id: Int = 0,
                       var name: String = "",
                       var questions: List<Question> = emptyList(),
                       var start: String = "" )

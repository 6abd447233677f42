package net.fenverel.fenverel.misc

import java.util.Locale

object Constants {
    /**
     * App locales, found by the user's country code (case-insensitive), e.g. "rs" gives sr and
     * "ba" gives bs, the countries the backend serves; a country not listed keeps the current
     * locale.
     */
    val SUPPORTED_LOCALES: List<Locale> = listOf(
        Locale.forLanguageTag("en-US"),
        Locale.forLanguageTag("en-GB"),
        Locale.forLanguageTag("sr-RS"),
        Locale.forLanguageTag("bs-BA")
    )

    /**
     * File names of the prepared images, indexed by the photo's album position: IDS[0] is "0001",
     * matching the 1-based order sent with the upload. Positions stay below a product's maxPhoto.
     */
    val IDS: List<String> = List(1000) { String.format(Locale.ROOT, "%04d", it + 1) }
}

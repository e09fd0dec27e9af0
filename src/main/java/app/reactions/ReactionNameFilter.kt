package app.reactions

class ReactionNameFilter {

    abstract class FilterInput {
        abstract val id: String
        abstract val name: String
    }

    /**
     * Returns the input's id if it should be used, or null if it should be skipped.
     */
    fun filter(input: FilterInput): String? {
        val id = input.id
        val name = input.name

        // Names without an underscore are always kept, whatever text they contain.
        if (name.isNotEmpty() && name.contains("_")) {
            // Trailing empty pieces are dropped, so "Foo_" yields one part and is kept.
            val parts = name.split("_".toRegex()).dropLastWhile { it.isEmpty() }
            if (parts.size > 1) {
                // A non-numeric second segment makes toInt throw NumberFormatException out of
                // filter.
                val skinTone = parts[1].toInt()

                val skipNames = listOf(
                    "2Likes",
                    "2Love",
                    "Smileys",
                    "3HeartRating",
                    "3Heart",
                    "5Quarters",
                    "5Weather"
                )

                // Substring match: "3Stars_1" is skipped, "3Stars_2" is kept.
                val shouldSkip =
                    skipNames.any { name.contains(it) } ||
                            (name.contains("3Stars") && (skinTone == 0 || skinTone == 1))

                return if (shouldSkip) null else id
            }
        }
        return id
    }
}

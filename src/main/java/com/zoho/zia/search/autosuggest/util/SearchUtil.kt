package com.zoho.zia.search.autosuggest.util

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK
import com.zoho.zia.search.autosuggest.model.Contact
import java.util.Locale

/**
 * Utility class for searching and filtering contacts based on a query string.
 */
internal class SearchUtil {

    companion object {

        /**
         * Filters a list of contacts based on a search query.
         *
         * The search prioritizes results in the following order:
         * 1. Prefix matches in contact full name or contact email address
         * 2. Prefix matches in individual words of the contact full name
         *
         * This prioritization ensures that the most relevant matches appear first in the results.
         * Cached results for the query are returned when available.
         *
         * @param contactsList The list of contacts to search through.
         * @param query A search query string to filter contacts by.
         * @return The given list of contacts if the query is blank; otherwise, a filtered list of matching contacts, ordered by relevance.
         */
        fun searchContacts(contactsList: List<Contact>, query: String): List<Contact> {
            // Strips spaces and control characters (code points up to U+0020) from both ends.
            val trimmedQuery = query.trim { it <= ' ' }
            if (trimmedQuery.isEmpty()) {
                return contactsList
            }
            // The cache is looked up with the untrimmed query, and a hit skips the matching below.
            if (ZiaContactAutoSuggestSDK.isCached(query)) {
                return ZiaContactAutoSuggestSDK.getCachedContacts(query)
            }
            val lowerQuery = trimmedQuery.lowercase(Locale.getDefault())
            val prefixMatch = mutableListOf<Contact>() // Priority 1: Full name or email starts with query
            val wordMatch = mutableListOf<Contact>() // Priority 2: Any word in name starts with query
            for (contact in contactsList) {
                val fullName = contact.fullName.lowercase(Locale.getDefault())
                val email = contact.email.lowercase(Locale.getDefault())
                // The email is lowercased like the name. Contacts matched here skip
                // the word check, so each appears once.
                if (fullName.startsWith(lowerQuery) || email.startsWith(lowerQuery)) {
                    prefixMatch.add(contact)
                } else {
                    // Splits on runs of whitespace, e.g. "ann marie lee" matches the query "mar".
                    val words = fullName.split("\\s+".toRegex())
                    if (words.any { it.startsWith(lowerQuery) }) {
                        wordMatch.add(contact)
                    }
                }
            }
            // Prefix matches come first, and each group keeps the input order.
            val results = ArrayList<Contact>(prefixMatch)
            results.addAll(wordMatch)
            return results
        }
    }
}

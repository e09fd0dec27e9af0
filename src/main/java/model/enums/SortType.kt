package model.enums

/**
 * Order of a notecard listing: by title, by last change or by creation, each either way.
 */
enum class SortType {
    TITLE_ASC,
    TITLE_DESC,
    UPDATED_OLDEST_FIRST,
    UPDATED_NEWEST_FIRST,
    CREATED_OLDEST_FIRST,
    CREATED_NEWEST_FIRST,
}

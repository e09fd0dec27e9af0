package grouping;

/** The order of a query's groups (QueryGrouper); the queries here keep first-seen order and pass null. */
public class SortSpec {
}

package grouping;

/** The rows a query leaves out (QueryGrouper); the queries here filter none and pass null. */
public class FilterSpec {
}

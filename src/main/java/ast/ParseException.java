package ast;

/**
 * Raised when formula text does not follow the grammar.
 */
public class ParseException extends Exception {

    /** The last token read successfully, when built by the parser. */
    public Token currentToken;

    /** The kinds that would have been accepted next. */
    public int[][] expectedTokenSequences;

    /** Images of the token kinds. */
    public String[] tokenImage;

    public ParseException() {
        super();
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Token currentToken, int[][] expected, String[] tokenImage) {
        super(message(currentToken, expected, tokenImage));
        this.currentToken = currentToken;
        this.expectedTokenSequences = expected;
        this.tokenImage = tokenImage;
    }

    private static String message(Token current, int[][] expected, String[] images) {
        StringBuilder sb = new StringBuilder("Encountered \"");
        Token next = current == null ? null : current.next;
        sb.append(next == null ? "" : next.kind == 0 ? images[0] : next.image);
        sb.append("\" at column ").append(next == null ? 0 : next.beginColumn);
        sb.append(". Was expecting one of:");
        for (int[] seq : expected) {
            sb.append(' ');
            for (int kind : seq) {
                sb.append(kind < images.length ? images[kind] : String.valueOf(kind)).append(' ');
            }
        }
        return sb.toString().trim();
    }
}

package ast;

/**
 * A token of formula text: its kind (the numbers of JccParserConstants), its text and where it
 * starts and ends.
 */
public class Token {

    public int kind;
    public int beginLine;
    public int beginColumn;
    public int endLine;
    public int endColumn;
    public String image;
    /** The next token, once the parser has read it. */
    public Token next;

    public Token() {
    }

    public Token(int kind, String image) {
        this.kind = kind;
        this.image = image;
    }

    public String toString() {
        return image;
    }
}

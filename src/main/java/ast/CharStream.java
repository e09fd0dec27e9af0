/*
 * Construction or reInit drains the reader into one string. The token manager then reads by moving
 * a position it sets itself. Only the start column is kept from the arguments.
 */
package ast;

import java.io.IOException;
import java.io.Reader;

/**
 * The formula text that the token manager reads, taken whole from a reader.
 */
public class CharStream {

    private String text = "";
    private int pos;
    private int column;

    public CharStream(Reader stream, int startLine, int startColumn) {
        reInit(stream, startLine, startColumn);
    }

    public void reInit(Reader stream, int startLine, int startColumn) {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[256];
        try {
            // The loop ends when read returns 0 or -1, so an empty reader leaves text empty.
            for (int n; (n = stream.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            // Wrapped unchecked, so neither the constructor nor reInit has to declare IOException.
            throw new IllegalStateException(e);
        }
        text = sb.toString();
        // Reading restarts at the beginning of the new text.
        pos = 0;
        column = startColumn;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return pos;
    }

    public void setPosition(int pos) {
        this.pos = pos;
    }

    public int getColumn() {
        return column;
    }
}

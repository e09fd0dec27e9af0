package ast;

import com.singularsys.jep.parser.JccParserConstants;

/**
 * Splits formula text into the tokens that ExpressionParser reads (kinds as in
 * JccParserConstants). Blanks between tokens are skipped. A name runs over letters, digits, '_',
 * '$', '.', '?' and single-quoted parts, so "Sheet1.$A$1" and "'My sheet'.B2" are one name.
 */
public class TokenManager implements JccParserConstants {

    /**
     * OPERATORS and OPERATOR_KINDS are parallel arrays, entry i of one pairing with entry i of the
     * other, so both must change together. The loop takes the first entry that matches, which is
     * why the two-character operators come first: on "<=" the "<" entry is never reached.
     */
    private static final String[] OPERATORS = {
        "<=", ">=", "<>", "&&", "||", "^^",
        ";", ",", ">", "<", "=", "+", "-", "*", ".", "/", "^", "(", ")", ":", "&", "~", "!", "%", "{", "}", "|",
    };
    private static final int[] OPERATOR_KINDS = {
        LE, GE, NE, AND, OR, CROSS,
        SEMICOLON, COMMA, GT, LT, EQ, PLUS, MINUS, MUL, DOT, DIV, POWER, LRND, RRND, COLON, CONCAT, UNION,
        INTERSECT, PERCENT, LBRACE, RBRACE, ROWSEP,
    };

    private CharStream input;
    private int lexState;

    public TokenManager(CharStream stream) {
        reInit(stream);
    }

    public void reInit(CharStream stream) {
        this.input = stream;
    }

    public void switchTo(int state) {
        this.lexState = state;
    }

    public Token getNextToken() {
        String s = input.getText();
        int pos = input.getPosition();
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
        int start = pos;
        int kind;
        if (pos >= s.length()) {
            kind = EOF;
        } else {
            char c = s.charAt(pos);
            if (c == '"') {
                pos = scanString(s, pos);
                kind = STRING_LITERAL;
            } else if (Character.isDigit(c) || (c == '.' && pos + 1 < s.length() && Character.isDigit(s.charAt(pos + 1)))) {
                int end = scanNumber(s, pos);
                // Example "1A": scanNumber stops at offset 1 and 'A' is a name character, so the
                // text is rescanned from the digit as the name "1A". A following dot is excluded,
                // so "1.x" gives INTEGER_LITERAL "1" and then DOT.
                if (end < s.length() && isNameChar(s.charAt(end)) && s.charAt(end) != '.') {
                    // digits followed by letters, such as "1A", are a name
                    pos = scanName(s, pos);
                    kind = IDENTIFIER;
                } else {
                    // Only an exponent marker in the scanned text decides the kind, so "2E3" is
                    // FLOATING_POINT_LITERAL while "12" and "1.5" are INTEGER_LITERAL.
                    boolean exponent = s.substring(pos, end).toLowerCase().indexOf('e') >= 0;
                    pos = end;
                    kind = exponent ? FLOATING_POINT_LITERAL : INTEGER_LITERAL;
                }
            } else if (c == '#') {
                // An error literal is '#' plus any run of letters, digits and '/', plus at most
                // one closing '!', '?' or '.', so "#DIV/0!" and "#N/A" come out whole and a bare
                // "#" is one too.
                pos++;
                while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '/')) {
                    pos++;
                }
                if (pos < s.length() && "!?.".indexOf(s.charAt(pos)) >= 0) {
                    pos++;
                }
                kind = ERROR_LITERAL;
            } else if (isNameStart(c)) {
                pos = scanName(s, pos);
                kind = IDENTIFIER;
            } else {
                kind = -1;
                for (int i = 0; i < OPERATORS.length; i++) {
                    if (s.startsWith(OPERATORS[i], pos)) {
                        kind = OPERATOR_KINDS[i];
                        pos += OPERATORS[i].length();
                        break;
                    }
                }
                if (kind == -1) {
                    throw new NodeException("Lexical error at column " + (pos + 1) + ": \"" + c + "\"");
                }
            }
        }
        // Writing the offset back is what moves the stream on; without it the next call would scan
        // the same token again.
        input.setPosition(pos);
        Token t = new Token(kind, s.substring(start, pos));
        t.beginLine = 1;
        t.endLine = 1;
        t.beginColumn = start + 1;
        // endColumn is the 1-based column of the last character: "AB" at offsets 0 and 1 gives
        // columns 1 to 2. For EOF it is one less than beginColumn.
        t.endColumn = pos;
        return t;
    }

    private static boolean isNameStart(char c) {
        return Character.isLetter(c) || c == '_' || c == '$' || c == '\'' || c == '\\';
    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.' || c == '?' || c == '\'' || c == '\\';
    }

    /** Returns the index after the closing quote; a backslash or a doubled quote escapes a quote. */
    private static int scanString(String s, int pos) {
        pos++;
        while (pos < s.length()) {
            char c = s.charAt(pos);
            // The backslash and the character after it are skipped together, so \" does not close
            // the literal.
            if (c == '\\' && pos + 1 < s.length()) {
                pos += 2;
            } else if (c == '"') {
                // In "a""b" the doubled quote is stepped over and the literal closes only at the
                // last quote.
                if (pos + 1 < s.length() && s.charAt(pos + 1) == '"') {
                    pos += 2;
                } else {
                    return pos + 1;
                }
            } else {
                pos++;
            }
        }
        throw new NodeException("Unterminated string literal");
    }

    private static int scanNumber(String s, int pos) {
        while (pos < s.length() && Character.isDigit(s.charAt(pos))) pos++;
        // The dot is a decimal point only when no name start follows: "1.5" scans to offset 3,
        // while "1.A" stops before the dot.
        if (pos < s.length() && s.charAt(pos) == '.' && (pos + 1 >= s.length() || !isNameStart(s.charAt(pos + 1)))) {
            pos++;
            while (pos < s.length() && Character.isDigit(s.charAt(pos))) pos++;
        }
        // The exponent is taken only when a digit follows 'e' and its optional sign; "1e+" stops
        // before the 'e', and getNextToken then reads "1e" as a name.
        if (pos < s.length() && (s.charAt(pos) == 'e' || s.charAt(pos) == 'E')) {
            int p = pos + 1;
            if (p < s.length() && (s.charAt(p) == '+' || s.charAt(p) == '-')) p++;
            if (p < s.length() && Character.isDigit(s.charAt(p))) {
                pos = p;
                while (pos < s.length() && Character.isDigit(s.charAt(pos))) pos++;
            }
        }
        return pos;
    }

    private static int scanName(String s, int pos) {
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (c == '\'') {
                // For 'It''s'.A1 the first quote found is at offset 3, but offset 4 is a quote
                // too, so the search resumes at 5 and closes at offset 6.
                int close = s.indexOf('\'', pos + 1);
                // '' inside a quoted sheet name stands for one quote
                while (close > 0 && close + 1 < s.length() && s.charAt(close + 1) == '\'') {
                    close = s.indexOf('\'', close + 2);
                }
                if (close < 0) {
                    throw new NodeException("Unterminated sheet name");
                }
                pos = close + 1;
            } else if (c == '#' && s.startsWith("#REF", pos) && pos > 0 && s.charAt(pos - 1) == '.') {
                pos += 4;
                if (pos < s.length() && (s.charAt(pos) == '!' || s.charAt(pos) == '.')) pos++;
            } else if (isNameChar(c)) {
                pos++;
            } else {
                break;
            }
        }
        return pos;
    }
}

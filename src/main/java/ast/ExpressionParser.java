/*
 * Parses a formula from a character reader into a tree of nodes for operators, constants, arrays,
 * function calls, references and identifiers. Control descends one method per precedence level,
 * each parsing its tighter operands and then looping over its own operator tokens. Nodes are
 * pushed onto the shared NodeBuilder in jjtree, and each level wraps what its operands left there.
 * A choice between alternatives peeks ahead through the scan methods without consuming tokens; a
 * failed consume builds a ParseException from the choice points recorded in jj_la1 and from
 * replayed lookaheads. Number-conversion and argument-count problems do not stop the parse but are
 * added to the caller's error list, which callers must check alongside the returned tree.
 */
package ast;

import com.singularsys.jep.PostfixMathCommandI;
import com.singularsys.jep.parser.JccParserConstants;
import com.singularsys.jep.parser.JccParserTreeConstants;
import com.singularsys.jep.parser.Node;

import sheet.functions.DreFunction;
import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.RangeNode;
import app.formula.engine.NameResolver;
import app.formula.engine.NodeFactory;
import app.formula.engine.SymbolTable;
import app.formula.NameToken;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/** Expression parser building the parse tree through a {@link NodeBuilder}. */
public class ExpressionParser implements JccParserTreeConstants, JccParserConstants {

  /**
   * Expected-token bitmasks per choice point: bit j of entry i marks token kind j as acceptable at
   * choice point i, for kinds 0 to 31; jj_la1_1 holds kinds 32 and up the same way.
   */
  private static int[] jj_la1_0;
  private static int[] jj_la1_1;
  private int jj_endpos;
  /**
   * Supplies the symbol table, node factory, number factory, variable factory and function table;
   * set by setup, so it must be non-null before any parse method runs.
   */
  private NameResolver context;
  private SymbolTable symbols;
  private NodeFactory nodeFactory;
  /**
   * Receives non-fatal messages such as unparsable numbers and wrong argument counts; parsing
   * continues after adding one.
   */
  private ArrayList errors;
  /** Next token. */
  public Token jj_nt;
  /**
   * Cursor and furthest token read during a lookahead scan; they move along the same token chain
   * that token uses, so scans read ahead without consuming.
   */
  private Token jj_scanpos, jj_lastpos;
  /**
   * Tokens a running lookahead may still read; when it reaches 0 right after a matched token the
   * scan stops with success.
   */
  private int jj_la;
  /**
   * Result of the semantic predicate evaluated during scanAtom before a constant or function
   * alternative is scanned.
   */
  private boolean jj_semLA;
  private int[] jj_expentry;
  /**
   * Stack-based builder that collects nodes; each parse method opens a scope, and closing it
   * attaches the nodes pushed since then, or a given count of them, as children.
   */
  protected NodeBuilder jjtree = new NodeBuilder();
  private int lexState = 0;
  /** Whether we are looking ahead. */
  public boolean jj_lookingAhead = false;
  /**
   * For each of the 36 choice points, the value of jj_gen when that point last declined its
   * alternatives; buildParseException only trusts entries equal to the current jj_gen.
   */
  private final int[] jj_la1 = new int[36];
  /**
   * One chain of saved lookahead records per lookahead method, indexed 0 to 9 in the same order as
   * the jj_save calls and the switch in jj_rescan_token.
   */
  private final JJCalls[] jj_2_rtns = new JJCalls[10];
  private boolean jj_rescan = false;
  private int jj_gc = 0;
  /**
   * Preallocated throwable that jj_scan_token throws to end a successful lookahead early; the
   * lookahead methods catch it and return true.
   */
  private final LookaheadSuccess jj_ls = new LookaheadSuccess();
  /**
   * Expected token sequences gathered for the next ParseException, each an int array of token
   * kinds.
   */
  private Vector jj_expentries = new Vector();
  /**
   * Kind that the last failing consume wanted, or -1 once buildParseException has used it.
   */
  private int jj_kind = -1;
  /**
   * Kinds at successive positions of the sequence being collected by jj_add_error_token; positions
   * at 100 or beyond are ignored to fit this array.
   */
  private int[] jj_lasttokens = new int[100];
  CharStream jj_input_stream;
  /** Token manager. */
  public TokenManager token_source;
  /** Current token. */
  public Token token;
  /**
   * Cached kind of the next token, or -1 when it must be fetched through jj_ntk(); consume resets
   * it to -1 after each advance.
   */
  private int jj_ntk;
  /**
   * Count of tokens consumed since the last reinitialisation; it stamps choice points and saved
   * lookaheads so stale entries can be told apart.
   */
  private int jj_gen;

  static {
    jj_la1_init_0();
    jj_la1_init_1();
  }

  /** Constructor with Reader. */
  public ExpressionParser(Reader stream) {
    jj_input_stream = new CharStream(stream, 1, 1);
    token_source = new TokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    // -1 can never equal jj_gen, which starts at 0 and only grows, so no choice point counts as
    // visited yet.
    for (int i = 0; i < 36; i++) jj_la1[i] = -1;
    // Each lookahead slot gets an empty head record that jj_save fills and extends.
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  private static void jj_la1_init_0() {
    // Fills the low-kind masks once per class; the entries are indexed by the same numbers that
    // the parse methods write into jj_la1.
    jj_la1_0 = new int[] {524289, 0, 0, 268435456, 134217728, 75497472, 75497472, 56623104, 56623104, 0, 1610612736,
        1610612736, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, 0, 1610612736, 16384, 1572864, 1572864, 0, 0,
        16896, 0, 16896, 1610623872, 524288, 524288, 1610623872, 11136, 536870912, 2560, 1073741824, 2560,
        1610612736, 2560};
  }

  private static void jj_la1_init_1() {
    // Kinds 32 and up are stored here at bit (kind - 32).
    jj_la1_1 = new int[] {0, 1024, 2048, 0, 0, 0, 0, 0, 0, 512, 0, 0, 11, 11, 4, 4096, 0, 64, 0, 0, 128, 64, 0, 256, 0, 0,
        32768, 32768, 0, 0, 0, 0, 0, 0, 0, 0};
  }

  /**
   * Parses an expression and returns the root of its parse tree.
   * @param reader source of the expression
   * @param context resolver for functions, variables and numbers
   * @param errors receives the error messages generated during the parse
   * @return the parse tree
   * @throws ParseException when the expression cannot be parsed or is empty
   */
  public Node parse(Reader reader, NameResolver context, ArrayList errors) throws ParseException {
    // setup must come first: it resets the token chain and the tree builder and takes the symbol
    // table and factories that the parse methods read.
    setup(reader, context, errors);
    reset();
    try {
      // parseStatement returns null when the input holds only the end-of-input token.
      Node root = parseStatement();
      if (root == null) {// empty expression
        throw new ParseException("No expression entered");
      }
      if (root.g() == 0) {// empty expression
        throw new ParseException("No expression entered");
      }
      // The statement node is not handed back itself; b(0) is taken from it.
      return root.b(0);
    } catch (NodeException n_) {
      throw new ParseException(n_.getMessage());
    }
  }

  public void setup(Reader reader, NameResolver context, ArrayList errors) {
    // Reinitialising before switching the lexical state makes the token manager start from the new
    // input in state 0.
    reinitialize(reader);
    token_source.switchTo(lexState);
    this.context = context;
    // Symbol table and node factory are cached here, so a change of context needs a new setup
    // call.
    symbols = context.getSymbolTable();
    this.nodeFactory = context.getNodeFactory();
    this.errors = errors;
  }

  /**
   * Adds an error to the list
   * @param msg error message
   */
  private void addError(String msg) {
    // The list belongs to the caller; nothing here clears it, so messages from an earlier parse
    // stay unless the caller empties it.
    errors.add(msg);
  }

  public final void reset() {
  }

  /** Reinitialises the parser with a new input. */
  public void reinitialize(Reader stream) {
    jj_input_stream.reInit(stream, 1, 1);
    token_source.reInit(jj_input_stream);
    // A fresh empty token starts the chain, so tokens cached from the previous input cannot be
    // read again.
    token = new Token();
    jj_ntk = -1;
    // Discards nodes left on the builder by an earlier parse, including one that failed half way.
    jjtree.reset();
    jj_gen = 0;
    for (int i = 0; i < 36; i++) jj_la1[i] = -1;
    // Lookahead records are replaced too, because their gen values belong to the old jj_gen
    // sequence that restarts at 0.
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /** Statement is an expression ended by the end of input or a separator. */
  public final ParseNode parseStatement() throws ParseException {
    // The statement node is opened first, so the tree of the whole expression ends up as its child
    // when it closes.
    ParseNode jjtn000 = new ParseNode(0);
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      // Only the first token is checked: it must be able to start an operand.
      if (lookaheadStatement(1)) {
        parseExpressionEntry();
        // The expression must be followed directly by end of input; any leftover token, such as a
        // second operand, makes this consume throw.
        consume(0);
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        return jjtn000;
      }
      // If the first token cannot start an expression, only end of input or a lone kind 19 token
      // is accepted.
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 0: {
        // empty input
        consume(0);
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        return null;
      }
      // A lone kind 19 token gives a statement node with no expression under it.
      case 19: {
        consume(19);
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        return jjtn000;
      }
      default:
        // Marks choice point 0 so its expected kinds appear in the error; consume(-1) always fails
        // because no token has kind -1, and that builds the exception.
        jj_la1[0] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    } catch (Throwable jjte000) {
      // On any failure the statement scope is cleared so no half-built nodes stay on the builder;
      // the three casts rethrow the original throwable with its type intact.
      jjtree.clearNodeScope(jjtn000);
      jjtc000 = false;
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException) jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException) jjte000;
      }
      throw (Error) jjte000;
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  public final void parseExpressionEntry() throws ParseException {
    parseExpressionBody();
  }

  public final void parseExpressionBody() throws ParseException {
    parseLogicalOr();
  }

  /**
   * Lowest precedence level; operands come from parseLogicalAnd. The loop builds left-nested
   * trees: a, kind 42, b, kind 42, c gives (a op b) op c, because each pass wraps the previous
   * result and one new operand.
   */
  public final void parseLogicalOr() throws ParseException {
    parseLogicalAnd();
    while (true) {
      // Any other next token ends the level; choice point 1 is stamped so kind 42 is listed as
      // expected if the caller then fails.
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 42) {
        jj_la1[1] = jj_gen;
        return;
      }
      // The operator node is opened after the left operand was pushed, so it must be closed with
      // an explicit child count to reach back and take that operand.
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(42);
        parseLogicalAnd();
        // Taking exactly two nodes joins the left operand from before the loop pass with the right
        // operand just parsed.
        jjtree.closeNodeScope(jjtn001, 2);
        jjtc001 = false;
        // The operator object is attached only after the node has its children; the number passed
        // to getOperator selects it in the node factory.
        jjtn001.setOperator(nodeFactory.getOperator(26));
      } catch (Throwable jjte001) {
        // If the node scope is still open, clearing it drops the node; if it was already closed
        // and pushed, popNode removes it from the builder.
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /**
   * Binds tighter than the kind 42 level; parses equality operands joined by kind 43, left to
   * right.
   */
  public final void parseLogicalAnd() throws ParseException {
    parseEquality();
    while (true) {
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 43) {
        jj_la1[2] = jj_gen;
        return;
      }
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(43);
        parseEquality();
        jjtree.closeNodeScope(jjtn001, 2);
        jjtc001 = false;
        jjtn001.setOperator(nodeFactory.getOperator(27));
      } catch (Throwable jjte001) {
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /**
   * Binds tighter than the kind 43 level; joins relational operands with kind 28 tokens.
   */
  public final void parseEquality() throws ParseException {
    parseRelational();
    while (true) {
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 28) {
        jj_la1[3] = jj_gen;
        return;
      }
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(28);
        parseRelational();
        jjtree.closeNodeScope(jjtn001, 2);
        jjtc001 = false;
        jjtn001.setOperator(nodeFactory.getOperator(17));
      } catch (Throwable jjte001) {
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /**
   * Joins additive operands with kind 27 tokens, left-nested like the levels above.
   */
  public final void parseRelational() throws ParseException {
    parseAdditive();
    while (true) {
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 27) {
        jj_la1[4] = jj_gen;
        return;
      }
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(27);
        parseAdditive();
        jjtree.closeNodeScope(jjtn001, 2);
        jjtc001 = false;
        jjtn001.setOperator(nodeFactory.getOperator(16));
      } catch (Throwable jjte001) {
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /**
   * Handles kinds 23 and 26 at one level, so a mix such as a, kind 23, b, kind 26, c still nests
   * left to right as (a op b) op c.
   */
  public final void parseAdditive() throws ParseException {
    parseMultiplicative();
    while (true) {
      // The first check only decides whether to continue; the switch below picks which operator
      // node to build.
      int kind = (jj_ntk == -1) ? jj_ntk() : jj_ntk;
      if (kind != 23 && kind != 26) {
        jj_la1[5] = jj_gen;
        return;
      }
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 23: {
        OperatorNode jjtn001 = new OperatorNode(2);
        boolean jjtc001 = true;
        jjtree.openNodeScope(jjtn001);
        try {
          consume(23);
          parseMultiplicative();
          jjtree.closeNodeScope(jjtn001, 2);
          jjtc001 = false;
          jjtn001.setOperator(nodeFactory.getOperator(12));
        } catch (Throwable jjte001) {
          if (jjtc001) {
            jjtree.clearNodeScope(jjtn001);
            jjtc001 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte001 instanceof RuntimeException) {
            throw (RuntimeException) jjte001;
          }
          if (jjte001 instanceof ParseException) {
            throw (ParseException) jjte001;
          }
          throw (Error) jjte001;
        } finally {
          if (jjtc001) {
            jjtree.closeNodeScope(jjtn001, 2);
          }
        }
        break;
      }
      case 26: {
        OperatorNode jjtn002 = new OperatorNode(2);
        boolean jjtc002 = true;
        jjtree.openNodeScope(jjtn002);
        try {
          consume(26);
          parseMultiplicative();
          jjtree.closeNodeScope(jjtn002, 2);
          jjtc002 = false;
          jjtn002.setOperator(nodeFactory.getOperator(15));
        } catch (Throwable jjte002) {
          if (jjtc002) {
            jjtree.clearNodeScope(jjtn002);
            jjtc002 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte002 instanceof RuntimeException) {
            throw (RuntimeException) jjte002;
          }
          if (jjte002 instanceof ParseException) {
            throw (ParseException) jjte002;
          }
          throw (Error) jjte002;
        } finally {
          if (jjtc002) {
            jjtree.closeNodeScope(jjtn002, 2);
          }
        }
        break;
      }
      default:
        jj_la1[6] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  /**
   * Four operator kinds share this level and bind tighter than the additive ones, so in a, kind
   * 23, b, kind 21, c the kind 21 node is built first under the kind 23 node.
   */
  public final void parseMultiplicative() throws ParseException {
    parsePower();
    while (true) {
      // Leaves the loop on any token outside the four operator kinds; choice point 7 records them
      // as expected.
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 21:
      case 22:
      case 24:
      case 25:
        break;
      default:
        jj_la1[7] = jj_gen;
        return;
      }
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 21: {
        OperatorNode jjtn001 = new OperatorNode(2);
        boolean jjtc001 = true;
        jjtree.openNodeScope(jjtn001);
        try {
          consume(21);
          parsePower();
          jjtree.closeNodeScope(jjtn001, 2);
          jjtc001 = false;
          jjtn001.setOperator(nodeFactory.getOperator(10));
        } catch (Throwable jjte001) {
          if (jjtc001) {
            jjtree.clearNodeScope(jjtn001);
            jjtc001 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte001 instanceof RuntimeException) {
            throw (RuntimeException) jjte001;
          }
          if (jjte001 instanceof ParseException) {
            throw (ParseException) jjte001;
          }
          throw (Error) jjte001;
        } finally {
          if (jjtc001) {
            jjtree.closeNodeScope(jjtn001, 2);
          }
        }
        break;
      }
      case 22: {
        OperatorNode jjtn002 = new OperatorNode(2);
        boolean jjtc002 = true;
        jjtree.openNodeScope(jjtn002);
        try {
          consume(22);
          parsePower();
          jjtree.closeNodeScope(jjtn002, 2);
          jjtc002 = false;
          jjtn002.setOperator(nodeFactory.getOperator(11));
        } catch (Throwable jjte002) {
          if (jjtc002) {
            jjtree.clearNodeScope(jjtn002);
            jjtc002 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte002 instanceof RuntimeException) {
            throw (RuntimeException) jjte002;
          }
          if (jjte002 instanceof ParseException) {
            throw (ParseException) jjte002;
          }
          throw (Error) jjte002;
        } finally {
          if (jjtc002) {
            jjtree.closeNodeScope(jjtn002, 2);
          }
        }
        break;
      }
      case 24: {
        OperatorNode jjtn003 = new OperatorNode(2);
        boolean jjtc003 = true;
        jjtree.openNodeScope(jjtn003);
        try {
          consume(24);
          parsePower();
          jjtree.closeNodeScope(jjtn003, 2);
          jjtc003 = false;
          jjtn003.setOperator(nodeFactory.getOperator(13));
        } catch (Throwable jjte003) {
          if (jjtc003) {
            jjtree.clearNodeScope(jjtn003);
            jjtc003 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte003 instanceof RuntimeException) {
            throw (RuntimeException) jjte003;
          }
          if (jjte003 instanceof ParseException) {
            throw (ParseException) jjte003;
          }
          throw (Error) jjte003;
        } finally {
          if (jjtc003) {
            jjtree.closeNodeScope(jjtn003, 2);
          }
        }
        break;
      }
      case 25: {
        OperatorNode jjtn004 = new OperatorNode(2);
        boolean jjtc004 = true;
        jjtree.openNodeScope(jjtn004);
        try {
          consume(25);
          parsePower();
          jjtree.closeNodeScope(jjtn004, 2);
          jjtc004 = false;
          jjtn004.setOperator(nodeFactory.getOperator(14));
        } catch (Throwable jjte004) {
          if (jjtc004) {
            jjtree.clearNodeScope(jjtn004);
            jjtc004 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte004 instanceof RuntimeException) {
            throw (RuntimeException) jjte004;
          }
          if (jjte004 instanceof ParseException) {
            throw (ParseException) jjte004;
          }
          throw (Error) jjte004;
        } finally {
          if (jjtc004) {
            jjtree.closeNodeScope(jjtn004, 2);
          }
        }
        break;
      }
      default:
        jj_la1[8] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  /**
   * Kind 41 chains nest left as well: a, kind 41, b, kind 41, c gives (a op b) op c.
   */
  public final void parsePower() throws ParseException {
    parseRange();
    while (true) {
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 41) {
        jj_la1[9] = jj_gen;
        return;
      }
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(41);
        parseRange();
        jjtree.closeNodeScope(jjtn001, 2);
        jjtc001 = false;
        jjtn001.setOperator(nodeFactory.getOperator(25));
      } catch (Throwable jjte001) {
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /**
   * Kinds 29 and 30 are accepted here as binary operators, at a level tighter than kind 41; the
   * same kinds as prefixes are handled by parseUnaryPrefix.
   */
  public final void parseRange() throws ParseException {
    parseBitwise();
    while (true) {
      int kind = (jj_ntk == -1) ? jj_ntk() : jj_ntk;
      if (kind != 29 && kind != 30) {
        jj_la1[10] = jj_gen;
        return;
      }
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 29: {
        OperatorNode jjtn001 = new OperatorNode(2);
        boolean jjtc001 = true;
        jjtree.openNodeScope(jjtn001);
        try {
          consume(29);
          parseBitwise();
          jjtree.closeNodeScope(jjtn001, 2);
          jjtc001 = false;
          jjtn001.setOperator(nodeFactory.getOperator(1));
        } catch (Throwable jjte001) {
          if (jjtc001) {
            jjtree.clearNodeScope(jjtn001);
            jjtc001 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte001 instanceof RuntimeException) {
            throw (RuntimeException) jjte001;
          }
          if (jjte001 instanceof ParseException) {
            throw (ParseException) jjte001;
          }
          throw (Error) jjte001;
        } finally {
          if (jjtc001) {
            jjtree.closeNodeScope(jjtn001, 2);
          }
        }
        break;
      }
      case 30: {
        OperatorNode jjtn002 = new OperatorNode(2);
        boolean jjtc002 = true;
        jjtree.openNodeScope(jjtn002);
        try {
          consume(30);
          parseBitwise();
          jjtree.closeNodeScope(jjtn002, 2);
          jjtc002 = false;
          jjtn002.setOperator(nodeFactory.getOperator(2));
        } catch (Throwable jjte002) {
          if (jjtc002) {
            jjtree.clearNodeScope(jjtn002);
            jjtc002 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte002 instanceof RuntimeException) {
            throw (RuntimeException) jjte002;
          }
          if (jjte002 instanceof ParseException) {
            throw (ParseException) jjte002;
          }
          throw (Error) jjte002;
        } finally {
          if (jjtc002) {
            jjtree.closeNodeScope(jjtn002, 2);
          }
        }
        break;
      }
      default:
        jj_la1[11] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  /**
   * Four operator kinds joined left to right; each right operand comes from parseShift.
   */
  public final void parseBitwise() throws ParseException {
    parseShift();
    while (true) {
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 31:
      case 32:
      case 33:
      case 35:
        break;
      default:
        jj_la1[12] = jj_gen;
        return;
      }
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 31: {
        OperatorNode jjtn001 = new OperatorNode(2);
        boolean jjtc001 = true;
        jjtree.openNodeScope(jjtn001);
        try {
          consume(31);
          parseShift();
          jjtree.closeNodeScope(jjtn001, 2);
          jjtc001 = false;
          jjtn001.setOperator(nodeFactory.getOperator(5));
        } catch (Throwable jjte001) {
          if (jjtc001) {
            jjtree.clearNodeScope(jjtn001);
            jjtc001 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte001 instanceof RuntimeException) {
            throw (RuntimeException) jjte001;
          }
          if (jjte001 instanceof ParseException) {
            throw (ParseException) jjte001;
          }
          throw (Error) jjte001;
        } finally {
          if (jjtc001) {
            jjtree.closeNodeScope(jjtn001, 2);
          }
        }
        break;
      }
      case 32: {
        OperatorNode jjtn002 = new OperatorNode(2);
        boolean jjtc002 = true;
        jjtree.openNodeScope(jjtn002);
        try {
          consume(32);
          parseShift();
          jjtree.closeNodeScope(jjtn002, 2);
          jjtc002 = false;
          jjtn002.setOperator(nodeFactory.getOperator(20));
        } catch (Throwable jjte002) {
          if (jjtc002) {
            jjtree.clearNodeScope(jjtn002);
            jjtc002 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte002 instanceof RuntimeException) {
            throw (RuntimeException) jjte002;
          }
          if (jjte002 instanceof ParseException) {
            throw (ParseException) jjte002;
          }
          throw (Error) jjte002;
        } finally {
          if (jjtc002) {
            jjtree.closeNodeScope(jjtn002, 2);
          }
        }
        break;
      }
      case 33: {
        OperatorNode jjtn003 = new OperatorNode(2);
        boolean jjtc003 = true;
        jjtree.openNodeScope(jjtn003);
        try {
          consume(33);
          parseShift();
          jjtree.closeNodeScope(jjtn003, 2);
          jjtc003 = false;
          jjtn003.setOperator(nodeFactory.getOperator(6));
        } catch (Throwable jjte003) {
          if (jjtc003) {
            jjtree.clearNodeScope(jjtn003);
            jjtc003 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte003 instanceof RuntimeException) {
            throw (RuntimeException) jjte003;
          }
          if (jjte003 instanceof ParseException) {
            throw (ParseException) jjte003;
          }
          throw (Error) jjte003;
        } finally {
          if (jjtc003) {
            jjtree.closeNodeScope(jjtn003, 2);
          }
        }
        break;
      }
      case 35: {
        OperatorNode jjtn004 = new OperatorNode(2);
        boolean jjtc004 = true;
        jjtree.openNodeScope(jjtn004);
        try {
          consume(35);
          parseShift();
          jjtree.closeNodeScope(jjtn004, 2);
          jjtc004 = false;
          jjtn004.setOperator(nodeFactory.getOperator(21));
        } catch (Throwable jjte004) {
          if (jjtc004) {
            jjtree.clearNodeScope(jjtn004);
            jjtc004 = false;
          } else {
            jjtree.popNode();
          }
          if (jjte004 instanceof RuntimeException) {
            throw (RuntimeException) jjte004;
          }
          if (jjte004 instanceof ParseException) {
            throw (ParseException) jjte004;
          }
          throw (Error) jjte004;
        } finally {
          if (jjtc004) {
            jjtree.closeNodeScope(jjtn004, 2);
          }
        }
        break;
      }
      default:
        jj_la1[13] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  /**
   * Kind 34 operator, binding tighter than the parseBitwise kinds.
   */
  public final void parseShift() throws ParseException {
    parseFactorial();
    while (true) {
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 34) {
        jj_la1[14] = jj_gen;
        return;
      }
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(34);
        parseFactorial();
        jjtree.closeNodeScope(jjtn001, 2);
        jjtc001 = false;
        jjtn001.setOperator(nodeFactory.getOperator(9));
      } catch (Throwable jjte001) {
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /** Optional postfix operator applied to a single operand. */
  public final void parseFactorial() throws ParseException {
    // The prefix part is parsed first, so a kind 30 prefix, then x, then kind 44 wraps the
    // negation node in the postfix node rather than the other way round. Only one kind 44 token is
    // taken.
    parseUnaryPrefix();
    if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 44) {
      jj_la1[15] = jj_gen;
      return;
    }
    OperatorNode jjtn001 = new OperatorNode(2);
    boolean jjtc001 = true;
    jjtree.openNodeScope(jjtn001);
    try {
      consume(44);
      // The postfix node takes just the one operand node already on the builder.
      jjtree.closeNodeScope(jjtn001, 1);
      jjtc001 = false;
      jjtn001.setOperator(nodeFactory.getOperator(28));
    } finally {
      if (jjtc001) {
        jjtree.closeNodeScope(jjtn001, 1);
      }
    }
  }

  public final void parseUnaryPrefix() throws ParseException {
    switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
    // Recursion handles repeated prefixes: two kind 29 tokens before x add nothing, while two kind
    // 30 tokens give two nested single-operand nodes.
    case 29: {
      // a unary plus adds no node
      consume(29);
      parseUnaryPrefix();
      break;
    }
    case 30: {
      OperatorNode jjtn001 = new OperatorNode(2);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(30);
        parseUnaryPrefix();
        // The prefix node takes the one node its operand left on the builder.
        jjtree.closeNodeScope(jjtn001, 1);
        jjtc001 = false;
        jjtn001.setOperator(nodeFactory.getOperator(3));
      } catch (Throwable jjte001) {
        if (jjtc001) {
          jjtree.clearNodeScope(jjtn001);
          jjtc001 = false;
        } else {
          jjtree.popNode();
        }
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 1);
        }
      }
      break;
    }
    default:
      jj_la1[16] = jj_gen;
      // Without a prefix the next token must be able to start an atom; otherwise the parse fails
      // here with choice point 16 recorded.
      if (!lookaheadAtom(1)) {
        consume(-1);
        throw new ParseException();
      }
      parseAtom();
    }
  }

  /** Constants, arrays, function calls, references, identifiers and parenthesised expressions. */
  public final void parseAtom() throws ParseException {
    // A constant is chosen only when the first token is one of kinds 7, 8, 9, 11 or 13, is not 45,
    // and the second token is not 40; a number followed by kind 40 is left for parseReference.
    if (getToken(2).kind != 40 && getToken(1).kind != 45 && (getToken(1).kind == 9 || getToken(1).kind == 11
        || getToken(1).kind == 13 || getToken(1).kind == 7 || getToken(1).kind == 8)) {
      parseConstant();
      return;
    }
    // Scans the whole array literal before committing, so input that starts with kind 45 but is
    // not a complete array falls through to the later alternatives.
    if (lookaheadArray(Integer.MAX_VALUE)) {
      parseArrayLiteral();
      return;
    }
    // An identifier directly followed by kind 38 is taken as a function call.
    if (getToken(1).kind == 14 && getToken(1).image.trim() != null && getToken(2).kind == 38) {
      parseFunctionCall();
      return;
    }
    // An unbounded scan of a reference; a lone kind 9 or kind 14 token also satisfies it, because
    // the kind 40 parts may be absent.
    if (lookaheadReference(Integer.MAX_VALUE)) {
      parseReference();
      return;
    }
    // The remaining cases are an identifier or an expression between kind 38 and kind 39 tokens.
    switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
    case 14:
      parseIdentifier();
      break;
    // Parentheses add no node; the inner expression's nodes go straight into the enclosing scope.
    case 38:
      consume(38);
      parseExpressionEntry();
      consume(39);
      break;
    default:
      jj_la1[17] = jj_gen;
      consume(-1);
      throw new ParseException();
    }
  }

  /** A constant literal appended to the tree. */
  public final void parseConstant() throws ParseException {
    // The node is opened before the token is read, and each branch closes it as soon as the token
    // is consumed, before its value is set.
    ConstantNode jjtn000 = new ConstantNode(8);
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 7: {
        // Kind 7 text is stored as it appears in the input.
        Token tok = consume(7);
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(tok.image);
        break;
      }
      case 8: {
        Token tok = consume(8);
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        // Kind 8 text is stored upper-cased.
        jjtn000.setValue(tok.image.toUpperCase());
        break;
      }
      case 9:
      case 11: {
        // The value may be null when number conversion fails; the error is then already in the
        // list and the constant node is still kept.
        Object number = parseLiteral();
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(number);
        break;
      }
      case 13: {
        // The first and last characters of the token text are dropped before unescaping: a token
        // written as a, backslash, t, b between quote marks becomes the three characters a, tab,
        // b.
        Token tok = consume(13);
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        // strip the quotes before processing escapes
        jjtn000.setValue(unescape(tok.image.substring(1, tok.image.length() - 1)));
        break;
      }
      default:
        jj_la1[29] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    } catch (Throwable jjte000) {
      if (jjtc000) {
        jjtree.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        jjtree.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException) jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException) jjte000;
      }
      throw (Error) jjte000;
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  /** Converts a number token into its value; adds an error and returns null if it cannot be parsed. */
  public final Object parseLiteral() throws ParseException {
    Token tok;
    // Only kinds 9 and 11 are numbers; parseConstant reaches here only after checking that.
    switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
    case 9:
      tok = consume(9);
      break;
    case 11:
      tok = consume(11);
      break;
    default:
      jj_la1[35] = jj_gen;
      consume(-1);
      throw new ParseException();
    }
    try {
      // The number factory decides the number type; any exception from it becomes an error entry
      // instead of stopping the parse.
      return context.getNumberFactory().createNumber(tok.image);
    } catch (Exception e) {
      addError("Can't parse \"" + tok.image + "\"");
      return null;
    }
  }

  /** Number preceded by one or more signs, used inside array literals. */
  public final void parseSignedNumber() throws ParseException {
    // Used only for array elements; it builds the same kind of constant node as parseConstant,
    // with the signs folded into the value.
    ConstantNode jjtn000 = new ConstantNode(8);
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      Token tok;
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 29: {
        // A run of kind 29 signs is consumed and does not change the value; a kind 30 token inside
        // the run is not accepted, so the number must follow at once.
        do {
          consume(29);
        } while (((jj_ntk == -1) ? jj_ntk() : jj_ntk) == 29);
        // Stamps the choice point after the run, so a failing number lists kind 29 as expected
        // too.
        jj_la1[30] = jj_gen;
        switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
        case 9:
          tok = consume(9);
          break;
        case 11:
          tok = consume(11);
          break;
        default:
          jj_la1[31] = jj_gen;
          consume(-1);
          throw new ParseException();
        }
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        try {
          // On conversion failure the error is added and the node keeps no value from this call.
          jjtn000.setValue(context.getNumberFactory().createNumber(tok.image));
        } catch (Exception e) {
          addError("Can't parse \"" + tok.image + "\"");
        }
        break;
      }
      case 30: {
        // Counts the kind 30 tokens so their combined effect can be worked out: three of them
        // before 5 give the text -5, two give 5.
        int minusCount = 0;
        do {
          consume(30);
          minusCount++;
        } while (((jj_ntk == -1) ? jj_ntk() : jj_ntk) == 30);
        jj_la1[32] = jj_gen;
        switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
        case 9:
          tok = consume(9);
          break;
        case 11:
          tok = consume(11);
          break;
        default:
          jj_la1[33] = jj_gen;
          consume(-1);
          throw new ParseException();
        }
        jjtree.closeNodeScopeIf(jjtn000, true);
        jjtc000 = false;
        try {
          // A minus is added to the text before conversion only when the run of signs is odd, so
          // the factory parses a negative number only in that case.
          jjtn000.setValue(context.getNumberFactory().createNumber((minusCount % 2 == 1 ? "-" : "") + tok.image));
        } catch (Exception e) {
          addError("Can't parse \"" + tok.image + "\"");
        }
        break;
      }
      default:
        jj_la1[34] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  /** Array literal; rows must all have the same number of columns. */
  public final void parseArrayLiteral() throws ParseException {
    // The opening kind 45 token is consumed before the array node exists, so that token belongs to
    // no node scope.
    consume(45);
    ArrayNode jjtn000 = new ArrayNode(7);
    // row counts rows seen so far, col counts elements in the current row, and col_old holds the
    // first row's width once known. Every element, first one included, must be a constant or a
    // signed number, not an expression.
    int row = 1;int col_old = 1;int col = 1;
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
      case 7:
      case 8:
      case 9:
      case 11:
      case 13:
        parseConstant();
        break;
      case 29:
      case 30:
        parseSignedNumber();
        break;
      default:
        jj_la1[25] = jj_gen;
        consume(-1);
        throw new ParseException();
      }
      label_1:
      while (true) {
        // Kind 19 continues the current row, kind 47 starts a new one; anything else ends the
        // element list.
        switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
        case 19:
        case 47:
          break;
        default:
          jj_la1[26] = jj_gen;
          break label_1;
        }
        switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
        case 19:
          consume(19);
          break;
        case 47:
          consume(47);
          // Checks the row just ended against the first row's width, or records that width when
          // the first row ends. Trace for 1, 2 | 3, 4 with kind 47 between rows: col reaches 2,
          // kind 47 sets col_old to 2, row to 2 and col to 0, then 3 and 4 bring col back to 2.
          if(row != 1 && col != col_old){throw new ParseException("### Incorrect Array Expression ###");}if(row == 1) col_old = col;row++;col = 0;
          break;
        default:
          jj_la1[27] = jj_gen;
          consume(-1);
          throw new ParseException();
        }
        switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
        case 7:
        case 8:
        case 9:
        case 11:
        case 13:
          parseConstant();
          break;
        case 29:
        case 30:
          parseSignedNumber();
          break;
        default:
          jj_la1[28] = jj_gen;
          consume(-1);
          throw new ParseException();
        }
        // Counted after each element, so a row holding k elements ends with col equal to k.
        col++;
      }
      // The closing kind 46 token is required immediately after the last element.
      consume(46);
      jjtree.closeNodeScopeIf(jjtn000, true);
      jjtc000 = false;
      // The last row is checked here because no kind 47 follows it: a first row of 2 and a second
      // row of 1 ends with col 1, not 2, and throws.
      if(row != 1 && col != col_old){throw new ParseException("### Incorrect Array Expression ###");}
      // For a single row, its own element count becomes the column count: 1, 2, 3 gives 1 row and
      // 3 columns.
      if (row == 1) col_old = col;
      jjtn000.setRows(row);
      jjtn000.setColumns(col_old);
    } catch (Throwable jjte000) {
      if (jjtc000) {
        jjtree.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        jjtree.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException) jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException) jjte000;
      }
      throw (Error) jjte000;
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  /** Used to introduce a function call onto the parse tree; the arguments are stored underneath the function node. */
  public final void parseFunctionCall() throws ParseException {
    // The function node is opened before its name is read, so every argument node pushed by
    // checkArity falls inside its scope and becomes its child when the scope closes in the finally
    // block.
    ErrorNode jjtn000 = new ErrorNode(4);
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      String function = consumeImage().trim();
      // A name missing from the function table still gets a node, backed by a DreFunction
      // instance.
      PostfixMathCommandI pf = context.getFunctionTable().getFunction(function);
      if (pf == null) pf = new DreFunction();
      // The value of P() is used as the expected argument count that checkArity compares against.
      int params = pf.P();
      jjtn000.setFunction(function, pf);
      // The argument list is parsed here, after the function is set on the node; arity problems
      // become error entries, not exceptions.
      checkArity(params, function);
    } catch (Throwable jjte000) {
      jjtree.clearNodeScope(jjtn000);
      jjtc000 = false;
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException) jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException) jjte000;
      }
      throw (Error) jjte000;
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  /**
   * Parses the argument list of a function and checks the number of arguments.
   * Missing arguments are added as blank values.
   * @param arity expected number of arguments, -1 when the function checks it itself
   * @param fname the function name
   */
  public final void checkArity(int arity, String fname) throws ParseException {
    int n;
    argumentList: {
      // Without a following kind 38 token there is no argument list, and n ends up 0.
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 38) {
        jj_la1[21] = jj_gen;
      } else {
        consume(38);
        if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 39) {
          jj_la1[20] = jj_gen;
          // scanNothing never reports a mismatch, so this lookahead always succeeds; the
          // lookaheads below make the real choice between an argument and a leading blank.
          if (!lookaheadArguments(1)) {
            consume(-1);
            throw new ParseException();
          }
          // The first argument starts with a token that can begin an expression; otherwise it must
          // be a separator, which means the first argument is empty.
          if (lookaheadArgument(1)) {
            parseExpressionEntry();
          } else {
            if (!lookaheadFirstBlank(Integer.MAX_VALUE)) {
              consume(-1);
              throw new ParseException();
            }
            // A blank value node stands in for the empty argument; it has no children and the
            // separator token is left for the loop below.
            BlankValue jjtn001 = new BlankValue(5);
            boolean jjtc001 = true;
            jjtree.openNodeScope(jjtn001);
            try {
              jjtree.closeNodeScopeIf(jjtn001, true);
              jjtc001 = false;
            } finally {
              if (jjtc001) {
                jjtree.closeNodeScopeIf(jjtn001, true);
              }
            }
          }
          // The first argument, real or blank, is counted before the loop handles any separators.
          n = 1;
          while (true) {
            int kind = (jj_ntk == -1) ? jj_ntk() : jj_ntk;
            // Kinds 19 and 20 both separate arguments; anything else must be the closing kind 39
            // token, and leaving by the label skips the n = 0 reset below.
            if (kind != 19 && kind != 20) {
              jj_la1[18] = jj_gen;
              consume(39);
              break argumentList;
            }
            switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
            case 19:
              consume(19);
              break;
            case 20:
              consume(20);
              break;
            default:
              jj_la1[19] = jj_gen;
              consume(-1);
              throw new ParseException();
            }
            // After a separator there is an expression, another separator, or the closing token.
            // Trace for (1, empty, 3): 1 gives n 1; the second separator is seen as a blank, so n
            // is 2; then 3 gives n 3.
            if (lookaheadNextArgument(1)) {
              parseExpressionEntry();
            } else if (lookaheadNextBlank(Integer.MAX_VALUE)) {
              // Another separator right after this one means the argument between them is empty; a
              // blank node is pushed without consuming anything.
              BlankValue jjtn002 = new BlankValue(5);
              boolean jjtc002 = true;
              jjtree.openNodeScope(jjtn002);
              try {
                jjtree.closeNodeScopeIf(jjtn002, true);
                jjtc002 = false;
              } finally {
                if (jjtc002) {
                  jjtree.closeNodeScopeIf(jjtn002, true);
                }
              }
            } else {
              // A closing token right after a separator means a trailing empty argument, so (1,
              // empty) counts 2 arguments.
              if (!lookaheadLastBlank(Integer.MAX_VALUE)) {
                consume(-1);
                throw new ParseException();
              }
              BlankValue jjtn003 = new BlankValue(5);
              boolean jjtc003 = true;
              jjtree.openNodeScope(jjtn003);
              try {
                jjtree.closeNodeScopeIf(jjtn003, true);
                jjtc003 = false;
              } finally {
                if (jjtc003) {
                  jjtree.closeNodeScopeIf(jjtn003, true);
                }
              }
            }
            // Blanks are counted like real arguments, so the arity check sees empty positions too.
            n++;
          }
        }
        // Reached only for an empty pair of brackets, whose closing token is consumed here.
        consume(39);
      }
      // Runs for no brackets and for empty brackets; a non-empty list leaves the block by the
      // label before this line, keeping its count.
      n = 0;
    }
    if (arity == -1) { // the function decides itself whether the number of arguments is valid
      // The function is looked up again by name, so for a name missing from the table no check is
      // made and no error is added.
      PostfixMathCommandI pf = context.getFunctionTable().getFunction(fname);
      if (pf != null && !pf.m(n)) {
        addError("Function \"" + fname + "\" illegal number of arguments " + n);
        return;
      }
    } else if (arity != n) {
      StringBuffer buf = new StringBuffer("Function \"");
      buf.append(fname);
      buf.append("\" requires ");
      buf.append(arity);
      buf.append(" parameter");
      if(arity!=1) buf.append("s");
      addError(buf.toString());
    }
  }

  /** Returns the image of the next identifier token. */
  public final String consumeImage() throws ParseException {
    // Fails through consume if the next token is not kind 14; the image may still carry
    // surrounding whitespace, which callers trim.
    return consume(14).image;
  }

  /** Converts a number token into a constant node and appends it to the tree. */
  public final void parseVariableValue() throws ParseException {
    ConstantNode jjtn000 = new ConstantNode(8);
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      // Only kind 9 numbers are accepted as parts of a reference; kind 11 numbers are not.
      Token tok = consume(9);
      jjtree.closeNodeScopeIf(jjtn000, true);
      jjtc000 = false;
      Object number;
      try {
        number = context.getNumberFactory().createNumber(tok.image);
      } catch(Exception e) {
        addError("Can't parse \"" + tok.image +"\"");
        // A failed conversion leaves a null value on the node and an entry in the error list.
        number = null;
      }
      jjtn000.setValue(number);
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  /**
   * Converts the identifier text into a variable and appends the node to the tree.
   * A variable missing from the symbol table is created through the context.
   */
  public final void parseIdentifier() throws ParseException {
    // The node is closed as soon as the token is consumed, and the variable is attached
    // afterwards.
    StringNode jjtn000 = new StringNode(3);
    boolean jjtc000 = true;
    jjtree.openNodeScope(jjtn000);
    try {
      String text = consumeImage();
      jjtree.closeNodeScopeIf(jjtn000, true);
      jjtc000 = false;
      // Trimming first means text that differs only in surrounding whitespace resolves to the same
      // variable.
      text = text.trim();
      NameToken id = symbols.getVariable(text);
      // An existing variable in the symbol table is reused; only when the lookup gives null is a
      // new one made through the variable factory.
      jjtn000.setVariable(id == null ? context.getVariableFactory().createVariable(text) : id);
    } catch (Throwable jjte000) {
      if (jjtc000) {
        jjtree.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        jjtree.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException) jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException) jjte000;
      }
      throw (Error) jjte000;
    } finally {
      if (jjtc000) {
        jjtree.closeNodeScopeIf(jjtn000, true);
      }
    }
  }

  /** A number or identifier, optionally followed by range parts. */
  public final void parseReference() throws ParseException {
    // The first part is a kind 9 number or an identifier; it is pushed as the left operand of any
    // range node that follows.
    switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
    case 9:
      parseVariableValue();
      break;
    case 14:
      parseIdentifier();
      break;
    default:
      jj_la1[22] = jj_gen;
      consume(-1);
      throw new ParseException();
    }
    while (true) {
      // Each kind 40 token adds one range node, so a, kind 40, b, kind 40, c nests left as (a
      // range b) range c.
      if (((jj_ntk == -1) ? jj_ntk() : jj_ntk) != 40) {
        jj_la1[23] = jj_gen;
        return;
      }
      // Opened after the left part is already on the builder, so closing it with 2 takes that part
      // and the one parsed next.
      RangeNode jjtn001 = new RangeNode(6);
      boolean jjtc001 = true;
      jjtree.openNodeScope(jjtn001);
      try {
        consume(40);
        switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
        case 9:
          parseVariableValue();
          break;
        case 14:
          parseIdentifier();
          break;
        default:
          jj_la1[24] = jj_gen;
          consume(-1);
          throw new ParseException();
        }
      } catch (Throwable jjte001) {
        // On failure the range node scope is cleared before the exception is rethrown.
        jjtree.clearNodeScope(jjtn001);
        jjtc001 = false;
        if (jjte001 instanceof RuntimeException) {
          throw (RuntimeException) jjte001;
        }
        if (jjte001 instanceof ParseException) {
          throw (ParseException) jjte001;
        }
        throw (Error) jjte001;
      } finally {
        if (jjtc001) {
          jjtree.closeNodeScope(jjtn001, 2);
        }
      }
    }
  }

  /** Takes a literal string and processes escapes; unknown escapes are kept as they are.
   * @param str The String to preprocess.
   */
  private String unescape(String str) {
    // Scans for each backslash, copies the text before it, and then replaces the backslash and the
    // character after it.
    int length = str.length();
    StringBuffer buffer = new StringBuffer();
    char c;

    int lastCopied = 0;

    // Matched by position: the character at index i of escapees, after a backslash, is replaced by
    // the character at index i of escapeesExpanded.
    final String escapees = "tnrbf\\\"'";
    final String escapeesExpanded = "\t\n\r\b\f\\\"'";

    while (true) {
      // lastCopied marks the first character not yet copied; searching from it means the character
      // after a handled backslash is never taken as a new escape, so two backslashes give one.
      int nextToCheck = str.indexOf('\\', lastCopied);
      if (nextToCheck == -1) {
        break;
      }
      buffer.append(str.substring(lastCopied, nextToCheck));
      if (nextToCheck + 1 == length) {
        break;
      }

      //look at the next character
      c = str.charAt(nextToCheck + 1);

      // An escape character outside the list leaves both characters as they were: backslash then q
      // stays backslash then q.
      int pos = escapees.indexOf(c);
      if (pos == -1) {
        buffer.append('\\');
        buffer.append(c);
      } else {
        //we have found an escape sequence
        buffer.append(escapeesExpanded.charAt(pos));
      }
      // Skips both the backslash and the character that followed it.
      lastCopied = nextToCheck + 2;
    }

    // Copies the text after the last escape; with no backslash at all the whole string is copied
    // unchanged.
    if(lastCopied < length)
      buffer.append(str.substring(lastCopied)); //copy the rest of string

    return buffer.toString();
  }

  /**
   * Every lookahead method follows this pattern: it allows xla tokens, starts the scan at the
   * current token and turns the scan's mismatch flag into a match result. A LookaheadSuccess means
   * the allowed tokens all matched, and jj_save records the attempt for error reporting.
   */
  private boolean lookaheadStatement(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    // Scan methods return true on mismatch, hence the negation.
    try { return !scanStatementStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(0, xla); }
  }

  private boolean lookaheadAtom(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanAtomStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(1, xla); }
  }

  private boolean lookaheadArray(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanArrayStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(2, xla); }
  }

  private boolean lookaheadReference(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanReferenceStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(3, xla); }
  }

  private boolean lookaheadArgument(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanArgumentStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(4, xla); }
  }

  private boolean lookaheadFirstBlank(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanFirstBlank(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(5, xla); }
  }

  private boolean lookaheadNextArgument(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanNextArgumentStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(6, xla); }
  }

  private boolean lookaheadNextBlank(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanNextBlank(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(7, xla); }
  }

  private boolean lookaheadLastBlank(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanLastBlank(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(8, xla); }
  }

  private boolean lookaheadArguments(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !scanArgumentsStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(9, xla); }
  }

  // The scan methods below return true when the scanned input does not match.

  private boolean scanStatementStart() {
    // The scan methods mirror the parse methods without building nodes or consuming tokens; each
    // returns true as soon as the input fails to match.
    if (scanExpressionEntry()) return true;
    return false;
  }

  private boolean scanAtomStart() {
    if (scanAtom()) return true;
    return false;
  }

  private boolean scanArrayStart() {
    if (scanArrayLiteral()) return true;
    return false;
  }

  private boolean scanReferenceStart() {
    if (scanReference()) return true;
    return false;
  }

  private boolean scanArgumentStart() {
    if (scanExpressionEntry()) return true;
    return false;
  }

  private boolean scanFirstBlank() {
    // Matches a separator of kind 20 or 19 as the next token, which marks an empty argument; on
    // the first mismatch the cursor is reset before the second kind is tried.
    Token xsp = jj_scanpos;
    if (jj_scan_token(20)) {
      jj_scanpos = xsp;
      if (jj_scan_token(19)) return true;
    }
    return false;
  }

  private boolean scanNextArgumentStart() {
    if (scanExpressionEntry()) return true;
    return false;
  }

  private boolean scanNextBlank() {
    Token xsp = jj_scanpos;
    if (jj_scan_token(20)) {
      jj_scanpos = xsp;
      if (jj_scan_token(19)) return true;
    }
    return false;
  }

  private boolean scanLastBlank() {
    // Matches the closing kind 39 token after a separator, which marks an empty last argument.
    if (jj_scan_token(39)) return true;
    return false;
  }

  /**
   * Either an argument start or nothing; the empty alternative means this scan can report no
   * mismatch.
   */
  private boolean scanArgumentsStart() {
    Token xsp = jj_scanpos;
    if (scanArgumentStart()) {
      jj_scanpos = xsp;
      if (scanNothing()) return true;
    }
    return false;
  }

  /**
   * Scans no tokens and reports a match.
   */
  private boolean scanNothing() {
    return false;
  }

  /**
   * This chain follows the parse levels only down to the leading operand: no operator tokens are
   * scanned, so an expression lookahead checks only whether an atom or prefix can start here.
   */
  private boolean scanExpressionEntry() {
    if (scanExpressionBody()) return true;
    return false;
  }

  private boolean scanExpressionBody() {
    if (scanLogicalOr()) return true;
    return false;
  }

  private boolean scanLogicalOr() {
    if (scanLogicalAnd()) return true;
    return false;
  }

  private boolean scanLogicalAnd() {
    if (scanEquality()) return true;
    return false;
  }

  private boolean scanEquality() {
    if (scanRelational()) return true;
    return false;
  }

  private boolean scanRelational() {
    if (scanAdditive()) return true;
    return false;
  }

  private boolean scanAdditive() {
    if (scanMultiplicative()) return true;
    return false;
  }

  private boolean scanMultiplicative() {
    if (scanPower()) return true;
    return false;
  }

  private boolean scanPower() {
    if (scanRange()) return true;
    return false;
  }

  private boolean scanRange() {
    if (scanBitwise()) return true;
    return false;
  }

  private boolean scanBitwise() {
    if (scanShift()) return true;
    return false;
  }

  private boolean scanShift() {
    if (scanFactorial()) return true;
    return false;
  }

  private boolean scanFactorial() {
    if (scanUnaryPrefix()) return true;
    return false;
  }

  /**
   * Tries a kind 29 prefix, then a kind 30 prefix, then an atom, putting the cursor back before
   * each try; any of them matching is enough.
   */
  private boolean scanUnaryPrefix() {
    Token xsp = jj_scanpos;
    if (scanUnaryPlus()) {
      jj_scanpos = xsp;
      if (scanUnaryMinus()) {
        jj_scanpos = xsp;
        if (scanAtomStart()) return true;
      }
    }
    return false;
  }

  private boolean scanUnaryPlus() {
    if (jj_scan_token(29)) return true;
    return false;
  }

  private boolean scanUnaryMinus() {
    if (jj_scan_token(30)) return true;
    return false;
  }

  /**
   * Tries the atom alternatives in the same order as parseAtom, so the lookahead agrees with the
   * choice parseAtom will make.
   */
  private boolean scanAtom() {
    Token xsp = jj_scanpos;
    jj_lookingAhead = true;
    // jj_lookingAhead makes getToken count from the scan cursor instead of from the current token,
    // so the predicate checks the tokens the scan is looking at; it is switched off right after.
    jj_semLA = getToken(2).kind != 40 && getToken(1).kind != 45 && (getToken(1).kind == 9 || getToken(1).kind == 11
        || getToken(1).kind == 13 || getToken(1).kind == 7 || getToken(1).kind == 8);
    jj_lookingAhead = false;
    if (!jj_semLA || scanAtomConstant()) {
      jj_scanpos = xsp;
      if (scanAtomArray()) {
        jj_scanpos = xsp;
        jj_lookingAhead = true;
        // The function alternative needs an identifier followed by kind 38, as in parseAtom.
        jj_semLA = getToken(1).kind == 14 && getToken(1).image.trim() != null && getToken(2).kind == 38;
        jj_lookingAhead = false;
        if (!jj_semLA || scanAtomFunction()) {
          jj_scanpos = xsp;
          if (scanAtomReference()) {
            jj_scanpos = xsp;
            if (scanAtomIdentifier()) {
              jj_scanpos = xsp;
              // A parenthesised expression is recognised by its opening kind 38 token alone.
              if (scanAtomParenthesis()) return true;
            }
          }
        }
      }
    }
    return false;
  }

  private boolean scanAtomConstant() {
    if (scanConstant()) return true;
    return false;
  }

  private boolean scanAtomArray() {
    if (scanArrayLiteral()) return true;
    return false;
  }

  private boolean scanAtomFunction() {
    if (scanFunctionName()) return true;
    return false;
  }

  private boolean scanAtomReference() {
    if (scanReference()) return true;
    return false;
  }

  private boolean scanAtomIdentifier() {
    if (scanIdentifier()) return true;
    return false;
  }

  private boolean scanAtomParenthesis() {
    if (jj_scan_token(38)) return true;
    return false;
  }

  /**
   * Opening kind 45, a first constant or signed number, any number of further elements, then the
   * closing kind 46 token.
   */
  private boolean scanArrayLiteral() {
    if (jj_scan_token(45)) return true;
    Token xsp = jj_scanpos;
    if (scanArrayFirstConstant()) {
      jj_scanpos = xsp;
      if (scanArrayFirstSignedNumber()) return true;
    }
    // Repeats until an element fails to scan, then moves the cursor back to where that failed try
    // began.
    while (true) {
      xsp = jj_scanpos;
      if (scanArrayNext()) break;
    }
    jj_scanpos = xsp;
    if (jj_scan_token(46)) return true;
    return false;
  }

  private boolean scanArrayFirstConstant() {
    if (scanConstant()) return true;
    return false;
  }

  private boolean scanArrayFirstSignedNumber() {
    if (scanSignedNumber()) return true;
    return false;
  }

  private boolean scanArrayNext() {
    Token xsp = jj_scanpos;
    if (jj_scan_token(19)) {
      jj_scanpos = xsp;
      if (scanRowSeparator()) return true;
    }
    xsp = jj_scanpos;
    if (scanArrayNextConstant()) {
      jj_scanpos = xsp;
      if (scanArrayNextSignedNumber()) return true;
    }
    return false;
  }

  private boolean scanRowSeparator() {
    if (jj_scan_token(47)) return true;
    return false;
  }

  private boolean scanArrayNextConstant() {
    if (scanConstant()) return true;
    return false;
  }

  private boolean scanArrayNextSignedNumber() {
    if (scanSignedNumber()) return true;
    return false;
  }

  /**
   * A number or identifier followed by any number of kind 40 parts; the optional loop means one
   * lone token matches.
   */
  private boolean scanReference() {
    Token xsp = jj_scanpos;
    if (scanReferenceFirstNumber()) {
      jj_scanpos = xsp;
      if (scanReferenceFirstIdentifier()) return true;
    }
    // Stops at the first part that does not scan and restores the cursor before it.
    while (true) {
      xsp = jj_scanpos;
      if (scanReferenceNext()) break;
    }
    jj_scanpos = xsp;
    return false;
  }

  private boolean scanReferenceFirstNumber() {
    if (scanNumberToken()) return true;
    return false;
  }

  private boolean scanReferenceFirstIdentifier() {
    if (scanIdentifier()) return true;
    return false;
  }

  /**
   * A kind 40 token followed by a kind 9 number or an identifier.
   */
  private boolean scanReferenceNext() {
    if (jj_scan_token(40)) return true;
    Token xsp = jj_scanpos;
    if (scanReferenceNextNumber()) {
      jj_scanpos = xsp;
      if (scanReferenceNextIdentifier()) return true;
    }
    return false;
  }

  private boolean scanReferenceNextNumber() {
    if (scanNumberToken()) return true;
    return false;
  }

  private boolean scanReferenceNextIdentifier() {
    if (scanIdentifier()) return true;
    return false;
  }

  /**
   * Kind 8, then 7, then 13, then the number kinds, resetting the cursor before each try.
   */
  private boolean scanConstant() {
    Token xsp = jj_scanpos;
    if (scanUpperCaseConstant()) {
      jj_scanpos = xsp;
      if (scanPlainConstant()) {
        jj_scanpos = xsp;
        if (scanStringConstant()) {
          jj_scanpos = xsp;
          if (scanNumberConstant()) return true;
        }
      }
    }
    return false;
  }

  private boolean scanUpperCaseConstant() {
    if (jj_scan_token(8)) return true;
    return false;
  }

  private boolean scanPlainConstant() {
    if (jj_scan_token(7)) return true;
    return false;
  }

  private boolean scanStringConstant() {
    if (jj_scan_token(13)) return true;
    return false;
  }

  private boolean scanNumberConstant() {
    if (scanNumberTokens()) return true;
    return false;
  }

  /**
   * Kind 9 or kind 11, matching what parseLiteral accepts.
   */
  private boolean scanNumberTokens() {
    Token xsp = jj_scanpos;
    if (jj_scan_token(9)) {
      jj_scanpos = xsp;
      if (jj_scan_token(11)) return true;
    }
    return false;
  }

  /**
   * Only kind 9, matching the first part that parseReference accepts.
   */
  private boolean scanNumberToken() {
    if (jj_scan_token(9)) return true;
    return false;
  }

  private boolean scanFunctionName() {
    if (scanIdentifierToken()) return true;
    return false;
  }

  private boolean scanIdentifier() {
    if (scanIdentifierToken()) return true;
    return false;
  }

  private boolean scanIdentifierToken() {
    if (jj_scan_token(14)) return true;
    return false;
  }

  /**
   * A run of kind 29 signs or a run of kind 30 signs before a number; mixed runs do not match, as
   * in parseSignedNumber.
   */
  private boolean scanSignedNumber() {
    Token xsp = jj_scanpos;
    if (scanPlusNumber()) {
      jj_scanpos = xsp;
      if (scanMinusNumber()) return true;
    }
    return false;
  }

  /**
   * One kind 29 token is required and more may follow; then a kind 9 or 11 number.
   */
  private boolean scanPlusNumber() {
    if (jj_scan_token(29)) return true;
    Token xsp;
    // Consumes further signs until one fails, then resets to the token before the failed try.
    while (true) {
      xsp = jj_scanpos;
      if (jj_scan_token(29)) break;
    }
    jj_scanpos = xsp;
    if (jj_scan_token(9)) {
      jj_scanpos = xsp;
      if (jj_scan_token(11)) return true;
    }
    return false;
  }

  private boolean scanMinusNumber() {
    if (jj_scan_token(30)) return true;
    Token xsp;
    while (true) {
      xsp = jj_scanpos;
      if (jj_scan_token(30)) break;
    }
    jj_scanpos = xsp;
    if (jj_scan_token(9)) {
      jj_scanpos = xsp;
      if (jj_scan_token(11)) return true;
    }
    return false;
  }

  /**
   * Moves token one step along the chain, reusing a token already fetched by lookahead, and checks
   * its kind.
   */
  private final Token consume(int kind) throws ParseException {
    Token oldToken = token;
    // Tokens read during lookahead are already linked through next, so the token manager is only
    // asked for a token not yet read.
    if (oldToken.next != null) token = oldToken.next;
    else token = oldToken.next = token_source.getNextToken();
    jj_ntk = -1;
    // On a wrong kind the current token is restored, so the error reports the position before the
    // bad token together with the wanted kind.
    if (token.kind != kind) {
      token = oldToken;
      jj_kind = kind;
      throw buildParseException();
    }
    // Each consumed token starts a new generation, which makes earlier jj_la1 stamps stale.
    jj_gen++;
    // Every 101 consumed tokens, saved lookahead records older than the current generation drop
    // their token reference, so tokens they held can be released.
    if (++jj_gc > 100) {
      // drop tokens cached by old lookaheads
      jj_gc = 0;
      for (int i = 0; i < jj_2_rtns.length; i++) {
        for (JJCalls c = jj_2_rtns[i]; c != null; c = c.next) {
          if (c.gen < jj_gen) c.first = null;
        }
      }
    }
    return token;
  }

  /**
   * Advances the scan cursor by one token; each token past the furthest already scanned uses up
   * one unit of jj_la.
   */
  private final boolean jj_scan_token(int kind) {
    // At the scan frontier a new token is read, from the chain if it exists or from the token
    // manager, and the frontier moves with it.
    if (jj_scanpos == jj_lastpos) {
      jj_la--;
      if (jj_scanpos.next == null) {
        jj_lastpos = jj_scanpos = jj_scanpos.next = token_source.getNextToken();
      } else {
        jj_lastpos = jj_scanpos = jj_scanpos.next;
      }
    } else {
      jj_scanpos = jj_scanpos.next;
    }
    // During error replay, the distance from the current token to the scan cursor gives the
    // position at which this kind was expected.
    if (jj_rescan) {
      int i = 0; Token tok = token;
      while (tok != null && tok != jj_scanpos) { i++; tok = tok.next; }
      if (tok != null) jj_add_error_token(kind, i);
    }
    if (jj_scanpos.kind != kind) return true;
    // Once the allowed tokens are used up and the last one matched, the scan ends early by
    // throwing, which counts as success.
    if (jj_la == 0 && jj_scanpos == jj_lastpos) throw jj_ls;
    return false;
  }

  /** Returns the token at the given position ahead of the current one. */
  public final Token getToken(int index) {
    // getToken(1) is the next token and getToken(0) the current one; missing tokens are fetched
    // and linked into the chain as it walks.
    Token t = jj_lookingAhead ? jj_scanpos : token;
    for (int i = 0; i < index; i++) {
      Token next = t.next;
      if (next == null) {
        next = token_source.getNextToken();
        t.next = next;
      }
      t = next;
    }
    return t;
  }

  /**
   * Peeks at the next token's kind, fetching it if needed, and caches it in jj_ntk until the next
   * consume.
   */
  private final int jj_ntk() {
    if ((jj_nt=token.next) == null)
      return (jj_ntk = (token.next=token_source.getNextToken()).kind);
    else
      return (jj_ntk = jj_nt.kind);
  }

  /**
   * Collects expected-token sequences during replay: consecutive positions extend the sequence in
   * jj_lasttokens, and a break stores the sequence built so far in jj_expentries unless an equal
   * one is already there.
   */
  private void jj_add_error_token(int kind, int pos) {
    // Positions of 100 or more would overflow jj_lasttokens and are ignored.
    if (pos >= 100) return;
    // Position jj_endpos + 1 is the next slot after the current sequence, so the kind is appended.
    if (pos == jj_endpos + 1) {
      jj_lasttokens[jj_endpos++] = kind;
    } else if (jj_endpos != 0) {
      jj_expentry = new int[jj_endpos];
      for (int i = 0; i < jj_endpos; i++) {
        jj_expentry[i] = jj_lasttokens[i];
      }
      boolean exists = false;
      for (Enumeration e = jj_expentries.elements(); e.hasMoreElements();) {
        int[] oldentry = (int[])(e.nextElement());
        if (oldentry.length == jj_expentry.length) {
          exists = true;
          for (int i = 0; i < jj_expentry.length; i++) {
            if (oldentry[i] != jj_expentry[i]) {
              exists = false;
              break;
            }
          }
          if (exists) break;
        }
      }
      if (!exists) jj_expentries.addElement(jj_expentry);
      // A new sequence is started at the given position, keeping the kinds before it; pos 0, used
      // by buildParseException, only stores the last sequence.
      if (pos != 0) jj_lasttokens[(jj_endpos = pos) - 1] = kind;
    }
  }

  /** Generate ParseException. */
  public ParseException buildParseException() {
    // Builds the lists of expected tokens from three places: the kind the failing consume wanted,
    // the choice points stamped with the current generation, and the replayed lookaheads.
    jj_expentries.removeAllElements();
    boolean[] la1tokens = new boolean[48];
    for (int i = 0; i < 48; i++) {
      la1tokens[i] = false;
    }
    // jj_kind is used once and reset, so a later exception does not repeat it.
    if (jj_kind >= 0) {
      la1tokens[jj_kind] = true;
      jj_kind = -1;
    }
    // A choice point stamped with the current generation was passed since the last consumed token,
    // so every kind in its masks could have come next.
    for (int i = 0; i < 36; i++) {
      if (jj_la1[i] == jj_gen) {
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & (1<<j)) != 0) {
            la1tokens[j] = true;
          }
          if ((jj_la1_1[i] & (1<<j)) != 0) {
            la1tokens[32+j] = true;
          }
        }
      }
    }
    // Each expected kind becomes a sequence of length one.
    for (int i = 0; i < 48; i++) {
      if (la1tokens[i]) {
        jj_expentry = new int[1];
        jj_expentry[0] = i;
        jj_expentries.addElement(jj_expentry);
      }
    }
    jj_endpos = 0;
    // Replays the recorded lookaheads to add longer expected sequences, then stores the last
    // sequence.
    jj_rescan_token();
    jj_add_error_token(0, 0);
    int[][] exptokseq = new int[jj_expentries.size()][];
    for (int i = 0; i < jj_expentries.size(); i++) {
      exptokseq[i] = (int[])jj_expentries.elementAt(i);
    }
    // The exception takes the last good token, the expected sequences and JccParserConstants.a.
    return new ParseException(token, exptokseq, JccParserConstants.a);
  }

  /**
   * Replays every saved lookahead whose gen lies beyond the current generation, that is every scan
   * that read past the current token, with jj_rescan set so jj_scan_token records expected kinds.
   */
  private final void jj_rescan_token() {
    jj_rescan = true;
    for (int i = 0; i < 10; i++) {
      try {
        JJCalls p = jj_2_rtns[i];
        do {
          // Each replay restarts from the token and limit the lookahead had when it was saved.
          if (p.gen > jj_gen) {
            jj_la = p.arg; jj_lastpos = jj_scanpos = p.first;
            switch (i) {
              case 0: scanStatementStart(); break;
              case 1: scanAtomStart(); break;
              case 2: scanArrayStart(); break;
              case 3: scanReferenceStart(); break;
              case 4: scanArgumentStart(); break;
              case 5: scanFirstBlank(); break;
              case 6: scanNextArgumentStart(); break;
              case 7: scanNextBlank(); break;
              case 8: scanLastBlank(); break;
              case 9: scanArgumentsStart(); break;
            }
          }
          p = p.next;
        } while (p != null);
      } catch(LookaheadSuccess ls) { }
    }
    jj_rescan = false;
  }

  /**
   * Reuses the first record in this slot's chain whose gen is no later than the current
   * generation, or appends a new one if all are still in use.
   */
  private final void jj_save(int index, int xla) {
    JJCalls p = jj_2_rtns[index];
    while (p.gen > jj_gen) {
      if (p.next == null) { p = p.next = new JJCalls(); break; }
      p = p.next;
    }
    // gen is the generation at which the scan stopped: jj_gen plus the tokens it used up. A
    // one-token lookahead that matched has jj_la 0, so gen becomes jj_gen + 1.
    p.gen = jj_gen + xla - jj_la; p.first = token; p.arg = xla;
  }

  /**
   * Saved lookahead attempt: the generation it reached, its start token, its token limit and the
   * next record in the same slot.
   */
  static final class JJCalls {
    int gen;
    Token first;
    int arg;
    JJCalls next;
  }

  /**
   * Extends Error so it passes through scan methods that declare no exceptions; it ends a
   * successful lookahead and is caught by the lookahead methods and jj_rescan_token.
   */
  private static final class LookaheadSuccess extends Error { }
}

/*
 * Splits delimited text into fields and rows and reports them to every registered RangeListener:
 * newCell for each field, newRow at the start of each row after the first, and end at the finish.
 * parseContent normalises line endings and can trim blank lines at both ends. It skips lines
 * before startRow, then moves a cursor through the text and hands each field start to parseCell.
 * parseCell emits the cell and returns how many chars it spanned.
 */
package com.zoho.sheet.util.textimport;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ContentParser {

    public static final Logger LOGGER = Logger.getLogger(ContentParser.class.getName());

    char[] delimiters = null;
    char[] linebreakers = { '\n', '\r' };
    char enclosure = '\"';
    /**
     * When true, a delimiter or line break right at a field start gives no empty cell, so runs of
     * separators count as one.
     */
    boolean mergedelimiters = false;
    private List<RangeListener> listeners;
    private String content = null;
    private int startRow = 1;
    private boolean isTrimPrecedingAndTrailingEmptyLines = true;
    /**
     * Zero or less means no limit; otherwise at most this many rows are reported.
     */
    private int maxRowsToParse;

    public ContentParser(char[] delimiters) {
        listeners = new ArrayList<RangeListener>();
        this.delimiters = delimiters;
    }

    public ContentParser(char[] delimiters, char enclosure, boolean mergedelimiters) {
        listeners = new ArrayList<RangeListener>();
        this.delimiters = delimiters;
        
        this.enclosure = enclosure;
        this.mergedelimiters = mergedelimiters;
    }

    public ContentParser(char[] delimiters, char enclosure, boolean mergedelimiters,int maxRowsToParse, int startRow,boolean isTrimPrecedingAndTrailingEmptyLines) {
    	this(delimiters,enclosure,mergedelimiters);
    	this.maxRowsToParse=maxRowsToParse;
    	this.startRow=startRow;
    	this.isTrimPrecedingAndTrailingEmptyLines=isTrimPrecedingAndTrailingEmptyLines;
    }

    public ContentParser(char[] delimiters, char enclosure, boolean mergedelimiters,boolean isTrimPrecedingAndTrailingEmptyLines) {
    	this(delimiters,enclosure,mergedelimiters);
    	this.isTrimPrecedingAndTrailingEmptyLines=isTrimPrecedingAndTrailingEmptyLines;
    }

	public ContentParser(char deelimiter) {
        this(new char[]{deelimiter});
    }

	private boolean isDelimiter(char currentChar) {
		for (int i = 0; i < delimiters.length; i++) {
			if (currentChar == delimiters[i]) {
				return true;
			}
		}
		return false;
	}

	private boolean isDelimiterOrLineSeparator(char currentChar) {
        if((isDelimiter(currentChar)||isLineSeparator(currentChar))){
        	return true;
        }
        return false;
	}

	private boolean isLineSeparator(char currentChar) {
		for (int i = 0; i < linebreakers.length; i++) {
		    if (currentChar == linebreakers[i]) {
		        return true;
		    }
		}
		return false;
	}

	/**
	 * Parses one field from startPos, which is the opening enclosure when isunwrapIfNeeded is
	 * true. It emits the field and returns the chars it spans, stopping before the separator that
	 * ends it. Inside an enclosure, a separator after text is kept until a closing enclosure.
	 * Example for "a""b",x at 0: the doubled quote keeps one quote and the closing one is counted.
	 * The cell a"b has 3 chars plus 3 enclosures, so 6 is returned and the cursor lands on the
	 * comma.
	 */
	private int parseCell(int startPos, boolean isunwrapIfNeeded) {
		StringBuilder cellContent = new StringBuilder();
		int i = startPos;
		if (isunwrapIfNeeded) {
			i++;
		}
		if(i < content.length()){
			// A separator right at the field start means an empty field, dropped when
			// mergedelimiters is set; in the plain case, returning 1 steps past that separator.
			if (isDelimiterOrLineSeparator(content.charAt(i))) {
				if(!mergedelimiters){
					triggerNewCell("");
				}
				return 1;
			}
		}

		boolean unwrapped = false;
		int enclosedChars = 0;
		if (isunwrapIfNeeded) {
			enclosedChars = 1;
		}
        try {
            while (i < content.length()) {
                if (i != content.length() - 1) {
                    if (!isDelimiterOrLineSeparator(content.charAt(i + 1))) {
                        if (isunwrapIfNeeded && content.charAt(i) == enclosure) {
                            // Two enclosures in a row stand for one literal enclosure; both are
                            // consumed but only one is kept, so enclosedChars counts the other.
                            if (i < (content.length() - 1) && content.charAt(i + 1) == enclosure) {
                                cellContent.append(content.charAt(i + 1));
                                enclosedChars++;
                                i++;
                            } else if (unwrapped) {
                                cellContent.append(content.charAt(i));
                            } else {
                                // A lone enclosure in mid-text closes the wrapping: later chars,
                                // enclosures included, are kept as they are, and the field ends at
                                // the next separator, so "ab"c,d gives abc.
                                unwrapped = true;
                                enclosedChars++;
                            }
                        } else {
                            cellContent.append(content.charAt(i));
                        }
                    } else {
                        if (!isunwrapIfNeeded) {
                            cellContent.append(content.charAt(i));
                            break;
                        } else if (content.charAt(i) == enclosure) {
                            if (unwrapped) {
                                cellContent.append(content.charAt(i));
                            } else {
                                enclosedChars++;
                            }
                            break;
                        } else {
                            cellContent.append(content.charAt(i));
                            if (unwrapped) {
                                break;
                            }
                        }
                    }
                } else { // i is at last character
                    if (isunwrapIfNeeded) {
                        if (content.charAt(i) == enclosure) {
                            if (unwrapped) {
                                cellContent.append(content.charAt(i));
                            } else {
                                enclosedChars++;
                            }
                        } else {
                            cellContent.append(content.charAt(i));
                        }
                    }
                    else{
                        cellContent.append(content.charAt(i));
                    }
                    break;
                }
                i++;
            }
            triggerNewCell(cellContent.toString());
        }
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "Problem while paring cell", e);
        }
        return cellContent.length() + enclosedChars;
	}

	/**
	 * Returns the index just after the last line break before the first char that is not a space,
	 * tab or line break, so blanks on that line stay. For a space, two line breaks, two spaces and
	 * x it gives 3; blank-only input gives the length.
	 */
	private int skipPrecedingEmptyLines() {
		int currentRow=-1;
		int returnableRowIndex=content.length();
		for (int index = 0;index< content.length();index++) {
			char currentChar=content.charAt(index);
			if((currentChar != ' ') && (currentChar != '\t') && (currentChar != '\n') && (currentChar != '\r')) {
				returnableRowIndex=currentRow+1;
				break;
			}
			else if(currentChar == '\n' || currentChar == '\r'){
				currentRow=index;
			}
		}
		return returnableRowIndex;
	}

	/**
	 * Returns the index of the first line break after the last non-blank character, so trailing
	 * blank lines are cut off. Blank-only input gives the length.
	 */
	private int skipTrailingEmptyLines() {
		int returnableRowIndex=content.length();
		for (int index = content.length()-1;index>=0;index--) {
			char currentChar=content.charAt(index);
			if((currentChar != ' ') && (currentChar != '\t') && (currentChar != '\n') && (currentChar != '\r')) {
				return returnableRowIndex;
			}
			else if(currentChar == '\n' || currentChar == '\r'){
				returnableRowIndex=index;
			}
		}
		return content.length();
	}

	private void triggerEnd() {
		for (int i = 0; i < listeners.size(); i++) {
		    RangeListener listener = listeners.get(i);
		    listener.end();
		}
	}

	private void triggerNewCell(String cellContent) {
		for (int i = 0; i < listeners.size(); i++) {
		    RangeListener listener = listeners.get(i);
		    listener.newCell(cellContent);
		}
	}

	private void triggerNewRow() {
		for (int i = 0; i < listeners.size(); i++) {
		    RangeListener listener = listeners.get(i);
		    listener.newRow();
		}
	}

	public void addListener(RangeListener listener) {
		listeners.add(listener);
	}

	public void parseContent(String info) {
        // A CRLF becomes one line break; otherwise its two chars would start an extra empty row.
        content = info.replace("\r\n", "\n");
		int currentPos=0;
		int rowCount=0;
		if(isTrimPrecedingAndTrailingEmptyLines){
			// The start is taken before the end is trimmed; for blank-only input it equals the
			// length, the loop never runs and no event is sent.
			currentPos=skipPrecedingEmptyLines();
			content=content.substring(0, skipTrailingEmptyLines());
		}
		int startPos=currentPos;
        boolean firstLine = false;
		while (currentPos < content.length()) {
			// The cursor is at a field start at the first position or just after a delimiter or
			// line break; other chars, such as the separator a parsed field stops before, are
			// passed one at a time.
			if( (currentPos==startPos||isDelimiterOrLineSeparator(content.charAt(currentPos - 1)))){
		        if(currentPos==startPos || isLineSeparator(content.charAt(currentPos - 1))){
					if(firstLine){
						// With a limit of 2, the second line start raises rowCount to 1 and the
						// third line start breaks, so two rows are reported.
						if((maxRowsToParse>0)&&(rowCount==(maxRowsToParse-1))){
							break;
						}
						else if(currentPos>startPos){
						 ++rowCount;
						 // newRow closes the previous row, so the first row gets none and end
						 // closes the last.
						 triggerNewRow();
						}
					}
					else {
						// startRow is 1-based; lines before it are passed one char at a time, and
						// the count drops at each line start until it reaches 1.
						if(startRow!=1){
							startRow--;
							currentPos++;
							continue;
						}
						else{
							firstLine=true;
						}
					}
				}
				if(firstLine){
				    if(content.length() > 1 && content.charAt(currentPos) == enclosure){
				        //Skip-enclosure 
				        currentPos += parseCell(currentPos, true);
				    }else{
				        currentPos += parseCell(currentPos, false);
				    }
				}
				else{
					currentPos++;
				}
			 }
			   else{
			   	currentPos++;
			   }
			if(firstLine){
			    // A delimiter as the last char means one more, empty field: a,b, gives a, b and an
			    // empty cell.
			    if(currentPos == content.length() && isDelimiter(content.charAt(currentPos - 1))){
					triggerNewCell("");
				}
			}
		}
		// Empty input still reports one empty cell and the end; otherwise end is sent only if the
		// start row was reached.
		if(content.length()==0){
			triggerNewCell("");
			triggerEnd();
		}
		else if(firstLine){
			triggerEnd();
		    }
	}
}

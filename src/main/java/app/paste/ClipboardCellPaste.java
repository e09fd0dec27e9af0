/*
 * Pastes one aspect of a source cell onto a target per call: formula, value, validation, comment,
 * style, pattern or links. The source cell is looked up again from its location in every call.
 * When no source cell exists, the target's value, validation, comment, style and pattern are set
 * to null, while its links are left untouched.
 */
package app.paste;

import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.Workbook;

/**
 * Pastes one source cell onto a target cell. A formula is copied as its tree, so its relative
 * references keep their offsets from the cell that holds it.
 */
public class ClipboardCellPaste extends PasteAction2 {

    private final CellLocation source;
    private final Cell target;

    public ClipboardCellPaste(CellLocation source, Cell target) {
        this.source = source;
        this.target = target;
    }

    /**
     * A location without a cell gives null here, and each paste method handles that case.
     */
    private Cell sourceCell() {
        return source.getCell();
    }

    /** The formula, or the value when the source holds none. */
    @Override
    public void pasteFormula() {
        Cell src = sourceCell();
        Expression expression = src == null ? null : src.getExpression();
        // Without a formula, the plain value is pasted instead, so pasting formulas still carries
        // constants.
        if (expression == null) {
            pasteValue();
            return;
        }
        // Wraps the node returned by cloneNode in a new FormulaExpression instead of reusing the
        // source's expression object.
        target.setExpression(new FormulaExpression(Workbook.getCellFunctionContext().cloneNode(expression.getNode())), true);
    }

    @Override
    public void pasteValue() {
        Cell src = sourceCell();
        target.setValue(src == null ? null : src.getValue());
    }

    @Override
    public void pasteValidation() {
        Cell src = sourceCell();
        ContentValidation validation = src == null ? null : src.getValidationRule();
        ((CellImpl) target).setValidationName(validation == null ? null : validation.getName(), true);
    }

    @Override
    public void pasteComment() {
        Cell src = sourceCell();
        AnnotationData note = src == null ? null : src.getAnnotation();
        // The target receives the result of clone(), not the source's annotation object.
        target.setAnnotation(note == null ? null : note.clone());
    }

    @Override
    public void pasteStyles() {
        Cell src = sourceCell();
        target.setStyleName(src == null ? null : src.getStyleName());
    }

    @Override
    public void pastePattern() {
        Cell src = sourceCell();
        target.setPattern(src == null ? null : ((CellImpl) src).getPattern(2));
    }

    @Override
    public void pasteLink() {
        Cell src = sourceCell();
        // Links are set one at a time in source order. Nothing is cleared first, so with no source
        // links the target keeps its own.
        if (src != null && src.getLinks() != null) {
            for (Object link : src.getLinks()) {
                target.setLink((Link) link);
            }
        }
    }
}

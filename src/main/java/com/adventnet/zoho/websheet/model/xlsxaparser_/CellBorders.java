/*
 * Collects the border edges of one cell style: start, end, top, bottom, horizontal, vertical and
 * diagonal, plus flags saying which diagonal directions are drawn. Each edge stays null until its
 * ensure method is called, so a parser fills only the edges it actually meets, and readers must
 * expect null from the plain getters. The diagonal edge holds one style and colour shared by both
 * directions; the two flags only choose whether it runs up, down or both.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

@SuppressWarnings("unused")
class CellBorders {

    private BorderSide start;
    private BorderSide end;
    private BorderSide top;
    private BorderSide bottom;
    private BorderSide horizontal;
    private BorderSide vertical;
    private BorderSide diagonal;
    private boolean isDiagonalUp = false;
    private boolean isDiagonalDown = false;
    private boolean isOutline = false;

    BorderSide getBottom() {
        return bottom;
    }

    /**
     * The edge is created on the first call and the same instance is returned on every later call,
     * so repeated setStyle or setColor calls edit one object; the other ensure methods follow the
     * same rule.
     */
    BorderSide ensureBottom() {
        if (this.bottom == null) {
            this.bottom = new BorderSide();
        }
        return this.bottom;
    }

    BorderSide getDiagonal() {
        return diagonal;
    }

    BorderSide ensureDiagonal() {
        if (this.diagonal == null) {
            this.diagonal = new BorderSide();
        }
        return this.diagonal;
    }

    BorderSide getEnd() {
        return end;
    }

    BorderSide ensureEnd() {
        if (this.end == null) {
            this.end = new BorderSide();
        }
        return this.end;
    }

    BorderSide ensureHorizontal() {
        if (this.horizontal == null) {
            this.horizontal = new BorderSide();
        }
        return this.horizontal;
    }

    BorderSide getStart() {
        return start;
    }

    BorderSide ensureStart() {
        if (this.start == null) {
            this.start = new BorderSide();
        }
        return this.start;
    }

    BorderSide getTop() {
        return top;
    }

    BorderSide ensureTop() {
        if (this.top == null) {
            this.top = new BorderSide();
        }
        return this.top;
    }

    BorderSide ensureVertical() {
        if (this.vertical == null) {
            this.vertical = new BorderSide();
        }
        return this.vertical;
    }

    boolean isDiagonalDownSet() {
        return isDiagonalDown;
    }

    boolean isDiagonalUpSet() {
        return isDiagonalUp;
    }

    /**
     * Both flags are always written together, so a call with only one direction true clears the
     * other.
     */
    void setDiagonalFlags(boolean up, boolean down) {
        this.isDiagonalUp = up;
        this.isDiagonalDown = down;
    }

    @Override
    public String toString() {
        return "isDiagonalDown :" + isDiagonalDown + ";isDiagonalUp :" + isDiagonalUp + ";isOutline :" + isOutline + ";start :" + start + ";end :" + end + ";top :" + top + ";bottom :" + bottom + ";horizontal :" + horizontal + ";vertical :" + vertical + ";diagonal :" + diagonal;
    }


}

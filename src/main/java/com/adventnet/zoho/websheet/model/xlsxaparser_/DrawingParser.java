/*
 * Builds the shape tree of a drawing part and registers its shapes in the part's
 * DrawingRepository. Each anchor element starts a new root DrawingAnchor and a fresh parent stack.
 * Shape, connector, frame, picture and group elements create ShapeAnchor nodes whose parent is the
 * top of that stack. A group start pushes its node and a group end pops it, so nested shapes
 * attach to the innermost open group. Offset and extent elements write to the node created most
 * recently. startDocument must run first so the repository is available.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;
import java.util.Stack;
import java.util.logging.Level;

/**
 *
 * This class is used to parse drawing documents
 *
 */
class DrawingParser extends AbstractEntryParser implements XMLParser {

    /**
     * Taken from the entry in startDocument; getRepository throws when the entry's part type has
     * no repository.
     */
    private DrawingRepository drawingRepo;
    /**
     * The node that a:off, a:ext, a:chOff, a:chExt and relationship ids apply to. It changes at
     * every shape, frame, picture or group start and is not reset when a group ends.
     */
    private DrawingNode currentShape;
    private DrawingNode rootShape;
    /**
     * The marker created by the last "from" or "to" element; the text of col, colOff, row and
     * rowOff goes into it.
     */
    private AnchorPoint properties;
    /**
     * Holds the root anchor at the bottom and any open groups above it.
     */
    private Stack parents;

    DrawingParser(XLSXPart entry, XmlReader reader, List errors) {
        super(entry, reader, errors);
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
        drawingRepo = (DrawingRepository) entry.getRepository();
    }

    /**
     * Inside a group, ShapeAnchor scales the extent by the group's extent over its child extent
     * and rounds up. For example, group ext 2000, chExt 1000 and child cx 500 give
     * ceil(1000)=1000. If cx or cy is missing, the extent keeps its previous value, which starts
     * at 0,0.
     */
    private void parseExtent() {
        String attr_cx = reader.getAttribute("cx");
        String attr_cy = reader.getAttribute("cy");

        if((attr_cx == null) || (attr_cy == null)){

        } else{
            ((ShapeAnchor) currentShape).setExtent(Long.valueOf(attr_cx), Long.valueOf(attr_cy));
        }
    }

    /**
     * Inside a group, the offset is mapped through the group's offset, extent, child offset and
     * child extent, so these must be read before the child's a:off. For example, group off 1000,
     * ext 2000, chOff 0, chExt 1000 and child x 100 give 100*2000/1000+1000=1200. Both x and y are
     * expected; a missing one makes Long.valueOf throw NumberFormatException.
     */
    private void parseOffset() {
        String attr_x = reader.getAttribute("x");
        String attr_y = reader.getAttribute("y");
        ((ShapeAnchor) currentShape).setOffset(Long.valueOf(attr_x), Long.valueOf(attr_y));
    }
    private void beginAnchor(String type) {
        // Every anchor resets the root and the stack, so groups from an earlier anchor never
        // become parents here.
        rootShape = new DrawingAnchor();
        parents = new Stack();
        parents.add(rootShape);
        // If the element name has no anchor type, the error is recorded with this part's path and
        // logged, and the rest of the anchor element is skipped. The root and the stack are
        // already set by then.
        try {
            ((DrawingAnchor)rootShape).setAnchorType(XLSXMLDefaults.getAnchorType(type));
        } catch (XLSXException e) {
            errors.add(e);
            e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, entry.getPath()));
            e.logException(logger, Level.SEVERE);
            reader.skipCurrentElement();
        }
    }

    private void parseEmbedId() {
        // The id is stored on the node even when it is null; only a non-null id registers the node
        // in the repository under that key.
        String embedId = reader.getAttribute("r:embed");
        ((ShapeAnchor) currentShape).setRelId(embedId);
        if(embedId != null){
            drawingRepo.addDrawingByKey(embedId, this.currentShape);
        }
    }

    
    private void parseRelId() {
        // A chart reference follows the same rule, using r:id instead of r:embed.
        String rId = reader.getAttribute("r:id");
        ((ShapeAnchor) currentShape).setRelId(rId);
        if(rId != null){
            drawingRepo.addDrawingByKey(rId, this.currentShape);
        }
    }
    private void parseCol(){
        // Expects integer text and a marker already chosen by "from" or "to".
        String col = reader.readText();
        properties.setCol(Long.valueOf(col));
    }
    
    private void parseColOffset(){
        String colOffset = reader.readText();
        properties.setColOffset(Long.valueOf(colOffset));
    }
    
    /**
     * xdr:ext and xdr:pos write to the root anchor itself, not to currentShape.
     */
    private void parseGroupExtent() {
        String attr_cx = reader.getAttribute("cx");
        String attr_cy = reader.getAttribute("cy");
        ((DrawingAnchor) rootShape).setExt(Long.valueOf(attr_cx), Long.valueOf(attr_cy));
    }
    
    private void parseFrom(){
        properties = ((DrawingAnchor) rootShape).createFrom();
    }
    
    private void beginFrame(){
        // Frames and pictures are not added through addDrawing; they reach the repository only
        // through a relationship id.
        currentShape = new ShapeAnchor( rootShape, (DrawingNode)parents.peek());
    }
    private void endGroup(){
        // Each pop matches the push in beginGroup, keeping the stack's top on the innermost group
        // that is still open.
        parents.pop();
    }
    
    /**
     * The group node becomes current, so the group's own offsets and extents apply to it, and it
     * is pushed so that the shapes inside it use it as their parent.
     */
    private void beginGroup() {
        currentShape = new ShapeAnchor(
          rootShape, (DrawingNode)parents.peek());
        parents.add(currentShape);
    }
   
    private void beginPicture() {
        currentShape = new ShapeAnchor( rootShape, (DrawingNode)parents.peek());
    }
    private void parseGroupOffset() {
        String attr_x = reader.getAttribute("x");
        String attr_y = reader.getAttribute("y");
        ((DrawingAnchor) rootShape).setPos(Long.valueOf(attr_x), Long.valueOf(attr_y));
    }
    
    private void parseRow(){
        String row = reader.readText();
        properties.setRow(Long.valueOf(row));
    }
    
    private void parseRowOffset(){
        String rowOffset = reader.readText();
        properties.setRowOffset(Long.valueOf(rowOffset));
    }
    
    private void beginShape() {
        currentShape = new ShapeAnchor( rootShape, (DrawingNode)parents.peek());
        // Only sp and cxnSp elements are added here, whether or not they carry a relationship id.
        drawingRepo.addDrawing((ShapeAnchor) currentShape);
    }

    private void parseTo() {
        properties = ((DrawingAnchor) rootShape).createTo();
    }

    private void skipElement(){
        // Skips the whole element with its children, so nothing inside c:userShapes reaches the
        // handlers.
        reader.skipCurrentElement();
    }
    
    private void parseChildExtent() {
        String attr_cx = reader.getAttribute("cx");
        String attr_cy = reader.getAttribute("cy");
        // Same rule as parseExtent: the child extent changes only when both cx and cy are present.
        if((attr_cx == null) || (attr_cy == null)){
        } else{
            ((ShapeAnchor) currentShape).setChildExtent(Long.valueOf(attr_cx), Long.valueOf(attr_cy));
        }
    }

    private void parseChildOffset() {
        String attr_x = reader.getAttribute("x");
        String attr_y = reader.getAttribute("y");
        ((ShapeAnchor) currentShape).setChildOffset(Long.valueOf(attr_x), Long.valueOf(attr_y));
    }
    
    @Override
    public void startElement(String name) {
        int type = reader.getEventType();
        switch (type) {
            case 2: { // start of an element
                switch (name) {
                    case "xdr:twoCellAnchor" : beginAnchor("xdr:twoCellAnchor");
                                                break;
                    case "xdr:oneCellAnchor" : beginAnchor("xdr:oneCellAnchor");
                                                break;
                    case "xdr:absoluteAnchor" : beginAnchor("xdr:absoluteAnchor");
                                                break;
                    case "a:blip" : parseEmbedId();
                                        break;
                    case "c:userShapes" : skipElement();
                                        break;
                    case "c:chart" : parseRelId();
                                        break;
                    case "a:ext" : parseExtent();
                                        break;
                    case "a:off" : parseOffset();
                                        break;
                    case "xdr:sp" : beginShape();
                                        break;
                    case "xdr:cxnSp" : beginShape();
                                        break;
                    case "xdr:col" : parseCol();
                                        break;
                    case "xdr:colOff" : parseColOffset();
                                        break;
                    case "xdr:ext" : parseGroupExtent();
                                        break;
                    case "xdr:from" : parseFrom();
                                        break;
                    case "xdr:graphicFrame" :
                                        beginFrame();
                                        break;
                    case "xdr:grpSp" : beginGroup();
                                        break;
                    case "xdr:pic" :
                                        beginPicture();
                                        break;
                    case "xdr:pos" : parseGroupOffset();
                                        break;
                    case "xdr:rowOff" : parseRowOffset();
                                        break;
                    case "xdr:row" : parseRow();
                                        break;
                    case "a:chExt" : parseChildExtent();
                                        break;
                    case "a:chOff" : parseChildOffset();
                                        break;
                    case "xdr:to" : parseTo();
                                        break;
                }
                break;
            }
            case 3: { // end of an element
                switch (name) {
                    case "xdr:grpSp" : endGroup();
                                        break;
                }
                break;
            }    }
    }
}

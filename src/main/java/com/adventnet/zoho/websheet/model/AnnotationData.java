package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

/**
 * The annotation model contains the object which holds the attribute and the
 * methods used to set and get the values of the attribute
 *
 */
public class AnnotationData implements Cloneable{
	
	/**
	 * Plain data holder for one annotation. Every field is a String and may be null until set. The
	 * date is stored as text and never parsed here.
	 */
	public static Logger LOGGER = Logger.getLogger(AnnotationData.class.getName());

    private String         author;

    private String         date;

    private String	 content;

    private String         initials;

    private String type;

    private String id;

    private String parentId;

    private String title;

    private String kind;

	private String subject;

    private String status;

    private String label;

    private String marker;

    private String version;

    private String note;

    private String target;

    private String reference;

    private String source;

    private String sheet;

    private String owner;

    
    @Override
    public AnnotationData clone()
    {
        // The field-by-field copy is independent, since all fields are immutable Strings.
        AnnotationData annotationData;
        try
        {
            annotationData = (AnnotationData) (super.clone());
        }
        catch(CloneNotSupportedException ex)
        {
            LOGGER.severe("Annotation can't clone");
            annotationData = null;
        }
        return annotationData;
    }
	
	/**
     * Get the annotation source
     * @return String 
     */
    public String getSource() {
		return source;
	}

    /**
     * Get the annotation target
     * @return String
     */
	public String getTarget() {
		return target;
	}

	 /**
     * Set the annotation author
     * @param author
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Set the annotation date
     * @param date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Set the annotation content
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Get the annotation content
     * @return String
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Set the initials
     * @param initials
     */
    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
	 * To set the id of the annotation object
	 *
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * To set the parent id of the annotation object
	 *
	 * @param parentId
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * @param title
	 * To set the title of the annotation object
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * To set the kind of the annotation object
	 *
	 * @param kind
	 */
	public void setKind(String kind) {
		this.kind = kind;
    }

	/**
	 * @param subject
	 * To set the subject of the annotation object
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}	
    
	/**
     * Set the annotation label
     * @param label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Set the annotation note
     * @param note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Set the annotation marker
     * @param marker
     */
    public void setMarker(String marker)
    {
        this.marker = marker;
    }

    /**
     * Set annotation version
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Set the annotation reference
     * @param reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Set the annotation type
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set the annotation status
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Set the annotation sheet
     * @param sheet
     */
    public void setSheet(String sheet) {
        this.sheet = sheet;
    }

    /**
     * Set the annotation target
     * @param target
     */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Set the annotation source
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Set the annotation owner
     * @param owner
     */
    public void setOwner(String owner){
        this.owner = owner;
    }

    /** The note box's position on the sheet (ODF svg:x and svg:y, e.g. "1.2in"); null when not known. */
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setXPosition(String x) {
        this.x = x;
    }

    public void setYPosition(String y) {
        this.y = y;
    }

    /** The note box's other drawing attributes as the ODS file gives them (draw:, svg:, table: and text: attributes). */
    private String captionPointX;
    private String captionPointY;
    private String display;
    private String endCellAddress;
    private String endX;
    private String endY;
    private String height;
    private String drawId;
    private String textStyleName;
    private String captionId;
    private String transform;
    private String width;
    private String zIndex;
    private String paragraphStyleName;

    public void setCaptionPointX(String captionPointX) {
        this.captionPointX = captionPointX;
    }

    public void setCaptionPointY(String captionPointY) {
        this.captionPointY = captionPointY;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setEndCellAddress(String endCellAddress) {
        this.endCellAddress = endCellAddress;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public void setTextStyleName(String textStyleName) {
        this.textStyleName = textStyleName;
    }

    public void setCaptionId(String captionId) {
        this.captionId = captionId;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setZIndex(String zIndex) {
        this.zIndex = zIndex;
    }

    public void setParagraphStyleName(String paragraphStyleName) {
        this.paragraphStyleName = paragraphStyleName;
    }
}

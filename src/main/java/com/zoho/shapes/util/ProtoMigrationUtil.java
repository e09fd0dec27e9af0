/*
 * Answers whether a named field is present somewhere in a protobuf message tree. It reads the
 * message's descriptor instead of generated has-methods, so one routine serves every model type.
 * Each public method only fixes the name it passes to has, which searches the message and then its
 * set singular sub-messages. The search stops at the first message that declares the name.
 */
package com.zoho.shapes.util;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Presence checks on shape models by field name. A field is looked up on the message itself and,
 * when that message has no such field, in the message fields that are set on it, depth first (so
 * hasSolid(portionProps) looks at portionProps.fill.solid).
 */
public final class ProtoMigrationUtil {
    /**
     * No instances are made; every member is static.
     */
    private ProtoMigrationUtil() {
    }

    /**
     * A null message gives false, so a caller may pass an absent sub-message. Names are compared
     * ignoring case.
     */
    static boolean has(MessageOrBuilder message, String name) {
        if (message == null) {
            return false;
        }
        for (FieldDescriptor field : message.getDescriptorForType().getFields()) {
            if (field.getName().equalsIgnoreCase(name)) {
                // Once this message declares the name, its answer is final, even when the field is
                // unset; children are not searched. A repeated field counts as present when it
                // holds at least one element, because hasField applies only to singular fields.
                return field.isRepeated() ? message.getRepeatedFieldCount(field) > 0 : message.hasField(field);
            }
        }
        // getAllFields lists only the fields that are set, so unset sub-messages are never
        // visited. For example, portion properties without a fill give false for "solid" without
        // looking any deeper.
        for (Map.Entry<FieldDescriptor, Object> entry : message.getAllFields().entrySet()) {
            FieldDescriptor field = entry.getKey();
            // Repeated message fields are skipped, so a name that appears only inside list
            // elements reports false. The cast holds because the value of a singular message field
            // is a message, and messages implement MessageOrBuilder.
            if (!field.isRepeated() && field.getJavaType() == FieldDescriptor.JavaType.MESSAGE
                    && has((MessageOrBuilder) entry.getValue(), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, hasFill on a shape's properties is true when their fill is set. If those
     * properties have no fill field, it is true when some set sub-message has one.
     */
    public static boolean hasAfter(MessageOrBuilder m) { return has(m, "after"); }
    public static boolean hasBaseline(MessageOrBuilder m) { return has(m, "baseline"); }
    public static boolean hasBefore(MessageOrBuilder m) { return has(m, "before"); }
    public static boolean hasColor(MessageOrBuilder m) { return has(m, "color"); }
    public static boolean hasColorChange(MessageOrBuilder m) { return has(m, "colorChange"); }
    public static boolean hasColorMode(MessageOrBuilder m) { return has(m, "colorMode"); }
    public static boolean hasDir(MessageOrBuilder m) { return has(m, "dir"); }
    public static boolean hasEffects(MessageOrBuilder m) { return has(m, "effects"); }
    public static boolean hasFill(MessageOrBuilder m) { return has(m, "fill"); }
    public static boolean hasFont(MessageOrBuilder m) { return has(m, "font"); }
    public static boolean hasFontFamily(MessageOrBuilder m) { return has(m, "fontFamily"); }
    public static boolean hasFontweight(MessageOrBuilder m) { return has(m, "fontweight"); }
    public static boolean hasFrom(MessageOrBuilder m) { return has(m, "from"); }
    public static boolean hasGradient(MessageOrBuilder m) { return has(m, "gradient"); }
    public static boolean hasHalign(MessageOrBuilder m) { return has(m, "halign"); }
    public static boolean hasIndent(MessageOrBuilder m) { return has(m, "indent"); }
    public static boolean hasItalic(MessageOrBuilder m) { return has(m, "italic"); }
    public static boolean hasLine(MessageOrBuilder m) { return has(m, "line"); }
    public static boolean hasListStyle(MessageOrBuilder m) { return has(m, "listStyle"); }
    public static boolean hasMarginLeft(MessageOrBuilder m) { return has(m, "marginLeft"); }
    public static boolean hasName(MessageOrBuilder m) { return has(m, "name"); }
    public static boolean hasPict(MessageOrBuilder m) { return has(m, "pict"); }
    public static boolean hasProps(MessageOrBuilder m) { return has(m, "props"); }
    public static boolean hasShadow(MessageOrBuilder m) { return has(m, "shadow"); }
    public static boolean hasSize(MessageOrBuilder m) { return has(m, "size"); }
    public static boolean hasSolid(MessageOrBuilder m) { return has(m, "solid"); }
    public static boolean hasSpacing(MessageOrBuilder m) { return has(m, "spacing"); }
    public static boolean hasStrike(MessageOrBuilder m) { return has(m, "strike"); }
    public static boolean hasStroke(MessageOrBuilder m) { return has(m, "stroke"); }
    public static boolean hasTextStyle(MessageOrBuilder m) { return has(m, "textStyle"); }
    /** The text body keeps its text-box properties in its "props" field. */
    public static boolean hasTextboxProps(MessageOrBuilder m) { return has(m, "props"); }
    public static boolean hasTo(MessageOrBuilder m) { return has(m, "to"); }
    public static boolean hasType(MessageOrBuilder m) { return has(m, "type"); }
    public static boolean hasUnderline(MessageOrBuilder m) { return has(m, "underline"); }
    /**
     * The lower-case "valign" still matches, because has compares names ignoring case.
     */
    public static boolean hasVAlign(MessageOrBuilder m) { return has(m, "valign"); }
}

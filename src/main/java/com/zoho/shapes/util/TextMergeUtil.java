package com.zoho.shapes.util;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;

import java.util.Map;

/**
 * Style inheritance on shape models: the fields set on the source fill the target's fields that
 * are not set. Message fields set on both are merged the same way, field by field; a repeated field
 * is taken whole from the source only when the target's is empty. The target's own values win.
 */
public final class TextMergeUtil {
    private TextMergeUtil() {
    }

    public static void customMerge(Message.Builder target, Message source) {
        if (target == null || source == null) {
            return;
        }
        for (Map.Entry<FieldDescriptor, Object> entry : source.getAllFields().entrySet()) {
            FieldDescriptor field = entry.getKey();
            if (field.isRepeated()) {
                if (target.getRepeatedFieldCount(field) == 0) {
                    target.setField(field, entry.getValue());
                }
            } else if (!target.hasField(field)) {
                target.setField(field, entry.getValue());
            } else if (field.getJavaType() == FieldDescriptor.JavaType.MESSAGE) {
                customMerge(target.getFieldBuilder(field), (Message) entry.getValue());
            }
        }
    }
}

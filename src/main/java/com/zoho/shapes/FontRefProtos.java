/*
 * Holds the font-reference protobuf enum and the file descriptor it is read from. FontRef maps
 * wire numbers 0 to 2 to constants in both directions. Its descriptor lookups all go through the
 * class-level descriptor, so that field must be built before any of them run. The class has no
 * instances and registers no extensions.
 */
package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class FontRefProtos {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n#com/zoho/shapes/FontRefProtos.proto\022\017com.zoho.shapes*-\n\007FontRef\022\t\n\005MAJOR\020\000\022\t\n\005MINOR\020\001\022\014\n\010EMBEDDED\020\002B \n\017com.zoho.shapesB\rFontRefProtosb\006proto3"}, new Descriptors.FileDescriptor[0]);

    public enum FontRef implements ProtocolMessageEnum {
        MAJOR(0),
        MINOR(1),
        EMBEDDED(2),
        /**
         * UNRECOGNIZED stands for a number this enum does not know; it has no number or value
         * descriptor of its own.
         */
        UNRECOGNIZED(-1);
        
        public static final int EMBEDDED_VALUE = 2;
        public static final int MAJOR_VALUE = 0;
        public static final int MINOR_VALUE = 1;
        private static final Internal.EnumLiteMap<FontRef> internalValueMap = new Internal.EnumLiteMap<FontRef>() {
            @Override
            public FontRef findValueByNumber(int i) {
                return FontRef.forNumber(i);
            }
        };
        /**
         * Cached because values() returns a fresh array on each call. It is indexed by a
         * descriptor's position, so declaration order must match the descriptor's.
         */
        private static final FontRef[] VALUES = values();
        private final int value;

        FontRef(int i) {
            this.value = i;
        }

        /**
         * Maps 0, 1 and 2 to MAJOR, MINOR and EMBEDDED. Any other number, 7 or -1 included, gives
         * null, not UNRECOGNIZED.
         */
        public static FontRef forNumber(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return EMBEDDED;
                }
                return MINOR;
            }
            return MAJOR;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return FontRefProtos.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<FontRef> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static FontRef valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                // Uses the ordinal as the index into the descriptor's values. This works because
                // the known constants are declared in number order from 0.
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public static FontRef valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                // An index of -1 maps to UNRECOGNIZED. A descriptor from another enum type is
                // rejected by the check above before any indexing.
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private FontRefProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
}

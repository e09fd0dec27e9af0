/*
 * Defines the line-type protobuf enum, NONE or SINGLE, and the file descriptor its reflection
 * methods read. Numbers turn into constants through forNumber, which the value map and the
 * deprecated valueOf also use. Constants turn back into numbers through getNumber or into value
 * descriptors through getValueDescriptor.
 */
package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class LineTypeProtos {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);

    public enum LineType implements ProtocolMessageEnum {
        NONE(0),
        SINGLE(1),
        /**
         * Placeholder for numbers outside the known set; asking it for its number or descriptor
         * throws.
         */
        UNRECOGNIZED(-1);
        
        public static final int NONE_VALUE = 0;
        public static final int SINGLE_VALUE = 1;
        /**
         * Lookup object handed out by internalGetValueMap. It only delegates to forNumber, so both
         * give the same result for every number.
         */
        private static final Internal.EnumLiteMap<LineType> internalValueMap = new Internal.EnumLiteMap<LineType>() {
            @Override
            public LineType findValueByNumber(int i) {
                return LineType.forNumber(i);
            }
        };
        private static final LineType[] VALUES = values();
        private final int value;

        LineType(int i) {
            this.value = i;
        }

        /**
         * Returns NONE for 0 and SINGLE for 1; every other number, for example 2, gives null.
         */
        public static LineType forNumber(int i) {
            if (i != 0) {
                if (i != 1) {
                    return null;
                }
                return SINGLE;
            }
            return NONE;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return LineTypeProtos.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<LineType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static LineType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            // Only UNRECOGNIZED throws; every declared constant returns the number given in its
            // declaration.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public static LineType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                // A descriptor of this type at index 0 returns NONE and at index 1 returns SINGLE,
                // because VALUES follows declaration order.
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private LineTypeProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * There are no extensions to add, so this does nothing; the ExtensionRegistry overload below
     * forwards here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
}

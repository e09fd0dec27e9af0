/*
 * Defines the preset-properties protobuf enum: DEF_PRESET_PROPS at 0 and PRESET1 to PRESET18 at 1
 * to 18, plus UNRECOGNIZED. Wire numbers become constants through forNumber, which the value map
 * and the deprecated valueOf share. Constants become numbers or value descriptors through
 * getNumber and getValueDescriptor, which both read the descriptor held by the outer class. The
 * outer class cannot be instantiated and adds no extensions to a registry.
 */
package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class PresetPropsProtos {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);

    public enum PresetProps implements ProtocolMessageEnum {
        /**
         * Each known constant's number equals its ordinal, 0 through 18. The ordinal-based
         * descriptor lookup and VALUES indexing rely on this, so new constants must keep that
         * order.
         */
        DEF_PRESET_PROPS(0),
        PRESET1(1),
        PRESET2(2),
        PRESET3(3),
        PRESET4(4),
        PRESET5(5),
        PRESET6(6),
        PRESET7(7),
        PRESET8(8),
        PRESET9(9),
        PRESET10(10),
        PRESET11(11),
        PRESET12(12),
        PRESET13(13),
        PRESET14(14),
        PRESET15(15),
        PRESET16(16),
        PRESET17(17),
        PRESET18(18),
        /**
         * Declared last so it does not shift the ordinals of the numbered constants. Its -1 is
         * never returned by getNumber.
         */
        UNRECOGNIZED(-1);
        
        /**
         * These number constants mirror the numbers passed to each constant, for use where an int
         * is needed, such as switch labels.
         */
        public static final int DEF_PRESET_PROPS_VALUE = 0;
        public static final int PRESET10_VALUE = 10;
        public static final int PRESET11_VALUE = 11;
        public static final int PRESET12_VALUE = 12;
        public static final int PRESET13_VALUE = 13;
        public static final int PRESET14_VALUE = 14;
        public static final int PRESET15_VALUE = 15;
        public static final int PRESET16_VALUE = 16;
        public static final int PRESET17_VALUE = 17;
        public static final int PRESET18_VALUE = 18;
        public static final int PRESET1_VALUE = 1;
        public static final int PRESET2_VALUE = 2;
        public static final int PRESET3_VALUE = 3;
        public static final int PRESET4_VALUE = 4;
        public static final int PRESET5_VALUE = 5;
        public static final int PRESET6_VALUE = 6;
        public static final int PRESET7_VALUE = 7;
        public static final int PRESET8_VALUE = 8;
        public static final int PRESET9_VALUE = 9;
        private static final Internal.EnumLiteMap<PresetProps> internalValueMap = new Internal.EnumLiteMap<PresetProps>() {
            @Override
            public PresetProps findValueByNumber(int i) {
                return PresetProps.forNumber(i);
            }
        };
        /**
         * A copy of values() kept once, since values() builds a new array per call. Position i
         * holds the constant with number i, for i up to 18.
         */
        private static final PresetProps[] VALUES = values();
        private final int value;

        PresetProps(int i) {
            this.value = i;
        }

        /**
         * Switches directly on the number: forNumber(7) returns PRESET7 and forNumber(18) returns
         * PRESET18. An input of 19, -1 or any other unlisted number returns null.
         */
        public static PresetProps forNumber(int i) {
            switch (i) {
                case 0:
                    return DEF_PRESET_PROPS;
                case 1:
                    return PRESET1;
                case 2:
                    return PRESET2;
                case 3:
                    return PRESET3;
                case 4:
                    return PRESET4;
                case 5:
                    return PRESET5;
                case 6:
                    return PRESET6;
                case 7:
                    return PRESET7;
                case 8:
                    return PRESET8;
                case 9:
                    return PRESET9;
                case 10:
                    return PRESET10;
                case 11:
                    return PRESET11;
                case 12:
                    return PRESET12;
                case 13:
                    return PRESET13;
                case 14:
                    return PRESET14;
                case 15:
                    return PRESET15;
                case 16:
                    return PRESET16;
                case 17:
                    return PRESET17;
                case 18:
                    return PRESET18;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return PresetPropsProtos.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<PresetProps> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static PresetProps valueOf(int i) {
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
                // For PRESET3 the ordinal is 3, so this returns the fourth value descriptor of the
                // enum type.
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public static PresetProps valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                // The type is compared by identity. A descriptor from another enum throws, and
                // index -1 yields UNRECOGNIZED.
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private PresetPropsProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Adds nothing to the registry; the full ExtensionRegistry overload casts down and calls this.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
}

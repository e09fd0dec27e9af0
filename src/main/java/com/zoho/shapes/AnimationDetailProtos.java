package com.zoho.shapes;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.shapes.AnimationEasingProtos.AnimationEasing;
import com.zoho.shapes.AnimationEasingProtos.AnimationEasingOrBuilder;
import com.zoho.shapes.AnimationRepeatProtos.AnimationRepeat;
import com.zoho.shapes.AnimationRepeatProtos.AnimationRepeatOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class AnimationDetailProtos {
	private AnimationDetailProtos() {
	}

	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}

	public interface AnimationDetailOrBuilder
			extends MessageOrBuilder {

		boolean hasDelay();

		float getDelay();

		boolean hasDuration();

		float getDuration();

		boolean hasRepeat();

		AnimationRepeat getRepeat();

		AnimationRepeatOrBuilder getRepeatOrBuilder();

		boolean hasTextVariant();

		AnimationDetail.TextAnimationVariant getTextVariant();

		AnimationDetail.TextAnimationVariantOrBuilder getTextVariantOrBuilder();

		boolean hasEasing();

		AnimationEasing getEasing();

		AnimationEasingOrBuilder getEasingOrBuilder();
	}

	public static final class AnimationDetail
			extends GeneratedMessage
			implements AnimationDetailOrBuilder {

		private static final AnimationDetail defaultInstance =
				new AnimationDetail(true);
		public static final int DELAY_FIELD_NUMBER = 1;
		public static final int DURATION_FIELD_NUMBER = 2;
		public static final int EASING_FIELD_NUMBER = 5;
		public static final int REPEAT_FIELD_NUMBER = 3;
		public static final int TEXTVARIANT_FIELD_NUMBER = 4;
		private static final long serialVersionUID = 0L;
		public static Parser<AnimationDetail> PARSER = new AbstractParser<AnimationDetail>() {
			@Override
			public AnimationDetail parsePartialFrom(CodedInputStream input,
													ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new AnimationDetail(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		private AnimationEasing easing_;
		private int bitField0_;
		private TextAnimationVariant textVariant_;
		private AnimationRepeat repeat_;
		private float duration_;
		private float delay_;
		private final UnknownFieldSet unknownFields;

		static {
			defaultInstance.initFields();
		}

		private AnimationDetail(
				GeneratedMessage.Builder<?> builder) {
			super(builder);
			unknownFields = builder.getUnknownFields();
		}

		private AnimationDetail(
				boolean noInit) {
			unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private AnimationDetail(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet
					.newBuilder();
			try {
				boolean complete = false;
				while (!complete) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						complete = true;
						break;
					default:
						if (!parseUnknownField(input, unknownFieldsBuilder,
								extensionRegistry, tag)) {
							complete = true;
						}
						break;
					case 13:
						bitField0_ |= 1;
						delay_ = input.readFloat();
						break;
					case 21:
						bitField0_ |= 2;
						duration_ = input.readFloat();
						break;
					case 26:
						AnimationRepeat.Builder repeatBuilder = null;
						if ((bitField0_ & 4) == 4) {
							repeatBuilder = repeat_.toBuilder();
						}
						repeat_ = ((AnimationRepeat) input.readMessage(
								AnimationRepeat.PARSER, extensionRegistry));
						if (repeatBuilder != null) {
							repeatBuilder.mergeFrom(repeat_);
							repeat_ = repeatBuilder.buildPartial();
						}
						bitField0_ |= 4;
						break;
					case 34:
						TextAnimationVariant.Builder textVariantBuilder = null;
						if ((bitField0_ & 8) == 8) {
							textVariantBuilder = textVariant_.toBuilder();
						}
						textVariant_ = ((TextAnimationVariant) input
								.readMessage(TextAnimationVariant.PARSER,
										extensionRegistry));
						if (textVariantBuilder != null) {
							textVariantBuilder.mergeFrom(textVariant_);
							textVariant_ = textVariantBuilder.buildPartial();
						}
						bitField0_ |= 8;
						break;
					case 42:
						AnimationEasing.Builder easingBuilder = null;
						if ((bitField0_ & 0x10) == 16) {
							easingBuilder = easing_.toBuilder();
						}
						easing_ = ((AnimationEasing) input.readMessage(
								AnimationEasing.PARSER, extensionRegistry));
						if (easingBuilder != null) {
							easingBuilder.mergeFrom(easing_);
							easing_ = easingBuilder.buildPartial();
						}
						bitField0_ |= 16;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(
						e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				unknownFields = unknownFieldsBuilder.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_descriptor;
		}

		public static AnimationDetail parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnimationDetail parseFrom(ByteString data,
												ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnimationDetail parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static AnimationDetail parseFrom(CodedInputStream input,
												ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static AnimationDetail parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static AnimationDetail parseFrom(InputStream input,
												ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static AnimationDetail parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnimationDetail parseFrom(byte[] data,
												ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnimationDetail parseDelimitedFrom(
				InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static AnimationDetail parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static AnimationDetail.Builder newBuilder() {
			return AnimationDetail.Builder.create();
		}

		public static AnimationDetail.Builder newBuilder(
				AnimationDetail animationDetail) {
			return newBuilder().mergeFrom(animationDetail);
		}

		public static AnimationDetail getDefaultInstance() {
			return defaultInstance;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable
					.ensureFieldAccessorsInitialized(AnimationDetail.class,
							AnimationDetail.Builder.class);
		}

		private void initFields() {
			delay_ = 0.0F;
			duration_ = 0.0F;
			repeat_ = AnimationRepeat.getDefaultInstance();
			textVariant_ = AnimationDetail.TextAnimationVariant
					.getDefaultInstance();
			easing_ = AnimationEasing.getDefaultInstance();
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public AnimationDetail.Builder newBuilderForType() {
			return newBuilder();
		}

		public AnimationDetail.Builder toBuilder() {
			return newBuilder(this);
		}

		protected AnimationDetail.Builder newBuilderForType(
				GeneratedMessage.BuilderParent builderParent) {
			return new AnimationDetail.Builder(builderParent);
		}

		public AnimationDetail getDefaultInstanceForType() {
			return defaultInstance;
		}

		public float getDelay() {
			return delay_;
		}

		public float getDuration() {
			return duration_;
		}

		public AnimationEasing getEasing() {
			return easing_;
		}

		public AnimationEasingOrBuilder getEasingOrBuilder() {
			return easing_;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((bitField0_ & 1) == 1) {
				output.writeFloat(1, delay_);
			}
			if ((bitField0_ & 2) == 2) {
				output.writeFloat(2, duration_);
			}
			if ((bitField0_ & 4) == 4) {
				output.writeMessage(3, repeat_);
			}

			if ((bitField0_ & 8) == 8) {
				output.writeMessage(4, textVariant_);
			}
			if ((bitField0_ & 0x10) == 16) {
				output.writeMessage(5, easing_);
			}
			getUnknownFields().writeTo(output);
		}

		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int i = 0;
			if ((bitField0_ & 1) == 1) {
				i += CodedOutputStream.computeFloatSize(1, delay_);
			}
			if ((bitField0_ & 2) == 2) {
				i += CodedOutputStream.computeFloatSize(2, duration_);
			}
			if ((bitField0_ & 4) == 4) {
				i += CodedOutputStream.computeMessageSize(3, repeat_);
			}
			if ((bitField0_ & 8) == 8) {
				i += CodedOutputStream.computeMessageSize(4, textVariant_);
			}
			if ((bitField0_ & 0x10) == 16) {
				i += CodedOutputStream.computeMessageSize(5, easing_);
			}
			i += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = i;
			return i;
		}

		public AnimationRepeat getRepeat() {
			return repeat_;
		}

		public AnimationRepeatOrBuilder getRepeatOrBuilder() {
			return repeat_;
		}

		public Parser<AnimationDetail> getParserForType() {
			return PARSER;
		}

		public AnimationDetail.TextAnimationVariant getTextVariant() {
			return textVariant_;
		}

		public AnimationDetail.TextAnimationVariantOrBuilder getTextVariantOrBuilder() {
			return textVariant_;
		}

		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		public boolean hasDelay() {
			return (bitField0_ & 1) == 1;
		}

		public boolean hasDuration() {
			return (bitField0_ & 2) == 2;
		}

		public boolean hasEasing() {
			return (bitField0_ & 0x10) == 16;
		}

		public boolean hasRepeat() {
			return (bitField0_ & 4) == 4;
		}

		public boolean hasTextVariant() {
			return (bitField0_ & 8) == 8;
		}

		public final boolean isInitialized() {
			int i = memoizedIsInitialized;
			if (i == 1) {
				return true;
			}
			if (i == 0) {
				return false;
			}
			if ((hasRepeat()) && (!getRepeat().isInitialized())) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public static final class Builder
				extends GeneratedMessage.Builder<AnimationDetail.Builder>
				implements AnimationDetailProtos.AnimationDetailOrBuilder {
			private int bitField0_;
			private float delay_;
			private float duration_;
			private SingleFieldBuilder<AnimationEasing, AnimationEasing.Builder, AnimationEasingOrBuilder> easingBuilder_;
			private AnimationEasing easing_ = AnimationEasing.getDefaultInstance();
			private SingleFieldBuilder<AnimationRepeat, AnimationRepeat.Builder, AnimationRepeatOrBuilder> repeatBuilder_;
			private AnimationRepeat repeat_ = AnimationRepeat.getDefaultInstance();
			private SingleFieldBuilder<AnimationDetail.TextAnimationVariant, AnimationDetail.TextAnimationVariant.Builder, AnimationDetail.TextAnimationVariantOrBuilder> textVariantBuilder_;
			private AnimationDetail.TextAnimationVariant textVariant_ = AnimationDetail.TextAnimationVariant
					.getDefaultInstance();

			public static final Descriptors.Descriptor getDescriptor() {
				return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable
						.ensureFieldAccessorsInitialized(AnimationDetail.class,
								AnimationDetail.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private SingleFieldBuilder<AnimationEasing, AnimationEasing.Builder, AnimationEasingOrBuilder> getEasingFieldBuilder() {
				if (easingBuilder_ == null) {
					easingBuilder_ = new SingleFieldBuilder(getEasing(),
							getParentForChildren(), isClean());
					easing_ = null;
				}
				return easingBuilder_;
			}

			private SingleFieldBuilder<AnimationRepeat, AnimationRepeat.Builder, AnimationRepeatOrBuilder> getRepeatFieldBuilder() {
				if (repeatBuilder_ == null) {
					repeatBuilder_ = new SingleFieldBuilder(getRepeat(),
							getParentForChildren(), isClean());
					repeat_ = null;
				}
				return repeatBuilder_;
			}

			private SingleFieldBuilder<AnimationDetail.TextAnimationVariant, AnimationDetail.TextAnimationVariant.Builder, AnimationDetail.TextAnimationVariantOrBuilder> getTextVariantFieldBuilder() {
				if (textVariantBuilder_ == null) {
					textVariantBuilder_ = new SingleFieldBuilder(
							getTextVariant(), getParentForChildren(),
							isClean());
					textVariant_ = null;
				}
				return textVariantBuilder_;
			}

			private void maybeForceBuilderInitialization() {
				if (AnimationDetail.alwaysUseFieldBuilders) {
					getRepeatFieldBuilder();
					getTextVariantFieldBuilder();
					getEasingFieldBuilder();
				}
			}

			private static AnimationDetail.Builder create() {
				return new AnimationDetail.Builder();
			}

			public AnimationDetail.Builder clear() {
				super.clear();
				delay_ = 0.0F;
				bitField0_ &= 0xFFFFFFFE;
				duration_ = 0.0F;
				bitField0_ &= 0xFFFFFFFD;
				if (repeatBuilder_ == null) {
					repeat_ = AnimationRepeat.getDefaultInstance();
				} else {
					repeatBuilder_.clear();
				}
				bitField0_ &= 0xFFFFFFFB;
				if (textVariantBuilder_ == null) {
					textVariant_ = AnimationDetail.TextAnimationVariant
							.getDefaultInstance();
				} else {
					textVariantBuilder_.clear();
				}
				bitField0_ &= 0xFFFFFFF7;
				if (easingBuilder_ == null) {
					easing_ = AnimationEasing.getDefaultInstance();
				} else {
					easingBuilder_.clear();
				}
				bitField0_ &= 0xFFFFFFEF;
				return this;
			}

			public AnimationDetail.Builder clearDelay() {
				bitField0_ &= 0xFFFFFFFE;
				delay_ = 0.0F;
				onChanged();
				return this;
			}

			public AnimationDetail.Builder clearDuration() {
				bitField0_ &= 0xFFFFFFFD;
				duration_ = 0.0F;
				onChanged();
				return this;
			}

			public AnimationDetail.Builder clearEasing() {
				if (easingBuilder_ == null) {
					easing_ = AnimationEasing.getDefaultInstance();
					onChanged();
				} else {
					easingBuilder_.clear();
				}
				bitField0_ &= 0xFFFFFFEF;
				return this;
			}

			public AnimationDetail.Builder clearRepeat() {
				if (repeatBuilder_ == null) {
					repeat_ = AnimationRepeat.getDefaultInstance();
					onChanged();
				} else {
					repeatBuilder_.clear();
				}
				bitField0_ &= 0xFFFFFFFB;
				return this;
			}

			public AnimationDetail.Builder clearTextVariant() {
				if (textVariantBuilder_ == null) {
					textVariant_ = AnimationDetail.TextAnimationVariant
							.getDefaultInstance();
					onChanged();
				} else {
					textVariantBuilder_.clear();
				}
				bitField0_ &= 0xFFFFFFF7;
				return this;
			}

			public AnimationDetail.Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public AnimationDetail getDefaultInstanceForType() {
				return AnimationDetail.getDefaultInstance();
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_descriptor;
			}

			public AnimationDetail build() {
				AnimationDetail result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public AnimationDetail buildPartial() {
				AnimationDetail result = new AnimationDetail(this);
				int fromBitField0 = bitField0_;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) == 1) {
					toBitField0 |= 1;
				}
				result.delay_ = delay_;
				if ((fromBitField0 & 2) == 2) {
					toBitField0 |= 2;
				}
				result.duration_ = duration_;
				if ((fromBitField0 & 4) == 4) {
					toBitField0 |= 4;
				}
				if (repeatBuilder_ == null) {
					result.repeat_ = repeat_;
				} else {
					result.repeat_ = repeatBuilder_.build();
				}
				if ((fromBitField0 & 8) == 8) {
					toBitField0 |= 8;
				}
				if (textVariantBuilder_ == null) {
					result.textVariant_ = textVariant_;
				} else {
					result.textVariant_ = textVariantBuilder_.build();
				}
				if ((fromBitField0 & 0x10) == 16) {
					toBitField0 |= 16;
				}
				if (easingBuilder_ == null) {
					result.easing_ = easing_;
				} else {
					result.easing_ = easingBuilder_.build();
				}
				result.bitField0_ = toBitField0;
				onBuilt();
				return result;
			}

			public float getDelay() {
				return delay_;
			}

			public float getDuration() {
				return duration_;
			}

			public AnimationEasing getEasing() {
				if (easingBuilder_ == null) {
					return easing_;
				}
				return (AnimationEasing) easingBuilder_.getMessage();
			}

			public AnimationEasing.Builder getEasingBuilder() {
				bitField0_ |= 16;
				onChanged();
				return (AnimationEasing.Builder) getEasingFieldBuilder()
						.getBuilder();
			}

			public AnimationEasingOrBuilder getEasingOrBuilder() {
				if (easingBuilder_ != null) {
					return (AnimationEasingOrBuilder) easingBuilder_
							.getMessageOrBuilder();
				}
				return easing_;
			}

			public AnimationRepeat getRepeat() {
				if (repeatBuilder_ == null) {
					return repeat_;
				}
				return (AnimationRepeat) repeatBuilder_.getMessage();
			}

			public AnimationRepeat.Builder getRepeatBuilder() {
				bitField0_ |= 4;
				onChanged();
				return (AnimationRepeat.Builder) getRepeatFieldBuilder()
						.getBuilder();
			}

			public AnimationRepeatOrBuilder getRepeatOrBuilder() {
				if (repeatBuilder_ != null) {
					return (AnimationRepeatOrBuilder) repeatBuilder_
							.getMessageOrBuilder();
				}
				return repeat_;
			}

			public AnimationDetail.TextAnimationVariant getTextVariant() {
				if (textVariantBuilder_ == null) {
					return textVariant_;
				}
				return (AnimationDetail.TextAnimationVariant) textVariantBuilder_
						.getMessage();
			}

			public AnimationDetail.TextAnimationVariant.Builder getTextVariantBuilder() {
				bitField0_ |= 8;
				onChanged();
				return (AnimationDetail.TextAnimationVariant.Builder) getTextVariantFieldBuilder()
						.getBuilder();
			}

			public AnimationDetail.TextAnimationVariantOrBuilder getTextVariantOrBuilder() {
				if (textVariantBuilder_ != null) {
					return (AnimationDetail.TextAnimationVariantOrBuilder) textVariantBuilder_
							.getMessageOrBuilder();
				}
				return textVariant_;
			}

			public boolean hasDelay() {
				return (bitField0_ & 1) == 1;
			}

			public boolean hasDuration() {
				return (bitField0_ & 2) == 2;
			}

			public boolean hasEasing() {
				return (bitField0_ & 0x10) == 16;
			}

			public boolean hasRepeat() {
				return (bitField0_ & 4) == 4;
			}

			public boolean hasTextVariant() {
				return (bitField0_ & 8) == 8;
			}

			public final boolean isInitialized() {
				if ((hasRepeat()) && (!getRepeat().isInitialized())) {
					return false;
				}
				return true;
			}

			public AnimationDetail.Builder mergeEasing(
					AnimationEasing animationEasing) {
				if (easingBuilder_ == null) {
					if (((bitField0_ & 0x10) == 16)
							&& (easing_ != AnimationEasing.getDefaultInstance())) {
						easing_ = AnimationEasing.newBuilder(easing_)
								.mergeFrom(animationEasing).buildPartial();
					} else {
						easing_ = animationEasing;
					}
					onChanged();
				} else {
					easingBuilder_.mergeFrom(animationEasing);
				}
				bitField0_ |= 16;
				return this;
			}

			public AnimationDetail.Builder mergeFrom(
					AnimationDetail animationDetail) {
				if (animationDetail == AnimationDetail.getDefaultInstance()) {
					return this;
				}
				if (animationDetail.hasDelay()) {
					setDelay(animationDetail.getDelay());
				}
				if (animationDetail.hasDuration()) {
					setDuration(animationDetail.getDuration());
				}
				if (animationDetail.hasRepeat()) {
					mergeRepeat(animationDetail.getRepeat());
				}
				if (animationDetail.hasTextVariant()) {
					mergeTextVariant(animationDetail.getTextVariant());
				}
				if (animationDetail.hasEasing()) {
					mergeEasing(animationDetail.getEasing());
				}
				mergeUnknownFields(animationDetail.getUnknownFields());
				return this;
			}

			public AnimationDetail.Builder mergeFrom(Message message) {
				if ((message instanceof AnimationDetail)) {
					return mergeFrom((AnimationDetail) message);
				}
				super.mergeFrom(message);
				return this;
			}

			public AnimationDetail.Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistryLite)
					throws IOException {
				AnimationDetail parsedMessage = null;
				try {
					parsedMessage = (AnimationDetail) AnimationDetail.PARSER
							.parsePartialFrom(input,
									extensionRegistryLite);
					return this;
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (AnimationDetail) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
			}

			public AnimationDetail.Builder mergeRepeat(
					AnimationRepeat animationRepeat) {
				if (repeatBuilder_ == null) {
					if (((bitField0_ & 4) == 4)
							&& (repeat_ != AnimationRepeat.getDefaultInstance())) {
						repeat_ = AnimationRepeat.newBuilder(repeat_)
								.mergeFrom(animationRepeat).buildPartial();
					} else {
						repeat_ = animationRepeat;
					}
					onChanged();
				} else {
					repeatBuilder_.mergeFrom(animationRepeat);
				}
				bitField0_ |= 4;
				return this;
			}

			public AnimationDetail.Builder mergeTextVariant(
					AnimationDetail.TextAnimationVariant textAnimationVariant) {
				if (textVariantBuilder_ == null) {
					if (((bitField0_ & 8) == 8)
							&& (textVariant_ != AnimationDetail.TextAnimationVariant
									.getDefaultInstance())) {
						textVariant_ = AnimationDetail.TextAnimationVariant
								.newBuilder(textVariant_)
								.mergeFrom(textAnimationVariant)
								.buildPartial();
					} else {
						textVariant_ = textAnimationVariant;
					}
					onChanged();
				} else {
					textVariantBuilder_.mergeFrom(textAnimationVariant);
				}
				bitField0_ |= 8;
				return this;
			}

			public AnimationDetail.Builder setDelay(float delay) {
				bitField0_ |= 1;
				delay_ = delay;
				onChanged();
				return this;
			}

			public AnimationDetail.Builder setDuration(float duration) {
				bitField0_ |= 2;
				duration_ = duration;
				onChanged();
				return this;
			}

			public AnimationDetail.Builder setEasing(
					AnimationEasing.Builder builder) {
				if (easingBuilder_ == null) {
					easing_ = builder.build();
					onChanged();
				} else {
					easingBuilder_.setMessage(builder.build());
				}
				bitField0_ |= 16;
				return this;
			}

			public AnimationDetail.Builder setEasing(
					AnimationEasing animationEasing) {
				if (easingBuilder_ == null) {
					if (animationEasing == null) {
						throw new NullPointerException();
					}
					easing_ = animationEasing;
					onChanged();
				} else {
					easingBuilder_.setMessage(animationEasing);
				}
				bitField0_ |= 16;
				return this;
			}

			public AnimationDetail.Builder setRepeat(
					AnimationRepeat.Builder builder) {
				if (repeatBuilder_ == null) {
					repeat_ = builder.build();
					onChanged();
				} else {
					repeatBuilder_.setMessage(builder.build());
				}
				bitField0_ |= 4;
				return this;
			}

			public AnimationDetail.Builder setRepeat(
					AnimationRepeat animationRepeat) {
				if (repeatBuilder_ == null) {
					if (animationRepeat == null) {
						throw new NullPointerException();
					}
					repeat_ = animationRepeat;
					onChanged();
				} else {
					repeatBuilder_.setMessage(animationRepeat);
				}
				bitField0_ |= 4;
				return this;
			}

			public AnimationDetail.Builder setTextVariant(
					AnimationDetail.TextAnimationVariant.Builder builder) {
				if (textVariantBuilder_ == null) {
					textVariant_ = builder.build();
					onChanged();
				} else {
					textVariantBuilder_.setMessage(builder.build());
				}
				bitField0_ |= 8;
				return this;
			}

			public AnimationDetail.Builder setTextVariant(
					AnimationDetail.TextAnimationVariant textAnimationVariant) {
				if (textVariantBuilder_ == null) {
					if (textAnimationVariant == null) {
						throw new NullPointerException();
					}
					textVariant_ = textAnimationVariant;
					onChanged();
				} else {
					textVariantBuilder_.setMessage(textAnimationVariant);
				}
				bitField0_ |= 8;
				return this;
			}
		}

		public static final class TextAnimationVariant extends GeneratedMessage
				implements
					AnimationDetailProtos.AnimationDetail.TextAnimationVariantOrBuilder {
			public static final int DELAYVARIANT_FIELD_NUMBER = 3;
			public static final int DELAY_FIELD_NUMBER = 2;
			public static final int TYPE_FIELD_NUMBER = 1;
			private static final TextAnimationVariant defaultInstance = new TextAnimationVariant(
					true);
			private static final long serialVersionUID = 0L;
			public static Parser<TextAnimationVariant> PARSER = new AbstractParser<TextAnimationVariant>() {
				@Override
				public TextAnimationVariant parsePartialFrom(
						CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new TextAnimationVariant(input,
							extensionRegistry);
				}
			};
			private byte memoizedIsInitialized = -1;
			private int memoizedSerializedSize = -1;
			private int bitField0_;
			private ValueVariant delayVariant_;
			private float delay_;
			private TextAnimationCategoryProtos.TextAnimationCategory type_;
			private final UnknownFieldSet unknownFields;

			static {
				defaultInstance.initFields();
			}

			private TextAnimationVariant(
					GeneratedMessage.Builder<?> builder) {
				super(builder);
				unknownFields = builder.getUnknownFields();
			}

			private TextAnimationVariant(
					boolean noInit) {
				unknownFields = UnknownFieldSet.getDefaultInstance();
			}

			private TextAnimationVariant(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				initFields();
				UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet
						.newBuilder();
				try {
					boolean complete = false;
					while (!complete) {
						int i = input.readTag();
						switch (i) {
						case 0:
							complete = true;
							break;
						default:
							if (!parseUnknownField(input, unknownFieldsBuilder,
									extensionRegistry, i)) {
								complete = true;
							}
							break;
						case 8:
							int j = input.readEnum();
							TextAnimationCategoryProtos.TextAnimationCategory category = TextAnimationCategoryProtos.TextAnimationCategory
									.valueOf(j);
							if (category == null) {
								unknownFieldsBuilder.mergeVarintField(1, j);
							} else {
								bitField0_ |= 1;
								type_ = category;
							}
							break;
						case 21:
							bitField0_ |= 2;
							delay_ = input.readFloat();
							break;
						case 24:
							int k = input.readEnum();
							AnimationDetailProtos.AnimationDetail.TextAnimationVariant.ValueVariant valueVariant = AnimationDetailProtos.AnimationDetail.TextAnimationVariant.ValueVariant
									.valueOf(k);
							if (valueVariant == null) {
								unknownFieldsBuilder.mergeVarintField(3, k);
							} else {
								bitField0_ |= 4;
								delayVariant_ = valueVariant;
							}
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(
							e.getMessage())
							.setUnfinishedMessage(this);
				} finally {
					unknownFields = unknownFieldsBuilder.build();
					makeExtensionsImmutable();
				}
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor;
			}

			public static TextAnimationVariant parseFrom(ByteString data)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static TextAnimationVariant parseFrom(ByteString data,
														 ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static TextAnimationVariant parseFrom(
					CodedInputStream input) throws IOException {
				return PARSER.parseFrom(input);
			}

			public static TextAnimationVariant parseFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static TextAnimationVariant parseFrom(
					InputStream input) throws IOException {
				return PARSER.parseFrom(input);
			}

			public static TextAnimationVariant parseFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static TextAnimationVariant parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static TextAnimationVariant parseFrom(byte[] data,
														 ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static TextAnimationVariant parseDelimitedFrom(
					InputStream input) throws IOException {
				return PARSER.parseDelimitedFrom(input);
			}

			public static TextAnimationVariant parseDelimitedFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

			public static TextAnimationVariant.Builder newBuilder() {
				return TextAnimationVariant.Builder.create();
			}

			public static TextAnimationVariant.Builder newBuilder(
					TextAnimationVariant textAnimationVariant) {
				return newBuilder().mergeFrom(textAnimationVariant);
			}

			public static TextAnimationVariant getDefaultInstance() {
				return defaultInstance;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								TextAnimationVariant.class,
								TextAnimationVariant.Builder.class);
			}

			private void initFields() {
				type_ = TextAnimationCategoryProtos.TextAnimationCategory.PER_LETTER;
				delay_ = 0.0F;
				delayVariant_ = ValueVariant.UNKNOWN_VARIANT;
			}

			public void writeTo(CodedOutputStream output) throws IOException {
				getSerializedSize();
				if ((bitField0_ & 1) == 1) {
					output.writeEnum(1, type_.getNumber());
				}
				if ((bitField0_ & 2) == 2) {
					output.writeFloat(2, delay_);
				}
				if ((bitField0_ & 4) == 4) {
					output.writeEnum(3, delayVariant_.getNumber());
				}
				getUnknownFields().writeTo(output);
			}

			public int getSerializedSize() {
				int size = this.memoizedSerializedSize;
				if (size != -1) {
					return size;
				}
				int i = 0;
				if ((bitField0_ & 1) == 1) {
					i += CodedOutputStream.computeEnumSize(1, type_.getNumber());
				}
				if ((bitField0_ & 2) == 2) {
					i += CodedOutputStream.computeFloatSize(2, delay_);
				}
				if ((bitField0_ & 4) == 4) {
					i += CodedOutputStream.computeEnumSize(3, delayVariant_.getNumber());
				}
				i += getUnknownFields().getSerializedSize();
				memoizedSerializedSize = i;
				return i;
			}

			protected Object writeReplace() throws ObjectStreamException {
				return super.writeReplace();
			}

			public TextAnimationVariant.Builder newBuilderForType() {
				return newBuilder();
			}

			public TextAnimationVariant.Builder toBuilder() {
				return newBuilder(this);
			}

			protected TextAnimationVariant.Builder newBuilderForType(
					GeneratedMessage.BuilderParent builderParent) {
				return new TextAnimationVariant.Builder(builderParent);
			}

			public TextAnimationVariant getDefaultInstanceForType() {
				return defaultInstance;
			}

			public float getDelay() {
				return delay_;
			}

			public ValueVariant getDelayVariant() {
				return delayVariant_;
			}

			public Parser<TextAnimationVariant> getParserForType() {
				return PARSER;
			}

			public TextAnimationCategoryProtos.TextAnimationCategory getType() {
				return type_;
			}

			public final UnknownFieldSet getUnknownFields() {
				return unknownFields;
			}

			public boolean hasDelay() {
				return (bitField0_ & 2) == 2;
			}

			public boolean hasDelayVariant() {
				return (bitField0_ & 4) == 4;
			}

			public boolean hasType() {
				return (bitField0_ & 1) == 1;
			}

			public final boolean isInitialized() {
				int i = memoizedIsInitialized;
				if (i == 1) {
					return true;
				}
				if (i == 0) {
					return false;
				}
				memoizedIsInitialized = 1;
				return true;
			}

			public static final class Builder
					extends GeneratedMessage.Builder<TextAnimationVariant.Builder>
					implements
						AnimationDetailProtos.AnimationDetail.TextAnimationVariantOrBuilder {
				private int bitField0_;
				private float delay_;
				private TextAnimationCategoryProtos.TextAnimationCategory type_ = TextAnimationCategoryProtos.TextAnimationCategory.PER_LETTER;
				private ValueVariant delayVariant_ = ValueVariant.UNKNOWN_VARIANT;

				public static final Descriptors.Descriptor getDescriptor() {
					return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor;
				}

				protected FieldAccessorTable internalGetFieldAccessorTable() {
					return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable
							.ensureFieldAccessorsInitialized(
									TextAnimationVariant.class,
									TextAnimationVariant.Builder.class);
				}

				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessage.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				private void maybeForceBuilderInitialization() {
					if (TextAnimationVariant.alwaysUseFieldBuilders) {
					}
				}

				private static Builder create() {
					return new Builder();
				}

				public Builder clear() {
					super.clear();
					type_ = TextAnimationCategoryProtos.TextAnimationCategory.PER_LETTER;
					bitField0_ &= 0xFFFFFFFE;
					delay_ = 0.0F;
					bitField0_ &= 0xFFFFFFFD;
					delayVariant_ = ValueVariant.UNKNOWN_VARIANT;
					bitField0_ &= 0xFFFFFFFB;
					return this;
				}

				public Builder clearDelay() {
					bitField0_ &= 0xFFFFFFFD;
					delay_ = 0.0F;
					onChanged();
					return this;
				}

				public Builder clearDelayVariant() {
					bitField0_ &= 0xFFFFFFFB;
					delayVariant_ = ValueVariant.UNKNOWN_VARIANT;
					onChanged();
					return this;
				}

				public Builder clearType() {
					bitField0_ &= 0xFFFFFFFE;
					type_ = TextAnimationCategoryProtos.TextAnimationCategory.PER_LETTER;
					onChanged();
					return this;
				}

				public Builder clone() {
					return create().mergeFrom(buildPartial());
				}

				public TextAnimationVariant getDefaultInstanceForType() {
					return TextAnimationVariant.getDefaultInstance();
				}

				public Descriptors.Descriptor getDescriptorForType() {
					return AnimationDetailProtos.internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor;
				}

				public TextAnimationVariant build() {
					TextAnimationVariant result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				public TextAnimationVariant buildPartial() {
					TextAnimationVariant result = new TextAnimationVariant(this);
					int fromBitField0 = bitField0_;
					int toBitField0 = 0;
					if ((fromBitField0 & 1) == 1) {
						toBitField0 |= 1;
					}
					result.type_ = type_;
					if ((fromBitField0 & 2) == 2) {
						toBitField0 |= 2;
					}
					result.delay_ = delay_;
					if ((fromBitField0 & 4) == 4) {
						toBitField0 |= 4;
					}
					result.delayVariant_ = delayVariant_;
					result.bitField0_ = toBitField0;
					onBuilt();
					return result;
				}

				public float getDelay() {
					return delay_;
				}

				public ValueVariant getDelayVariant() {
					return delayVariant_;
				}

				public TextAnimationCategoryProtos.TextAnimationCategory getType() {
					return type_;
				}

				public boolean hasDelay() {
					return (bitField0_ & 2) == 2;
				}

				public boolean hasDelayVariant() {
					return (bitField0_ & 4) == 4;
				}

				public boolean hasType() {
					return (bitField0_ & 1) == 1;
				}

				public final boolean isInitialized() {
					return true;
				}

				public TextAnimationVariant.Builder mergeFrom(
						TextAnimationVariant textAnimationVariant) {
					if (textAnimationVariant == TextAnimationVariant
							.getDefaultInstance()) {
						return this;
					}
					if (textAnimationVariant.hasType()) {
						setType(textAnimationVariant.getType());
					}
					if (textAnimationVariant.hasDelay()) {
						setDelay(textAnimationVariant.getDelay());
					}
					if (textAnimationVariant.hasDelayVariant()) {
						setDelayVariant(textAnimationVariant.getDelayVariant());
					}
					mergeUnknownFields(textAnimationVariant.getUnknownFields());
					return this;
				}

				public Builder mergeFrom(Message message) {
					if ((message instanceof TextAnimationVariant)) {
						return mergeFrom((TextAnimationVariant) message);
					}
					super.mergeFrom(message);
					return this;
				}

				public Builder mergeFrom(
						CodedInputStream input,
						ExtensionRegistryLite extensionRegistryLite)
						throws IOException {
					TextAnimationVariant parsedMessage = null;
					try {
						parsedMessage = (TextAnimationVariant) TextAnimationVariant.PARSER
								.parsePartialFrom(input,
										extensionRegistryLite);
						return this;
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (TextAnimationVariant) e
								.getUnfinishedMessage();
						throw e;
					} finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
						}
					}
				}

				public Builder setDelay(float delay) {
					bitField0_ |= 2;
					delay_ = delay;
					onChanged();
					return this;
				}

				public Builder setDelayVariant(ValueVariant valueVariant) {
					if (valueVariant == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 4;
					delayVariant_ = valueVariant;
					onChanged();
					return this;
				}

				public Builder setType(
						TextAnimationCategoryProtos.TextAnimationCategory textAnimationCategory) {
					if (textAnimationCategory == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 1;
					type_ = textAnimationCategory;
					onChanged();
					return this;
				}
			}

			public static enum ValueVariant implements ProtocolMessageEnum {
				UNKNOWN_VARIANT(0, 0),
				RELATIVE(1, 1),
				ABSOLUTE(2, 2);

				public static final int UNKNOWN_VARIANT_VALUE = 0;
				public static final int RELATIVE_VALUE = 1;
				public static final int ABSOLUTE_VALUE = 2;
				private static final ValueVariant[] VALUES = values();
				private static Internal.EnumLiteMap<ValueVariant> internalValueMap = new Internal.EnumLiteMap<ValueVariant>() {
					@Override
					public ValueVariant findValueByNumber(int number) {
						return ValueVariant.valueOf(number);
					}
				};

				private final int value;
				private final int index;

				ValueVariant(final int index, final int value) {
					this.index = index;
					this.value = value;
				}

				public final Descriptors.EnumDescriptor getDescriptorForType() {
					return getDescriptor();
				}

				public static final Descriptors.EnumDescriptor getDescriptor() {
					return TextAnimationVariant.getDescriptor()
							.getEnumTypes().get(0);
				}

				public static Internal.EnumLiteMap<ValueVariant> internalGetValueMap() {
					return internalValueMap;
				}

				public final int getNumber() {
					return value;
				}

				public final Descriptors.EnumValueDescriptor getValueDescriptor() {
					return getDescriptor().getValues().get(index);
				}

				public static ValueVariant valueOf(final int value) {
					switch (value) {
						case 0 : return UNKNOWN_VARIANT;
						case 1 : return RELATIVE;
						case 2 : return ABSOLUTE;
						default: return null;
					}
				}

				public static ValueVariant valueOf(
						final Descriptors.EnumValueDescriptor desc) {
					if (desc.getType() != getDescriptor()) {
						throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
					}
					return VALUES[desc.getIndex()];
				}
			}
		}

		public static interface TextAnimationVariantOrBuilder
				extends MessageOrBuilder {
			float getDelay();

			AnimationDetail.TextAnimationVariant.ValueVariant getDelayVariant();

			TextAnimationCategoryProtos.TextAnimationCategory getType();

			boolean hasDelay();

			boolean hasDelayVariant();

			boolean hasType();
		}
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationDetail_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable;

	static {
		String[] descriptorData = {"\n\u0015animationdetail.proto\u0012\u000fcom.zoho.shapes\u001a\u001btextanimationcategory.proto\u001a\u0015animationrepeat.proto\u001a\u0015animationeasing.proto\"\u00db\u0003\n\u000fAnimationDetail\u0012\r\n\u0005delay\u0018\u0001 \u0001(\u0002\u0012\u0010\n\bduration\u0018\u0002 \u0001(\u0002\u00120\n\u0006repeat\u0018\u0003 \u0001(\u000b2 .com.zoho.shapes.AnimationRepeat\u0012J\n\u000btextVariant\u0018\u0004 \u0001(\u000b25.com.zoho.shapes.AnimationDetail.TextAnimationVariant\u00120\n\u0006easing\u0018\u0005 \u0001(\u000b2 .com.zoho.shapes.AnimationEasing\u001a\u00f6\u0001\n\u0014TextAnimationVariant\u00124\n\u0004type\u0018\u0001 \u0001(\u000e2&.com.zoho.shape",
				"s.TextAnimationCategory\u0012\r\n\u0005delay\u0018\u0002 \u0001(\u0002\u0012X\n\fdelayVariant\u0018\u0003 \u0001(\u000e2B.com.zoho.shapes.AnimationDetail.TextAnimationVariant.ValueVariant\"?\n\fValueVariant\u0012\u0013\n\u000fUNKNOWN_VARIANT\u0010\0\u0012\f\n\bRELATIVE\u0010\u0001\u0012\f\n\bABSOLUTE\u0010\u0002B(\n\u000fcom.zoho.shapesB\u0015AnimationDetailProtos"};
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[]{TextAnimationCategoryProtos.getDescriptor(),
						AnimationRepeatProtos.getDescriptor(), AnimationEasingProtos.getDescriptor()}, assigner);
		internal_static_com_zoho_shapes_AnimationDetail_descriptor = (Descriptors.Descriptor) getDescriptor()
				.getMessageTypes().get(0);
		internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_com_zoho_shapes_AnimationDetail_descriptor,
				new String[]{"Delay", "Duration", "Repeat", "TextVariant",
						"Easing"});
		internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor = (Descriptors.Descriptor) internal_static_com_zoho_shapes_AnimationDetail_descriptor
				.getNestedTypes().get(0);
		internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor,
				new String[]{"Type", "Delay", "DelayVariant"});
		TextAnimationCategoryProtos.getDescriptor();
		AnimationRepeatProtos.getDescriptor();
		AnimationEasingProtos.getDescriptor();
	}
}

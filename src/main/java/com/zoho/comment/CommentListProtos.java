/*
 * Defines read-only protocol buffer message types for a comment list, for each comment entry in it
 * (CommentHandler) and for a list status, together with their builders and parsers. Bytes come in
 * through each type's static PARSER, whose private stream constructor reads tags into fields and
 * presence bits. Bytes go out through writeTo, which first calls getSerializedSize so that every
 * size is computed and cached. Builders keep mutable state with their own presence bits;
 * buildPartial copies that state into a new message, and build also rejects messages missing
 * required fields. The static block at the end builds the file descriptor from serialized data and
 * three dependency descriptors, then derives each message's descriptor and reflection table, which
 * getDescriptor and reflection read.
 */
package com.zoho.comment;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder that cannot be instantiated because its constructor is private. It owns the static
 * descriptor and field-accessor-table fields that the nested message types read through their
 * getDescriptor and internalGetFieldAccessorTable methods.
 */
public final class CommentListProtos {
  private CommentListProtos() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }


  /**
   * Read-side contract implemented by both CommentList and CommentList.Builder, so code can read
   * listId, comments, currentStatus, title and associatedText from either a finished message or
   * one still being built.
   */
  public interface CommentListOrBuilder extends MessageOrBuilder {

    /**
     * <code>required string listId = 1;</code>
     */
    public abstract boolean hasListId();

    /**
     * <code>required string listId = 1;</code>
     */
    public abstract String getListId();

    /**
     * <code>required string listId = 1;</code>
     */
    public abstract ByteString getListIdBytes();

    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public abstract java.util.List<CommentList.CommentHandler> getCommentsList();

    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public abstract CommentList.CommentHandler getComments(int index);

    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public abstract int getCommentsCount();

    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public abstract java.util.List<? extends CommentList.CommentHandlerOrBuilder>
    getCommentsOrBuilderList();

    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public abstract CommentList.CommentHandlerOrBuilder getCommentsOrBuilder(
        int index);

    /**
     * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
     */
    public abstract boolean hasCurrentStatus();

    /**
     * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
     */
    public abstract CommentList.ListStatus getCurrentStatus();

    /**
     * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
     */
    public abstract CommentList.ListStatusOrBuilder getCurrentStatusOrBuilder();

    /**
     * <code>optional string title = 4;</code>
     */
    public abstract boolean hasTitle();

    /**
     * <code>optional string title = 4;</code>
     */
    public abstract String getTitle();

    /**
     * <code>optional string title = 4;</code>
     */
    public abstract ByteString getTitleBytes();

    /**
     * <code>optional string associatedText = 5;</code>
     */
    public abstract boolean hasAssociatedText();

    /**
     * <code>optional string associatedText = 5;</code>
     */
    public abstract String getAssociatedText();

    /**
     * <code>optional string associatedText = 5;</code>
     */
    public abstract ByteString getAssociatedTextBytes();
  }

  /**
   * Protobuf type {@code com.zoho.comment.CommentList}
   */
  public static final class CommentList extends
      GeneratedMessage implements
      CommentListOrBuilder {
    /**
     * Used by Builder.buildPartial. The superclass receives the builder and the builder's unknown
     * fields are carried over here; buildPartial assigns the field values and presence bits right
     * after this returns.
     */
    private CommentList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to create the default instance in the static block at the end of CommentList.
     * Fields stay unset until initFields runs there, and the unknown-field set starts empty.
     */
    private CommentList(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message returned by getDefaultInstance. It is assigned once in the static
     * block, holds every initFields default and has no presence bits set. Builder.mergeFrom
     * compares against it by identity to skip an empty merge.
     */
    private static final CommentList defaultInstance;
    public static CommentList getDefaultInstance() {
      return defaultInstance;
    }

    public CommentList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds whatever the parser read under tags this class does not handle, so that writeTo and
     * getSerializedSize can emit those bytes again unchanged.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * <code>required string listId = 1;</code>
     */
    public static final int LISTID_FIELD_NUMBER = 1;
    /**
     * Backs every parseFrom and parseDelimitedFrom overload. parsePartialFrom only runs the stream
     * constructor and does not check required fields; the library's parseFrom variants add that
     * check after parsing.
     */
    public static Parser<CommentList> PARSER =
        new AbstractParser<CommentList>() {
          public CommentList parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new CommentList(input, extensionRegistry);
          }
        };

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag,
     * and sets a presence bit as each field arrives. A tag is the field number shifted left three
     * bits plus the wire type. So 10 is field 1 length-delimited (1<<3|2), and 18, 26, 34 and 42
     * are fields 2 to 5. A later string occurrence replaces an earlier one; comments entries are
     * appended.
     */
    private CommentList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Separate from the presence bits. Bit 0x2 here only records that comments_ was swapped for
      // a fresh ArrayList during this parse, so the finally block knows whether it has a list to
      // wrap.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags not matched by a case go into the unknown-field set. A false return means an
              // end-group tag was read, which ends this message.
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Stored as raw ByteString. getListId decodes it later and caches the String only
              // when the bytes are valid UTF-8.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              listId_ = bs;
              break;
            }
            case 18: {
              // The first comments entry allocates a mutable list in place of the shared empty
              // list from initFields. For example, three field-2 records cause one allocation and
              // three adds, in stream order.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                comments_ = new ArrayList<CommentList.CommentHandler>();
                mutable_bitField0_ |= 0x00000002;
              }
              comments_.add(input.readMessage(CommentHandler.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              // If currentStatus already appeared earlier in the stream, the new occurrence is
              // merged into the old one through a builder instead of replacing it. Fields set only
              // in the first occurrence survive.
              CommentList.ListStatus.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = currentStatus_.toBuilder();
              }
              currentStatus_ = input.readMessage(ListStatus.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(currentStatus_);
                currentStatus_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              title_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              associatedText_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that Builder.mergeFrom(CodedInputStream) can keep
        // the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rewrapped as protocol errors that carry the same partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. The comments list is frozen only if this parse allocated
        // one; otherwise the empty list from initFields stays. The collected unknown fields are
        // then sealed.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          comments_ = Collections.unmodifiableList(comments_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * CommentList is message type 0 of the file descriptor, which the outer class's static block
     * stores in this field.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return CommentListProtos.internal_static_com_zoho_comment_CommentList_descriptor;
    }

    /**
     * Reflection table used by the GeneratedMessage superclass. On first use,
     * ensureFieldAccessorsInitialized binds the accessor names listed in the static block to this
     * class and its Builder.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return CommentListProtos.internal_static_com_zoho_comment_CommentList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommentList.class, CommentList.Builder.class);
    }

    public Parser<CommentList> getParserForType() {
      return PARSER;
    }

    /**
     * Read-side contract shared by CommentHandler and its Builder. It covers id, state, the
     * complete and editing details and the reactions list.
     */
    public interface CommentHandlerOrBuilder extends MessageOrBuilder {

      /**
       * <code>required string id = 1;</code>
       */
      public abstract boolean hasId();

      /**
       * <code>required string id = 1;</code>
       */
      public abstract String getId();

      /**
       * <code>required string id = 1;</code>
       */
      public abstract ByteString getIdBytes();

      /**
       * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
       */
      public abstract boolean hasState();

      /**
       * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
       */
      public abstract CommentList.CommentHandler.CommentState getState();

      /**
       * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
       */
      public abstract boolean hasComplete();

      /**
       * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
       */
      public abstract CommentDetailProtos.CommentDetail getComplete();

      /**
       * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
       */
      public abstract CommentDetailProtos.CommentDetailOrBuilder getCompleteOrBuilder();

      /**
       * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
       */
      public abstract boolean hasEditing();

      /**
       * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
       */
      public abstract CommentDetailProtos.CommentDetail getEditing();

      /**
       * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
       */
      public abstract CommentDetailProtos.CommentDetailOrBuilder getEditingOrBuilder();

      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public abstract java.util.List<com.zoho.common.ReactionProtos.Reaction>
      getReactionsList();

      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public abstract com.zoho.common.ReactionProtos.Reaction getReactions(int index);

      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public abstract int getReactionsCount();

      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public abstract java.util.List<? extends com.zoho.common.ReactionProtos.ReactionOrBuilder>
      getReactionsOrBuilderList();

      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public abstract com.zoho.common.ReactionProtos.ReactionOrBuilder getReactionsOrBuilder(
          int index);
    }

    /**
     * Protobuf type {@code com.zoho.comment.CommentList.CommentHandler}
     */
    public static final class CommentHandler extends
        GeneratedMessage implements
        CommentHandlerOrBuilder {
      /**
       * Called from CommentHandler.Builder.buildPartial. The builder's unknown fields are taken
       * over here; buildPartial assigns field values and presence bits afterwards.
       */
      private CommentHandler(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }

      /**
       * Creates only the default instance; initFields is called on it in CommentHandler's static
       * block.
       */
      private CommentHandler(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      /**
       * Shared default returned by getDefaultInstance and compared by identity in
       * Builder.mergeFrom to skip merging an empty message.
       */
      private static final CommentHandler defaultInstance;
      public static CommentHandler getDefaultInstance() {
        return defaultInstance;
      }

      public CommentHandler getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }

      /**
       * <code>required string id = 1;</code>
       */
      public static final int ID_FIELD_NUMBER = 1;
      /**
       * Used by every CommentHandler parseFrom overload below and by CommentList's parsing
       * constructor for each comments entry (tag 18).
       */
      public static Parser<CommentHandler> PARSER =
          new AbstractParser<CommentHandler>() {
            public CommentHandler parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return new CommentHandler(input, extensionRegistry);
            }
          };

      /**
       * Tag 10 is id (field 1, length-delimited). Tag 16 is state (field 2 as a varint, 2<<3|0).
       * Tags 26 and 34 are the complete and editing detail messages, and tag 42 appends one
       * reaction. Parsing stops at tag 0 or when parseUnknownField returns false.
       */
      private CommentHandler(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x10 here only records that reactions_ was replaced by a mutable ArrayList during
        // this parse. It is not a presence bit.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags not handled by a case are stored as unknown fields; a false return marks an
                // end-group tag and ends the loop.
                if (!parseUnknownField(input, unknownFields,
                    extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000001;
                id_ = bs;
                break;
              }
              case 16: {
                int rawValue = input.readEnum();
                // valueOf returns null for numbers other than COMPLETE (0) and EDITING (1). A raw
                // 5, for example, is kept as unknown varint field 2, so writeTo emits it again.
                // hasState stays false and getState reports COMPLETE, so the message fails
                // isInitialized because state is required.
                CommentList.CommentHandler.CommentState value = CommentList.CommentHandler.CommentState.valueOf(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(2, rawValue);
                } else {
                  bitField0_ |= 0x00000002;
                  state_ = value;
                }
                break;
              }
              case 26: {
                // A second complete record in the same stream is merged field by field into the
                // first through a builder, instead of discarding the first.
                CommentDetailProtos.CommentDetail.Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                  subBuilder = complete_.toBuilder();
                }
                complete_ = input.readMessage(CommentDetailProtos.CommentDetail.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(complete_);
                  complete_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000004;
                break;
              }
              case 34: {
                // Same handling as complete: a repeated editing record is merged into the value
                // already read.
                CommentDetailProtos.CommentDetail.Builder subBuilder = null;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                  subBuilder = editing_.toBuilder();
                }
                editing_ = input.readMessage(CommentDetailProtos.CommentDetail.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(editing_);
                  editing_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000008;
                break;
              }
              case 42: {
                if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                  reactions_ = new ArrayList<com.zoho.common.ReactionProtos.Reaction>();
                  mutable_bitField0_ |= 0x00000010;
                }
                reactions_.add(input.readMessage(com.zoho.common.ReactionProtos.Reaction.PARSER, extensionRegistry));
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Carries the partial message so a builder-side merge can keep the fields parsed before
          // the error.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Freezes reactions only if this parse allocated a list; otherwise reactions_ stays the
          // empty list set by initFields.
          if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
            reactions_ = Collections.unmodifiableList(reactions_);
          }
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      /**
       * CommentHandler is nested type 0 inside CommentList's descriptor; the outer static block
       * derives and stores it.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_CommentHandler_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_CommentHandler_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommentHandler.class, CommentHandler.Builder.class);
      }

      public Parser<CommentHandler> getParserForType() {
        return PARSER;
      }

      /**
       * Protobuf enum {@code com.zoho.comment.CommentList.CommentHandler.CommentState}
       */
      public enum CommentState
          implements ProtocolMessageEnum {
        /**
         * <code>COMPLETE = 0;</code>
         */
        COMPLETE(0, 0),
        /**
         * <code>EDITING = 1;</code>
         */
        EDITING(1, 1),
        ;

        /**
         * <code>COMPLETE = 0;</code>
         */
        public static final int COMPLETE_VALUE = 0;
        /**
         * <code>EDITING = 1;</code>
         */
        public static final int EDITING_VALUE = 1;

        /**
         * Returns the number written on the wire by writeTo and computeEnumSize. It comes from
         * value, not from the descriptor position held in index.
         */
        public final int getNumber() {
          return value;
        }

        /**
         * Maps a wire number back to a constant and returns null instead of throwing for unknown
         * numbers. The parser relies on that null to route the number into unknown fields.
         */
        public static CommentState valueOf(int value) {
          switch (value) {
            case 0:
              return COMPLETE;
            case 1:
              return EDITING;
            default:
              return null;
          }
        }

        public static Internal.EnumLiteMap<CommentState>
        internalGetValueMap() {
          return internalValueMap;
        }

        /**
         * Lookup the protobuf runtime uses for this enum. It delegates to valueOf(int), so unknown
         * numbers also give null here.
         */
        private static Internal.EnumLiteMap<CommentState>
            internalValueMap =
            new Internal.EnumLiteMap<CommentState>() {
              public CommentState findValueByNumber(int number) {
                return CommentState.valueOf(number);
              }
            };

        /**
         * Looks up the value descriptor by index, the position among the enum's declared values,
         * not by wire number.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
          return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
          return getDescriptor();
        }

        /**
         * CommentState is the first enum declared in CommentHandler's descriptor, hence get(0).
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
          return CommentHandler.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Copy of values() made once, so valueOf(EnumValueDescriptor) does not allocate a new
         * array on each call.
         */
        private static final CommentState[] VALUES = values();

        /**
         * Rejects descriptors from another enum type, then picks the constant by descriptor
         * position. For example, the EDITING descriptor has index 1 and yields VALUES[1].
         */
        public static CommentState valueOf(
            Descriptors.EnumValueDescriptor desc) {
          if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
          }
          return VALUES[desc.getIndex()];
        }

        /**
         * index is the position in the enum descriptor and value is the wire number; both are 0
         * for COMPLETE and 1 for EDITING.
         */
        private final int index;
        private final int value;

        private CommentState(int index, int value) {
          this.index = index;
          this.value = value;
        }
      }

      /**
       * Presence bits of the built message: 0x1 id, 0x2 state, 0x4 complete, 0x8 editing.
       * Reactions have no bit; an empty list stands for absence.
       */
      private int bitField0_;
      public static final int STATE_FIELD_NUMBER = 2;
      /**
       * Holds either a String or a ByteString. The two getters below convert on demand and store
       * the converted form back here.
       */
      private Object id_;
      /**
       * <code>required string id = 1;</code>
       */
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string id = 1;</code>
       */
      public String getId() {
        // A cached String is returned directly. Otherwise the bytes are decoded, and id_ is
        // replaced with the String only when the bytes are valid UTF-8. Invalid bytes are
        // therefore decoded again on each call, while getIdBytes still returns them unchanged.
        Object ref = id_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            id_ = s;
          }
          return s;
        }
      }

      /**
       * <code>required string id = 1;</code>
       */
      public ByteString
          getIdBytes() {
        // Encodes a String to UTF-8 once and caches the ByteString in id_. writeTo and
        // getSerializedSize both call this, so the encoding happens once per message.
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * initFields sets this to COMPLETE, so getState returns COMPLETE even when hasState is
       * false.
       */
      private CommentState state_;
      /**
       * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
       */
      public boolean hasState() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
       */
      public CommentState getState() {
        return state_;
      }

      public static final int COMPLETE_FIELD_NUMBER = 3;
      /**
       * Set to the CommentDetail default instance by initFields, so an absent complete reads as an
       * empty detail rather than null; use hasComplete to test presence.
       */
      private CommentDetailProtos.CommentDetail complete_;
      /**
       * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
       */
      public boolean hasComplete() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
       */
      public CommentDetailProtos.CommentDetail getComplete() {
        return complete_;
      }
      /**
       * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
       */
      public CommentDetailProtos.CommentDetailOrBuilder getCompleteOrBuilder() {
        return complete_;
      }

      public static final int EDITING_FIELD_NUMBER = 4;
      /**
       * Same arrangement as complete_: the default CommentDetail until a value is parsed or built,
       * with presence tracked by bit 0x8.
       */
      private CommentDetailProtos.CommentDetail editing_;
      /**
       * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
       */
      public boolean hasEditing() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
       */
      public CommentDetailProtos.CommentDetail getEditing() {
        return editing_;
      }
      /**
       * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
       */
      public CommentDetailProtos.CommentDetailOrBuilder getEditingOrBuilder() {
        return editing_;
      }

      public static final int REACTIONS_FIELD_NUMBER = 5;
      /**
       * Starts as the shared empty list from initFields. The parser wraps any list it allocates,
       * and buildPartial wraps the builder's list before handing it over, so the getters return it
       * without copying.
       */
      private List<com.zoho.common.ReactionProtos.Reaction> reactions_;
      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public List<com.zoho.common.ReactionProtos.Reaction> getReactionsList() {
        return reactions_;
      }
      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public List<? extends com.zoho.common.ReactionProtos.ReactionOrBuilder>
          getReactionsOrBuilderList() {
        return reactions_;
      }
      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public int getReactionsCount() {
        return reactions_.size();
      }
      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public com.zoho.common.ReactionProtos.Reaction getReactions(int index) {
        return reactions_.get(index);
      }
      /**
       * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
       */
      public com.zoho.common.ReactionProtos.ReactionOrBuilder getReactionsOrBuilder(
          int index) {
        return reactions_.get(index);
      }

      /**
       * Sets defaults: empty strings, COMPLETE, empty CommentDetail instances and an empty list.
       * Called at the start of the parsing constructor and on the default instance; built messages
       * get their values from buildPartial instead.
       */
      private void initFields() {
        id_ = "";
        state_ = CommentState.COMPLETE;
        complete_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
        editing_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
        reactions_ = Collections.emptyList();
      }
      /**
       * Cache for isInitialized: -1 means not yet computed, 0 means known incomplete and 1 means
       * known complete.
       */
      private byte memoizedIsInitialized_CommentHandler = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized_CommentHandler;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // id and state are required. complete and editing are checked recursively only when
        // present, and reactions are not checked here.
        if (!hasId()) {
          memoizedIsInitialized_CommentHandler = 0;
          return false;
        }
        if (!hasState()) {
          memoizedIsInitialized_CommentHandler = 0;
          return false;
        }
        if (hasComplete()) {
          if (!getComplete().isInitialized()) {
            memoizedIsInitialized_CommentHandler = 0;
            return false;
          }
        }
        if (hasEditing()) {
          if (!getEditing().isInitialized()) {
            memoizedIsInitialized_CommentHandler = 0;
            return false;
          }
        }
        memoizedIsInitialized_CommentHandler = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Computes and caches this message's size, and through computeMessageSize each nested
        // size, before writeMessage writes the length prefixes. Fields go out in field-number
        // order, followed by unknown fields.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeEnum(2, state_.getNumber());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeMessage(3, complete_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeMessage(4, editing_);
        }
        for (int i = 0; i < reactions_.size(); i++) {
          output.writeMessage(5, reactions_.get(i));
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 means not computed; once set, the stored size is returned on later calls without
       * recomputation.
       */
      private int memoizedSerializedSize_CommentHandler = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize_CommentHandler;
        if (size != -1) return size;

        // Adds tag plus payload only for present fields. For example, id "ab" with state EDITING
        // gives 1 tag + 1 length + 2 bytes = 4 for field 1 and 1 tag + 1 value = 2 for field 2, so
        // 6 plus any unknown fields.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBytesSize(1, getIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeEnumSize(2, state_.getNumber());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeMessageSize(3, complete_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeMessageSize(4, editing_);
        }
        for (int i = 0; i < reactions_.size(); i++) {
          size += CodedOutputStream.computeMessageSize(5, reactions_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize_CommentHandler = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      /**
       * Java serialization is handed to the superclass, which supplies the replacement object
       * written in place of this instance.
       */
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Each parseFrom overload delegates to PARSER. The library's parseFrom throws
       * InvalidProtocolBufferException when id or state is missing after parsing;
       * Builder.mergeFrom accepts such partial data instead.
       */
      public static CommentHandler parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static CommentHandler parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static CommentHandler parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static CommentHandler parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static CommentHandler parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static CommentHandler parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix, then exactly that many bytes as one message, so several
       * messages can follow each other in one stream.
       */
      public static CommentHandler parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static CommentHandler parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static CommentHandler parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static CommentHandler parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Returns a fresh builder with all fields at defaults and no presence bits.
       */
      public static Builder newBuilder() {
        return Builder.create();
      }
      public Builder newBuilderForType() {
        return newBuilder();
      }
      /**
       * Copies the prototype's present fields, reactions and unknown fields into a new builder
       * through mergeFrom.
       */
      public static Builder newBuilder(CommentHandler prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() {
        return newBuilder(this);
      }

      /**
       * Creates a builder attached to a parent builder, so that changes made inside it are
       * reported to the parent through onChanged.
       */
      @Override
      protected Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code com.zoho.comment.CommentList.CommentHandler}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
          implements CommentHandlerOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
          return CommentListProtos.internal_static_com_zoho_comment_CommentList_CommentHandler_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
          return CommentListProtos.internal_static_com_zoho_comment_CommentList_CommentHandler_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  CommentHandler.class, Builder.class);
        }

        // Construct using com.zoho.comment.CommentListProtos.CommentList.CommentHandler.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          // When the library's alwaysUseFieldBuilders flag is set, the nested field builders are
          // created up front; otherwise each is created lazily by the first call that needs it.
          if (GeneratedMessage.alwaysUseFieldBuilders) {
            getCompleteFieldBuilder();
            getEditingFieldBuilder();
            getReactionsFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets every field and clears its presence bit. Nested fields are reset through their
         * field builder when one exists, because the builder then owns the value and the plain
         * field is null.
         */
        public Builder clear() {
          super.clear();
          id_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          state_ = CommentState.COMPLETE;
          bitField0_ = (bitField0_ & ~0x00000002);
          // The presence bit is cleared after either branch, so a cleared complete reads as absent
          // whether or not a field builder was in use.
          if (completeBuilder_ == null) {
            complete_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
          } else {
            completeBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000004);
          if (editingBuilder_ == null) {
            editing_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
          } else {
            editingBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000008);
          if (reactionsBuilder_ == null) {
            reactions_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            reactionsBuilder_.clear();
          }
          return this;
        }

        /**
         * Copies through buildPartial and a merge, so the clone shares no mutable list or field
         * builder with this builder. buildPartial also freezes this builder's own reactions list,
         * so this builder copies the list before its next edit.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
          return CommentListProtos.internal_static_com_zoho_comment_CommentList_CommentHandler_descriptor;
        }

        public CommentHandler getDefaultInstanceForType() {
          return CommentHandler.getDefaultInstance();
        }

        /**
         * Like buildPartial, but throws UninitializedMessageException when id or state is missing
         * or a present detail reports itself incomplete.
         */
        public CommentHandler build() {
          CommentHandler result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies presence bits and values into a new message. Builder and message use the same
         * bits 0x1 to 0x8 for this type, so they are copied straight across. Bit 0x10 only marks
         * list mutability and is not copied.
         */
        public CommentHandler buildPartial() {
          CommentHandler result = new CommentHandler(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.id_ = id_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.state_ = state_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          // A field builder, when present, owns the value and is built here; otherwise the plain
          // field is passed through as is.
          if (completeBuilder_ == null) {
            result.complete_ = complete_;
          } else {
            result.complete_ = completeBuilder_.build();
          }
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          if (editingBuilder_ == null) {
            result.editing_ = editing_;
          } else {
            result.editing_ = editingBuilder_.build();
          }
          // Freezes the list and clears the mutability bit before handing it to the message. A
          // later edit on this builder then copies the list instead of changing the built
          // message's reactions.
          if (reactionsBuilder_ == null) {
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              reactions_ = Collections.unmodifiableList(reactions_);
              bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.reactions_ = reactions_;
          } else {
            result.reactions_ = reactionsBuilder_.build();
          }
          result.bitField0_ = to_bitField0_;
          // Lets the library mark this builder clean, so that the next change reports to a parent
          // builder again.
          onBuilt();
          return result;
        }

        /**
         * A CommentHandler goes to the typed merge; any other Message goes to the superclass's
         * descriptor-based merge.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof CommentHandler) {
            return mergeFrom((CommentHandler)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(CommentHandler other) {
          // Present scalar fields overwrite, present details merge recursively, reactions are
          // appended and unknown fields are merged. The identity check skips all of this for the
          // empty default.
          if (other == CommentHandler.getDefaultInstance()) return this;
          if (other.hasId()) {
            bitField0_ |= 0x00000001;
            // Copies the raw String-or-ByteString reference directly, so no UTF-8 decode or encode
            // happens here.
            id_ = other.id_;
            onChanged();
          }
          if (other.hasState()) {
            setState(other.getState());
          }
          if (other.hasComplete()) {
            mergeComplete(other.getComplete());
          }
          if (other.hasEditing()) {
            mergeEditing(other.getEditing());
          }
          // An empty builder list adopts the other message's frozen list and clears bit 0x10, so
          // the list is copied only on a later edit. For example, merging messages with 2 and then
          // 3 reactions adopts the 2, then copies them once and appends the 3, giving 5.
          if (reactionsBuilder_ == null) {
            if (!other.reactions_.isEmpty()) {
              if (reactions_.isEmpty()) {
                reactions_ = other.reactions_;
                bitField0_ = (bitField0_ & ~0x00000010);
              } else {
                ensureReactionsIsMutable();
                reactions_.addAll(other.reactions_);
              }
              onChanged();
            }
          } else {
            // With a field builder active and still empty, it is disposed and the other list is
            // adopted as in the plain path; a new field builder is created only if the library
            // flag requires one. A non-empty field builder has the messages appended instead.
            if (!other.reactions_.isEmpty()) {
              if (reactionsBuilder_.isEmpty()) {
                reactionsBuilder_.dispose();
                reactionsBuilder_ = null;
                reactions_ = other.reactions_;
                bitField0_ = (bitField0_ & ~0x00000010);
                reactionsBuilder_ =
                    GeneratedMessage.alwaysUseFieldBuilders ?
                        getReactionsFieldBuilder() : null;
              } else {
                reactionsBuilder_.addAllMessages(other.reactions_);
              }
            }
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Applies the same required-field rules as the message's isInitialized, but recomputes on
         * each call because the builder can still change.
         */
        public final boolean isInitialized() {
          if (!hasId()) {
            
            return false;
          }
          if (!hasState()) {
            
            return false;
          }
          if (hasComplete()) {
            if (!getComplete().isInitialized()) {
              
              return false;
            }
          }
          if (hasEditing()) {
            if (!getEditing().isInitialized()) {
              
              return false;
            }
          }
          return true;
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // Parses a whole message and merges it in. If parsing fails, the finally block still
          // merges the partial message taken from the exception before the exception propagates,
          // so fields read before the error stay in this builder.
          CommentHandler parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CommentHandler) e.getUnfinishedMessage();
            throw e;
          } finally {
            // parsedMessage stays null only if the exception carried no partial message, in which
            // case nothing is merged.
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Builder bits: 0x1 id, 0x2 state, 0x4 complete, 0x8 editing. 0x10 means reactions_ is a
         * private ArrayList that this builder may change in place.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString, like the message's field. It starts as an empty String
         * with the presence bit clear.
         */
        private Object id_ = "";
        /**
         * <code>required string id = 1;</code>
         */
        public boolean hasId() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string id = 1;</code>
         */
        public String getId() {
          // Decodes bytes on demand and caches the String only for valid UTF-8, as the message
          // getter does.
          Object ref = id_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              id_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        /**
         * <code>required string id = 1;</code>
         */
        public ByteString
            getIdBytes() {
          Object ref = id_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            id_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * <code>required string id = 1;</code>
         */
        public Builder setId(
            String value) {
          // null is rejected; clearId is the way to unset the field.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          id_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>required string id = 1;</code>
         */
        public Builder clearId() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // Resets to the default instance's id, which is the empty string from initFields, and
          // clears presence.
          id_ = getDefaultInstance().getId();
          onChanged();
          return this;
        }

        /**
         * <code>required string id = 1;</code>
         */
        public Builder setIdBytes(
            ByteString value) {
          // Stores the bytes as given without a UTF-8 check. getId decodes them later and caches a
          // String only if they prove valid.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          id_ = value;
          onChanged();
          return this;
        }

        private CommentState state_ = CommentState.COMPLETE;
        /**
         * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
         */
        public boolean hasState() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
         */
        public CommentState getState() {
          return state_;
        }
        /**
         * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
         */
        public Builder setState(CommentState value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          state_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required .com.zoho.comment.CommentList.CommentHandler.CommentState state = 2;</code>
         */
        public Builder clearState() {
          // Clearing restores COMPLETE as the value but leaves hasState false, so build fails
          // until setState is called again.
          bitField0_ = (bitField0_ & ~0x00000002);
          state_ = CommentState.COMPLETE;
          onChanged();
          return this;
        }

        /**
         * At most one of complete_ and completeBuilder_ holds the value. complete_ is used until
         * getCompleteFieldBuilder runs; after that complete_ is null and every accessor goes
         * through the field builder.
         */
        private CommentDetailProtos.CommentDetail complete_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
        private SingleFieldBuilder<
            CommentDetailProtos.CommentDetail, CommentDetailProtos.CommentDetail.Builder, CommentDetailProtos.CommentDetailOrBuilder> completeBuilder_;
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public boolean hasComplete() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public CommentDetailProtos.CommentDetail getComplete() {
          if (completeBuilder_ == null) {
            return complete_;
          } else {
            return completeBuilder_.getMessage();
          }
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public Builder setComplete(CommentDetailProtos.CommentDetail value) {
          // null is rejected only on the plain path; with a field builder active the value goes
          // straight to setMessage. The presence bit is set in both paths.
          if (completeBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            complete_ = value;
            onChanged();
          } else {
            completeBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000004;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public Builder setComplete(
            CommentDetailProtos.CommentDetail.Builder builderForValue) {
          // Builds builderForValue immediately, so later edits to that builder do not reach this
          // field.
          if (completeBuilder_ == null) {
            complete_ = builderForValue.build();
            onChanged();
          } else {
            completeBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000004;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public Builder mergeComplete(CommentDetailProtos.CommentDetail value) {
          if (completeBuilder_ == null) {
            // Merges into the current value only when it is present and not the shared default
            // instance; otherwise the incoming message is stored as is. The presence bit is set in
            // both paths.
            if (((bitField0_ & 0x00000004) == 0x00000004) &&
                complete_ != CommentDetailProtos.CommentDetail.getDefaultInstance()) {
              complete_ =
                  CommentDetailProtos.CommentDetail.newBuilder(complete_).mergeFrom(value).buildPartial();
            } else {
              complete_ = value;
            }
            onChanged();
          } else {
            completeBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000004;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public Builder clearComplete() {
          // Resets to the empty CommentDetail and clears presence. An active field builder is
          // cleared rather than removed.
          if (completeBuilder_ == null) {
            complete_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
            onChanged();
          } else {
            completeBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public CommentDetailProtos.CommentDetail.Builder getCompleteBuilder() {
          // Marks the field present before returning the builder, so even an untouched returned
          // builder makes hasComplete true and the built message writes an empty detail.
          bitField0_ |= 0x00000004;
          onChanged();
          return getCompleteFieldBuilder().getBuilder();
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        public CommentDetailProtos.CommentDetailOrBuilder getCompleteOrBuilder() {
          if (completeBuilder_ != null) {
            return completeBuilder_.getMessageOrBuilder();
          } else {
            return complete_;
          }
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail complete = 3;</code>
         */
        private SingleFieldBuilder<
            CommentDetailProtos.CommentDetail, CommentDetailProtos.CommentDetail.Builder, CommentDetailProtos.CommentDetailOrBuilder>
            getCompleteFieldBuilder() {
          // Creates the field builder once, seeded with the current value, and nulls complete_ to
          // hand ownership over. getParentForChildren lets edits inside the nested builder mark
          // this builder as changed.
          if (completeBuilder_ == null) {
            completeBuilder_ = new SingleFieldBuilder<
                CommentDetailProtos.CommentDetail, CommentDetailProtos.CommentDetail.Builder, CommentDetailProtos.CommentDetailOrBuilder>(
                getComplete(),
                getParentForChildren(),
                isClean());
            complete_ = null;
          }
          return completeBuilder_;
        }

        /**
         * Mirrors the complete field: the same two-holder scheme, with presence bit 0x8 in both
         * builder and message.
         */
        private CommentDetailProtos.CommentDetail editing_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
        private SingleFieldBuilder<
            CommentDetailProtos.CommentDetail, CommentDetailProtos.CommentDetail.Builder, CommentDetailProtos.CommentDetailOrBuilder> editingBuilder_;
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public boolean hasEditing() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public CommentDetailProtos.CommentDetail getEditing() {
          if (editingBuilder_ == null) {
            return editing_;
          } else {
            return editingBuilder_.getMessage();
          }
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public Builder setEditing(CommentDetailProtos.CommentDetail value) {
          if (editingBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            editing_ = value;
            onChanged();
          } else {
            editingBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000008;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public Builder setEditing(
            CommentDetailProtos.CommentDetail.Builder builderForValue) {
          if (editingBuilder_ == null) {
            editing_ = builderForValue.build();
            onChanged();
          } else {
            editingBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000008;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public Builder mergeEditing(CommentDetailProtos.CommentDetail value) {
          // Same rule as mergeComplete: merge into a present, non-default value, otherwise store
          // the incoming value directly.
          if (editingBuilder_ == null) {
            if (((bitField0_ & 0x00000008) == 0x00000008) &&
                editing_ != CommentDetailProtos.CommentDetail.getDefaultInstance()) {
              editing_ =
                  CommentDetailProtos.CommentDetail.newBuilder(editing_).mergeFrom(value).buildPartial();
            } else {
              editing_ = value;
            }
            onChanged();
          } else {
            editingBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000008;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public Builder clearEditing() {
          if (editingBuilder_ == null) {
            editing_ = CommentDetailProtos.CommentDetail.getDefaultInstance();
            onChanged();
          } else {
            editingBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000008);
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public CommentDetailProtos.CommentDetail.Builder getEditingBuilder() {
          // As with getCompleteBuilder, calling this sets presence even if nothing is edited
          // afterwards.
          bitField0_ |= 0x00000008;
          onChanged();
          return getEditingFieldBuilder().getBuilder();
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        public CommentDetailProtos.CommentDetailOrBuilder getEditingOrBuilder() {
          if (editingBuilder_ != null) {
            return editingBuilder_.getMessageOrBuilder();
          } else {
            return editing_;
          }
        }
        /**
         * <code>optional .com.zoho.comment.CommentDetail editing = 4;</code>
         */
        private SingleFieldBuilder<
            CommentDetailProtos.CommentDetail, CommentDetailProtos.CommentDetail.Builder, CommentDetailProtos.CommentDetailOrBuilder>
            getEditingFieldBuilder() {
          if (editingBuilder_ == null) {
            editingBuilder_ = new SingleFieldBuilder<
                CommentDetailProtos.CommentDetail, CommentDetailProtos.CommentDetail.Builder, CommentDetailProtos.CommentDetailOrBuilder>(
                getEditing(),
                getParentForChildren(),
                isClean());
            editing_ = null;
          }
          return editingBuilder_;
        }

        /**
         * Starts as the shared empty list. ensureReactionsIsMutable copies it before the first
         * in-place change, and getReactionsFieldBuilder takes it over and sets it to null.
         */
        private List<com.zoho.common.ReactionProtos.Reaction> reactions_ =
            Collections.emptyList();
        /**
         * Copy-on-write. Bit 0x10 means reactions_ is already a private ArrayList. Otherwise the
         * current contents are copied first, for example a list adopted from another message in
         * mergeFrom, so that list is never changed.
         */
        private void ensureReactionsIsMutable() {
          if (!((bitField0_ & 0x00000010) == 0x00000010)) {
            reactions_ = new ArrayList<com.zoho.common.ReactionProtos.Reaction>(reactions_);
            bitField0_ |= 0x00000010;
          }
        }

        private RepeatedFieldBuilder<
            com.zoho.common.ReactionProtos.Reaction, com.zoho.common.ReactionProtos.Reaction.Builder, com.zoho.common.ReactionProtos.ReactionOrBuilder> reactionsBuilder_;

        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public List<com.zoho.common.ReactionProtos.Reaction> getReactionsList() {
          // Wraps the current list in a read-only view, so callers cannot change the builder
          // through the returned list.
          if (reactionsBuilder_ == null) {
            return Collections.unmodifiableList(reactions_);
          } else {
            return reactionsBuilder_.getMessageList();
          }
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public int getReactionsCount() {
          if (reactionsBuilder_ == null) {
            return reactions_.size();
          } else {
            return reactionsBuilder_.getCount();
          }
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public com.zoho.common.ReactionProtos.Reaction getReactions(int index) {
          if (reactionsBuilder_ == null) {
            return reactions_.get(index);
          } else {
            return reactionsBuilder_.getMessage(index);
          }
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder setReactions(
            int index, com.zoho.common.ReactionProtos.Reaction value) {
          // The index must already exist; ArrayList.set throws for an out-of-range index after
          // ensureReactionsIsMutable has made the list private.
          if (reactionsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureReactionsIsMutable();
            reactions_.set(index, value);
            onChanged();
          } else {
            reactionsBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder setReactions(
            int index, com.zoho.common.ReactionProtos.Reaction.Builder builderForValue) {
          if (reactionsBuilder_ == null) {
            ensureReactionsIsMutable();
            reactions_.set(index, builderForValue.build());
            onChanged();
          } else {
            reactionsBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder addReactions(com.zoho.common.ReactionProtos.Reaction value) {
          if (reactionsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureReactionsIsMutable();
            reactions_.add(value);
            onChanged();
          } else {
            reactionsBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder addReactions(
            int index, com.zoho.common.ReactionProtos.Reaction value) {
          if (reactionsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureReactionsIsMutable();
            reactions_.add(index, value);
            onChanged();
          } else {
            reactionsBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder addReactions(
            com.zoho.common.ReactionProtos.Reaction.Builder builderForValue) {
          if (reactionsBuilder_ == null) {
            ensureReactionsIsMutable();
            reactions_.add(builderForValue.build());
            onChanged();
          } else {
            reactionsBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder addReactions(
            int index, com.zoho.common.ReactionProtos.Reaction.Builder builderForValue) {
          if (reactionsBuilder_ == null) {
            ensureReactionsIsMutable();
            reactions_.add(index, builderForValue.build());
            onChanged();
          } else {
            reactionsBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder addAllReactions(
            Iterable<? extends com.zoho.common.ReactionProtos.Reaction> values) {
          // Makes the list private first, then copies values in through the library helper; with a
          // field builder active, the builder appends them instead.
          if (reactionsBuilder_ == null) {
            ensureReactionsIsMutable();
            AbstractMessageLite.Builder.addAll(
                values, reactions_);
            onChanged();
          } else {
            reactionsBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder clearReactions() {
          // Returns to the shared empty list and clears the mutability bit, so the next add
          // allocates a fresh list.
          if (reactionsBuilder_ == null) {
            reactions_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
          } else {
            reactionsBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public Builder removeReactions(int index) {
          // Makes the list private before removing, so a list shared with a built message or
          // another message is not changed.
          if (reactionsBuilder_ == null) {
            ensureReactionsIsMutable();
            reactions_.remove(index);
            onChanged();
          } else {
            reactionsBuilder_.remove(index);
          }
          return this;
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public com.zoho.common.ReactionProtos.Reaction.Builder getReactionsBuilder(
            int index) {
          // Like every method below that hands out a nested builder, this switches the field to
          // builder mode for good, so edits through the returned builder land in this builder's
          // reactions.
          return getReactionsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public com.zoho.common.ReactionProtos.ReactionOrBuilder getReactionsOrBuilder(
            int index) {
          if (reactionsBuilder_ == null) {
            return reactions_.get(index);
          } else {
            return reactionsBuilder_.getMessageOrBuilder(index);
          }
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public List<? extends com.zoho.common.ReactionProtos.ReactionOrBuilder>
             getReactionsOrBuilderList() {
          if (reactionsBuilder_ != null) {
            return reactionsBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(reactions_);
          }
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public com.zoho.common.ReactionProtos.Reaction.Builder addReactionsBuilder() {
          // Appends an empty Reaction and returns its builder for filling in.
          return getReactionsFieldBuilder().addBuilder(
              com.zoho.common.ReactionProtos.Reaction.getDefaultInstance());
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public com.zoho.common.ReactionProtos.Reaction.Builder addReactionsBuilder(
            int index) {
          return getReactionsFieldBuilder().addBuilder(
              index, com.zoho.common.ReactionProtos.Reaction.getDefaultInstance());
        }
        /**
         * <code>repeated .com.zoho.common.Reaction reactions = 5;</code>
         */
        public List<com.zoho.common.ReactionProtos.Reaction.Builder>
             getReactionsBuilderList() {
          return getReactionsFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilder<
            com.zoho.common.ReactionProtos.Reaction, com.zoho.common.ReactionProtos.Reaction.Builder, com.zoho.common.ReactionProtos.ReactionOrBuilder>
            getReactionsFieldBuilder() {
          // Creates the RepeatedFieldBuilder once. It passes bit 0x10 so the field builder knows
          // whether the list is private and may be reused, then nulls reactions_. From then on
          // every reactions method takes its field-builder branch.
          if (reactionsBuilder_ == null) {
            reactionsBuilder_ = new RepeatedFieldBuilder<
                com.zoho.common.ReactionProtos.Reaction, com.zoho.common.ReactionProtos.Reaction.Builder, com.zoho.common.ReactionProtos.ReactionOrBuilder>(
                reactions_,
                ((bitField0_ & 0x00000010) == 0x00000010),
                getParentForChildren(),
                isClean());
            reactions_ = null;
          }
          return reactionsBuilder_;
        }
      }

      static {
        // Creates the shared default without field setup in the constructor, then applies
        // initFields. This runs when CommentHandler is loaded, before getDefaultInstance can hand
        // the default out.
        defaultInstance = new CommentHandler(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-side contract for ListStatus and its Builder: an optional state and the optional by
     * field.
     */
    public interface ListStatusOrBuilder extends MessageOrBuilder {

      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
       */
      public abstract boolean hasState();

      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
       */
      public abstract CommentList.ListStatus.ListState getState();

      /**
       * <code>optional .com.zoho.comment.CommentData by = 3;</code>
       */
      public abstract boolean hasBy();

      /**
       * <code>optional .com.zoho.comment.CommentData by = 3;</code>
       */
      public abstract CommentDataProtos.CommentData getBy();

      /**
       * <code>optional .com.zoho.comment.CommentData by = 3;</code>
       */
      public abstract CommentDataProtos.CommentDataOrBuilder getByOrBuilder();
    }

    /**
     * Protobuf type {@code com.zoho.comment.CommentList.ListStatus}
     */
    public static final class ListStatus extends
        GeneratedMessage implements
        ListStatusOrBuilder {
      private ListStatus(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }

      private ListStatus(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      private static final ListStatus defaultInstance;
      public static ListStatus getDefaultInstance() {
        return defaultInstance;
      }

      public ListStatus getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }

      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
       */
      public static final int STATE_FIELD_NUMBER = 1;
      /**
       * Used by the ListStatus parseFrom overloads and by CommentList's parsing constructor for
       * tag 26 (currentStatus).
       */
      public static Parser<ListStatus> PARSER =
          new AbstractParser<ListStatus>() {
            public ListStatus parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return new ListStatus(input, extensionRegistry);
            }
          };

      /**
       * Only two tags are handled: 8 is state (field 1 as a varint, 1<<3|0) and 26 is by (field 3,
       * length-delimited, 3<<3|2). With no repeated field, no list mutability tracking is needed.
       */
      private ListStatus(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields,
                    extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                int rawValue = input.readEnum();
                // An unknown enum number is kept as unknown varint field 1 and leaves hasState
                // false, so getState keeps the OPENED default.
                ListState value = ListState.valueOf(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(1, rawValue);
                } else {
                  bitField0_ |= 0x00000001;
                  state_ = value;
                }
                break;
              }
              case 26: {
                // A repeated by record is merged into the one already read, not substituted for
                // it.
                CommentDataProtos.CommentData.Builder subBuilder = null;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                  subBuilder = by_.toBuilder();
                }
                by_ = input.readMessage(CommentDataProtos.CommentData.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(by_);
                  by_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000002;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Seals the unknown fields whether parsing finished or threw.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_ListStatus_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_ListStatus_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ListStatus.class, ListStatus.Builder.class);
      }

      public Parser<ListStatus> getParserForType() {
        return PARSER;
      }

      /**
       * Protobuf enum {@code com.zoho.comment.CommentList.ListStatus.ListState}
       */
      public enum ListState
          implements ProtocolMessageEnum {
        /**
         * <code>OPENED = 0;</code>
         */
        OPENED(0, 0),
        /**
         * <code>RESOLVED = 1;</code>
         */
        RESOLVED(1, 1),
        ;

        /**
         * <code>OPENED = 0;</code>
         */
        public static final int OPENED_VALUE = 0;
        /**
         * <code>RESOLVED = 1;</code>
         */
        public static final int RESOLVED_VALUE = 1;

        public final int getNumber() {
          return value;
        }

        /**
         * Returns null for any number other than 0 and 1, which the parser turns into an unknown
         * field.
         */
        public static ListState valueOf(int value) {
          switch (value) {
            case 0:
              return OPENED;
            case 1:
              return RESOLVED;
            default:
              return null;
          }
        }

        public static Internal.EnumLiteMap<ListState>
        internalGetValueMap() {
          return internalValueMap;
        }

        private static Internal.EnumLiteMap<ListState>
            internalValueMap =
            new Internal.EnumLiteMap<ListState>() {
              public ListState findValueByNumber(int number) {
                return ListState.valueOf(number);
              }
            };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
          return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
          return getDescriptor();
        }

        /**
         * ListState is the first enum declared in ListStatus's descriptor, hence get(0).
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
          return ListStatus.getDescriptor().getEnumTypes().get(0);
        }

        private static final ListState[] VALUES = values();

        public static ListState valueOf(
            Descriptors.EnumValueDescriptor desc) {
          if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
          }
          return VALUES[desc.getIndex()];
        }

        private final int index;
        private final int value;

        private ListState(int index, int value) {
          this.index = index;
          this.value = value;
        }
      }

      /**
       * Message presence bits: 0x1 state, 0x2 by. The builder uses the same layout.
       */
      private int bitField0_;
      private ListState state_;
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
       */
      public boolean hasState() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
       */
      public ListState getState() {
        return state_;
      }

      public static final int BY_FIELD_NUMBER = 3;
      private CommentDataProtos.CommentData by_;
      /**
       * <code>optional .com.zoho.comment.CommentData by = 3;</code>
       */
      public boolean hasBy() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .com.zoho.comment.CommentData by = 3;</code>
       */
      public CommentDataProtos.CommentData getBy() {
        return by_;
      }
      /**
       * <code>optional .com.zoho.comment.CommentData by = 3;</code>
       */
      public CommentDataProtos.CommentDataOrBuilder getByOrBuilder() {
        return by_;
      }

      /**
       * state defaults to OPENED and by to an empty CommentData, so both getters return defaults
       * rather than null when the fields are absent.
       */
      private void initFields() {
        state_ = ListState.OPENED;
        by_ = CommentDataProtos.CommentData.getDefaultInstance();
      }
      private byte memoizedIsInitialized_ListStatus = -1;
      /**
       * ListStatus has no required fields of its own. It counts as incomplete only when a present
       * by message reports itself incomplete; the result is cached in the byte field above.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized_ListStatus;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (hasBy()) {
          if (!getBy().isInitialized()) {
            memoizedIsInitialized_ListStatus = 0;
            return false;
          }
        }
        memoizedIsInitialized_ListStatus = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Caches the sizes first, then writes field 1, field 3 and the unknown fields in that
        // order.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeEnum(1, state_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeMessage(3, by_);
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize_ListStatus = -1;
      /**
       * Only present fields count. For example, state RESOLVED alone is 1 tag byte plus 1 value
       * byte, so 2 in total.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize_ListStatus;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeEnumSize(1, state_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeMessageSize(3, by_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize_ListStatus = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }

      public static ListStatus parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ListStatus parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ListStatus parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ListStatus parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ListStatus parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static ListStatus parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static ListStatus parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static ListStatus parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static ListStatus parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static ListStatus parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return Builder.create();
      }
      public Builder newBuilderForType() {
        return newBuilder();
      }
      /**
       * Copies the prototype's present state, by and unknown fields into a new builder.
       */
      public static Builder newBuilder(ListStatus prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() {
        return newBuilder(this);
      }

      @Override
      protected Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code com.zoho.comment.CommentList.ListStatus}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
          implements ListStatusOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
          return CommentListProtos.internal_static_com_zoho_comment_CommentList_ListStatus_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
          return CommentListProtos.internal_static_com_zoho_comment_CommentList_ListStatus_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  ListStatus.class, Builder.class);
        }

        // Construct using com.zoho.comment.CommentListProtos.CommentList.ListStatus.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
            getByFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets state to OPENED and by to empty and clears both presence bits. An active by field
         * builder is cleared rather than removed.
         */
        public Builder clear() {
          super.clear();
          state_ = ListState.OPENED;
          bitField0_ = (bitField0_ & ~0x00000001);
          if (byBuilder_ == null) {
            by_ = CommentDataProtos.CommentData.getDefaultInstance();
          } else {
            byBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
          return CommentListProtos.internal_static_com_zoho_comment_CommentList_ListStatus_descriptor;
        }

        public ListStatus getDefaultInstanceForType() {
          return ListStatus.getDefaultInstance();
        }

        public ListStatus build() {
          ListStatus result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Bits copy straight across because builder and message share the 0x1 state and 0x2 by
         * layout; an active by field builder is built to supply the value.
         */
        public ListStatus buildPartial() {
          ListStatus result = new ListStatus(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.state_ = state_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          if (byBuilder_ == null) {
            result.by_ = by_;
          } else {
            result.by_ = byBuilder_.build();
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof ListStatus) {
            return mergeFrom((ListStatus)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * A present state overwrites; a present by merges recursively through mergeBy; unknown
         * fields are merged.
         */
        public Builder mergeFrom(ListStatus other) {
          if (other == ListStatus.getDefaultInstance()) return this;
          if (other.hasState()) {
            setState(other.getState());
          }
          if (other.hasBy()) {
            mergeBy(other.getBy());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Recomputed on each call; only a present but incomplete by makes it false.
         */
        public final boolean isInitialized() {
          if (hasBy()) {
            if (!getBy().isInitialized()) {
              
              return false;
            }
          }
          return true;
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // As in the other builders, a failed parse still merges the partial message before the
          // exception propagates.
          ListStatus parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ListStatus) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

        /**
         * OPENED is the value until setState is called, even though hasState reports false.
         */
        private ListState state_ = ListState.OPENED;
        /**
         * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
         */
        public boolean hasState() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
         */
        public ListState getState() {
          return state_;
        }
        /**
         * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
         */
        public Builder setState(ListState value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          state_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentList.ListStatus.ListState state = 1;</code>
         */
        public Builder clearState() {
          bitField0_ = (bitField0_ & ~0x00000001);
          state_ = ListState.OPENED;
          onChanged();
          return this;
        }

        /**
         * Same two-holder scheme as the detail fields: by_ holds the value until getByFieldBuilder
         * runs, then byBuilder_ owns it and by_ is null.
         */
        private CommentDataProtos.CommentData by_ = CommentDataProtos.CommentData.getDefaultInstance();
        private SingleFieldBuilder<
            CommentDataProtos.CommentData, CommentDataProtos.CommentData.Builder, CommentDataProtos.CommentDataOrBuilder> byBuilder_;
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public boolean hasBy() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public CommentDataProtos.CommentData getBy() {
          if (byBuilder_ == null) {
            return by_;
          } else {
            return byBuilder_.getMessage();
          }
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public Builder setBy(CommentDataProtos.CommentData value) {
          // null is rejected on the plain path; presence bit 0x2 is set in both paths.
          if (byBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            by_ = value;
            onChanged();
          } else {
            byBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public Builder setBy(
            CommentDataProtos.CommentData.Builder builderForValue) {
          if (byBuilder_ == null) {
            by_ = builderForValue.build();
            onChanged();
          } else {
            byBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public Builder mergeBy(CommentDataProtos.CommentData value) {
          // Merges into a present, non-default by; otherwise the incoming value is stored
          // directly.
          if (byBuilder_ == null) {
            if (((bitField0_ & 0x00000002) == 0x00000002) &&
                by_ != CommentDataProtos.CommentData.getDefaultInstance()) {
              by_ =
                  CommentDataProtos.CommentData.newBuilder(by_).mergeFrom(value).buildPartial();
            } else {
              by_ = value;
            }
            onChanged();
          } else {
            byBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public Builder clearBy() {
          if (byBuilder_ == null) {
            by_ = CommentDataProtos.CommentData.getDefaultInstance();
            onChanged();
          } else {
            byBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public CommentDataProtos.CommentData.Builder getByBuilder() {
          // Sets presence before returning the nested builder, so calling it alone makes hasBy
          // true.
          bitField0_ |= 0x00000002;
          onChanged();
          return getByFieldBuilder().getBuilder();
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        public CommentDataProtos.CommentDataOrBuilder getByOrBuilder() {
          if (byBuilder_ != null) {
            return byBuilder_.getMessageOrBuilder();
          } else {
            return by_;
          }
        }
        /**
         * <code>optional .com.zoho.comment.CommentData by = 3;</code>
         */
        private SingleFieldBuilder<
            CommentDataProtos.CommentData, CommentDataProtos.CommentData.Builder, CommentDataProtos.CommentDataOrBuilder>
            getByFieldBuilder() {
          // Creates the field builder once from the current value and nulls by_ to hand over
          // ownership.
          if (byBuilder_ == null) {
            byBuilder_ = new SingleFieldBuilder<
                CommentDataProtos.CommentData, CommentDataProtos.CommentData.Builder, CommentDataProtos.CommentDataOrBuilder>(
                getBy(),
                getParentForChildren(),
                isClean());
            by_ = null;
          }
          return byBuilder_;
        }
      }

      static {
        // Builds ListStatus's shared default instance with initFields defaults when the class
        // loads.
        defaultInstance = new ListStatus(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Message presence bits: 0x1 listId, 0x2 currentStatus, 0x4 title, 0x8 associatedText. The
     * Builder's layout differs because it puts comment-list mutability at 0x2; buildPartial
     * translates between the two.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString and converts lazily, as CommentHandler's id_ does.
     */
    private Object listId_;
    /**
     * <code>required string listId = 1;</code>
     */
    public boolean hasListId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string listId = 1;</code>
     */
    public String getListId() {
      // A cached String is returned directly. Otherwise the bytes are decoded and cached only if
      // valid UTF-8.
      Object ref = listId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          listId_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string listId = 1;</code>
     */
    public ByteString
        getListIdBytes() {
      // Encodes once and caches the bytes for writeTo and getSerializedSize.
      Object ref = listId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        listId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int COMMENTS_FIELD_NUMBER = 2;
    /**
     * Frozen by the parser or by Builder.buildPartial before the message is visible, so the
     * getters below return it directly.
     */
    private List<CommentList.CommentHandler> comments_;
    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public List<CommentList.CommentHandler> getCommentsList() {
      return comments_;
    }
    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public List<? extends CommentList.CommentHandlerOrBuilder>
        getCommentsOrBuilderList() {
      return comments_;
    }
    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public int getCommentsCount() {
      return comments_.size();
    }
    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public CommentList.CommentHandler getComments(int index) {
      return comments_.get(index);
    }
    /**
     * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
     */
    public CommentList.CommentHandlerOrBuilder getCommentsOrBuilder(
        int index) {
      return comments_.get(index);
    }

    public static final int CURRENTSTATUS_FIELD_NUMBER = 3;
    /**
     * Message bit 0x2, which is bit 0x4 in the Builder. It defaults to the empty ListStatus when
     * absent.
     */
    private CommentList.ListStatus currentStatus_;
    /**
     * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
     */
    public boolean hasCurrentStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
     */
    public CommentList.ListStatus getCurrentStatus() {
      return currentStatus_;
    }
    /**
     * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
     */
    public CommentList.ListStatusOrBuilder getCurrentStatusOrBuilder() {
      return currentStatus_;
    }

    public static final int TITLE_FIELD_NUMBER = 4;
    /**
     * Message bit 0x4 (Builder bit 0x8); it holds a String or ByteString with lazy conversion, as
     * listId_ does.
     */
    private Object title_;
    /**
     * <code>optional string title = 4;</code>
     */
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string title = 4;</code>
     */
    public String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string title = 4;</code>
     */
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ASSOCIATEDTEXT_FIELD_NUMBER = 5;
    /**
     * Message bit 0x8 (Builder bit 0x10); it uses the same lazy String-or-ByteString handling as
     * the other string fields.
     */
    private Object associatedText_;
    /**
     * <code>optional string associatedText = 5;</code>
     */
    public boolean hasAssociatedText() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string associatedText = 5;</code>
     */
    public String getAssociatedText() {
      Object ref = associatedText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          associatedText_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string associatedText = 5;</code>
     */
    public ByteString
        getAssociatedTextBytes() {
      Object ref = associatedText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        associatedText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults for parsing and for the default instance: empty strings, an empty comments list and
     * the empty ListStatus.
     */
    private void initFields() {
      listId_ = "";
      comments_ = Collections.emptyList();
      currentStatus_ = CommentList.ListStatus.getDefaultInstance();
      title_ = "";
      associatedText_ = "";
    }
    /**
     * listId is the only required field here. Every comments entry is checked, so one entry
     * missing its id or state makes the whole list incomplete. currentStatus is checked only when
     * present.
     */
    private byte memoizedIsInitialized_CommentList = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized_CommentList;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasListId()) {
        memoizedIsInitialized_CommentList = 0;
        return false;
      }
      for (int i = 0; i < getCommentsCount(); i++) {
        if (!getComments(i).isInitialized()) {
          memoizedIsInitialized_CommentList = 0;
          return false;
        }
      }
      if (hasCurrentStatus()) {
        if (!getCurrentStatus().isInitialized()) {
          memoizedIsInitialized_CommentList = 0;
          return false;
        }
      }
      memoizedIsInitialized_CommentList = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches all sizes, then writes listId, each comments entry as its own field-2 record,
      // currentStatus, title and associatedText, and finally unknown fields.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getListIdBytes());
      }
      for (int i = 0; i < comments_.size(); i++) {
        output.writeMessage(2, comments_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, currentStatus_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, getAssociatedTextBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize_CommentList = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize_CommentList;
      if (size != -1) return size;

      // For example, listId "x" (1 tag + 1 length + 1 byte = 3) plus title "ab" (1 + 1 + 2 = 4)
      // gives 7 bytes before unknown fields.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getListIdBytes());
      }
      for (int i = 0; i < comments_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, comments_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(3, currentStatus_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeBytesSize(5, getAssociatedTextBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize_CommentList = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These overloads throw when listId, or any required field inside comments or currentStatus,
     * is missing, through the library's initialization check after parsing.
     */
    public static CommentList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommentList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommentList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommentList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommentList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommentList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed CommentList, so several can follow each other in one stream.
     */
    public static CommentList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommentList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommentList parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommentList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Starts a builder from the prototype's present fields, comments and unknown fields.
     */
    public static Builder newBuilder(CommentList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.comment.CommentList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
        implements CommentListOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommentList.class, Builder.class);
      }

      // Construct using com.zoho.comment.CommentListProtos.CommentList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Only the comments and currentStatus field builders can be forced here; the string fields
       * have none.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getCommentsFieldBuilder();
          getCurrentStatusFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field. In the builder layout 0x2 is the comment-list mutability bit, so
       * currentStatus, title and associatedText use 0x4, 0x8 and 0x10 here.
       */
      public Builder clear() {
        super.clear();
        listId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (commentsBuilder_ == null) {
          comments_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          commentsBuilder_.clear();
        }
        if (currentStatusBuilder_ == null) {
          currentStatus_ = CommentList.ListStatus.getDefaultInstance();
        } else {
          currentStatusBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        associatedText_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Copies through buildPartial and a merge. buildPartial also freezes this builder's comments
       * list, so this builder copies it before its next change.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return CommentListProtos.internal_static_com_zoho_comment_CommentList_descriptor;
      }

      public CommentList getDefaultInstanceForType() {
        return CommentList.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if listId is missing or any comment or present status
       * reports itself incomplete.
       */
      public CommentList build() {
        CommentList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Translates builder bits to message bits: listId stays at 0x1, and 0x4, 0x8 and 0x10 move
       * down to 0x2, 0x4 and 0x8. For example, builder bits 0x15 (listId, currentStatus,
       * associatedText) become message bits 0xB.
       */
      public CommentList buildPartial() {
        CommentList result = new CommentList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.listId_ = listId_;
        // Freezes the list and clears mutability bit 0x2, so a later edit on this builder copies
        // the list instead of changing the built message's comments.
        if (commentsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            comments_ = Collections.unmodifiableList(comments_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.comments_ = comments_;
        } else {
          result.comments_ = commentsBuilder_.build();
        }
        // Builder bit 0x4 becomes message bit 0x2 for currentStatus.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (currentStatusBuilder_ == null) {
          result.currentStatus_ = currentStatus_;
        } else {
          result.currentStatus_ = currentStatusBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.associatedText_ = associatedText_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CommentList) {
          return mergeFrom((CommentList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(CommentList other) {
        // Present scalar and string fields overwrite, currentStatus merges recursively, comments
        // are appended and unknown fields are merged; the empty default is skipped by identity.
        if (other == CommentList.getDefaultInstance()) return this;
        if (other.hasListId()) {
          bitField0_ |= 0x00000001;
          listId_ = other.listId_;
          onChanged();
        }
        if (commentsBuilder_ == null) {
          // An empty builder list adopts the other message's frozen list and clears the mutability
          // bit, so the list is copied only when this builder next changes it. A non-empty list is
          // made private and appended to.
          if (!other.comments_.isEmpty()) {
            if (comments_.isEmpty()) {
              comments_ = other.comments_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureCommentsIsMutable();
              comments_.addAll(other.comments_);
            }
            onChanged();
          }
        } else {
          // With an active but empty field builder, it is disposed and the other list adopted, and
          // a new field builder is created only if the library flag requires one. A non-empty
          // field builder has the messages appended.
          if (!other.comments_.isEmpty()) {
            if (commentsBuilder_.isEmpty()) {
              commentsBuilder_.dispose();
              commentsBuilder_ = null;
              comments_ = other.comments_;
              bitField0_ = (bitField0_ & ~0x00000002);
              commentsBuilder_ =
                  GeneratedMessage.alwaysUseFieldBuilders ?
                      getCommentsFieldBuilder() : null;
            } else {
              commentsBuilder_.addAllMessages(other.comments_);
            }
          }
        }
        if (other.hasCurrentStatus()) {
          mergeCurrentStatus(other.getCurrentStatus());
        }
        if (other.hasTitle()) {
          // Title uses bit 0x8 in the builder even though the message stores it at 0x4.
          bitField0_ |= 0x00000008;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasAssociatedText()) {
          bitField0_ |= 0x00000010;
          associatedText_ = other.associatedText_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same checks as the message's isInitialized, recomputed on each call because the builder
       * can still change.
       */
      public final boolean isInitialized() {
        if (!hasListId()) {
          
          return false;
        }
        for (int i = 0; i < getCommentsCount(); i++) {
          if (!getComments(i).isInitialized()) {
            
            return false;
          }
        }
        if (hasCurrentStatus()) {
          if (!getCurrentStatus().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing throws, the partial message from the exception is still merged in before the
        // exception propagates.
        CommentList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommentList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 listId, 0x2 comments is a private ArrayList, 0x4 currentStatus, 0x8
       * title, 0x10 associatedText.
       */
      private int bitField0_;

      private Object listId_ = "";
      /**
       * <code>required string listId = 1;</code>
       */
      public boolean hasListId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string listId = 1;</code>
       */
      public String getListId() {
        Object ref = listId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            listId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string listId = 1;</code>
       */
      public ByteString
          getListIdBytes() {
        Object ref = listId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          listId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string listId = 1;</code>
       */
      public Builder setListId(
          String value) {
        // null is rejected; clearListId unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        listId_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string listId = 1;</code>
       */
      public Builder clearListId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the empty default and clears presence, so build fails until listId is set
        // again.
        listId_ = getDefaultInstance().getListId();
        onChanged();
        return this;
      }

      /**
       * <code>required string listId = 1;</code>
       */
      public Builder setListIdBytes(
          ByteString value) {
        // Stores bytes without a UTF-8 check; decoding happens later in getListId.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        listId_ = value;
        onChanged();
        return this;
      }

      private List<CommentList.CommentHandler> comments_ =
          Collections.emptyList();
      /**
       * Copy-on-write. Without bit 0x2 the current contents, for example a list adopted in
       * mergeFrom, are copied into a new ArrayList before any change.
       */
      private void ensureCommentsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          comments_ = new ArrayList<CommentList.CommentHandler>(comments_);
          bitField0_ |= 0x00000002;
        }
      }

      private RepeatedFieldBuilder<
          CommentList.CommentHandler, CommentList.CommentHandler.Builder, CommentList.CommentHandlerOrBuilder> commentsBuilder_;

      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public List<CommentList.CommentHandler> getCommentsList() {
        // Read-only view of the current list; with a field builder active, the field builder's
        // message list is returned instead.
        if (commentsBuilder_ == null) {
          return Collections.unmodifiableList(comments_);
        } else {
          return commentsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public int getCommentsCount() {
        if (commentsBuilder_ == null) {
          return comments_.size();
        } else {
          return commentsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public CommentList.CommentHandler getComments(int index) {
        if (commentsBuilder_ == null) {
          return comments_.get(index);
        } else {
          return commentsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder setComments(
          int index, CommentList.CommentHandler value) {
        // The index must exist; ArrayList.set throws otherwise, after the list has been made
        // private.
        if (commentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCommentsIsMutable();
          comments_.set(index, value);
          onChanged();
        } else {
          commentsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder setComments(
          int index, CommentList.CommentHandler.Builder builderForValue) {
        // The given builder is built at once, so later edits to it are not reflected here.
        if (commentsBuilder_ == null) {
          ensureCommentsIsMutable();
          comments_.set(index, builderForValue.build());
          onChanged();
        } else {
          commentsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder addComments(CommentList.CommentHandler value) {
        // null is rejected on the plain path before the list is made private and appended to.
        if (commentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCommentsIsMutable();
          comments_.add(value);
          onChanged();
        } else {
          commentsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder addComments(
          int index, CommentList.CommentHandler value) {
        if (commentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCommentsIsMutable();
          comments_.add(index, value);
          onChanged();
        } else {
          commentsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder addComments(
          CommentList.CommentHandler.Builder builderForValue) {
        if (commentsBuilder_ == null) {
          ensureCommentsIsMutable();
          comments_.add(builderForValue.build());
          onChanged();
        } else {
          commentsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder addComments(
          int index, CommentList.CommentHandler.Builder builderForValue) {
        if (commentsBuilder_ == null) {
          ensureCommentsIsMutable();
          comments_.add(index, builderForValue.build());
          onChanged();
        } else {
          commentsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder addAllComments(
          Iterable<? extends CommentList.CommentHandler> values) {
        // Makes the list private, then copies all values in through the library helper; with a
        // field builder active, the builder appends them instead.
        if (commentsBuilder_ == null) {
          ensureCommentsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, comments_);
          onChanged();
        } else {
          commentsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder clearComments() {
        // Returns to the shared empty list and clears bit 0x2, so the next add allocates a fresh
        // list.
        if (commentsBuilder_ == null) {
          comments_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          commentsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public Builder removeComments(int index) {
        // Makes the list private before removing, so a list shared with a built message is not
        // changed.
        if (commentsBuilder_ == null) {
          ensureCommentsIsMutable();
          comments_.remove(index);
          onChanged();
        } else {
          commentsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public CommentList.CommentHandler.Builder getCommentsBuilder(
          int index) {
        // Switches comments to field-builder mode for good; edits through the returned builder
        // land in this list.
        return getCommentsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public CommentList.CommentHandlerOrBuilder getCommentsOrBuilder(
          int index) {
        if (commentsBuilder_ == null) {
          return comments_.get(index);  } else {
          return commentsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public List<? extends CommentList.CommentHandlerOrBuilder>
           getCommentsOrBuilderList() {
        if (commentsBuilder_ != null) {
          return commentsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(comments_);
        }
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public CommentList.CommentHandler.Builder addCommentsBuilder() {
        // Appends a default CommentHandler and returns its builder. The entry has no id or state
        // yet, so build fails until both are set on the returned builder.
        return getCommentsFieldBuilder().addBuilder(
            CommentList.CommentHandler.getDefaultInstance());
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public CommentList.CommentHandler.Builder addCommentsBuilder(
          int index) {
        return getCommentsFieldBuilder().addBuilder(
            index, CommentList.CommentHandler.getDefaultInstance());
      }
      /**
       * <code>repeated .com.zoho.comment.CommentList.CommentHandler comments = 2;</code>
       */
      public List<CommentList.CommentHandler.Builder>
           getCommentsBuilderList() {
        return getCommentsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          CommentList.CommentHandler, CommentList.CommentHandler.Builder, CommentList.CommentHandlerOrBuilder>
          getCommentsFieldBuilder() {
        // Creates the RepeatedFieldBuilder once, passing whether the list is private (bit 0x2),
        // then nulls comments_. After that every comments accessor takes its field-builder branch.
        if (commentsBuilder_ == null) {
          commentsBuilder_ = new RepeatedFieldBuilder<
              CommentList.CommentHandler, CommentList.CommentHandler.Builder, CommentList.CommentHandlerOrBuilder>(
              comments_,
              ((bitField0_ & 0x00000002) == 0x00000002),
              getParentForChildren(),
              isClean());
          comments_ = null;
        }
        return commentsBuilder_;
      }

      /**
       * currentStatus_ holds the value until getCurrentStatusFieldBuilder runs; then
       * currentStatusBuilder_ owns it and currentStatus_ is null.
       */
      private CommentList.ListStatus currentStatus_ = CommentList.ListStatus.getDefaultInstance();
      private SingleFieldBuilder<
          CommentList.ListStatus, CommentList.ListStatus.Builder, CommentList.ListStatusOrBuilder> currentStatusBuilder_;
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public boolean hasCurrentStatus() {
        // Reads builder bit 0x4, not the message's 0x2.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public CommentList.ListStatus getCurrentStatus() {
        if (currentStatusBuilder_ == null) {
          return currentStatus_;
        } else {
          return currentStatusBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public Builder setCurrentStatus(CommentList.ListStatus value) {
        // null is rejected on the plain path; presence bit 0x4 is set in both paths.
        if (currentStatusBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          currentStatus_ = value;
          onChanged();
        } else {
          currentStatusBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public Builder setCurrentStatus(
          CommentList.ListStatus.Builder builderForValue) {
        // builderForValue is built at once; later edits to it do not change this field.
        if (currentStatusBuilder_ == null) {
          currentStatus_ = builderForValue.build();
          onChanged();
        } else {
          currentStatusBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public Builder mergeCurrentStatus(CommentList.ListStatus value) {
        // Merges into a present, non-default status; otherwise the incoming value is stored as is.
        if (currentStatusBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              currentStatus_ != CommentList.ListStatus.getDefaultInstance()) {
            currentStatus_ =
                CommentList.ListStatus.newBuilder(currentStatus_).mergeFrom(value).buildPartial();
          } else {
            currentStatus_ = value;
          }
          onChanged();
        } else {
          currentStatusBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public Builder clearCurrentStatus() {
        // Resets to the empty ListStatus and clears presence; an active field builder is cleared,
        // not removed.
        if (currentStatusBuilder_ == null) {
          currentStatus_ = CommentList.ListStatus.getDefaultInstance();
          onChanged();
        } else {
          currentStatusBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public CommentList.ListStatus.Builder getCurrentStatusBuilder() {
        // Sets presence first, so even an untouched returned builder makes hasCurrentStatus true
        // and writes an empty status.
        bitField0_ |= 0x00000004;
        onChanged();
        return getCurrentStatusFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      public CommentList.ListStatusOrBuilder getCurrentStatusOrBuilder() {
        if (currentStatusBuilder_ != null) {
          return currentStatusBuilder_.getMessageOrBuilder();
        } else {
          return currentStatus_;
        }
      }
      /**
       * <code>optional .com.zoho.comment.CommentList.ListStatus currentStatus = 3;</code>
       */
      private SingleFieldBuilder<
          CommentList.ListStatus, CommentList.ListStatus.Builder, CommentList.ListStatusOrBuilder>
          getCurrentStatusFieldBuilder() {
        // Creates the field builder once from the current value and nulls currentStatus_ to hand
        // over ownership.
        if (currentStatusBuilder_ == null) {
          currentStatusBuilder_ = new SingleFieldBuilder<
              CommentList.ListStatus, CommentList.ListStatus.Builder, CommentList.ListStatusOrBuilder>(
              getCurrentStatus(),
              getParentForChildren(),
              isClean());
          currentStatus_ = null;
        }
        return currentStatusBuilder_;
      }

      /**
       * Uses builder bit 0x8 and lazy String-or-ByteString handling; it starts as an empty String.
       */
      private Object title_ = "";
      /**
       * <code>optional string title = 4;</code>
       */
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string title = 4;</code>
       */
      public String getTitle() {
        // Decodes bytes on demand and caches the String only for valid UTF-8.
        Object ref = title_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            title_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string title = 4;</code>
       */
      public ByteString
          getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          title_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string title = 4;</code>
       */
      public Builder setTitle(
          String value) {
        // null is rejected; clearTitle unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        title_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string title = 4;</code>
       */
      public Builder clearTitle() {
        // Restores the empty default and clears builder bit 0x8.
        bitField0_ = (bitField0_ & ~0x00000008);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }

      /**
       * <code>optional string title = 4;</code>
       */
      public Builder setTitleBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        title_ = value;
        onChanged();
        return this;
      }

      /**
       * Uses builder bit 0x10, which buildPartial maps to message bit 0x8.
       */
      private Object associatedText_ = "";
      /**
       * <code>optional string associatedText = 5;</code>
       */
      public boolean hasAssociatedText() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string associatedText = 5;</code>
       */
      public String getAssociatedText() {
        Object ref = associatedText_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            associatedText_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string associatedText = 5;</code>
       */
      public ByteString
          getAssociatedTextBytes() {
        Object ref = associatedText_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          associatedText_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string associatedText = 5;</code>
       */
      public Builder setAssociatedText(
          String value) {
        // null is rejected; clearAssociatedText unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        associatedText_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string associatedText = 5;</code>
       */
      public Builder clearAssociatedText() {
        // Restores the empty default and clears builder bit 0x10.
        bitField0_ = (bitField0_ & ~0x00000010);
        associatedText_ = getDefaultInstance().getAssociatedText();
        onChanged();
        return this;
      }

      /**
       * <code>optional string associatedText = 5;</code>
       */
      public Builder setAssociatedTextBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        associatedText_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Builds CommentList's shared default with initFields defaults when the class loads.
      defaultInstance = new CommentList(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Descriptors and reflection tables for the three message types. The static block below fills
   * them in order, and each type reads them through getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_com_zoho_comment_CommentList_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_zoho_comment_CommentList_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_zoho_comment_CommentList_CommentHandler_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_zoho_comment_CommentList_CommentHandler_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_zoho_comment_CommentList_ListStatus_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_zoho_comment_CommentList_ListStatus_fieldAccessorTable;

  /**
   * Returns the file descriptor stored by the assigner callback during static initialization.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the message definitions, split into string chunks that
    // internalBuildGeneratedFileFrom joins and parses.
    String[] descriptorData = {
      "\n\021commentlist.proto\022\020com.zoho.comment\032\023c" +
      "ommentdetail.proto\032\021commentdata.proto\032\016r" +
      "eaction.proto\"\220\005\n\013CommentList\022\016\n\006listId\030" +
      "\001 \002(\t\022>\n\010comments\030\002 \003(\0132,.com.zoho.comme" +
      "nt.CommentList.CommentHandler\022?\n\rcurrent" +
      "Status\030\003 \001(\0132(.com.zoho.comment.CommentL" +
      "ist.ListStatus\022\r\n\005title\030\004 \001(\t\022\026\n\016associat" +
      "edText\030\005 \001(\t\032\244\002\n\016CommentHandler\022\n\n\002id\030\001 \002" +
      "(\t\022H\n\005state\030\002 \002(\01629.com.zoho.comment.C" +
      "ommentList.CommentHandler.CommentState\0221" +
      "\n\010complete\030\003 \001(\0132\037.com.zoho.comment.Comm" +
      "entDetail\0220\n\007editing\030\004 \001(\0132\037.com.zoho.co" +
      "mment.CommentDetail\022,\n\treactions\030\005 \003(\0132\031" +
      ".com.zoho.common.Reaction\")\n\014CommentStat" +
      "e\022\014\n\010COMPLETE\020\000\022\013\n\007EDITING\020\001\032\241\001\n\nListSta" +
      "tus\022A\n\005state\030\001 \001(\01622.com.zoho.comment.Co" +
      "mmentList.ListStatus.ListState\022)\n\002by\030\003 \001" +
      "(\0132\035.com.zoho.comment.CommentData\"%\n\tLis" +
      "tState\022\n\n\006OPENED\020\000\022\014\n\010RESOLVED\020\001B%\n\020com." +
      "zoho.commentB\021CommentListProtos"
    };
    // Receives the built FileDescriptor and stores it in descriptor. Returning null means no
    // extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor and resolves its imports against the three listed dependency
    // descriptors, so those classes are loaded first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommentDetailProtos.getDescriptor(),
          CommentDataProtos.getDescriptor(),
          com.zoho.common.ReactionProtos.getDescriptor(),
        }, assigner);
    // CommentList is message type 0 of the file. The nested lookups below depend on CommentHandler
    // and ListStatus being its nested types 0 and 1.
    internal_static_com_zoho_comment_CommentList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Reflection derives accessor names from these names, such as getListId and hasTitle; they are
    // listed in field order.
    internal_static_com_zoho_comment_CommentList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_zoho_comment_CommentList_descriptor,
        new String[] { "ListId", "Comments", "CurrentStatus", "Title", "AssociatedText", });
    // CommentHandler is nested type 0 of CommentList; its table names id, state, complete, editing
    // and reactions in field order.
    internal_static_com_zoho_comment_CommentList_CommentHandler_descriptor =
      internal_static_com_zoho_comment_CommentList_descriptor.getNestedTypes().get(0);
    internal_static_com_zoho_comment_CommentList_CommentHandler_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_zoho_comment_CommentList_CommentHandler_descriptor,
        new String[] { "Id", "State", "Complete", "Editing", "Reactions", });
    // ListStatus is nested type 1 of CommentList; its table covers only state and by.
    internal_static_com_zoho_comment_CommentList_ListStatus_descriptor =
      internal_static_com_zoho_comment_CommentList_descriptor.getNestedTypes().get(1);
    internal_static_com_zoho_comment_CommentList_ListStatus_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_zoho_comment_CommentList_ListStatus_descriptor,
        new String[] { "State", "By", });
    // Calls each dependency's getDescriptor once more, which ensures those classes are
    // initialized.
    CommentDetailProtos.getDescriptor();
    CommentDataProtos.getDescriptor();
    com.zoho.common.ReactionProtos.getDescriptor();
  }
}

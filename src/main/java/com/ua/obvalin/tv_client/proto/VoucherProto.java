/*
 * Serializes, parses and builds five protocol buffer messages for a voucher exchange: a Voucher
 * record, a request and response for using one voucher, and a request and response for listing the
 * caller's vouchers. Each message is immutable once made, and is produced either by its Builder or
 * by a private constructor that reads tags from a CodedInputStream until the input ends. A
 * Builder's setters record presence in a bitField0_ int, and buildPartial copies the values and
 * the presence bits into a fresh message. Every message caches its required-field check and its
 * serialized size, and writes its known fields in ascending number, then its unknown fields.
 * Descriptor lookups and reflective field access in every nested class read static fields of the
 * outer class, which its static block assigns once from the serialized descriptor data.
 */
package com.ua.obvalin.tv_client.proto;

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

/**
 * Holds the message classes as nested static types, together with the shared descriptor and
 * field-accessor-table fields that the static initializer at the end assigns.
 */
public final class VoucherProto {

    /**
     * Read interface shared by GetMyVouchersResponse and its Builder. It declares nothing beyond
     * MessageOrBuilder, so code typed against it sees only the reflective accessors.
     */
    public interface GetMyVouchersResponseOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.GetMyVouchersResponse}
     */
    public static final class GetMyVouchersResponse extends GeneratedMessage
            implements GetMyVouchersResponseOrBuilder {
        // Use GetMyVouchersResponse.newBuilder() to construct.
        private GetMyVouchersResponse(GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial, which then assigns status_, vouchers_ and the
            // presence bits directly on the new instance.
            super(builder);
        }
        /**
         * Sets the values seen when a field is absent: status number 0 and the shared immutable
         * empty list. The default instance and the parsing constructor both start from this state.
         */
        private GetMyVouchersResponse() {
            status_ = 0;
            vouchers_ = java.util.Collections.emptyList();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Holds every field this parser did not recognise, including status numbers that
            // Status.forNumber rejects, so writeTo can emit them again and a parse-then-write
            // round trip keeps them.
            return this.unknownFields;
        }
        /**
         * Reads fields until tag 0 (end of input), or until parseUnknownField reports an end-group
         * tag. A tag is the field number shifted left three bits plus the wire type, so 8 is field
         * 1 as a varint and 18 is field 2 as a length-delimited message.
         */
        private GetMyVouchersResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Local flag whose bit 0x2 is set once vouchers_ has been replaced by a private
            // ArrayList. The finally block checks it to freeze that list, whether parsing ends
            // normally or by exception.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any other field number, or a known number with an unexpected wire
                            // type, is stored in unknownFields. A false return means an end-group
                            // tag was read, and that ends this message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            // An enum number outside 0..2 is not stored in status_. It is kept as
                            // an unknown varint under field 1, and status_ and its presence bit
                            // stay as they were. With a lone raw value 7, for example, hasStatus
                            // stays false and isInitialized returns false.
                            Status value = Status.forNumber(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(STATUS_FIELD_NUMBER, rawValue);
                            } else {
                                // When field 1 occurs more than once with accepted numbers, the
                                // last occurrence wins.
                                bitField0_ |= 0x00000001;
                                status_ = rawValue;
                            }
                            break;
                        }
                        case 18: {
                            // The first voucher swaps the shared empty list for an ArrayList, and
                            // later vouchers append to it in wire order.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                vouchers_ = new java.util.ArrayList<Voucher>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            vouchers_.add(
                                    input.readMessage(Voucher.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so that
                // Builder.mergeFrom(CodedInputStream, ...) can still merge what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are wrapped the same way, so callers of the parser see a single
                // exception type that carries the unfinished message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Freezing the list in finally keeps it immutable even on the partial message
                // attached to a thrown exception.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    vouchers_ = java.util.Collections.unmodifiableList(vouchers_);
                }
                // The unknown fields are built last, so they include every rejected status number
                // and every unrecognised field read above.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer static block takes from index 4 of the file's
            // message types.
            return VoucherProto.getMyVouchersResponseDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds reflective access to this class and its Builder, using the field names listed
            // for this message in the outer static block.
            return VoucherProto.getMyVouchersResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetMyVouchersResponse.class, Builder.class);
        }

        /**
         * Protobuf enum {@code proto.GetMyVouchersResponse.Result}
         */
        public enum Status
                implements ProtocolMessageEnum {
            /**
             * <code>OK = 0;</code>
             */
            OK(0),
            /**
             * <code>NoAuth = 1;</code>
             */
            NoAuth(1),
            /**
             * <code>NoVouchersFound = 2;</code>
             */
            NoVouchersFound(2),
            ;


            /**
             * Returns the wire number passed to the constructor. setStatus stores this number in
             * status_, and writeTo emits it as a varint.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * Looks a constant up by descriptor position, not by wire number, so the constants
             * must be declared in the same order as the values in the enum descriptor. An index
             * past the end throws ArrayIndexOutOfBoundsException.
             */
            public static Status valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                return VALUES[desc.getIndex()];
            }

            /**
             * Maps a wire number to its constant and returns null for anything outside 0..2, for
             * example forNumber(2) gives NoVouchersFound and forNumber(3) gives null. The parser
             * files null cases under unknown fields, and getStatus falls back to OK.
             */
            public static Status forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return NoAuth;
                    case 2: return NoVouchersFound;
                    default: return null;
                }
            }

            /**
             * Wraps forNumber in the EnumLiteMap interface, so lookups through this map also yield
             * null for unknown numbers.
             */
            private static final Internal.EnumLiteMap<
                    Status> internalValueMap =
                    new Internal.EnumLiteMap<Status>() {
                        public Status findValueByNumber(int number) {
                            return Status.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Indexes the descriptor's value list by ordinal(), so like valueOf it relies on
                // declaration order matching descriptor order.
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Takes the first enum type nested in the GetMyVouchersResponse descriptor, so
                // this enum has to stay first among that message's enums.
                return GetMyVouchersResponse.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Copy of values() made once, because values() clones its array on every call and
             * valueOf would otherwise allocate per lookup.
             */
            private static final Status[] VALUES = values();

            private final int value;

            private Status(int value) {
                this.value = value;
            }
        }

        /**
         * Presence bits of the built message; only 0x1 (status) is ever set on it. Whether there
         * are vouchers is told by the list size alone.
         */
        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Stores the raw wire number rather than the constant. The parser and setStatus both
         * assign only numbers that forNumber accepts.
         */
        private int status_;
        /**
         * <code>required .proto.GetMyVouchersResponse.Result status = 1;</code>
         */
        public boolean hasStatus() {
            // Separates an explicit OK (number 0) from an absent status, because getStatus returns
            // OK in both cases.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required .proto.GetMyVouchersResponse.Result status = 1;</code>
         */
        public Status getStatus() {
            // Falls back to OK for any number forNumber does not know, so the method never returns
            // null.
            Status result = Status.forNumber(status_);
            return result == null ? Status.OK : result;
        }

        public static final int VOUCHERS_FIELD_NUMBER = 2;
        private java.util.List<Voucher> vouchers_;
        /**
         * <code>repeated .proto.Voucher vouchers = 2;</code>
         */
        public java.util.List<Voucher> getVouchersList() {
            // The returned list is the message's own and may be shared with builders through
            // mergeFrom. Callers must treat it as read-only.
            return vouchers_;
        }
        /**
         * <code>repeated .proto.Voucher vouchers = 2;</code>
         */
        public java.util.List<? extends VoucherOrBuilder>
        getVouchersOrBuilderList() {
            // Returns the same list object as getVouchersList, typed for the read interface.
            return vouchers_;
        }
        /**
         * <code>repeated .proto.Voucher vouchers = 2;</code>
         */
        public int getVouchersCount() {
            // Returns zero for a response that carried no field-2 entries, because the constructor
            // starts from the shared empty list.
            return vouchers_.size();
        }
        /**
         * <code>repeated .proto.Voucher vouchers = 2;</code>
         */
        public Voucher getVouchers(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0..getVouchersCount()-1.
            return vouchers_.get(index);
        }
        /**
         * <code>repeated .proto.Voucher vouchers = 2;</code>
         */
        public VoucherOrBuilder getVouchersOrBuilder(
                int index) {
            return vouchers_.get(index);
        }

        /**
         * Three-state cache: -1 means not yet checked, 0 means known incomplete, 1 means known
         * complete. Caching holds because a built message never changes afterwards.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // status is required, so a response without it is incomplete no matter what its
            // vouchers hold.
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Every nested voucher must itself be complete, which means it needs its code. For
            // example, status OK with vouchers [code set, code missing] returns false at i = 1 and
            // caches 0.
            for (int i = 0; i < getVouchersCount(); i++) {
                if (!getVouchers(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes status with tag 8 only when it is present, then each voucher as a
         * length-delimited field 2 in list order, then the unknown fields. getSerializedSize must
         * follow the same conditions for its byte count to match.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(STATUS_FIELD_NUMBER, status_);
            }
            for (int i = 0; i < vouchers_.size(); i++) {
                output.writeMessage(VOUCHERS_FIELD_NUMBER, vouchers_.get(i));
            }
            // Unknown fields, including rejected status numbers, are written back after the known
            // fields.
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 marks a size not yet computed. After the first call the stored total is returned
            // without walking the fields again.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Counts the one-byte tag plus the varint of the number, so status NoAuth (1)
                // costs 2 bytes.
                size += CodedOutputStream
                        .computeEnumSize(STATUS_FIELD_NUMBER, status_);
            }
            for (int i = 0; i < vouchers_.size(); i++) {
                // Each voucher costs a tag byte, a length varint and its own serialized size; a
                // 10-byte voucher adds 1 + 1 + 10 = 12.
                size += CodedOutputStream
                        .computeMessageSize(VOUCHERS_FIELD_NUMBER, vouchers_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static GetMyVouchersResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // The byte-array and ByteString variants go through PARSER, which also checks
            // completeness. Input missing status, or holding a voucher without code, throws
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static GetMyVouchersResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetMyVouchersResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetMyVouchersResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetMyVouchersResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // parseWithIOException lets an IOException from the stream itself reach the caller
            // unwrapped, instead of as a protocol exception.
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static GetMyVouchersResponse parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetMyVouchersResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can be read one after another from one stream. Returns null if the stream is already
            // at its end.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static GetMyVouchersResponse parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetMyVouchersResponse parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static GetMyVouchersResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same as newBuilder(): returns a fresh, empty Builder.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // toBuilder on the default instance takes its empty-Builder branch, so no merge work
            // is done here.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(GetMyVouchersResponse prototype) {
            // Copies the prototype's present fields into a fresh builder. The voucher list is
            // adopted by reference until the builder first modifies it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // Any instance other than the default is copied through mergeFrom, so only present
            // fields and unknown fields carry over.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is edited inside another message's builder; the parent is
            // told of changes through onChanged.
            return new Builder(parent);
        }
        /**
         * Protobuf type {@code proto.GetMyVouchersResponse}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                GetMyVouchersResponseOrBuilder {

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Gives the Builder the same accessor table as the message, so reflective setters
                // and getters resolve against this class's methods.
                return VoucherProto.getMyVouchersResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetMyVouchersResponse.class, Builder.class);
            }

            private Builder() {
                // Builders start empty. The vouchers are moved to a RepeatedFieldBuilder up front
                // only when the base-class flag alwaysUseFieldBuilders is on.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // Creating the field builder early means the plain vouchers_ list is never used by
                // this builder.
                if (GetMyVouchersResponse.alwaysUseFieldBuilders) {
                    getVouchersFieldBuilder();
                }
            }
            /**
             * Resets status and its presence bit, then empties the vouchers in whichever store
             * they currently live in. An existing RepeatedFieldBuilder is cleared and kept
             * attached rather than discarded.
             */
            public Builder clear() {
                super.clear();
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (vouchersBuilder_ == null) {
                    vouchers_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    vouchersBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return VoucherProto.getMyVouchersResponseDescriptor;
            }

            public GetMyVouchersResponse getDefaultInstanceForType() {
                return GetMyVouchersResponse.getDefaultInstance();
            }

            /**
             * Runs buildPartial, then the required-field check. A builder with no status, or with
             * a voucher lacking code, throws UninitializedMessageException; the builder's contents
             * stay the same.
             */
            public GetMyVouchersResponse build() {
                GetMyVouchersResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies presence bits one at a time into to_bitField0_, so only bit 0x1 reaches the
             * message. Bit 0x2 describes which list the builder owns and has no meaning on the
             * message.
             */
            public GetMyVouchersResponse buildPartial() {
                GetMyVouchersResponse result = new GetMyVouchersResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.status_ = status_;
                if (vouchersBuilder_ == null) {
                    // Before the list is handed over it is frozen and the ownership bit cleared.
                    // The next addVouchers then copies it through ensureVouchersIsMutable and
                    // leaves the built message's list alone.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        vouchers_ = java.util.Collections.unmodifiableList(vouchers_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.vouchers_ = vouchers_;
                } else {
                    // With a field builder present, the result list is built from it, and later
                    // builder edits do not reach this message.
                    result.vouchers_ = vouchersBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the typed path below. Any other message goes
             * through the base class's reflective merge, which matches fields by descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof GetMyVouchersResponse) {
                    return mergeFrom((GetMyVouchersResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetMyVouchersResponse other) {
                // Merging the default instance would change nothing, so the method returns before
                // calling onChanged.
                if (other == GetMyVouchersResponse.getDefaultInstance()) return this;
                // status is a single value: a present status in other replaces ours, and an absent
                // one leaves ours.
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                // The repeated field is appended: ours [A] merged with other's [B, C] gives [A, B,
                // C]. When ours is empty, other's list is adopted by reference and ownership is
                // cleared, so the first later edit copies it.
                if (vouchersBuilder_ == null) {
                    if (!other.vouchers_.isEmpty()) {
                        if (vouchers_.isEmpty()) {
                            vouchers_ = other.vouchers_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureVouchersIsMutable();
                            vouchers_.addAll(other.vouchers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.vouchers_.isEmpty()) {
                        // An empty field builder is disposed of in favour of adopting other's list
                        // by reference. A new field builder is made straight away only when
                        // alwaysUseFieldBuilders is on.
                        if (vouchersBuilder_.isEmpty()) {
                            vouchersBuilder_.dispose();
                            vouchersBuilder_ = null;
                            vouchers_ = other.vouchers_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            vouchersBuilder_ =
                                    GetMyVouchersResponse.alwaysUseFieldBuilders ?
                                            getVouchersFieldBuilder() : null;
                        } else {
                            // A non-empty field builder receives other's vouchers appended after
                            // its own.
                            vouchersBuilder_.addAllMessages(other.vouchers_);
                        }
                    }
                }
                // Unknown fields from other are merged too, which keeps its rejected enum numbers
                // and unrecognised fields.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Applies the same rule as the message's check, but computes it fresh on every call,
             * because builder contents change.
             */
            public final boolean isInitialized() {
                if (!hasStatus()) {
                    return false;
                }
                for (int i = 0; i < getVouchersCount(); i++) {
                    if (!getVouchers(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole message and then merges it, so a read status replaces ours and read
             * vouchers are appended. If parsing fails, the part read before the error is still
             * merged in finally, and then the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                GetMyVouchersResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetMyVouchersResponse) e.getUnfinishedMessage();
                    // unwrapIOException returns the wrapped IOException if there is one, otherwise
                    // this protocol exception, so stream failures surface as their original type.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder-side bits: 0x1 marks status as present; 0x2 means vouchers_ is this
             * builder's own ArrayList and may be changed in place.
             */
            private int bitField0_;

            /**
             * Raw wire number of the status. clear and clearStatus reset it to 0, which is OK.
             */
            private int status_ = 0;
            /**
             * <code>required .proto.GetMyVouchersResponse.Result status = 1;</code>
             */
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required .proto.GetMyVouchersResponse.Result status = 1;</code>
             */
            public Builder setStatus(Status value) {
                // Null is rejected before any state changes, so a failed call leaves both the
                // value and its presence bit untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Reports OK both for an explicit OK and for a status never set; hasStatus tells the
             * two apart.
             */
            public Status getStatus() {
                Status result = Status.forNumber(status_);
                return result == null ? Status.OK : result;
            }

            public Builder clearStatus() {
                // Clears presence and restores number 0, so hasStatus turns false while getStatus
                // still reports OK.
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list. The first write replaces it with an
             * ArrayList; once a field builder takes over, it is set to null.
             */
            private java.util.List<Voucher> vouchers_ =
                    java.util.Collections.emptyList();
            private void ensureVouchersIsMutable() {
                // Copy-on-write step: a list that is not yet ours (the shared empty list, one
                // adopted from another message, or one frozen by buildPartial) is copied into a
                // new ArrayList before any set or add.
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    vouchers_ = new java.util.ArrayList<Voucher>(vouchers_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Stays null until getVouchersFieldBuilder runs. After that, every voucher accessor
             * below uses it and vouchers_ is no longer read.
             */
            private RepeatedFieldBuilder<
                    Voucher, Voucher.Builder, VoucherOrBuilder> vouchersBuilder_;

            /**
             * <code>repeated .proto.Voucher vouchers = 2;</code>
             */
            public int getVouchersCount() {
                // Reads from whichever store is active, since at any moment only one of vouchers_
                // and vouchersBuilder_ holds the vouchers.
                if (vouchersBuilder_ == null) {
                    return vouchers_.size();
                } else {
                    return vouchersBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .proto.Voucher vouchers = 2;</code>
             */
            public Voucher getVouchers(int index) {
                if (vouchersBuilder_ == null) {
                    // Throws IndexOutOfBoundsException for an index outside 0..count-1 in either
                    // branch.
                    return vouchers_.get(index);
                } else {
                    return vouchersBuilder_.getMessage(index);
                }
            }

            public java.util.List<Voucher> getVouchersList() {
                if (vouchersBuilder_ == null) {
                    // Returns an unmodifiable view, so callers cannot change the list and skip the
                    // ownership check. The view still shows later in-place changes made through
                    // this builder.
                    return java.util.Collections.unmodifiableList(vouchers_);
                } else {
                    return vouchersBuilder_.getMessageList();
                }
            }

            /**
             * Replaces the element at index, which must lie in 0..count-1. A list not yet owned is
             * copied first, so the replacement never reaches a built message.
             */
            public Builder setVouchers(
                    int index, Voucher value) {
                if (vouchersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureVouchersIsMutable();
                    vouchers_.set(index, value);
                    onChanged();
                } else {
                    vouchersBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Appends at the end. A shared list is copied first, so adding after buildPartial
             * leaves the message already built unchanged.
             */
            public Builder addVouchers(Voucher value) {
                if (vouchersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureVouchersIsMutable();
                    vouchers_.add(value);
                    onChanged();
                } else {
                    vouchersBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder clearVouchers() {
                if (vouchersBuilder_ == null) {
                    // Without a field builder, this goes back to the shared empty list and drops
                    // ownership instead of emptying the ArrayList.
                    vouchers_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    vouchersBuilder_.clear();
                }
                return this;
            }

            public Voucher.Builder getVouchersBuilder(
                    int index) {
                // Moves the vouchers into the field builder for the rest of this builder's life
                // and returns a nested builder for the element at index. Edits made through it
                // appear in later builds.
                return getVouchersFieldBuilder().getBuilder(index);
            }
            private RepeatedFieldBuilder<
                    Voucher, Voucher.Builder, VoucherOrBuilder>
            getVouchersFieldBuilder() {
                if (vouchersBuilder_ == null) {
                    // The ownership bit tells the new RepeatedFieldBuilder whether it may change
                    // the given list in place or must copy it first.
                    vouchersBuilder_ = new RepeatedFieldBuilder<
                            Voucher, Voucher.Builder, VoucherOrBuilder>(
                            vouchers_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain list leaves the field builder as the only store, which the
                    // branching accessors above depend on.
                    vouchers_ = null;
                }
                return vouchersBuilder_;
            }
        }

        /**
         * Shared empty message with no status and no vouchers. toBuilder and Builder.mergeFrom
         * compare against it by identity.
         */
        private static final GetMyVouchersResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetMyVouchersResponse();
        }

        public static GetMyVouchersResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point ends in this parser, which runs the private parsing constructor.
         * parser() and getParserForType return this same object.
         */
        @Deprecated public static final Parser<GetMyVouchersResponse>
                PARSER = new AbstractParser<GetMyVouchersResponse>() {
            public GetMyVouchersResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Returns the message without the required-field check. The parseFrom entry points
                // check completeness afterwards; Builder.mergeFrom leaves that check to build().
                return new GetMyVouchersResponse(input, extensionRegistry);
            }
        };

        public static Parser<GetMyVouchersResponse> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<GetMyVouchersResponse> getParserForType() {
            return PARSER;
        }

        public GetMyVouchersResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read interface shared by GetMyVouchersRequest and its Builder; it adds no methods to
     * MessageOrBuilder.
     */
    public interface GetMyVouchersRequestOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.GetMyVouchersRequest}
     */
    public  static final class GetMyVouchersRequest extends GeneratedMessage
            implements GetMyVouchersRequestOrBuilder {
        // Use GetMyVouchersRequest.newBuilder() to construct.
        private GetMyVouchersRequest(GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns auth_ and the presence bit
            // afterwards.
            super(builder);
        }
        private GetMyVouchersRequest() {
            // auth defaults to the empty string while absent, so hasAuth is the only way to tell
            // an explicit empty auth from a missing one.
            auth_ = "";
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Only field 1 with tag 10 (length-delimited) is recognised. The raw bytes are stored and
         * turned into a String later by getAuth, so bytes that are not valid UTF-8 do not make the
         * parse fail.
         */
        private GetMyVouchersRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            // When field 1 occurs more than once, the last value wins.
                            auth_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This message has no list to freeze, so only the unknown fields are finished
                // here.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns the descriptor that the outer static block takes from index 3 of the file's
         * message types.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VoucherProto.getMyVouchersRequestDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VoucherProto.getMyVouchersRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetMyVouchersRequest.class, Builder.class);
        }

        /**
         * Only bit 0x1 is used, and it marks auth as present.
         */
        private int bitField0_;
        public static final int AUTH_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, and each getter swaps in its own form after
         * converting. volatile makes a converted value stored by one thread visible to the others.
         */
        private volatile Object auth_;
        /**
         * <code>required string auth = 1;</code>
         */
        public boolean hasAuth() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string auth = 1;</code>
         */
        public String getAuth() {
            // Decodes bytes on first call, but caches the String only when the bytes are valid
            // UTF-8. For invalid input each call decodes again, with malformed sequences replaced,
            // and the original bytes stay stored for getAuthBytes.
            Object ref = auth_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    auth_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string auth = 1;</code>
         */
        public ByteString
        getAuthBytes() {
            // Encodes a String to UTF-8 and caches the ByteString, so auth_ may switch between
            // forms across calls while its value stays the same.
            Object ref = auth_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                auth_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same three-state cache as the other messages: -1 not yet checked, 0 incomplete, 1
         * complete.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // auth is the only required field, so its presence alone decides completeness.
            if (!hasAuth()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // writeString accepts either form held in auth_, so serializing does not force a
                // conversion between String and bytes.
                writeString(output, AUTH_FIELD_NUMBER, auth_ );
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Counts the tag byte, the length varint and the UTF-8 bytes; a 5-character ASCII
                // auth gives 1 + 1 + 5 = 7.
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, auth_ );
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static GetMyVouchersRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException when auth is missing, because these entry
            // points check required fields after parsing.
            return PARSER.parseFrom(data);
        }
        public static GetMyVouchersRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetMyVouchersRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetMyVouchersRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetMyVouchersRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static GetMyVouchersRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetMyVouchersRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads one length-prefixed request and returns null when the stream is already at its
            // end.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static GetMyVouchersRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetMyVouchersRequest parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static GetMyVouchersRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Calls toBuilder on the default instance, which takes the empty-Builder branch.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(GetMyVouchersRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // Any instance other than the default is copied through mergeFrom, so only auth, if
            // present, and the unknown fields carry over.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Protobuf type {@code proto.GetMyVouchersRequest}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                GetMyVouchersRequestOrBuilder {

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Gives the Builder the same accessor table as the message, so reflective access
                // to Auth resolves against this class's methods.
                return VoucherProto.getMyVouchersRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetMyVouchersRequest.class, Builder.class);
            }

            private Builder() {
                // This message has no nested message fields, so no field builder exists to create
                // here.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GetMyVouchersRequest.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                // Restores the empty-string default and clears auth's presence bit, on top of the
                // base class clearing unknown fields.
                super.clear();
                auth_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return VoucherProto.getMyVouchersRequestDescriptor;
            }

            public GetMyVouchersRequest getDefaultInstanceForType() {
                return GetMyVouchersRequest.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when auth was never set; an empty string set
             * through setAuth still counts as present.
             */
            public GetMyVouchersRequest build() {
                GetMyVouchersRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetMyVouchersRequest buildPartial() {
                // auth_ is handed over in whichever form the builder holds. String and ByteString
                // are both immutable, so the builder and the message can share the same object.
                GetMyVouchersRequest result = new GetMyVouchersRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.auth_ = auth_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the typed path below; any other message is merged
             * reflectively by the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof GetMyVouchersRequest) {
                    return mergeFrom((GetMyVouchersRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetMyVouchersRequest other) {
                // Merging the default instance would change nothing, so the method returns before
                // calling onChanged.
                if (other == GetMyVouchersRequest.getDefaultInstance()) return this;
                if (other.hasAuth()) {
                    bitField0_ |= 0x00000001;
                    // Copies other's raw form (String or ByteString) without converting it, and
                    // only when other has auth set.
                    auth_ = other.auth_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Recomputed on every call because the builder's contents may change between calls.
             */
            public final boolean isInitialized() {
                if (!hasAuth()) {
                    return false;
                }
                return true;
            }

            /**
             * Merges the whole parsed request, so a read auth replaces ours. After a parse error,
             * what was read before it is still merged, and the exception is then rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                GetMyVouchersRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetMyVouchersRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Only bit 0x1 is used, and it marks auth as present in the builder.
             */
            private int bitField0_;

            /**
             * Holds either a String or a ByteString, like the message's field. clear and clearAuth
             * put back the empty string.
             */
            private Object auth_ = "";
            /**
             * <code>required string auth = 1;</code>
             */
            public boolean hasAuth() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string auth = 1;</code>
             */
            public Builder setAuth(
                    String value) {
                // A null value is rejected before the presence bit or the stored value change.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                auth_ = value;
                onChanged();
                return this;
            }

            public String getAuth() {
                // Decodes bytes to a String and keeps the String only when the bytes are valid
                // UTF-8.
                Object ref = auth_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        auth_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAuthBytes() {
                // Encodes a String once and keeps the bytes, so repeated calls do not encode
                // again.
                Object ref = auth_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    auth_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAuthBytes(
                    ByteString value) {
                // Stores the bytes as given and sets presence; turning them into a String waits
                // until getAuth.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                auth_ = value;
                onChanged();
                return this;
            }

            public Builder clearAuth() {
                // Clears presence and puts back the empty string, so getAuth returns "" and
                // hasAuth returns false.
                bitField0_ = (bitField0_ & ~0x00000001);
                auth_ = "";
                onChanged();
                return this;
            }
        }

        /**
         * Shared empty request with auth absent; toBuilder and Builder.mergeFrom compare against
         * it by identity.
         */
        private static final GetMyVouchersRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetMyVouchersRequest();
        }

        public static GetMyVouchersRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point for this request ends in this parser, which runs the private
         * parsing constructor.
         */
        @Deprecated public static final Parser<GetMyVouchersRequest>
                PARSER = new AbstractParser<GetMyVouchersRequest>() {
            public GetMyVouchersRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GetMyVouchersRequest(input, extensionRegistry);
            }
        };

        public static Parser<GetMyVouchersRequest> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<GetMyVouchersRequest> getParserForType() {
            return PARSER;
        }

        public GetMyVouchersRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read interface implemented by UseVoucherResponse and its Builder further down; it adds
     * nothing to MessageOrBuilder.
     */
    public interface UseVoucherResponseOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.UseVoucherRequest}
     */
    public  static final class UseVoucherRequest extends GeneratedMessage
            implements UseVoucherRequestOrBuilder {
        // Use UseVoucherRequest.newBuilder() to construct.
        private UseVoucherRequest(GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns auth_, voucher_ and the presence
            // bits afterwards.
            super(builder);
        }
        private UseVoucherRequest() {
            // auth defaults to the empty string. voucher_ stays null until it is set, and
            // getVoucher substitutes the Voucher default instance for null.
            auth_ = "";
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Tag 10 carries auth as bytes and tag 18 carries the nested voucher; any other tag is
         * kept as an unknown field.
         */
        private UseVoucherRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            auth_ = bs;
                            break;
                        }
                        case 18: {
                            Voucher.Builder subBuilder = null;
                            // A second occurrence of field 2 is merged into the first instead of
                            // replacing it. Code "A" followed by a voucher carrying only
                            // package_id 5 gives code "A" with package_id 5.
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = voucher_.toBuilder();
                            }
                            voucher_ = input.readMessage(Voucher.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(voucher_);
                                // buildPartial keeps the merged voucher even when its own required
                                // code is missing; completeness is checked later by isInitialized.
                                voucher_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are finished in finally, so a partial request attached to an
                // exception carries them as well.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer static block takes from index 1 of the file's
            // message types.
            return VoucherProto.useVoucherRequestDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VoucherProto.useVoucherRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UseVoucherRequest.class, Builder.class);
        }

        /**
         * Presence bits: 0x1 for auth and 0x2 for voucher.
         */
        private int bitField0_;
        public static final int AUTH_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, converted on demand and cached by the two auth
         * getters below.
         */
        private volatile Object auth_;
        /**
         * <code>required string auth = 1;</code>
         */
        public boolean hasAuth() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string auth = 1;</code>
         */
        public String getAuth() {
            // Decodes the stored bytes and keeps the String only when they are valid UTF-8;
            // otherwise it decodes again on each call.
            Object ref = auth_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    auth_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string auth = 1;</code>
         */
        public ByteString
        getAuthBytes() {
            // Encodes and caches the UTF-8 bytes, so writing the request later needs no further
            // encoding.
            Object ref = auth_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                auth_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VOUCHER_FIELD_NUMBER = 2;
        /**
         * Null when the voucher is absent. After parsing or building with a voucher, it holds an
         * immutable Voucher.
         */
        private Voucher voucher_;
        /**
         * <code>required .proto.Voucher voucher = 2;</code>
         */
        public boolean hasVoucher() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required .proto.Voucher voucher = 2;</code>
         */
        public Voucher getVoucher() {
            // Never returns null: an absent voucher reads as the empty default instance, whose
            // hasCode is false.
            return voucher_ == null ? Voucher.getDefaultInstance() : voucher_;
        }
        /**
         * <code>required .proto.Voucher voucher = 2;</code>
         */
        public VoucherOrBuilder getVoucherOrBuilder() {
            return voucher_ == null ? Voucher.getDefaultInstance() : voucher_;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Checks three things in order: auth set, voucher set, and the voucher's own code set. The
         * first failure is cached as 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasAuth()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasVoucher()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A present voucher without code makes the whole request incomplete, even though auth
            // and voucher are both set.
            if (!getVoucher().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Writes auth with tag 10 and then the voucher with tag 18, each only when its
            // presence bit is set, followed by unknown fields.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                writeString(output, AUTH_FIELD_NUMBER, auth_ );
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(VOUCHER_FIELD_NUMBER, getVoucher());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            // Adds one-byte tags, length prefixes and content sizes. The nested voucher's size
            // comes from its own cached getSerializedSize.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, auth_ );
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(VOUCHER_FIELD_NUMBER, getVoucher());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static UseVoucherRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException when auth or voucher is missing, or when the
            // voucher has no code.
            return PARSER.parseFrom(data);
        }
        public static UseVoucherRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UseVoucherRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UseVoucherRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UseVoucherRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static UseVoucherRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static UseVoucherRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads one length-prefixed request and returns null when the stream is already at its
            // end.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static UseVoucherRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static UseVoucherRequest parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static UseVoucherRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Calls toBuilder on the default instance, which takes the empty-Builder branch.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UseVoucherRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // Any instance other than the default is copied through mergeFrom, which merges the
            // voucher field by field into the empty builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Protobuf type {@code proto.UseVoucherRequest}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                UseVoucherRequestOrBuilder {

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Gives the Builder the same accessor table as the message, so reflective access
                // to Auth and Voucher resolves against its methods.
                return VoucherProto.useVoucherRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UseVoucherRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // Creates the voucher's SingleFieldBuilder up front only when the base-class flag
                // alwaysUseFieldBuilders is on.
                if (UseVoucherRequest.alwaysUseFieldBuilders) {
                    getVoucherFieldBuilder();
                }
            }
            public Builder clear() {
                // Clears both fields and both presence bits. An existing SingleFieldBuilder is
                // emptied and kept, not replaced.
                super.clear();
                auth_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (voucherBuilder_ == null) {
                    voucher_ = null;
                } else {
                    voucherBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return VoucherProto.useVoucherRequestDescriptor;
            }

            public UseVoucherRequest getDefaultInstanceForType() {
                return UseVoucherRequest.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when auth or voucher is missing, or when the
             * voucher lacks its code.
             */
            public UseVoucherRequest build() {
                UseVoucherRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UseVoucherRequest buildPartial() {
                // Copies presence bits one at a time. The voucher comes from the field builder
                // when one exists, otherwise it is the stored message, which may be null and which
                // getVoucher maps to the default.
                UseVoucherRequest result = new UseVoucherRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.auth_ = auth_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (voucherBuilder_ == null) {
                    result.voucher_ = voucher_;
                } else {
                    result.voucher_ = voucherBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the typed path below; any other message is merged
             * reflectively by the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UseVoucherRequest) {
                    return mergeFrom((UseVoucherRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UseVoucherRequest other) {
                // Merging the default instance would change nothing, so the method returns before
                // calling onChanged.
                if (other == UseVoucherRequest.getDefaultInstance()) return this;
                if (other.hasAuth()) {
                    // auth is replaced whenever other has it, and the raw form is copied without
                    // conversion.
                    bitField0_ |= 0x00000001;
                    auth_ = other.auth_;
                    onChanged();
                }
                if (other.hasVoucher()) {
                    // The voucher is merged field by field through mergeVoucher, so fields set
                    // only in ours survive.
                    mergeVoucher(other.getVoucher());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Recomputes the same three checks as the message on every call, since builder
             * contents change.
             */
            public final boolean isInitialized() {
                if (!hasAuth()) {
                    return false;
                }
                if (!hasVoucher()) {
                    return false;
                }
                if (!getVoucher().isInitialized()) {
                    return false;
                }
                return true;
            }

            /**
             * Merges the whole parsed request, merging its voucher into ours. After a parse error,
             * the part read before it is still merged, and then the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                UseVoucherRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UseVoucherRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence bits: 0x1 for auth and 0x2 for voucher, matching the message's
             * layout.
             */
            private int bitField0_;

            /**
             * Holds either a String or a ByteString; clear and clearAuth put back the empty
             * string.
             */
            private Object auth_ = "";
            /**
             * <code>required string auth = 1;</code>
             */
            public boolean hasAuth() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string auth = 1;</code>
             */
            public Builder setAuth(
                    String value) {
                // A null value throws before presence or the stored value change.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                auth_ = value;
                onChanged();
                return this;
            }

            public String getAuth() {
                // Decodes bytes to a String and keeps it only when the bytes are valid UTF-8.
                Object ref = auth_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        auth_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAuthBytes() {
                // Encodes a String once and keeps the resulting bytes for later calls.
                Object ref = auth_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    auth_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAuthBytes(
                    ByteString value) {
                // Stores the bytes as given and sets presence; decoding waits until getAuth.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                auth_ = value;
                onChanged();
                return this;
            }

            public Builder clearAuth() {
                // Clears presence and puts back the empty string.
                bitField0_ = (bitField0_ & ~0x00000001);
                auth_ = "";
                onChanged();
                return this;
            }

            /**
             * Plain store for the voucher. It becomes null when getVoucherFieldBuilder takes over,
             * and from then on voucherBuilder_ is the only store.
             */
            private Voucher voucher_ = null;
            private SingleFieldBuilder<
                    Voucher, Voucher.Builder, VoucherOrBuilder> voucherBuilder_;
            /**
             * <code>required .proto.Voucher voucher = 2;</code>
             */
            public boolean hasVoucher() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>required .proto.Voucher voucher = 2;</code>
             */
            public Voucher getVoucher() {
                // Reads from whichever store is active; with neither holding a voucher, the result
                // is the default instance.
                if (voucherBuilder_ == null) {
                    return voucher_ == null ? Voucher.getDefaultInstance() : voucher_;
                } else {
                    return voucherBuilder_.getMessage();
                }
            }
            /**
             * <code>required .proto.Voucher voucher = 2;</code>
             */
            public Builder setVoucher(Voucher value) {
                // Replaces the whole voucher and marks it present. On the plain-store path a null
                // argument throws NullPointerException before anything changes.
                if (voucherBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    voucher_ = value;
                    onChanged();
                } else {
                    voucherBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>required .proto.Voucher voucher = 2;</code>
             */
            public Builder mergeVoucher(Voucher value) {
                if (voucherBuilder_ == null) {
                    // Merges only when a non-default voucher is already present, and otherwise
                    // just stores value. A stored code "A" merged with a voucher carrying code "B"
                    // and package_id 5 gives code "B" with package_id 5.
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            voucher_ != null &&
                            voucher_ != Voucher.getDefaultInstance()) {
                        voucher_ =
                                Voucher.newBuilder(voucher_).mergeFrom(value).buildPartial();
                    } else {
                        voucher_ = value;
                    }
                    onChanged();
                } else {
                    voucherBuilder_.mergeFrom(value);
                }
                // Presence is set after either path, so merging even an empty voucher makes
                // hasVoucher true.
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>required .proto.Voucher voucher = 2;</code>
             */
            private SingleFieldBuilder<
                    Voucher, Voucher.Builder, VoucherOrBuilder>
            getVoucherFieldBuilder() {
                if (voucherBuilder_ == null) {
                    // Seeds the field builder with the current voucher, or with the default when
                    // there is none, and passes the clean state so the base class can report
                    // changes correctly.
                    voucherBuilder_ = new SingleFieldBuilder<
                            Voucher, Voucher.Builder, VoucherOrBuilder>(
                            getVoucher(),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain store leaves voucherBuilder_ as the only place the voucher
                    // lives.
                    voucher_ = null;
                }
                return voucherBuilder_;
            }

            public Builder clearVoucher() {
                // Clears the voucher in whichever store is active and drops its presence bit.
                if (voucherBuilder_ == null) {
                    voucher_ = null;
                    onChanged();
                } else {
                    voucherBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Voucher.Builder getVoucherBuilder() {
                // Marks the voucher present before returning a nested builder, so even an
                // untouched nested builder makes hasVoucher true. The voucher then lacks code, and
                // build() throws.
                bitField0_ |= 0x00000002;
                onChanged();
                return getVoucherFieldBuilder().getBuilder();
            }
        }

        /**
         * Shared empty request with neither field present; toBuilder and Builder.mergeFrom compare
         * against it by identity.
         */
        private static final UseVoucherRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UseVoucherRequest();
        }

        public static UseVoucherRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point for this request ends in this parser, which runs the private
         * parsing constructor.
         */
        @Deprecated public static final Parser<UseVoucherRequest>
                PARSER = new AbstractParser<UseVoucherRequest>() {
            public UseVoucherRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UseVoucherRequest(input, extensionRegistry);
            }
        };

        public static Parser<UseVoucherRequest> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<UseVoucherRequest> getParserForType() {
            return PARSER;
        }

        public UseVoucherRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read interface implemented by UseVoucherRequest and its Builder above; it adds nothing to
     * MessageOrBuilder.
     */
    public interface UseVoucherRequestOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.UseVoucherResponse}
     */
    public  static final class UseVoucherResponse extends GeneratedMessage
            implements UseVoucherResponseOrBuilder {
        // Use UseVoucherResponse.newBuilder() to construct.
        private UseVoucherResponse(GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns status_, voucher_ and the presence
            // bits afterwards.
            super(builder);
        }
        private UseVoucherResponse() {
            // status defaults to number 0 (OK) while absent, and voucher_ stays null until set.
            status_ = 0;
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Tag 8 carries the status number and tag 18 the optional nested voucher; any other tag
         * becomes an unknown field.
         */
        private UseVoucherResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                            // Numbers outside 0..4 are kept as unknown varints under field 1 and
                            // leave status absent, so a response holding only such a number fails
                            // isInitialized.
                            Result value = Result.forNumber(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(STATUS_FIELD_NUMBER, rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                status_ = rawValue;
                            }
                            break;
                        }
                        case 18: {
                            Voucher.Builder subBuilder = null;
                            // A repeated field 2 is merged into the earlier voucher rather than
                            // replacing it, so fields set only in the first one survive.
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = voucher_.toBuilder();
                            }
                            voucher_ = input.readMessage(Voucher.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(voucher_);
                                voucher_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are finished in finally, so a partial response attached to an
                // exception carries them too.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer static block takes from index 2 of the file's
            // message types.
            return VoucherProto.useVoucherResponseDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VoucherProto.useVoucherResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UseVoucherResponse.class, Builder.class);
        }

        /**
         * Protobuf enum {@code proto.UseVoucherResponse.Result}
         */
        public enum Result
                implements ProtocolMessageEnum {
            /**
             * <code>OK = 0;</code>
             */
            OK(0),
            /**
             * <code>NoAuth = 1;</code>
             */
            NoAuth(1),
            /**
             * <code>NoSuchVoucher = 2;</code>
             */
            NoSuchVoucher(2),
            /**
             * <code>AlreadyActivated = 3;</code>
             */
            AlreadyActivated(3),
            /**
             * <code>DeviceUnbinded = 4;</code>
             */
            DeviceUnbinded(4),
            ;


            /**
             * Returns the wire number that setStatus stores and that writeTo emits as a varint.
             */
            public final int getNumber() {
                return value;
            }

            public static Result valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Looks up by descriptor position, so the five constants must stay in the same
                // order as the values in the enum descriptor.
                return VALUES[desc.getIndex()];
            }

            /**
             * Maps 0..4 to constants and anything else to null; for example 3 gives
             * AlreadyActivated and 5 gives null.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return NoAuth;
                    case 2: return NoSuchVoucher;
                    case 3: return AlreadyActivated;
                    case 4: return DeviceUnbinded;
                    default: return null;
                }
            }

            /**
             * Wraps forNumber in the EnumLiteMap interface, so lookups through this map also
             * return null for unknown numbers.
             */
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                    new Internal.EnumLiteMap<Result>() {
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Indexes the descriptor's value list by ordinal(), so it relies on declaration
                // order as valueOf does.
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Takes the first enum type nested in the UseVoucherResponse descriptor, so this
                // enum must stay first there.
                return UseVoucherResponse.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Copy of values() made once, because values() clones its array on every call.
             */
            private static final Result[] VALUES = values();

            private final int value;

            private Result(int value) {
                this.value = value;
            }
        }

        /**
         * Presence bits: 0x1 for status and 0x2 for voucher.
         */
        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Raw wire number of the status. The parser and setStatus assign only numbers that
         * forNumber accepts.
         */
        private int status_;
        /**
         * <code>required .proto.UseVoucherResponse.Result status = 1;</code>
         */
        public boolean hasStatus() {
            // Separates an explicit OK from an absent status, because getStatus returns OK for
            // both.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required .proto.UseVoucherResponse.Result status = 1;</code>
         */
        public Result getStatus() {
            Result result = Result.forNumber(status_);
            // Falls back to OK for numbers forNumber does not know, so the method never returns
            // null.
            return result == null ? Result.OK : result;
        }

        public static final int VOUCHER_FIELD_NUMBER = 2;
        /**
         * Null when absent. Unlike in UseVoucherRequest, this voucher is optional.
         */
        private Voucher voucher_;
        /**
         * <code>optional .proto.Voucher voucher = 2;</code>
         */
        public boolean hasVoucher() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .proto.Voucher voucher = 2;</code>
         */
        public Voucher getVoucher() {
            // Never returns null: an absent voucher reads as the default instance, whose hasCode
            // is false.
            return voucher_ == null ? Voucher.getDefaultInstance() : voucher_;
        }
        /**
         * <code>optional .proto.Voucher voucher = 2;</code>
         */
        public VoucherOrBuilder getVoucherOrBuilder() {
            return voucher_ == null ? Voucher.getDefaultInstance() : voucher_;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Same three-state cache as the other messages: -1 not yet checked, 0 incomplete, 1
         * complete.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Only status is required. A response with status NoSuchVoucher and no voucher is
            // complete.
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A voucher is checked only when present, and it then needs its code; a present
            // voucher without code makes the response incomplete.
            if (hasVoucher()) {
                if (!getVoucher().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Writes status with tag 8 and the voucher with tag 18, each only when present,
            // followed by unknown fields.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(STATUS_FIELD_NUMBER, status_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(VOUCHER_FIELD_NUMBER, getVoucher());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 marks a size not yet computed. Status AlreadyActivated (3) alone totals 2 bytes:
            // one tag byte and one varint byte.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(STATUS_FIELD_NUMBER, status_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(VOUCHER_FIELD_NUMBER, getVoucher());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static UseVoucherResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException when status is missing, or when a present
            // voucher has no code.
            return PARSER.parseFrom(data);
        }
        public static UseVoucherResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UseVoucherResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UseVoucherResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UseVoucherResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static UseVoucherResponse parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static UseVoucherResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads one length-prefixed response and returns null when the stream is already at
            // its end.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static UseVoucherResponse parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static UseVoucherResponse parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static UseVoucherResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Calls toBuilder on the default instance, which takes the empty-Builder branch.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UseVoucherResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // Any instance other than the default is copied through mergeFrom, so only present
            // fields and unknown fields carry over.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Protobuf type {@code proto.UseVoucherResponse}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                UseVoucherResponseOrBuilder {

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Gives the Builder the same accessor table as the message, so reflective access
                // to Status and Voucher resolves against its methods.
                return VoucherProto.useVoucherResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UseVoucherResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // Creates the voucher's SingleFieldBuilder up front only when the base-class flag
                // alwaysUseFieldBuilders is on.
                if (UseVoucherResponse.alwaysUseFieldBuilders) {
                    getVoucherFieldBuilder();
                }
            }
            public Builder clear() {
                // Resets status and voucher along with both presence bits. An existing
                // SingleFieldBuilder is emptied and kept.
                super.clear();
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (voucherBuilder_ == null) {
                    voucher_ = null;
                } else {
                    voucherBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return VoucherProto.useVoucherResponseDescriptor;
            }

            public UseVoucherResponse getDefaultInstanceForType() {
                return UseVoucherResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when status is missing, or when a present
             * voucher lacks its code.
             */
            public UseVoucherResponse build() {
                UseVoucherResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UseVoucherResponse buildPartial() {
                // Copies presence bits one at a time. The voucher comes from the field builder
                // when one exists, otherwise it is the stored message, which may be null.
                UseVoucherResponse result = new UseVoucherResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (voucherBuilder_ == null) {
                    result.voucher_ = voucher_;
                } else {
                    result.voucher_ = voucherBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the typed path below; any other message is merged
             * reflectively by the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UseVoucherResponse) {
                    return mergeFrom((UseVoucherResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UseVoucherResponse other) {
                // Merging the default instance would change nothing, so the method returns before
                // calling onChanged.
                if (other == UseVoucherResponse.getDefaultInstance()) return this;
                if (other.hasStatus()) {
                    // Goes through setStatus, so the copied status is marked present in this
                    // builder too.
                    setStatus(other.getStatus());
                }
                if (other.hasVoucher()) {
                    // A present voucher in other is merged field by field into ours, not swapped
                    // in.
                    mergeVoucher(other.getVoucher());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Recomputes the same rule as the message on every call, since builder contents
             * change.
             */
            public final boolean isInitialized() {
                if (!hasStatus()) {
                    return false;
                }
                if (hasVoucher()) {
                    if (!getVoucher().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges the whole parsed response. After a parse error, the part read before it is
             * still merged in finally, and then the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                UseVoucherResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UseVoucherResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence bits: 0x1 for status and 0x2 for voucher.
             */
            private int bitField0_;

            /**
             * Raw wire number of the status; clear and clearStatus reset it to 0, which is OK.
             */
            private int status_ = 0;
            /**
             * <code>required .proto.UseVoucherResponse.Result status = 1;</code>
             */
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required .proto.UseVoucherResponse.Result status = 1;</code>
             */
            public Builder setStatus(Result value) {
                // A null value throws before any state changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value.getNumber();
                onChanged();
                return this;
            }

            public Result getStatus() {
                // Reports OK both for an explicit OK and for a status never set; hasStatus tells
                // the two apart.
                Result result = Result.forNumber(status_);
                return result == null ? Result.OK : result;
            }

            public Builder clearStatus() {
                // Clears presence and restores number 0, so the builder can no longer build until
                // a status is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = 0;
                onChanged();
                return this;
            }

            /**
             * Plain store for the optional voucher. It becomes null once getVoucherFieldBuilder
             * takes over.
             */
            private Voucher voucher_ = null;
            private SingleFieldBuilder<
                    Voucher, Voucher.Builder, VoucherOrBuilder> voucherBuilder_;
            /**
             * <code>optional .proto.Voucher voucher = 2;</code>
             */
            public boolean hasVoucher() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional .proto.Voucher voucher = 2;</code>
             */
            public Voucher getVoucher() {
                // Reads from whichever store is active and returns the default instance when
                // neither holds a voucher.
                if (voucherBuilder_ == null) {
                    return voucher_ == null ? Voucher.getDefaultInstance() : voucher_;
                } else {
                    return voucherBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .proto.Voucher voucher = 2;</code>
             */
            public Builder mergeVoucher(Voucher value) {
                if (voucherBuilder_ == null) {
                    // Merges only into a non-default voucher already present, and otherwise stores
                    // value as it is; fields that value sets replace ours.
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            voucher_ != null &&
                            voucher_ != Voucher.getDefaultInstance()) {
                        voucher_ =
                                Voucher.newBuilder(voucher_).mergeFrom(value).buildPartial();
                    } else {
                        voucher_ = value;
                    }
                    onChanged();
                } else {
                    voucherBuilder_.mergeFrom(value);
                }
                // Presence is set after either path, so merging even an empty voucher makes
                // hasVoucher true.
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .proto.Voucher voucher = 2;</code>
             */
            private SingleFieldBuilder<
                    Voucher, Voucher.Builder, VoucherOrBuilder>
            getVoucherFieldBuilder() {
                if (voucherBuilder_ == null) {
                    // Seeds the field builder with the current voucher, or with the default when
                    // there is none.
                    voucherBuilder_ = new SingleFieldBuilder<
                            Voucher, Voucher.Builder, VoucherOrBuilder>(
                            getVoucher(),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain store leaves voucherBuilder_ as the only place the voucher
                    // lives.
                    voucher_ = null;
                }
                return voucherBuilder_;
            }

            public Builder setVoucher(Voucher value) {
                // Replaces the whole voucher and marks it present. On the plain-store path a null
                // argument throws before anything changes.
                if (voucherBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    voucher_ = value;
                    onChanged();
                } else {
                    voucherBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder clearVoucher() {
                // Clears the voucher in whichever store is active and drops its presence bit, so
                // the optional field is omitted when written.
                if (voucherBuilder_ == null) {
                    voucher_ = null;
                    onChanged();
                } else {
                    voucherBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Voucher.Builder getVoucherBuilder() {
                // Marks the voucher present before returning a nested builder. Left untouched,
                // that voucher has no code, and the response then fails build() even though the
                // field is optional.
                bitField0_ |= 0x00000002;
                onChanged();
                return getVoucherFieldBuilder().getBuilder();
            }
        }

        /**
         * Shared empty response with neither field present; toBuilder and Builder.mergeFrom
         * compare against it by identity.
         */
        private static final UseVoucherResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UseVoucherResponse();
        }

        public static UseVoucherResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point for this response ends in this parser, which runs the private
         * parsing constructor.
         */
        @Deprecated public static final Parser<UseVoucherResponse>
                PARSER = new AbstractParser<UseVoucherResponse>() {
            public UseVoucherResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UseVoucherResponse(input, extensionRegistry);
            }
        };

        public static Parser<UseVoucherResponse> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<UseVoucherResponse> getParserForType() {
            return PARSER;
        }

        public UseVoucherResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read interface shared by Voucher and its Builder; it adds nothing to MessageOrBuilder.
     */
    public interface VoucherOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.Voucher}
     */
    public  static final class Voucher extends GeneratedMessage
            implements VoucherOrBuilder {
        // Use Voucher.newBuilder() to construct.
        private Voucher(GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns all four fields and the presence
            // bits afterwards.
            super(builder);
        }
        private Voucher() {
            // Defaults are an empty code, zero dates and zero package id, all absent until set or
            // parsed.
            code_ = "";
            activationDate_ = 0L;
            expirationDate_ = 0L;
            packageId_ = 0;
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Tags 10, 16, 24 and 32 are fields 1 to 4. Field 1 is length-delimited; the other three
         * are varints.
         */
        private Voucher(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            // The code is kept as raw bytes, and getCode decodes it on first use.
                            code_ = bs;
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            // readUInt64 returns the 64 bits in a signed long, so values above
                            // Long.MAX_VALUE come out negative. Long.toUnsignedString and
                            // Long.compareUnsigned read them as intended.
                            activationDate_ = input.readUInt64();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            expirationDate_ = input.readUInt64();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            // readUInt32 likewise returns a signed int. 3000000000 on the wire
                            // reads as -1294967296, and Integer.toUnsignedLong gives back
                            // 3000000000.
                            packageId_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are finished in finally, so a partial voucher attached to an
                // exception carries them as well.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer static block takes from index 0 of the file's
            // message types.
            return VoucherProto.voucherDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VoucherProto.voucherFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Voucher.class, Builder.class);
        }

        /**
         * Presence bits: 0x1 code, 0x2 activation_date, 0x4 expiration_date, 0x8 package_id.
         */
        private int bitField0_;
        public static final int CODE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. volatile makes a converted value stored by one
         * thread visible to the others.
         */
        private volatile Object code_;
        /**
         * <code>required string code = 1;</code>
         */
        public boolean hasCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string code = 1;</code>
         */
        public String getCode() {
            // Decodes bytes on first call and caches the String only when they are valid UTF-8;
            // otherwise each call decodes again, with malformed sequences replaced.
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    code_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string code = 1;</code>
         */
        public ByteString
        getCodeBytes() {
            // Encodes a String to UTF-8 and caches the bytes, so code_ may switch forms across
            // calls while its value stays the same.
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ACTIVATION_DATE_FIELD_NUMBER = 2;
        /**
         * Zero while absent. Only hasActivationDate tells an explicit zero from a missing value.
         */
        private long activationDate_;
        /**
         * <code>optional uint64 activation_date = 2;</code>
         */
        public boolean hasActivationDate() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional uint64 activation_date = 2;</code>
         */
        public long getActivationDate() {
            return activationDate_;
        }

        public static final int EXPIRATION_DATE_FIELD_NUMBER = 3;
        /**
         * Zero while absent, and a signed view of the unsigned wire value, as with
         * activationDate_.
         */
        private long expirationDate_;
        /**
         * <code>optional uint64 expiration_date = 3;</code>
         */
        public boolean hasExpirationDate() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional uint64 expiration_date = 3;</code>
         */
        public long getExpirationDate() {
            return expirationDate_;
        }

        public static final int PACKAGE_ID_FIELD_NUMBER = 4;
        /**
         * Signed view of an unsigned 32-bit wire value. It reads zero while absent, and
         * hasPackageId tells an explicit zero from a missing one.
         */
        private int packageId_;
        /**
         * <code>optional uint32 package_id = 4;</code>
         */
        public boolean hasPackageId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional uint32 package_id = 4;</code>
         */
        public int getPackageId() {
            return packageId_;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Only code is required; the dates and the package id may all be absent.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Each field is written only when its bit is set, so an explicit zero is still emitted
            // and a cleared field is left out.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                writeString(output, CODE_FIELD_NUMBER, code_ );
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt64(ACTIVATION_DATE_FIELD_NUMBER, activationDate_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt64(EXPIRATION_DATE_FIELD_NUMBER, expirationDate_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeUInt32(PACKAGE_ID_FIELD_NUMBER, packageId_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            // Sums tag byte plus value size per present field. An activation_date of 300 costs 1 +
            // 2 = 3 bytes, and any value with the top bit set (negative as a long) takes 10 value
            // bytes.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += GeneratedMessage.computeStringSize(CODE_FIELD_NUMBER, code_ );
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt64Size(ACTIVATION_DATE_FIELD_NUMBER, activationDate_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeUInt64Size(EXPIRATION_DATE_FIELD_NUMBER, expirationDate_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // computeUInt32Size treats the int as unsigned, so a negative packageId_ costs 5
                // value bytes, not 10.
                size += CodedOutputStream
                        .computeUInt32Size(PACKAGE_ID_FIELD_NUMBER, packageId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static Voucher parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException when code is missing, because these entry
            // points check required fields.
            return PARSER.parseFrom(data);
        }
        public static Voucher parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Voucher parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Voucher parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Voucher parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static Voucher parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Voucher parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads one length-prefixed voucher and returns null when the stream is already at its
            // end.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static Voucher parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Voucher parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static Voucher parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Calls toBuilder on the default instance, which takes the empty-Builder branch.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Voucher prototype) {
            // Copies only the prototype's present fields, so absent optional fields keep the
            // builder's zero defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // Any instance other than the default is copied through mergeFrom, so only present
            // fields and unknown fields carry over.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Protobuf type {@code proto.Voucher}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                VoucherOrBuilder {

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Gives the Builder the same accessor table as the message, so reflective access
                // to the four fields resolves against its methods.
                return VoucherProto.voucherFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Voucher.class, Builder.class);
            }

            private Builder() {
                // Voucher has no nested message fields, so no field builder is ever created.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (Voucher.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                // Resets all four fields to their defaults and clears each presence bit.
                super.clear();
                code_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                activationDate_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                expirationDate_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                packageId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return VoucherProto.voucherDescriptor;
            }

            public Voucher getDefaultInstanceForType() {
                return Voucher.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when code was never set.
             */
            public Voucher build() {
                Voucher result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Voucher buildPartial() {
                // Copies all four values whether they are set or not, but carries over only the
                // bits of the fields that are set.
                Voucher result = new Voucher(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.code_ = code_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.activationDate_ = activationDate_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.expirationDate_ = expirationDate_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.packageId_ = packageId_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the typed path below; any other message is merged
             * reflectively by the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Voucher) {
                    return mergeFrom((Voucher)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Voucher other) {
                // Merging the default instance would change nothing, so the method returns before
                // calling onChanged.
                if (other == Voucher.getDefaultInstance()) return this;
                // Each field present in other overwrites ours and absent ones leave ours. Merging
                // {package_id 5} into {code "A", package_id 2} gives {code "A", package_id 5}.
                if (other.hasCode()) {
                    bitField0_ |= 0x00000001;
                    code_ = other.code_;
                    onChanged();
                }
                if (other.hasActivationDate()) {
                    setActivationDate(other.getActivationDate());
                }
                if (other.hasExpirationDate()) {
                    setExpirationDate(other.getExpirationDate());
                }
                if (other.hasPackageId()) {
                    setPackageId(other.getPackageId());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Recomputed on every call; only code is checked.
             */
            public final boolean isInitialized() {
                if (!hasCode()) {
                    return false;
                }
                return true;
            }

            /**
             * Merges the whole parsed voucher into this builder. After a parse error, the fields
             * read before it are still merged, and then the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Voucher parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Voucher) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence bits, with the same layout as the message: 0x1 code, 0x2
             * activation, 0x4 expiration, 0x8 package.
             */
            private int bitField0_;

            /**
             * Holds either a String or a ByteString; clear and clearCode put back the empty
             * string.
             */
            private Object code_ = "";
            /**
             * <code>required string code = 1;</code>
             */
            public boolean hasCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string code = 1;</code>
             */
            public Builder setCode(
                    String value) {
                // A null value throws before presence or the stored value change.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                code_ = value;
                onChanged();
                return this;
            }

            public String getCode() {
                // Decodes bytes to a String and keeps the String only when the bytes are valid
                // UTF-8.
                Object ref = code_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        code_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCodeBytes() {
                // Encodes a String once and keeps the resulting bytes for later calls.
                Object ref = code_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setCodeBytes(
                    ByteString value) {
                // Stores the bytes as given and sets presence; decoding waits until getCode.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                code_ = value;
                onChanged();
                return this;
            }

            public Builder clearCode() {
                // Clears presence and puts back the empty string, so the builder can no longer
                // build until a code is set.
                bitField0_ = (bitField0_ & ~0x00000001);
                code_ = "";
                onChanged();
                return this;
            }

            /**
             * Builder copy of the activation date; its presence is tracked by bit 0x2, not by the
             * value.
             */
            private long activationDate_;
            /**
             * <code>optional uint64 activation_date = 2;</code>
             */
            public Builder setActivationDate(long value) {
                // Accepts any long; a negative value is written as the matching unsigned 64-bit
                // number.
                bitField0_ |= 0x00000002;
                activationDate_ = value;
                onChanged();
                return this;
            }

            public boolean hasActivationDate() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public long getActivationDate() {
                return activationDate_;
            }

            public Builder clearActivationDate() {
                // Clears presence and resets the value to zero, so writeTo leaves field 2 out.
                bitField0_ = (bitField0_ & ~0x00000002);
                activationDate_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of the expiration date; its presence is tracked by bit 0x4.
             */
            private long expirationDate_;
            /**
             * <code>optional uint64 expiration_date = 3;</code>
             */
            public Builder setExpirationDate(long value) {
                // Accepts any long; a negative value is written as the matching unsigned 64-bit
                // number.
                bitField0_ |= 0x00000004;
                expirationDate_ = value;
                onChanged();
                return this;
            }

            public boolean hasExpirationDate() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getExpirationDate() {
                return expirationDate_;
            }

            public Builder clearExpirationDate() {
                // Clears presence and resets the value to zero, so writeTo leaves field 3 out.
                bitField0_ = (bitField0_ & ~0x00000004);
                expirationDate_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of the package id; its presence is tracked by bit 0x8.
             */
            private int packageId_;
            /**
             * <code>optional uint32 package_id = 4;</code>
             */
            public Builder setPackageId(int value) {
                // Accepts any int; a negative value is written as its unsigned 32-bit equivalent,
                // for example -1 as 4294967295.
                bitField0_ |= 0x00000008;
                packageId_ = value;
                onChanged();
                return this;
            }

            public boolean hasPackageId() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getPackageId() {
                return packageId_;
            }

            public Builder clearPackageId() {
                // Clears presence and resets the value to zero, so writeTo leaves field 4 out.
                bitField0_ = (bitField0_ & ~0x00000008);
                packageId_ = 0;
                onChanged();
                return this;
            }
        }

        /**
         * Shared empty voucher with no code. getVoucher of both voucher-holding messages returns
         * it when their field is absent.
         */
        private static final Voucher DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Voucher();
        }

        public static Voucher getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point for a voucher, including nested ones in the other messages, ends
         * in this parser.
         */
        @Deprecated public static final Parser<Voucher>
                PARSER = new AbstractParser<Voucher>() {
            public Voucher parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Voucher(input, extensionRegistry);
            }
        };

        public static Parser<Voucher> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<Voucher> getParserForType() {
            return PARSER;
        }

        public Voucher getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * This descriptor and the accessor-table fields that follow are assigned once in the static
     * block below. Every message's getDescriptor and internalGetFieldAccessorTable read them.
     */
    private static final Descriptors.Descriptor
            voucherDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable voucherFieldAccessorTable;
    private static final Descriptors.Descriptor
            useVoucherRequestDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable useVoucherRequestFieldAccessorTable;
    private static final Descriptors.Descriptor
            useVoucherResponseDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable useVoucherResponseFieldAccessorTable;
    private static final Descriptors.Descriptor
            getMyVouchersRequestDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable getMyVouchersRequestFieldAccessorTable;
    private static final Descriptors.Descriptor
            getMyVouchersResponseDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable getMyVouchersResponseFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor that the assigner callback stored while the static block
        // ran.
        return fileDescriptor;
    }
    /**
     * Left non-final because it is assigned inside the assigner callback rather than directly in
     * the static block.
     */
    private static  Descriptors.FileDescriptor
            fileDescriptor;
    static {
        // Serialized file descriptor split into string chunks. The order of the message types in
        // it fixes the indexes used with getMessageTypes below.
        String[] descriptorData = {
                "\n\rvoucher.proto\022\005proto\"]\n\007Voucher\022\014\n\004cod" +
                        "e\030\001 \002(\t\022\027\n\017activation_date\030\002 \001(\004\022\027\n\017expi" +
                        "ration_date\030\003 \001(\004\022\022\n\npackage_id\030\004 \001(\r\"B" +
                        "\n\021UseVoucherRequest\022\014\n\004auth\030\001 \002(\t\022\037\n\007vou" +
                        "cher\030\002 \002(\0132\016.proto.Voucher\"\302\001\n\022UseVouche" +
                        "rResponse\0220\n\006status\030\001 \002(\0162 .proto.UseVou" +
                        "cherResponse.Result\022\037\n\007voucher\030\002 \001(\0132\016.p" +
                        "roto.Voucher\"Y\n\006Result\022\006\n\002OK\020\000\022\n\n\006NoAuth" +
                        "\020\001\022\021\n\rNoSuchVoucher\020\002\022\024\n\020AlreadyActivate" +
                        "d\020\003\022\022\n\016DeviceUnbinded\020\004\"$\n\024GetMyVouchers" +
                        "Request\022\014\n\004auth\030\001 \002(\t\"\241\001\n\025GetMyVouchersR" +
                        "esponse\0223\n\006status\030\001 \002(\0162#.proto.GetMyVou" +
                        "chersResponse.Result\022 \n\010vouchers\030\002 \003(\0132\016" +
                        ".proto.Voucher\"1\n\006Result\022\006\n\002OK\020\000\022\n\n\006NoAu" +
                        "th\020\001\022\023\n\017NoVouchersFound\020\002B0\n com.ua.mytr" +
                        "inity.tv_client.protoB\014VoucherProto"
        };
        // Callback that receives the built FileDescriptor. It stores the descriptor and returns
        // null, so no extensions are registered.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public  ExtensionRegistry
                    assignDescriptors(
                            Descriptors.      FileDescriptor root) {
                        VoucherProto.fileDescriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor with no dependencies and runs the assigner before returning; the
        // getDescriptor calls just below rely on that.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Each index must match the position of its message in the descriptor data, or a class
        // would receive another message's descriptor.
        voucherDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names are listed in field-number order and are resolved to the get, set and has
        // methods of Voucher and its Builder on first use, for example "PackageId" to
        // getPackageId.
        voucherFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                voucherDescriptor,
                new String[] { "Code", "ActivationDate", "ExpirationDate", "PackageId", });
        // Index 1 belongs to UseVoucherRequest, whose accessor table lists Auth and Voucher.
        useVoucherRequestDescriptor =
                getDescriptor().getMessageTypes().get(1);
        useVoucherRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                useVoucherRequestDescriptor,
                new String[] { "Auth", "Voucher", });
        // Index 2 belongs to UseVoucherResponse; its nested Result enum takes its descriptor from
        // this message.
        useVoucherResponseDescriptor =
                getDescriptor().getMessageTypes().get(2);
        useVoucherResponseFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                useVoucherResponseDescriptor,
                new String[] { "Status", "Voucher", });
        // Index 3 belongs to GetMyVouchersRequest, which has the single field Auth.
        getMyVouchersRequestDescriptor =
                getDescriptor().getMessageTypes().get(3);
        getMyVouchersRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                getMyVouchersRequestDescriptor,
                new String[] { "Auth", });
        // Index 4 belongs to GetMyVouchersResponse; its nested Status enum takes its descriptor
        // from this message.
        getMyVouchersResponseDescriptor =
                getDescriptor().getMessageTypes().get(4);
        // For the repeated field, "Vouchers" resolves to list-style methods such as
        // getVouchersList and getVouchersCount instead of a single getter.
        getMyVouchersResponseFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                getMyVouchersResponseDescriptor,
                new String[] { "Status", "Vouchers", });
    }
}

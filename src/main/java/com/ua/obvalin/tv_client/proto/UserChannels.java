/*
 * Defines five protocol-buffer messages and their builders. UserChannelData holds a list of int32
 * ids and a required enabled flag. UserChannelRequest and SetUserChannelRequest each carry a
 * required auth string and an optional use_shared flag, and the latter also carries a required
 * UserChannelData. UserChannelResponse and SetUserChannelResponse each carry a required Result
 * number, OK or NoAuth, and the former can also carry a UserChannelData. Each immutable message is
 * made either by its private stream constructor, reached through PARSER and the parseFrom
 * overloads, or by its builder's buildPartial and build, with field presence held in a private
 * bitField0_ mask. The outer class's static block builds the shared file descriptor and the
 * per-message accessor tables that every nested class reads.
 */
package com.ua.obvalin.tv_client.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the five message types together with the descriptors and accessor tables they share. It
 * keeps no instance state; its static fields are filled in once by the static block at the end.
 */
public final class UserChannels {
    /**
     * Read view implemented by both UserChannelData and its builder. It declares no accessors of
     * its own, so typed getters can only be called on the concrete classes; getDataOrBuilder in
     * the response and set-request messages returns this type.
     */
    public interface UserChannelDataOrBuilder extends MessageOrBuilder {}

    /**
     * Protobuf type {@code proto.UserChannelData}
     */
    public static final class UserChannelData extends GeneratedMessage implements UserChannelDataOrBuilder {
        /**
         * Used by buildPartial. The superclass takes over the builder's unknown fields, and
         * buildPartial then copies each field value and the presence mask straight into the new
         * instance.
         */
        private UserChannelData(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto defaults, an empty shared id list and false, without setting any presence
         * bit. Used for DEFAULT_INSTANCE and as the first step of the stream constructor.
         */
        private UserChannelData() {
            channelId_ = Collections.emptyList();
            enabled_ = false;
        }

        /**
         * Shared empty instance. newBuilder starts from it, and the builder's mergeFrom skips it
         * by identity.
         */
        private static final UserChannelData DEFAULT_INSTANCE = new UserChannelData();

        public static UserChannelData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public UserChannelData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Holds fields whose tags the stream constructor does not recognise. writeTo writes them
         * back, so they survive a parse and serialize round trip unchanged.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads tags until readTag returns 0 at end of input, or until parseUnknownField reports
         * an end-group tag. A tag is field number shifted left 3, ORed with the wire type. So 8 is
         * field 1 as a single varint, 10 is field 1 as a length-prefixed packed run, and 16 is
         * field 2 as a varint. Any other tag goes to unknownFieldsBuilder.
         */
        private UserChannelData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Bit 1 of this local mask records that channelId_ has been swapped from the shared
            // empty list to a private ArrayList. It is separate from bitField0_, which in this
            // class only tracks enabled.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField stores the field in unknownFieldsBuilder. It
                            // returns false on an end-group tag, and that ends this message.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // Allocates only on the first element, so a message with no ids keeps
                            // the shared immutable empty list.
                            if ((mutable_bitField0_ & 1) != 1) {
                                channelId_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            // Unpacked form gives one value per tag, and repeated tags append in
                            // wire order. For example, two tags 8 with values 4 and 7 give [4, 7].
                            channelId_.add(input.readInt32());
                            break;
                        }
                        case 10: {
                            // packed encoding of channel_id
                            int limit = input.pushLimit(input.readRawVarint32());
                            // A packed run of length 0 allocates nothing and leaves the shared
                            // empty list in place.
                            if ((mutable_bitField0_ & 1) != 1 && input.getBytesUntilLimit() > 0) {
                                channelId_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                channelId_.add(input.readInt32());
                            }
                            // Restores the outer limit so the following tags are read from the
                            // rest of the enclosing message.
                            input.popLimit(limit);
                            break;
                        }
                        case 16: {
                            // Bit 1 marks enabled as present. A second tag 16 overwrites the
                            // earlier value, so the last occurrence wins.
                            bitField0_ |= 1;
                            enabled_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-filled instance lets a builder's mergeFrom(CodedInputStream)
                // keep the fields that were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped, so the constructor throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs after success and after failure. Freezing the list here means an instance
                // that escapes, including one attached to an exception, exposes an unmodifiable id
                // list.
                if ((mutable_bitField0_ & 1) == 1) {
                    channelId_ = Collections.unmodifiableList(channelId_);
                }
                // Assigned in both paths, so the unknown fields gathered before an error are still
                // readable on the unfinished message.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor for this type, read from the outer class's static field that the static block
         * fills in.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return UserChannels.userChannelDataDescriptor;
        }

        /**
         * Reflective access such as getField and setField goes through this table.
         * ensureFieldAccessorsInitialized binds the table's field names to the accessor methods of
         * this class and its builder.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserChannels.userChannelDataFieldAccessorTable
                    .ensureFieldAccessorsInitialized(UserChannelData.class, UserChannelDataBuilder.class);
        }

        /**
         * Every parse entry point ends up here, and parsePartialFrom runs the stream constructor.
         * The library's parseFrom methods on this parser then reject a result whose isInitialized
         * is false, while parsePartialFrom does not.
         */
        @Deprecated
        public static final Parser<UserChannelData> PARSER = new AbstractParser<UserChannelData>() {
            @Override
            public UserChannelData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserChannelData(input, extensionRegistry);
            }
        };

        public static Parser<UserChannelData> parser() {
            return PARSER;
        }

        @Override
        public Parser<UserChannelData> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask of the built message, where only bit 1 (enabled) is used. The builder
         * differs: it uses bit 1 for list ownership and bit 2 for enabled.
         */
        private int bitField0_;
        public static final int CHANNEL_ID_FIELD_NUMBER = 1;
        /**
         * Holds either the shared empty list or an unmodifiable list, set by the stream
         * constructor or by buildPartial.
         */
        private List<Integer> channelId_;

        /**
         * <code>repeated int32 channel_id = 1;</code>
         */
        public List<Integer> getChannelIdList() {
            // Returns the stored list itself rather than a copy; it cannot be changed through this
            // reference.
            return channelId_;
        }

        public int getChannelIdCount() {
            return channelId_.size();
        }

        public int getChannelId(int index) {
            // Unboxes the element. An index outside 0 to count minus 1 makes the list throw
            // IndexOutOfBoundsException.
            return channelId_.get(index);
        }

        public static final int ENABLED_FIELD_NUMBER = 2;
        /**
         * Stays false until tag 16 is read or the builder sets it. Only hasEnabled tells whether
         * the field was present.
         */
        private boolean enabled_;

        /**
         * <code>required bool enabled = 2;</code>
         */
        public boolean hasEnabled() {
            // Bit 1 here stands for the builder's bit 2; buildPartial performs the remapping.
            return (bitField0_ & 1) == 1;
        }

        public boolean getEnabled() {
            // Returns false when the field is absent, so callers need hasEnabled to tell absence
            // from an explicit false.
            return enabled_;
        }

        /**
         * Cache for isInitialized: -1 means not computed, 0 means false and 1 means true.
         * Memoizing works because the message does not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * enabled is the only required field, so a message with ids but no enabled flag fails. In
         * that case build() and the library's checked parse methods throw.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasEnabled()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each id under its own tag 8, which is the unpacked form, then enabled if present,
         * then the unknown fields. The stream constructor accepts both this form and the packed
         * form.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < channelId_.size(); i++) {
                output.writeInt32(CHANNEL_ID_FIELD_NUMBER, channelId_.get(i));
            }
            if ((bitField0_ & 1) == 1) {
                output.writeBool(ENABLED_FIELD_NUMBER, enabled_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Must match writeTo byte for byte. Example: ids [3, 300] with enabled=true give 1 + 2
         * value bytes, plus one tag byte per id, plus 2 bytes for enabled, totalling 7. A negative
         * id costs 10 value bytes, because int32 varints are sign-extended to 64 bits.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < channelId_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(channelId_.get(i));
                }
                size += dataSize;
                // Adds one tag byte per element, because field 1 with wire type 0 encodes as the
                // single byte 8.
                size += 1 * getChannelIdList().size();
            }
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBoolSize(ENABLED_FIELD_NUMBER, enabled_);
            }
            size += unknownFields.getSerializedSize();
            // A value of -1 in memoizedSize means not yet computed; once stored, the size is
            // reused, since the fields are fixed.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // Objects of another class are passed to the superclass comparison rather than
            // returning false here.
            if (!(obj instanceof UserChannelData)) return super.equals(obj);
            UserChannelData other = (UserChannelData) obj;

            // List equality depends on order, so [1,2] and [2,1] differ. Comparing the has-flags
            // first makes an absent enabled unequal to an explicit false.
            boolean result = getChannelIdList().equals(other.getChannelIdList());
            result = result && (hasEnabled() == other.hasEnabled());
            if (hasEnabled()) {
                result = result && (getEnabled() == other.getEnabled());
            }
            // Unknown fields count too. Two messages with the same known fields but different
            // unrecognised data are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) return memoizedHashCode;
            // Starts from the descriptor's hash. For each present field, it multiplies by 37, adds
            // the field number, multiplies by 53 and adds the value's hash, so equal messages hash
            // equally.
            int hash = getDescriptorForType().hashCode() + 779;
            // An empty list contributes nothing, matching equals, where two empty lists are equal.
            if (getChannelIdCount() > 0) {
                hash = (hash * 37 + CHANNEL_ID_FIELD_NUMBER) * 53 + getChannelIdList().hashCode();
            }
            if (hasEnabled()) {
                hash = (hash * 37 + ENABLED_FIELD_NUMBER) * 53 + Internal.hashBoolean(getEnabled());
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteString and byte[] overloads throw InvalidProtocolBufferException on malformed or
         * uninitialized input. The stream overloads below go through parseWithIOException, so
         * plain IOExceptions from the stream reach the caller unchanged.
         */
        public static UserChannelData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserChannelData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserChannelData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserChannelData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserChannelData parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UserChannelData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream. It returns null when the stream is already at
         * its end.
         */
        public static UserChannelData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UserChannelData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserChannelData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UserChannelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public UserChannelDataBuilder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into an empty builder without
         * merging anything.
         */
        public static UserChannelDataBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype into a fresh builder through mergeFrom, so the prototype's
         * has-flags and unknown fields carry over.
         */
        public static UserChannelDataBuilder newBuilder(UserChannelData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check against DEFAULT_INSTANCE skips a merge that would add nothing.
         */
        @Override
        public UserChannelDataBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new UserChannelDataBuilder() : new UserChannelDataBuilder().mergeFrom(this);
        }

        /**
         * Used when this message is edited as a field inside another builder, so changes are
         * reported to that parent.
         */
        @Override
        protected UserChannelDataBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new UserChannelDataBuilder(parent);
        }

        /**
         * Protobuf type {@code proto.UserChannelData}
         */
        public static final class UserChannelDataBuilder extends GeneratedMessage.Builder<UserChannelDataBuilder>
                implements UserChannelDataOrBuilder {
            /**
             * The builder's bitField0_ uses bit 1 to mean that channelId_ is a private ArrayList
             * this builder may change, and bit 2 for enabled presence. It shares the message's
             * accessor table, so reflective setField works on it too.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserChannels.userChannelDataFieldAccessorTable
                        .ensureFieldAccessorsInitialized(UserChannelData.class, UserChannelDataBuilder.class);
            }

            /**
             * The body of maybeForceBuilderInitialization is empty for this type, so construction
             * only sets up the superclass state.
             */
            private UserChannelDataBuilder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Parent-aware constructor for editing inside an enclosing builder; onChanged then
             * notifies that parent.
             */
            private UserChannelDataBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (UserChannelData.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets to the default state. The list returns to the shared empty list and the
             * ownership bit is cleared, so the next add allocates a new ArrayList instead of
             * touching a list that a built message may hold.
             */
            @Override
            public UserChannelDataBuilder clear() {
                super.clear();
                channelId_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~1);
                enabled_ = false;
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UserChannels.userChannelDataDescriptor;
            }

            @Override
            public UserChannelData getDefaultInstanceForType() {
                return UserChannelData.getDefaultInstance();
            }

            /**
             * Like buildPartial, but rejects a result without enabled. For example,
             * addChannelId(5).build() throws UninitializedMessageException until setEnabled has
             * been called.
             */
            @Override
            public UserChannelData build() {
                UserChannelData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UserChannelData buildPartial() {
                // Moves the builder's state into a new message without checking required fields.
                UserChannelData result = new UserChannelData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // If this builder owns a mutable list, it freezes the list and gives up ownership.
                // The message and builder then share one unmodifiable list, and the builder's next
                // edit copies it first through ensureChannelIdIsMutable, so the built message does
                // not change afterwards.
                if ((bitField0_ & 1) == 1) {
                    channelId_ = Collections.unmodifiableList(channelId_);
                    bitField0_ = (bitField0_ & ~1);
                }
                result.channelId_ = channelId_;
                // Remaps builder bit 2 (enabled set) to message bit 1. Example: a builder mask of
                // 3 (owns list, enabled set) gives a message mask of 1; from_bitField0_ was read
                // before the ownership bit was cleared.
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 1;
                }
                result.enabled_ = enabled_;
                result.bitField0_ = to_bitField0_;
                // Tells the superclass that a message was produced from the current state.
                onBuilt();
                return result;
            }

            /**
             * The overrides from clone through addRepeatedField only narrow the return type to
             * this builder class, so chained calls keep the typed builder.
             */
            @Override
            public UserChannelDataBuilder clone() {
                return super.clone();
            }

            @Override
            public UserChannelDataBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public UserChannelDataBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public UserChannelDataBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public UserChannelDataBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public UserChannelDataBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public UserChannelDataBuilder mergeFrom(Message other) {
                // Uses the typed merge when other is a UserChannelData; any other message goes
                // through the library's descriptor-based merge.
                if (other instanceof UserChannelData) {
                    return mergeFrom((UserChannelData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges field by field: ids are appended, enabled is overwritten only when other has
             * it, and unknown fields are merged. Example: a builder with [1,2] and enabled=true
             * merged with a message holding [3] and enabled=false ends with [1,2,3] and false.
             */
            public UserChannelDataBuilder mergeFrom(UserChannelData other) {
                // Only an identity check. A distinct empty message still goes through the steps
                // below, with no effect on the fields.
                if (other == UserChannelData.getDefaultInstance()) return this;
                if (!other.channelId_.isEmpty()) {
                    // A builder with no ids yet adopts other's unmodifiable list without copying
                    // and clears the ownership bit. A later add then copies the list instead of
                    // writing into other's.
                    if (channelId_.isEmpty()) {
                        channelId_ = other.channelId_;
                        bitField0_ = (bitField0_ & ~1);
                    } else {
                        ensureChannelIdIsMutable();
                        channelId_.addAll(other.channelId_);
                    }
                    onChanged();
                }
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Only enabled is required. The result is not cached, because the builder keeps
             * changing.
             */
            @Override
            public final boolean isInitialized() {
                return hasEnabled();
            }

            /**
             * Parses a whole message and merges it. On a parse error, the finally block still
             * merges the partly read message before the underlying IOException is rethrown. The
             * builder therefore keeps the fields that came before the bad bytes.
             */
            @Override
            public UserChannelDataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UserChannelData parsedMessage = null;
                try {
                    parsedMessage = UserChannelData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserChannelData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 1 means channelId_ is privately owned and mutable; bit 2 means enabled has been
             * set.
             */
            private int bitField0_;

            private List<Integer> channelId_ = Collections.emptyList();

            /**
             * Copy on write. The first edit after construction, clear, buildPartial or adopting
             * another message's list replaces channelId_ with a private ArrayList copy. Later
             * edits reuse that copy until ownership is given up again.
             */
            private void ensureChannelIdIsMutable() {
                if ((bitField0_ & 1) != 1) {
                    channelId_ = new ArrayList<>(channelId_);
                    bitField0_ |= 1;
                }
            }

            /**
             * Copies ownership first, then appends the values in iteration order.
             */
            public UserChannelDataBuilder addAllChannelId(Iterable<? extends Integer> values) {
                ensureChannelIdIsMutable();
                AbstractMessageLite.Builder.addAll(values, channelId_);
                onChanged();
                return this;
            }

            public List<Integer> getChannelIdList() {
                // Returns an unmodifiable view over the live list. The view shows later edits but
                // cannot be used to change the list.
                return Collections.unmodifiableList(channelId_);
            }

            public int getChannelIdCount() {
                return channelId_.size();
            }

            public int getChannelId(int index) {
                return channelId_.get(index);
            }

            /**
             * Replaces an existing element. The index must be within 0 to count minus 1, or the
             * ArrayList throws.
             */
            public UserChannelDataBuilder setChannelId(int index, int value) {
                ensureChannelIdIsMutable();
                channelId_.set(index, value);
                onChanged();
                return this;
            }

            public UserChannelDataBuilder addChannelId(int value) {
                ensureChannelIdIsMutable();
                channelId_.add(value);
                onChanged();
                return this;
            }

            /**
             * Replaces the list rather than clearing it in place, because it may be shared with a
             * built message or with another message merged in earlier.
             */
            public UserChannelDataBuilder clearChannelId() {
                channelId_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~1);
                onChanged();
                return this;
            }

            private boolean enabled_;

            public boolean hasEnabled() {
                // Bit 2 here corresponds to bit 1 in the built message.
                return (bitField0_ & 2) == 2;
            }

            /**
             * Sets bit 2, so even setEnabled(false) counts as present and satisfies isInitialized.
             */
            public UserChannelDataBuilder setEnabled(boolean value) {
                bitField0_ |= 2;
                enabled_ = value;
                onChanged();
                return this;
            }

            public boolean getEnabled() {
                return enabled_;
            }

            /**
             * Removes presence as well as the value, so build() fails again until setEnabled is
             * called.
             */
            public UserChannelDataBuilder clearEnabled() {
                bitField0_ = (bitField0_ & ~2);
                enabled_ = false;
                onChanged();
                return this;
            }

            /**
             * These two final overrides only narrow the return type.
             */
            @Override
            public final UserChannelDataBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final UserChannelDataBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view shared by UserChannelRequest and its builder; it declares no accessors of its own.
     */
    public interface UserChannelRequestOrBuilder extends MessageOrBuilder {}

    /**
     * Protobuf type {@code proto.UserChannelRequest}
     */
    public static final class UserChannelRequest extends GeneratedMessage implements UserChannelRequestOrBuilder {
        /**
         * Used by buildPartial, which then copies auth_, useShared_ and the presence mask into the
         * new instance.
         */
        private UserChannelRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * auth defaults to the empty string and use_shared to false, with no presence bit set.
         */
        private UserChannelRequest() {
            auth_ = "";
            useShared_ = false;
        }

        /**
         * Shared empty instance used by newBuilder and skipped by identity in the builder's
         * mergeFrom.
         */
        private static final UserChannelRequest DEFAULT_INSTANCE = new UserChannelRequest();

        public static UserChannelRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public UserChannelRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Recognises tag 10 (field 1, length-delimited) and tag 16 (field 2, varint). The auth
         * bytes are kept as a ByteString and only decoded into a String when getAuth is called, so
         * invalid UTF-8 does not make the parse fail.
         */
        private UserChannelRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readBytes takes the length-prefixed bytes as a ByteString, and auth_
                            // keeps them in that raw form.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            auth_ = bs;
                            break;
                        }
                        case 16: {
                            // Bit 2 marks use_shared as present; a later tag 16 overwrites the
                            // value.
                            bitField0_ |= 2;
                            useShared_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled instance travels with the exception so a builder can merge
                // what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor read from the outer class's static field for this type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return UserChannels.userChannelRequestDescriptor;
        }

        /**
         * Accessor table shared by this message and its builder for reflective field access.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserChannels.userChannelRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(UserChannelRequest.class, UserChannelRequestBuilder.class);
        }

        /**
         * The entry point for every parse overload; the checked parse methods then reject a
         * message without auth.
         */
        @Deprecated
        public static final Parser<UserChannelRequest> PARSER = new AbstractParser<UserChannelRequest>() {
            @Override
            public UserChannelRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserChannelRequest(input, extensionRegistry);
            }
        };

        public static Parser<UserChannelRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<UserChannelRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 1 means auth is present; bit 2 means use_shared is present.
         */
        private int bitField0_;
        public static final int AUTH_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString and switches between them lazily. It is volatile
         * so that a thread reading it sees a fully formed object of either kind.
         */
        private volatile Object auth_;

        /**
         * <code>required string auth = 1;</code>
         */
        public boolean hasAuth() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Decodes UTF-8 on the first call and caches the String only if the bytes are valid UTF-8.
         * Otherwise the raw bytes stay in place, getAuthBytes keeps returning them unchanged, and
         * each getAuth call decodes again, with invalid sequences replaced in the returned String.
         */
        public String getAuth() {
            Object ref = auth_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    auth_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the UTF-8 bytes, replacing the cached String. getAuth then decodes
         * again on its next call.
         */
        public ByteString getAuthBytes() {
            Object ref = auth_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                auth_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int USE_SHARED_FIELD_NUMBER = 2;
        /**
         * Holds false until tag 16 is read or the builder sets it; hasUseShared tells whether it
         * was present.
         */
        private boolean useShared_;

        /**
         * <code>optional bool use_shared = 2;</code>
         */
        public boolean hasUseShared() {
            return (bitField0_ & 2) == 2;
        }

        public boolean getUseShared() {
            // Returns false when the field is absent, so callers need hasUseShared to tell absence
            // from an explicit false.
            return useShared_;
        }

        /**
         * Cache for isInitialized: -1 means not computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * auth is the only required field. An empty auth string that is present still passes.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasAuth()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * GeneratedMessage.writeString takes auth_ in either form, writing the String's UTF-8
         * bytes or the ByteString as it is.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                GeneratedMessage.writeString(output, AUTH_FIELD_NUMBER, auth_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBool(USE_SHARED_FIELD_NUMBER, useShared_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: auth "abc" takes 1 tag byte, 1 length byte and 3 data bytes, which is 5.
         * use_shared adds 2, giving 7 in total. The value is memoized after the first call.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, auth_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBoolSize(USE_SHARED_FIELD_NUMBER, useShared_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof UserChannelRequest)) return super.equals(obj);
            UserChannelRequest other = (UserChannelRequest) obj;

            // auth is compared as decoded Strings through getAuth, so comparing can switch auth_
            // from bytes to a String as a side effect.
            boolean result = hasAuth() == other.hasAuth();
            if (hasAuth()) {
                result = result && getAuth().equals(other.getAuth());
            }
            result = result && (hasUseShared() == other.hasUseShared());
            if (hasUseShared()) {
                result = result && (getUseShared() == other.getUseShared());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // Mixes in each present field with its field number. auth contributes the decoded
            // String's hash, so messages equal under equals hash the same.
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = getDescriptorForType().hashCode() + 779;
            if (hasAuth()) {
                hash = (hash * 37 + AUTH_FIELD_NUMBER) * 53 + getAuth().hashCode();
            }
            if (hasUseShared()) {
                hash = (hash * 37 + USE_SHARED_FIELD_NUMBER) * 53 + Internal.hashBoolean(getUseShared());
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * These overloads all delegate to PARSER. The byte-based ones report malformed input and a
         * missing auth as InvalidProtocolBufferException.
         */
        public static UserChannelRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserChannelRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserChannelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserChannelRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserChannelRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UserChannelRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the message body, so requests can be read one after
         * another from one stream.
         */
        public static UserChannelRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UserChannelRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserChannelRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UserChannelRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public UserChannelRequestBuilder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into an empty builder.
         */
        public static UserChannelRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UserChannelRequestBuilder newBuilder(UserChannelRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check skips merging the empty default instance.
         */
        @Override
        public UserChannelRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new UserChannelRequestBuilder() : new UserChannelRequestBuilder().mergeFrom(this);
        }

        /**
         * Used when this message is edited inside an enclosing builder.
         */
        @Override
        protected UserChannelRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new UserChannelRequestBuilder(parent);
        }

        /**
         * Protobuf type {@code proto.UserChannelRequest}
         */
        public static final class UserChannelRequestBuilder extends GeneratedMessage.Builder<UserChannelRequestBuilder>
                implements UserChannelRequestOrBuilder {
            /**
             * The builder's mask has the same layout as the message's (bit 1 auth, bit 2
             * use_shared), so buildPartial copies the bits unchanged.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserChannels.userChannelRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(UserChannelRequest.class, UserChannelRequestBuilder.class);
            }

            private UserChannelRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private UserChannelRequestBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Empty body: this type has no message-typed field that needs a nested builder.
             */
            private void maybeForceBuilderInitialization() {
                if (UserChannelRequest.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Clears both values and both presence bits, returning auth to the empty string.
             */
            @Override
            public UserChannelRequestBuilder clear() {
                super.clear();
                auth_ = "";
                bitField0_ = (bitField0_ & ~1);
                useShared_ = false;
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UserChannels.userChannelRequestDescriptor;
            }

            @Override
            public UserChannelRequest getDefaultInstanceForType() {
                return UserChannelRequest.getDefaultInstance();
            }

            /**
             * Throws unless setAuth or setAuthBytes has been called. An empty string still counts
             * as set.
             */
            @Override
            public UserChannelRequest build() {
                UserChannelRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UserChannelRequest buildPartial() {
                // Shares auth_ with the new message without copying; String and ByteString are
                // both immutable, so later builder edits cannot reach it.
                UserChannelRequest result = new UserChannelRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.auth_ = auth_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.useShared_ = useShared_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public UserChannelRequestBuilder clone() {
                return super.clone();
            }

            @Override
            public UserChannelRequestBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public UserChannelRequestBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public UserChannelRequestBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public UserChannelRequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public UserChannelRequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public UserChannelRequestBuilder mergeFrom(Message other) {
                // Uses the typed merge for UserChannelRequest; other message types go through the
                // descriptor-based merge.
                if (other instanceof UserChannelRequest) {
                    return mergeFrom((UserChannelRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies other.auth_ in whichever form it currently holds, avoiding a decode.
             * use_shared is overwritten only when other has it.
             */
            public UserChannelRequestBuilder mergeFrom(UserChannelRequest other) {
                if (other == UserChannelRequest.getDefaultInstance()) return this;
                if (other.hasAuth()) {
                    bitField0_ |= 1;
                    auth_ = other.auth_;
                    onChanged();
                }
                if (other.hasUseShared()) {
                    setUseShared(other.getUseShared());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Only auth is required; the check is recomputed on every call.
             */
            @Override
            public final boolean isInitialized() {
                return hasAuth();
            }

            /**
             * On a parse error, the partly read request is merged in the finally block before the
             * IOException is rethrown.
             */
            @Override
            public UserChannelRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UserChannelRequest parsedMessage = null;
                try {
                    parsedMessage = UserChannelRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserChannelRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 1 means auth is set; bit 2 means use_shared is set.
             */
            private int bitField0_;

            /**
             * Holds a String or a ByteString, like the message's field, but without volatile.
             */
            private Object auth_ = "";

            public boolean hasAuth() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Rejects null with NullPointerException before any state changes.
             */
            public UserChannelRequestBuilder setAuth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                auth_ = value;
                onChanged();
                return this;
            }

            /**
             * Same lazy decoding as the message's getAuth. It caches the String only when the
             * bytes are valid UTF-8.
             */
            public String getAuth() {
                Object ref = auth_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        auth_ = s;
                    }
                    return s;
                }
            }

            /**
             * Caches the encoded bytes in place of the String.
             */
            public ByteString getAuthBytes() {
                Object ref = auth_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    auth_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the bytes as given. If they are not valid UTF-8, getAuth returns a String
             * with replacement characters while writeTo still sends the original bytes.
             */
            public UserChannelRequestBuilder setAuthBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                auth_ = value;
                onChanged();
                return this;
            }

            /**
             * Removes presence as well as the value, so build() fails until auth is set again.
             */
            public UserChannelRequestBuilder clearAuth() {
                bitField0_ = (bitField0_ & ~1);
                auth_ = "";
                onChanged();
                return this;
            }

            private boolean useShared_;

            /**
             * Sets bit 2, so setUseShared(false) still counts as present and is written to the
             * wire.
             */
            public UserChannelRequestBuilder setUseShared(boolean value) {
                bitField0_ |= 2;
                useShared_ = value;
                onChanged();
                return this;
            }

            public boolean hasUseShared() {
                return (bitField0_ & 2) == 2;
            }

            public boolean getUseShared() {
                return useShared_;
            }

            /**
             * Removes presence, so use_shared is left out of the serialized form.
             */
            public UserChannelRequestBuilder clearUseShared() {
                bitField0_ = (bitField0_ & ~2);
                useShared_ = false;
                onChanged();
                return this;
            }

            /**
             * These final overrides only narrow the return type.
             */
            @Override
            public final UserChannelRequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final UserChannelRequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view shared by UserChannelResponse and its builder; it declares no accessors of its
     * own.
     */
    public interface UserChannelResponseOrBuilder extends MessageOrBuilder {}

    /**
     * Protobuf type {@code proto.UserChannelResponse}
     */
    public static final class UserChannelResponse extends GeneratedMessage implements UserChannelResponseOrBuilder {
        /**
         * Used by buildPartial, which copies result_, data_ and the mask afterwards.
         */
        private UserChannelResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * The default result number 0 is OK. No presence bit is set, and data_ stays null.
         */
        private UserChannelResponse() {
            result_ = 0;
        }

        /**
         * Shared empty instance, skipped by identity in the builder's mergeFrom.
         */
        private static final UserChannelResponse DEFAULT_INSTANCE = new UserChannelResponse();

        public static UserChannelResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public UserChannelResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Recognises tag 8 (field 1, the enum as a varint) and tag 18 (field 2, a length-delimited
         * UserChannelData). All other tags are kept as unknown fields.
         */
        private UserChannelResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // A number without a Result constant is not stored as the result. For
                            // example, value 7 goes into the unknown fields under field number 1,
                            // hasResult stays false, and the message then fails isInitialized.
                            int rawValue = input.readEnum();
                            if (Result.valueOf(rawValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(RESULT_FIELD_NUMBER, rawValue);
                            } else {
                                bitField0_ |= 1;
                                result_ = rawValue;
                            }
                            break;
                        }
                        case 18: {
                            // If data already appeared earlier in the stream, the new occurrence
                            // is merged into it rather than replacing it. Ids are appended, and
                            // enabled is taken from the later occurrence when it is set there.
                            UserChannelData.UserChannelDataBuilder subBuilder = null;
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = data_.toBuilder();
                            }
                            // readMessage parses the nested bytes with UserChannelData.PARSER
                            // inside a length limit. It does not check the nested required field,
                            // which is left to this message's isInitialized.
                            data_ = input.readMessage(UserChannelData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(data_);
                                // Uses buildPartial, so a merged value without enabled is accepted
                                // here and only rejected by the outer initialization check.
                                data_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The unfinished response, including any data read so far, travels with the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor read from the outer class's static field for this type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return UserChannels.userChannelResponseDescriptor;
        }

        /**
         * Accessor table shared by this message and its builder.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserChannels.userChannelResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(UserChannelResponse.class, UserChannelResponseBuilder.class);
        }

        /**
         * The entry point for every parse overload. The checked parse methods then reject a
         * response without a result, or with data that lacks enabled.
         */
        @Deprecated
        public static final Parser<UserChannelResponse> PARSER = new AbstractParser<UserChannelResponse>() {
            @Override
            public UserChannelResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserChannelResponse(input, extensionRegistry);
            }
        };

        public static Parser<UserChannelResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<UserChannelResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf enum {@code proto.UserChannelResponse.Result}
         */
        public enum Result implements ProtocolMessageEnum {
            /**
             * The constants must stay in the same order as the values in the enum's descriptor.
             * getValueDescriptor looks them up by ordinal, and valueOf(EnumValueDescriptor) by
             * index.
             */
            OK(0),
            NoAuth(1);

            /**
             * Maps wire numbers to constants through forNumber, giving null for unknown numbers.
             */
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };

            /**
             * Caches values() once, because values() returns a new array on every call.
             */
            private static final Result[] VALUES = values();

            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Same as forNumber, including null for unknown numbers.
             */
            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Indexes VALUES by the descriptor's position, which relies on the constant order
             * noted above.
             */
            public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
                return VALUES[desc.getIndex()];
            }

            /**
             * Returns null rather than throwing for an unknown number; the stream constructor
             * relies on this to route such values into the unknown fields.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return NoAuth;
                    default: return null;
                }
            }

            /**
             * Finds this constant's descriptor at the position matching its ordinal.
             */
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * The first enum type nested in UserChannelResponse's descriptor.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return UserChannelResponse.getDescriptor().getEnumTypes().get(0);
            }

            Result(int value) {
                this.value = value;
            }
        }

        /**
         * Bit 1 means result is present; bit 2 means data is present.
         */
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Holds the raw enum number rather than a constant. The parser and setResult only store
         * numbers that have a constant.
         */
        private int result_;

        /**
         * <code>required .proto.UserChannelResponse.Result result = 1;</code>
         */
        public boolean hasResult() {
            // Tells an unset result apart from an explicit OK, because both read as OK through
            // getResult.
            return (bitField0_ & 1) == 1;
        }

        public Result getResult() {
            // Falls back to OK when the number has no constant; with nothing stored, result_ is 0,
            // which is OK.
            Result result = Result.valueOf(result_);
            return result == null ? Result.OK : result;
        }

        public static final int DATA_FIELD_NUMBER = 2;
        /**
         * Null when data never arrived; hasData, not null, signals presence once bit 2 is set.
         */
        private UserChannelData data_;

        /**
         * <code>optional .proto.UserChannelData data = 2;</code>
         */
        public boolean hasData() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Returns the default instance in place of null, so callers can read ids and enabled
         * without a null check.
         */
        public UserChannelData getData() {
            return data_ == null ? UserChannelData.getDefaultInstance() : data_;
        }

        /**
         * Same value as getData, returned as the read-only view type.
         */
        public UserChannelDataOrBuilder getDataOrBuilder() {
            return data_ == null ? UserChannelData.getDefaultInstance() : data_;
        }

        /**
         * Cache for isInitialized: -1 means not computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires result and, when data is present, data's own required enabled flag. So a
         * response whose nested data lacks enabled fails, while one without data passes.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResult()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasData()) {
                if (!getData().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes result as an enum varint under tag 8, then data as a length-prefixed sub-message
         * under tag 18, then the unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeEnum(RESULT_FIELD_NUMBER, result_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(DATA_FIELD_NUMBER, getData());
            }
            unknownFields.writeTo(output);
        }

        /**
         * computeMessageSize adds a tag byte and a length prefix to the nested size. For example,
         * result OK takes 2 bytes, and data with a 7-byte body adds 1 + 1 + 7, giving 11 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(RESULT_FIELD_NUMBER, result_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(DATA_FIELD_NUMBER, getData());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof UserChannelResponse)) return super.equals(obj);
            UserChannelResponse other = (UserChannelResponse) obj;

            // Compares raw result_ numbers, then data by its own equals, which includes nested ids
            // and unknown fields.
            boolean result = hasResult() == other.hasResult();
            if (hasResult()) {
                result = result && result_ == other.result_;
            }
            result = result && (hasData() == other.hasData());
            if (hasData()) {
                result = result && getData().equals(other.getData());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // Adds result_ as its raw number and data through its own hashCode; the result is
            // cached after the first call.
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = getDescriptorForType().hashCode() + 779;
            if (hasResult()) {
                hash = (hash * 37 + RESULT_FIELD_NUMBER) * 53 + result_;
            }
            if (hasData()) {
                hash = (hash * 37 + DATA_FIELD_NUMBER) * 53 + getData().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * These overloads all delegate to PARSER. The byte-based ones report malformed input and a
         * failed initialization check as InvalidProtocolBufferException.
         */
        public static UserChannelResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserChannelResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserChannelResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserChannelResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserChannelResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UserChannelResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several responses can share one stream.
         */
        public static UserChannelResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UserChannelResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserChannelResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UserChannelResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public UserChannelResponseBuilder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into an empty builder.
         */
        public static UserChannelResponseBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UserChannelResponseBuilder newBuilder(UserChannelResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check skips merging the empty default instance.
         */
        @Override
        public UserChannelResponseBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new UserChannelResponseBuilder() : new UserChannelResponseBuilder().mergeFrom(this);
        }

        /**
         * Used when this message is edited inside an enclosing builder.
         */
        @Override
        protected UserChannelResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new UserChannelResponseBuilder(parent);
        }

        /**
         * Protobuf type {@code proto.UserChannelResponse}
         */
        public static final class UserChannelResponseBuilder extends GeneratedMessage.Builder<UserChannelResponseBuilder>
                implements UserChannelResponseOrBuilder {
            /**
             * The builder holds data in one of two places: directly in data_, or, once
             * getDataFieldBuilder has run, inside dataBuilder_. The nested builder then owns the
             * value and leaves data_ null. Every data accessor below branches on which of the two
             * is active.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserChannels.userChannelResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(UserChannelResponse.class, UserChannelResponseBuilder.class);
            }

            private UserChannelResponseBuilder() {
                maybeForceBuilderInitialization();
            }

            private UserChannelResponseBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is on, the nested builder is created
             * up front, so data lives only in dataBuilder_.
             */
            private void maybeForceBuilderInitialization() {
                if (UserChannelResponse.alwaysUseFieldBuilders) {
                    getDataFieldBuilder();
                }
            }

            /**
             * Resets result to 0 and clears both presence bits.
             */
            @Override
            public UserChannelResponseBuilder clear() {
                super.clear();
                result_ = 0;
                bitField0_ = (bitField0_ & ~1);
                // An active nested builder is cleared in place rather than dropped.
                if (dataBuilder_ == null) {
                    data_ = null;
                } else {
                    dataBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UserChannels.userChannelResponseDescriptor;
            }

            @Override
            public UserChannelResponse getDefaultInstanceForType() {
                return UserChannelResponse.getDefaultInstance();
            }

            @Override
            public UserChannelResponse build() {
                // Throws unless result is set and any present data has enabled.
                UserChannelResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UserChannelResponse buildPartial() {
                // Copies result_ and the presence bits as they are; bits 1 and 2 mean the same in
                // the builder and the message.
                UserChannelResponse result = new UserChannelResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.result_ = result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                // With a nested builder active, the message's data comes from
                // dataBuilder_.build(); otherwise data_ is shared as it is, including null.
                if (dataBuilder_ == null) {
                    result.data_ = data_;
                } else {
                    result.data_ = dataBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * The overrides from clone through addRepeatedField only narrow the return type.
             */
            @Override
            public UserChannelResponseBuilder clone() {
                return super.clone();
            }

            @Override
            public UserChannelResponseBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public UserChannelResponseBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public UserChannelResponseBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public UserChannelResponseBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public UserChannelResponseBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public UserChannelResponseBuilder mergeFrom(Message other) {
                // Uses the typed merge for UserChannelResponse; other message types go through the
                // descriptor-based merge.
                if (other instanceof UserChannelResponse) {
                    return mergeFrom((UserChannelResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * result is overwritten when other has one. data is merged field by field through
             * mergeData rather than replaced.
             */
            public UserChannelResponseBuilder mergeFrom(UserChannelResponse other) {
                if (other == UserChannelResponse.getDefaultInstance()) return this;
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same rule as the message's isInitialized, recomputed on each call because the
             * builder changes.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasResult()) {
                    return false;
                }
                if (hasData()) {
                    if (!getData().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * On a parse error, the partly read response is merged in the finally block before the
             * IOException is rethrown.
             */
            @Override
            public UserChannelResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UserChannelResponse parsedMessage = null;
                try {
                    parsedMessage = UserChannelResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserChannelResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 1 means result is set; bit 2 means data is set.
             */
            private int bitField0_;

            /**
             * Starts at 0, which is OK, with no presence bit.
             */
            private int result_ = 0;

            public boolean hasResult() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Stores the constant's wire number. Null is rejected with NullPointerException before
             * any state changes.
             */
            public UserChannelResponseBuilder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                result_ = value.getNumber();
                onChanged();
                return this;
            }

            public Result getResult() {
                Result result = Result.valueOf(result_);
                return result == null ? Result.OK : result;
            }

            /**
             * Removes presence and resets to 0, so build() fails until setResult is called again.
             */
            public UserChannelResponseBuilder clearResult() {
                bitField0_ = (bitField0_ & ~1);
                result_ = 0;
                onChanged();
                return this;
            }

            /**
             * Used only while dataBuilder_ is null.
             */
            private UserChannelData data_ = null;
            /**
             * Null until getDataFieldBuilder runs. From then on it alone holds the data value.
             */
            private SingleFieldBuilderV3<UserChannelData, UserChannelData.UserChannelDataBuilder, UserChannelDataOrBuilder> dataBuilder_;

            public boolean hasData() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * With a nested builder active, getMessage returns its current state as a message.
             */
            public UserChannelData getData() {
                if (dataBuilder_ == null) {
                    return data_ == null ? UserChannelData.getDefaultInstance() : data_;
                } else {
                    return dataBuilder_.getMessage();
                }
            }

            /**
             * When data is already set to a non-default message, value is merged into it: ids are
             * appended and enabled is taken from value when set. Otherwise value becomes the data.
             * Example: existing [1,2] with true merged with [3] with false gives [1,2,3] and
             * false. Presence is set either way.
             */
            public UserChannelResponseBuilder mergeData(UserChannelData value) {
                if (dataBuilder_ == null) {
                    if ((bitField0_ & 2) == 2 && data_ != null && data_ != UserChannelData.getDefaultInstance()) {
                        data_ = UserChannelData.newBuilder(data_).mergeFrom(value).buildPartial();
                    } else {
                        data_ = value;
                    }
                    onChanged();
                } else {
                    dataBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Creates the nested builder lazily from the current data, then nulls data_ so the
             * nested builder is the only holder from then on. getParentForChildren links it, so
             * edits made through it are reported to this builder.
             */
            private SingleFieldBuilderV3<UserChannelData, UserChannelData.UserChannelDataBuilder, UserChannelDataOrBuilder>
            getDataFieldBuilder() {
                if (dataBuilder_ == null) {
                    dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    data_ = null;
                }
                return dataBuilder_;
            }

            /**
             * Replaces data outright, with no merge. When no nested builder is active, null is
             * rejected with NullPointerException.
             */
            public UserChannelResponseBuilder setData(UserChannelData value) {
                if (dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    data_ = value;
                    onChanged();
                } else {
                    dataBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Clears bit 2 as well, so hasData becomes false and data is left out of the output.
             */
            public UserChannelResponseBuilder clearData() {
                if (dataBuilder_ == null) {
                    data_ = null;
                    onChanged();
                } else {
                    dataBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            /**
             * Marks data present before handing out the nested builder. Calling it without any
             * edits therefore yields an empty data sub-message that lacks enabled, and build()
             * fails until enabled is set on it.
             */
            public UserChannelData.UserChannelDataBuilder getDataBuilder() {
                bitField0_ |= 2;
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            /**
             * These final overrides only narrow the return type.
             */
            @Override
            public final UserChannelResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final UserChannelResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view shared by SetUserChannelRequest and its builder; it declares no accessors of its
     * own.
     */
    public interface SetUserChannelRequestOrBuilder extends MessageOrBuilder {}

    /**
     * Protobuf type {@code proto.SetUserChannelRequest}
     */
    public static final class SetUserChannelRequest extends GeneratedMessage implements SetUserChannelRequestOrBuilder {
        /**
         * Used by buildPartial, which copies auth_, data_, useShared_ and the mask afterwards.
         */
        private SetUserChannelRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * auth defaults to the empty string, use_shared to false and data_ to null, with no
         * presence bit set.
         */
        private SetUserChannelRequest() {
            auth_ = "";
            useShared_ = false;
        }

        /**
         * Shared empty instance, skipped by identity in the builder's mergeFrom.
         */
        private static final SetUserChannelRequest DEFAULT_INSTANCE = new SetUserChannelRequest();

        public static SetUserChannelRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SetUserChannelRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Recognises tags 10 (auth bytes), 18 (the nested UserChannelData) and 24 (field 3,
         * use_shared as a varint). Everything else goes to the unknown fields.
         */
        private SetUserChannelRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Keeps auth as raw bytes; they are decoded only when getAuth is
                            // called.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            auth_ = bs;
                            break;
                        }
                        case 18: {
                            // A repeated data field merges into the earlier one: ids are appended
                            // and a later enabled overrides.
                            UserChannelData.UserChannelDataBuilder subBuilder = null;
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = data_.toBuilder();
                            }
                            // Reads the nested message without checking its required enabled;
                            // isInitialized on this request does that check.
                            data_ = input.readMessage(UserChannelData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(data_);
                                data_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                        case 24: {
                            // Bit 4 marks use_shared. Its field number is 3 here but 2 in
                            // UserChannelRequest, so the wire tags of the two differ.
                            bitField0_ |= 4;
                            useShared_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The unfinished request travels with the exception so a builder can keep what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor read from the outer class's static field for this type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return UserChannels.setUserChannelRequestDescriptor;
        }

        /**
         * Accessor table shared by this message and its builder.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserChannels.setUserChannelRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(SetUserChannelRequest.class, SetUserChannelRequestBuilder.class);
        }

        /**
         * The entry point for every parse overload. The checked parse methods then reject a
         * request missing auth, data, or data's enabled flag.
         */
        @Deprecated
        public static final Parser<SetUserChannelRequest> PARSER = new AbstractParser<SetUserChannelRequest>() {
            @Override
            public SetUserChannelRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SetUserChannelRequest(input, extensionRegistry);
            }
        };

        public static Parser<SetUserChannelRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetUserChannelRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 1 means auth is present, bit 2 data and bit 4 use_shared.
         */
        private int bitField0_;
        public static final int AUTH_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString, converted lazily by getAuth and getAuthBytes; volatile
         * for the same reason as in UserChannelRequest.
         */
        private volatile Object auth_;

        /**
         * <code>required string auth = 1;</code>
         */
        public boolean hasAuth() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Caches the decoded String only when the bytes are valid UTF-8; otherwise each call
         * decodes again.
         */
        public String getAuth() {
            Object ref = auth_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    auth_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getAuthBytes() {
            Object ref = auth_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                auth_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DATA_FIELD_NUMBER = 2;
        /**
         * Null when data never arrived; presence is tracked by bit 2, not by null.
         */
        private UserChannelData data_;

        /**
         * <code>required .proto.UserChannelData data = 2;</code>
         */
        public boolean hasData() {
            return (bitField0_ & 2) == 2;
        }

        public UserChannelData getData() {
            // Returns the default instance in place of null, so reading an absent data gives no
            // ids and enabled=false.
            return data_ == null ? UserChannelData.getDefaultInstance() : data_;
        }

        public UserChannelDataOrBuilder getDataOrBuilder() {
            return data_ == null ? UserChannelData.getDefaultInstance() : data_;
        }

        public static final int USE_SHARED_FIELD_NUMBER = 3;
        /**
         * Holds false until tag 24 is read or the builder sets it.
         */
        private boolean useShared_;

        /**
         * <code>optional bool use_shared = 3;</code>
         */
        public boolean hasUseShared() {
            return (bitField0_ & 4) == 4;
        }

        public boolean getUseShared() {
            return useShared_;
        }

        /**
         * Cache for isInitialized: -1 means not computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * auth and data are both required, and data must itself have enabled. For example, auth
         * set plus data with ids but no enabled gives false.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasAuth()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasData()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getData().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order (auth, data, use_shared), then the unknown fields.
         * Each field is written only when its presence bit is set.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                GeneratedMessage.writeString(output, AUTH_FIELD_NUMBER, auth_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(DATA_FIELD_NUMBER, getData());
            }
            if ((bitField0_ & 4) == 4) {
                output.writeBool(USE_SHARED_FIELD_NUMBER, useShared_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: auth "abc" takes 5 bytes and data with a 2-byte body takes 1 + 1 + 2 = 4.
         * use_shared adds 2, for 11 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, auth_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(DATA_FIELD_NUMBER, getData());
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(USE_SHARED_FIELD_NUMBER, useShared_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof SetUserChannelRequest)) return super.equals(obj);
            SetUserChannelRequest other = (SetUserChannelRequest) obj;

            // auth is compared through getAuth, which can switch auth_ from bytes to a String as a
            // side effect.
            boolean result = hasAuth() == other.hasAuth();
            if (hasAuth()) {
                result = result && getAuth().equals(other.getAuth());
            }
            result = result && (hasData() == other.hasData());
            if (hasData()) {
                result = result && getData().equals(other.getData());
            }
            result = result && (hasUseShared() == other.hasUseShared());
            if (hasUseShared()) {
                result = result && (getUseShared() == other.getUseShared());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // Each present field adds its number and its value's hash; data contributes its own
            // hashCode.
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = getDescriptorForType().hashCode() + 779;
            if (hasAuth()) {
                hash = (hash * 37 + AUTH_FIELD_NUMBER) * 53 + getAuth().hashCode();
            }
            if (hasData()) {
                hash = (hash * 37 + DATA_FIELD_NUMBER) * 53 + getData().hashCode();
            }
            if (hasUseShared()) {
                hash = (hash * 37 + USE_SHARED_FIELD_NUMBER) * 53 + Internal.hashBoolean(getUseShared());
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * These overloads all delegate to PARSER. The byte-based ones report malformed input and
         * failed initialization as InvalidProtocolBufferException.
         */
        public static SetUserChannelRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetUserChannelRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetUserChannelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetUserChannelRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetUserChannelRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static SetUserChannelRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several requests can share one stream.
         */
        public static SetUserChannelRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static SetUserChannelRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetUserChannelRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static SetUserChannelRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public SetUserChannelRequestBuilder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into an empty builder.
         */
        public static SetUserChannelRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SetUserChannelRequestBuilder newBuilder(SetUserChannelRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check skips merging the empty default instance.
         */
        @Override
        public SetUserChannelRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SetUserChannelRequestBuilder() : new SetUserChannelRequestBuilder().mergeFrom(this);
        }

        /**
         * Used when this message is edited inside an enclosing builder.
         */
        @Override
        protected SetUserChannelRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new SetUserChannelRequestBuilder(parent);
        }

        /**
         * Protobuf type {@code proto.SetUserChannelRequest}
         */
        public static final class SetUserChannelRequestBuilder extends GeneratedMessage.Builder<SetUserChannelRequestBuilder>
                implements SetUserChannelRequestOrBuilder {
            /**
             * The builder's mask has the same layout as the message's (1 auth, 2 data, 4
             * use_shared). data follows the same two-holder scheme as in
             * UserChannelResponseBuilder, with data_ or dataBuilder_ active.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserChannels.setUserChannelRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(SetUserChannelRequest.class, SetUserChannelRequestBuilder.class);
            }

            private SetUserChannelRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private SetUserChannelRequestBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is on, the nested data builder is created at
             * construction.
             */
            private void maybeForceBuilderInitialization() {
                if (SetUserChannelRequest.alwaysUseFieldBuilders) {
                    getDataFieldBuilder();
                }
            }

            /**
             * Resets all three fields and their bits. An active nested builder is cleared in
             * place.
             */
            @Override
            public SetUserChannelRequestBuilder clear() {
                super.clear();
                auth_ = "";
                bitField0_ = (bitField0_ & ~1);
                if (dataBuilder_ == null) {
                    data_ = null;
                } else {
                    dataBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~2);
                useShared_ = false;
                bitField0_ = (bitField0_ & ~4);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UserChannels.setUserChannelRequestDescriptor;
            }

            @Override
            public SetUserChannelRequest getDefaultInstanceForType() {
                return SetUserChannelRequest.getDefaultInstance();
            }

            /**
             * Fails unless auth is set and data is set with enabled. For example, setAuth("x")
             * alone throws UninitializedMessageException.
             */
            @Override
            public SetUserChannelRequest build() {
                SetUserChannelRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetUserChannelRequest buildPartial() {
                // Copies the presence bits one by one; they mean the same in the builder and the
                // message.
                SetUserChannelRequest result = new SetUserChannelRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.auth_ = auth_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                // With a nested builder active, data comes from dataBuilder_.build(); otherwise
                // data_ is shared as it is.
                if (dataBuilder_ == null) {
                    result.data_ = data_;
                } else {
                    result.data_ = dataBuilder_.build();
                }
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.useShared_ = useShared_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * The overrides from clone through addRepeatedField only narrow the return type.
             */
            @Override
            public SetUserChannelRequestBuilder clone() {
                return super.clone();
            }

            @Override
            public SetUserChannelRequestBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public SetUserChannelRequestBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public SetUserChannelRequestBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public SetUserChannelRequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public SetUserChannelRequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public SetUserChannelRequestBuilder mergeFrom(Message other) {
                // Uses the typed merge for SetUserChannelRequest; other message types go through
                // the descriptor-based merge.
                if (other instanceof SetUserChannelRequest) {
                    return mergeFrom((SetUserChannelRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * auth is copied in its current form without decoding, data is merged field by field,
             * and use_shared is overwritten only if present in other.
             */
            public SetUserChannelRequestBuilder mergeFrom(SetUserChannelRequest other) {
                if (other == SetUserChannelRequest.getDefaultInstance()) return this;
                if (other.hasAuth()) {
                    bitField0_ |= 1;
                    auth_ = other.auth_;
                    onChanged();
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                if (other.hasUseShared()) {
                    setUseShared(other.getUseShared());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Mirrors the message's rule: auth and data must be set, and data must have enabled.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasAuth()) {
                    return false;
                }
                if (!hasData()) {
                    return false;
                }
                if (!getData().isInitialized()) {
                    return false;
                }
                return true;
            }

            /**
             * On a parse error, the partly read request is merged in the finally block before the
             * IOException is rethrown.
             */
            @Override
            public SetUserChannelRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SetUserChannelRequest parsedMessage = null;
                try {
                    parsedMessage = SetUserChannelRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetUserChannelRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 1 means auth is set, bit 2 data and bit 4 use_shared.
             */
            private int bitField0_;

            /**
             * Holds a String or a ByteString like the message's field, but is not volatile.
             */
            private Object auth_ = "";

            public boolean hasAuth() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Rejects null with NullPointerException before touching any state.
             */
            public SetUserChannelRequestBuilder setAuth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                auth_ = value;
                onChanged();
                return this;
            }

            /**
             * Same lazy decoding as the message's getAuth, caching the String only for valid
             * UTF-8.
             */
            public String getAuth() {
                Object ref = auth_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        auth_ = s;
                    }
                    return s;
                }
            }

            /**
             * Caches the encoded bytes in place of the String.
             */
            public ByteString getAuthBytes() {
                Object ref = auth_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    auth_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the bytes as given. Invalid UTF-8 only shows up as replacement characters in
             * what getAuth returns.
             */
            public SetUserChannelRequestBuilder setAuthBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                auth_ = value;
                onChanged();
                return this;
            }

            /**
             * Removes presence as well, so build() fails until auth is set again.
             */
            public SetUserChannelRequestBuilder clearAuth() {
                bitField0_ = (bitField0_ & ~1);
                auth_ = "";
                onChanged();
                return this;
            }

            /**
             * Used only while dataBuilder_ is null.
             */
            private UserChannelData data_ = null;
            /**
             * Null until getDataFieldBuilder runs, after which it alone holds the data value.
             */
            private SingleFieldBuilderV3<UserChannelData, UserChannelData.UserChannelDataBuilder, UserChannelDataOrBuilder> dataBuilder_;

            public boolean hasData() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * With a nested builder active, getMessage returns its current state as a message.
             */
            public UserChannelData getData() {
                if (dataBuilder_ == null) {
                    return data_ == null ? UserChannelData.getDefaultInstance() : data_;
                } else {
                    return dataBuilder_.getMessage();
                }
            }

            /**
             * Replaces data outright. When no nested builder is active, null is rejected with
             * NullPointerException.
             */
            public SetUserChannelRequestBuilder setData(UserChannelData value) {
                if (dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    data_ = value;
                    onChanged();
                } else {
                    dataBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into data that is already set and not the default: ids are appended and
             * enabled is taken from value when set. Otherwise value becomes the data. Presence is
             * set either way.
             */
            public SetUserChannelRequestBuilder mergeData(UserChannelData value) {
                if (dataBuilder_ == null) {
                    if ((bitField0_ & 2) == 2 && data_ != null && data_ != UserChannelData.getDefaultInstance()) {
                        data_ = UserChannelData.newBuilder(data_).mergeFrom(value).buildPartial();
                    } else {
                        data_ = value;
                    }
                    onChanged();
                } else {
                    dataBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Builds the nested builder lazily from the current data and nulls data_ afterwards.
             * getParentForChildren links it so its edits reach this builder.
             */
            private SingleFieldBuilderV3<UserChannelData, UserChannelData.UserChannelDataBuilder, UserChannelDataOrBuilder>
            getDataFieldBuilder() {
                if (dataBuilder_ == null) {
                    dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    data_ = null;
                }
                return dataBuilder_;
            }

            /**
             * Clears bit 2 too, so hasData becomes false and build() fails until data is set
             * again.
             */
            public SetUserChannelRequestBuilder clearData() {
                if (dataBuilder_ == null) {
                    data_ = null;
                    onChanged();
                } else {
                    dataBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            /**
             * Marks data present before returning the nested builder. Without further edits, that
             * data lacks enabled, so build() still fails.
             */
            public UserChannelData.UserChannelDataBuilder getDataBuilder() {
                bitField0_ |= 2;
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            private boolean useShared_;

            /**
             * Sets bit 4, so even false is present and written under tag 24.
             */
            public SetUserChannelRequestBuilder setUseShared(boolean value) {
                bitField0_ |= 4;
                useShared_ = value;
                onChanged();
                return this;
            }

            public boolean hasUseShared() {
                return (bitField0_ & 4) == 4;
            }

            public boolean getUseShared() {
                return useShared_;
            }

            /**
             * Removes presence, so use_shared is left out of the output.
             */
            public SetUserChannelRequestBuilder clearUseShared() {
                bitField0_ = (bitField0_ & ~4);
                useShared_ = false;
                onChanged();
                return this;
            }

            /**
             * These final overrides only narrow the return type.
             */
            @Override
            public final SetUserChannelRequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final SetUserChannelRequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view shared by SetUserChannelResponse and its builder; it declares no accessors of its
     * own.
     */
    public interface SetUserChannelResponseOrBuilder extends MessageOrBuilder {}

    /**
     * Protobuf type {@code proto.SetUserChannelResponse}
     */
    public static final class SetUserChannelResponse extends GeneratedMessage implements SetUserChannelResponseOrBuilder {
        /**
         * Used by buildPartial, which copies result_ and the mask afterwards.
         */
        private SetUserChannelResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * The default number 0 is OK, with no presence bit set.
         */
        private SetUserChannelResponse() {
            result_ = 0;
        }

        /**
         * Shared empty instance, skipped by identity in the builder's mergeFrom.
         */
        private static final SetUserChannelResponse DEFAULT_INSTANCE = new SetUserChannelResponse();

        public static SetUserChannelResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SetUserChannelResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Recognises only tag 8, the result enum; every other field lands in the unknown fields.
         */
        private SetUserChannelResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // An unknown number such as 7 is kept as an unknown varint under field
                            // 1 rather than as the result, so hasResult stays false and
                            // isInitialized fails.
                            int rawValue = input.readEnum();
                            if (Result.valueOf(rawValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(RESULT_FIELD_NUMBER, rawValue);
                            } else {
                                bitField0_ |= 1;
                                result_ = rawValue;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The unfinished response travels with the exception so a builder can merge what
                // was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor read from the outer class's static field for this type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return UserChannels.setUserChannelResponseDescriptor;
        }

        /**
         * Accessor table shared by this message and its builder.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserChannels.setUserChannelResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(SetUserChannelResponse.class, SetUserChannelResponseBuilder.class);
        }

        /**
         * The entry point for every parse overload; the checked parse methods then reject a
         * response without a result.
         */
        @Deprecated
        public static final Parser<SetUserChannelResponse> PARSER = new AbstractParser<SetUserChannelResponse>() {
            @Override
            public SetUserChannelResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SetUserChannelResponse(input, extensionRegistry);
            }
        };

        public static Parser<SetUserChannelResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetUserChannelResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf enum {@code proto.SetUserChannelResponse.Result}
         */
        public enum Result implements ProtocolMessageEnum {
            /**
             * Kept separate from UserChannelResponse.Result. The constant order must match this
             * enum's descriptor values, which getValueDescriptor and valueOf(EnumValueDescriptor)
             * index into.
             */
            OK(0),
            NoAuth(1);

            /**
             * Maps wire numbers to constants through forNumber, giving null for unknown numbers.
             */
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };

            /**
             * Caches values() once, because values() returns a new array on every call.
             */
            private static final Result[] VALUES = values();

            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Same as forNumber, including null for unknown numbers.
             */
            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Indexes VALUES by descriptor position, which relies on the constant order.
             */
            public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
                return VALUES[desc.getIndex()];
            }

            /**
             * Returns null for unknown numbers rather than throwing; the stream constructor uses
             * this to divert them into the unknown fields.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return NoAuth;
                    default: return null;
                }
            }

            /**
             * Finds this constant's descriptor at the position matching its ordinal.
             */
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * The first enum type nested in SetUserChannelResponse's descriptor.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return SetUserChannelResponse.getDescriptor().getEnumTypes().get(0);
            }

            Result(int value) {
                this.value = value;
            }
        }

        /**
         * Only bit 1 is used: result is present.
         */
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Raw enum number. Only numbers with a constant are stored here, by the parser or by
         * setResult.
         */
        private int result_;

        /**
         * <code>required .proto.SetUserChannelResponse.Result result = 1;</code>
         */
        public boolean hasResult() {
            // Tells an unset result apart from an explicit OK, because both read as OK through
            // getResult.
            return (bitField0_ & 1) == 1;
        }

        public Result getResult() {
            // Falls back to OK when no constant matches; an unset result_ is 0, which is OK.
            Result result = Result.valueOf(result_);
            return result == null ? Result.OK : result;
        }

        /**
         * Cache for isInitialized: -1 means not computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * result is the only required field.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResult()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the enum number under tag 8 when present, then the unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeEnum(RESULT_FIELD_NUMBER, result_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Result OK encodes as tag byte 8 plus value byte 0, which is 2 bytes. A response with no
         * result and no unknown fields is 0 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(RESULT_FIELD_NUMBER, result_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof SetUserChannelResponse)) return super.equals(obj);
            SetUserChannelResponse other = (SetUserChannelResponse) obj;

            // Compares raw result_ numbers; unknown fields, including stray enum numbers, also
            // take part.
            boolean result = hasResult() == other.hasResult();
            if (hasResult()) {
                result = result && result_ == other.result_;
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // Adds result_ as its raw number and caches the outcome.
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = getDescriptorForType().hashCode() + 779;
            if (hasResult()) {
                hash = (hash * 37 + RESULT_FIELD_NUMBER) * 53 + result_;
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * These overloads all delegate to PARSER. The byte-based ones report malformed input and a
         * missing result as InvalidProtocolBufferException.
         */
        public static SetUserChannelResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetUserChannelResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetUserChannelResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetUserChannelResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetUserChannelResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static SetUserChannelResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several responses can share one stream.
         */
        public static SetUserChannelResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static SetUserChannelResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetUserChannelResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static SetUserChannelResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public SetUserChannelResponseBuilder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into an empty builder.
         */
        public static SetUserChannelResponseBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SetUserChannelResponseBuilder newBuilder(SetUserChannelResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check skips merging the empty default instance.
         */
        @Override
        public SetUserChannelResponseBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SetUserChannelResponseBuilder() : new SetUserChannelResponseBuilder().mergeFrom(this);
        }

        /**
         * Used when this message is edited inside an enclosing builder.
         */
        @Override
        protected SetUserChannelResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new SetUserChannelResponseBuilder(parent);
        }

        /**
         * Protobuf type {@code proto.SetUserChannelResponse}
         */
        public static final class SetUserChannelResponseBuilder extends GeneratedMessage.Builder<SetUserChannelResponseBuilder>
                implements SetUserChannelResponseOrBuilder {
            /**
             * The builder's single bit 1 matches the message's, so buildPartial copies it as it
             * is.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserChannels.setUserChannelResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(SetUserChannelResponse.class, SetUserChannelResponseBuilder.class);
            }

            private SetUserChannelResponseBuilder() {
                maybeForceBuilderInitialization();
            }

            private SetUserChannelResponseBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Empty body: this type has no message-typed field.
             */
            private void maybeForceBuilderInitialization() {
                if (SetUserChannelResponse.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets result to 0 and clears its presence bit.
             */
            @Override
            public SetUserChannelResponseBuilder clear() {
                super.clear();
                result_ = 0;
                bitField0_ = (bitField0_ & ~1);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UserChannels.setUserChannelResponseDescriptor;
            }

            @Override
            public SetUserChannelResponse getDefaultInstanceForType() {
                return SetUserChannelResponse.getDefaultInstance();
            }

            /**
             * Throws until setResult has been called.
             */
            @Override
            public SetUserChannelResponse build() {
                SetUserChannelResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetUserChannelResponse buildPartial() {
                // Copies result_ and bit 1 into a new message without checking.
                SetUserChannelResponse result = new SetUserChannelResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.result_ = result_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * The overrides from clone through addRepeatedField only narrow the return type.
             */
            @Override
            public SetUserChannelResponseBuilder clone() {
                return super.clone();
            }

            @Override
            public SetUserChannelResponseBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public SetUserChannelResponseBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public SetUserChannelResponseBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public SetUserChannelResponseBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public SetUserChannelResponseBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public SetUserChannelResponseBuilder mergeFrom(Message other) {
                // Uses the typed merge for SetUserChannelResponse; other message types go through
                // the descriptor-based merge.
                if (other instanceof SetUserChannelResponse) {
                    return mergeFrom((SetUserChannelResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites result only when other has one, then merges unknown fields.
             */
            public SetUserChannelResponseBuilder mergeFrom(SetUserChannelResponse other) {
                if (other == SetUserChannelResponse.getDefaultInstance()) return this;
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Only result is required; the check is recomputed on every call.
             */
            @Override
            public final boolean isInitialized() {
                return hasResult();
            }

            /**
             * On a parse error, the partly read response is merged in the finally block before the
             * IOException is rethrown.
             */
            @Override
            public SetUserChannelResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SetUserChannelResponse parsedMessage = null;
                try {
                    parsedMessage = SetUserChannelResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetUserChannelResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 1 means result is set.
             */
            private int bitField0_;

            private int result_ = 0;

            public boolean hasResult() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Stores the constant's wire number. Null is rejected before any state changes.
             */
            public SetUserChannelResponseBuilder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                result_ = value.getNumber();
                onChanged();
                return this;
            }

            public Result getResult() {
                Result result = Result.valueOf(result_);
                return result == null ? Result.OK : result;
            }

            /**
             * Removes presence and resets to 0, so build() fails until setResult is called again.
             */
            public SetUserChannelResponseBuilder clearResult() {
                bitField0_ = (bitField0_ & ~1);
                result_ = 0;
                onChanged();
                return this;
            }

            /**
             * These final overrides only narrow the return type.
             */
            @Override
            public final SetUserChannelResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final SetUserChannelResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Descriptor and accessor-table pairs, one pair per message. The static block fills them, and
     * each message's getDescriptor and internalGetFieldAccessorTable read them.
     */
    private static final Descriptors.Descriptor userChannelDataDescriptor;
    private static final GeneratedMessage.FieldAccessorTable userChannelDataFieldAccessorTable;
    private static final Descriptors.Descriptor userChannelRequestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable userChannelRequestFieldAccessorTable;
    private static final Descriptors.Descriptor userChannelResponseDescriptor;
    private static final GeneratedMessage.FieldAccessorTable userChannelResponseFieldAccessorTable;
    private static final Descriptors.Descriptor setUserChannelRequestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable setUserChannelRequestFieldAccessorTable;
    private static final Descriptors.Descriptor setUserChannelResponseDescriptor;
    private static final GeneratedMessage.FieldAccessorTable setUserChannelResponseFieldAccessorTable;

    /**
     * Returns the descriptor built in the static block.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Not final, because it is assigned from inside the assigner callback rather than directly in
     * the static block.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized descriptor of the whole file, split into string pieces. The library parses
        // it; the order of message types inside it fixes the indexes 0 to 4 used below.
        String[] descriptorData = {
                "\n\023user_channels.proto\022\005proto\"6\n\017UserCha" +
                        "nnelData\022\022\n\nchannel_id\030\001 \003(\005\022\017\n\007enabled\030\002" +
                        " \002(\b\"6\n\022UserChannelRequest\022\014\n\004auth\030\001 \002(\t" +
                        "\022\022\n\nuse_shared\030\002 \001(\b\"\214\001\n\023UserChannelRespo" +
                        "nse\0221\n\006result\030\001 \002(\0162!.proto.UserChannelR" +
                        "esponse.Result\022$\n\004data\030\002 \001(\0132\026.proto.User" +
                        "ChannelData\"\034\n\006Result\022\006\n\002OK\020\000\022\n\n\006NoAuth\020" +
                        "\001\"_\n\025SetUserChannelRequest\022\014\n\004auth\030\001 \002(\t" +
                        "\022$\n\004data\030\002 \002(\0132\026.proto.UserChannelData\022\022\n" +
                        "\nuse_shared\030\003 \001(\b\"l\n\026SetUserChannelRe",
                "sponse\0224\n\006result\030\001 \002(\0162$.proto.SetUserCh" +
                        "annelResponse.Result\"\034\n\006Result\022\006\n\002OK\020\000\022\n" +
                        "\n\006NoAuth\020\001B \n\036com.ua.obvalin.tv_client" +
                        ".proto"
        };
        // Callback through which the library hands back the built FileDescriptor. Returning null
        // means no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // Passes an empty dependency array, so the descriptor may refer only to types defined
        // within itself. This call must come before the getMessageTypes lookups, because
        // fileDescriptor is set only inside the callback.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {}, assigner);
        // Index 0 must be UserChannelData. The name array lists camel-case field names in field
        // order, and these names are later matched against accessor methods such as
        // getChannelIdList and setEnabled. Renaming such a method therefore needs the matching
        // change here.
        userChannelDataDescriptor = getFileDescriptor().getMessageTypes().get(0);
        userChannelDataFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                userChannelDataDescriptor,
                new String[] { "ChannelId", "Enabled", });
        // Index 1 is UserChannelRequest; the names pair with its getAuth and getUseShared family.
        userChannelRequestDescriptor = getFileDescriptor().getMessageTypes().get(1);
        userChannelRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                userChannelRequestDescriptor,
                new String[] { "Auth", "UseShared", });
        // Index 2 is UserChannelResponse, with accessors for result and data.
        userChannelResponseDescriptor = getFileDescriptor().getMessageTypes().get(2);
        userChannelResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                userChannelResponseDescriptor,
                new String[] { "Result", "Data", });
        // Index 3 is SetUserChannelRequest; its three names follow field numbers 1 to 3.
        setUserChannelRequestDescriptor = getFileDescriptor().getMessageTypes().get(3);
        setUserChannelRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                setUserChannelRequestDescriptor,
                new String[] { "Auth", "Data", "UseShared", });
        // Index 4 is SetUserChannelResponse, whose only field is result.
        setUserChannelResponseDescriptor = getFileDescriptor().getMessageTypes().get(4);
        setUserChannelResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                setUserChannelResponseDescriptor,
                new String[] { "Result", });
    }
}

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelRatingOuterClass {

    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor channelRatingDescriptor;
    private static final GeneratedMessage.FieldAccessorTable channelRatingFieldAccessorTable;
    private static final Descriptors.Descriptor getChannelsRatingRequestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable getChannelsRatingRequestFieldAccessorTable;
    private static final Descriptors.Descriptor getChannelsRatingResponseDescriptor;
    private static final GeneratedMessage.FieldAccessorTable getChannelsRatingResponseFieldAccessorTable;

    public interface ChannelRatingOrBuilder extends MessageOrBuilder {
    }


    public static final class ChannelRating extends GeneratedMessage implements ChannelRatingOrBuilder {
        private static final ChannelRating DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChannelRating();
        }

        @Deprecated
        public static final Parser<ChannelRating> PARSER = new AbstractParser<ChannelRating>() {
            @Override
            public ChannelRating parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChannelRating(input, extensionRegistry);
            }
        };
        public static final int CHANNEL_ID_FIELD_NUMBER = 1;
        private int channelId_;
        public static final int RATING_FIELD_NUMBER = 2;
        private float rating_;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private byte memoizedIsInitialized;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ChannelRating(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private ChannelRating() {
            memoizedIsInitialized = -1;
            channelId_ = 0;
            rating_ = 0.0F;
        }

        private ChannelRating(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0_ |= 1;
                            channelId_ = input.readInt32();
                            break;
                        case 21:
                            bitField0_ |= 2;
                            rating_ = input.readFloat();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return channelRatingDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return channelRatingFieldAccessorTable.ensureFieldAccessorsInitialized(ChannelRating.class, Builder.class);
        }

        public boolean hasChannelId() {
            return (bitField0_ & 1) == 1;
        }

        public int getChannelId() {
            return channelId_;
        }

        public boolean hasRating() {
            return (bitField0_ & 2) == 2;
        }

        public float getRating() {
            return rating_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            if (!hasChannelId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasRating()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeInt32(CHANNEL_ID_FIELD_NUMBER, channelId_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeFloat(RATING_FIELD_NUMBER, rating_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(CHANNEL_ID_FIELD_NUMBER, channelId_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeFloatSize(RATING_FIELD_NUMBER, rating_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {

                return true;
            }
            if (!(obj instanceof ChannelRating)) {
                return super.equals(obj);
            }
            ChannelRating other = (ChannelRating) obj;
            boolean result = true;
            result = result && (hasChannelId() == other.hasChannelId());
            if (hasChannelId()) {
                result = result && (getChannelId() == other.getChannelId());
            }
            result = result && (hasRating() == other.hasRating());
            if (hasRating()) {
                result = result && (Float.floatToIntBits(getRating()) == Float.floatToIntBits(other.getRating()));
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptorForType().hashCode();
            if (hasChannelId()) {
                hash = hash * 37 + CHANNEL_ID_FIELD_NUMBER;
                hash = hash * 53 + getChannelId();
            }
            if (hasRating()) {
                hash = hash * 37 + RATING_FIELD_NUMBER;
                hash = hash * 53 + Float.floatToIntBits(getRating());
            }

            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ChannelRating parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelRating parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelRating parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelRating parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelRating parseFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ChannelRating parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelRating parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static ChannelRating parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelRating parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ChannelRating parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final ChannelRating prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(final BuilderParent parent) {
            return new Builder(parent);
        }

        public static ChannelRating getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChannelRating> parser() {
            return PARSER;
        }

        public Parser<ChannelRating> getParserForType() {
            return PARSER;
        }

        public ChannelRating getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ChannelRatingOrBuilder {
            private int channelId;
            private float rating;
            private int bitField0;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return channelRatingFieldAccessorTable.ensureFieldAccessorsInitialized(ChannelRating.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChannelRating.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                channelId = 0;
                bitField0 &= -2;
                rating = 0.0F;
                bitField0 &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return channelRatingDescriptor;
            }

            public ChannelRating getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            public ChannelRating build() {
                ChannelRating result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ChannelRating buildPartial() {
                ChannelRating result = new ChannelRating(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.channelId_ = channelId;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.rating_ = rating;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(final Message other) {
                return other instanceof ChannelRating ? mergeFrom((ChannelRating) other) : super.mergeFrom(other);
            }

            public Builder mergeFrom(final ChannelRating other) {
                if (other == ChannelRating.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChannelId()) {
                    setChannelId(other.getChannelId());
                }
                if (other.hasRating()) {
                    setRating(other.getRating());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return hasChannelId() && hasRating();
            }

            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                ChannelRating parsedMessage = null;
                try {
                    parsedMessage = ChannelRating.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChannelRating) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasChannelId() {
                return (bitField0 & 1) == 1;
            }

            public Builder setChannelId(final int value) {
                bitField0 |= 1;
                channelId = value;
                onChanged();
                return this;
            }

            public int getChannelId() {
                return channelId;
            }

            public Builder clearChannelId() {
                channelId = 0;
                bitField0 &= -2;
                onChanged();
                return this;
            }

            public boolean hasRating() {
                return (bitField0 & 2) == 2;
            }

            public Builder setRating(final float value) {
                bitField0 |= 2;
                rating = value;
                onChanged();
                return this;
            }

            public float getRating() {
                return rating;
            }

            public Builder clearRating() {
                rating = 0.0F;
                bitField0 &= -3;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    public interface GetChannelsRatingRequestOrBuilder extends MessageOrBuilder {
    }

    public static final class GetChannelsRatingRequest extends GeneratedMessage implements GetChannelsRatingRequestOrBuilder {
        private static final GetChannelsRatingRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GetChannelsRatingRequest();
        }

        @Deprecated
        public static final Parser<GetChannelsRatingRequest> PARSER = new AbstractParser<GetChannelsRatingRequest>() {
            @Override
            public GetChannelsRatingRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetChannelsRatingRequest(input, extensionRegistry);
            }
        };
        public static final int AUTH_FIELD_NUMBER = 1;
        private volatile Object auth_;
        public static final int CHANNELS_FIELD_NUMBER = 2;
        private List<Integer> channels_;
        public static final int LIMIT_COUNT_FIELD_NUMBER = 3;
        private int limitCount_;
        public static final int COMPANY_ID_FIELD_NUMBER = 4;
        private int companyId_;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private int bitField0_;

        private GetChannelsRatingRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private GetChannelsRatingRequest() {
            memoizedIsInitialized = -1;
            auth_ = "";
            channels_ = Collections.emptyList();
            limitCount_ = 0;
            companyId_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private GetChannelsRatingRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            auth_ = bs;
                            break;
                        case 16:
                            if ((mutable_bitField0_ & 2) != 2) {
                                channels_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            channels_.add(input.readInt32());
                            break;
                        case 18:
                            // packed encoding of the repeated channels field
                            int limit = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 2) != 2 && input.getBytesUntilLimit() > 0) {
                                channels_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            while (input.getBytesUntilLimit() > 0) {
                                channels_.add(input.readInt32());
                            }

                            input.popLimit(limit);
                            break;
                        case 24:
                            bitField0_ |= 2;
                            limitCount_ = input.readUInt32();
                            break;
                        case 32:
                            bitField0_ |= 4;
                            companyId_ = input.readInt32();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    channels_ = Collections.unmodifiableList(channels_);
                }

                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getChannelsRatingRequestDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return getChannelsRatingRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetChannelsRatingRequest.class, GetChannelsRatingRequest.Builder.class);
        }

        public boolean hasAuth() {
            return (bitField0_ & 1) == 1;
        }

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

        public List<Integer> getChannelsList() {
            return channels_;
        }

        public int getChannelsCount() {
            return channels_.size();
        }

        public int getChannels(int index) {
            return channels_.get(index).intValue();
        }

        public boolean hasLimitCount() {
            return (bitField0_ & 2) == 2;
        }

        public int getLimitCount() {
            return limitCount_;
        }

        public boolean hasCompanyId() {
            return (bitField0_ & 4) == 4;
        }

        public int getCompanyId() {
            return companyId_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            if (!hasAuth()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                GeneratedMessage.writeString(output, AUTH_FIELD_NUMBER, auth_);
            }

            for (int i = 0; i < channels_.size(); ++i) {
                output.writeInt32(CHANNELS_FIELD_NUMBER, channels_.get(i).intValue());
            }

            if ((bitField0_ & 2) == 2) {
                output.writeUInt32(LIMIT_COUNT_FIELD_NUMBER, limitCount_);
            }

            if ((bitField0_ & 4) == 4) {
                output.writeInt32(COMPANY_ID_FIELD_NUMBER, companyId_);
            }

            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, auth_);
            }

            int dataSize = 0;

            for (int i = 0; i < channels_.size(); ++i) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(channels_.get(i));
            }

            size += dataSize;
            size += 1 * getChannelsList().size();
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(LIMIT_COUNT_FIELD_NUMBER, limitCount_);
            }

            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(COMPANY_ID_FIELD_NUMBER, companyId_);
            }

            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {

                return true;
            }
            if (!(obj instanceof GetChannelsRatingRequest)) {
                return super.equals(obj);
            }
            GetChannelsRatingRequest other = (GetChannelsRatingRequest) obj;
            boolean result = true;
            result = result && (hasAuth() == other.hasAuth());
            if (hasAuth()) {
                result = result && getAuth().equals(other.getAuth());
            }

            result = result && getChannelsList().equals(other.getChannelsList());
            result = result && (hasLimitCount() == other.hasLimitCount());
            if (hasLimitCount()) {
                result = result && (getLimitCount() == other.getLimitCount());
            }

            result = result && (hasCompanyId() == other.hasCompanyId());
            if (hasCompanyId()) {
                result = result && (getCompanyId() == other.getCompanyId());
            }

            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptorForType().hashCode();
            if (hasAuth()) {
                hash = hash * 37 + AUTH_FIELD_NUMBER;
                hash = hash * 53 + getAuth().hashCode();
            }

            if (getChannelsCount() > 0) {
                hash = hash * 37 + CHANNELS_FIELD_NUMBER;
                hash = hash * 53 + getChannelsList().hashCode();
            }

            if (hasLimitCount()) {
                hash = hash * 37 + LIMIT_COUNT_FIELD_NUMBER;
                hash = hash * 53 + getLimitCount();
            }

            if (hasCompanyId()) {
                hash = hash * 37 + COMPANY_ID_FIELD_NUMBER;
                hash = hash * 53 + getCompanyId();
            }

            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GetChannelsRatingRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetChannelsRatingRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetChannelsRatingRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetChannelsRatingRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetChannelsRatingRequest parseFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static GetChannelsRatingRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetChannelsRatingRequest parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetChannelsRatingRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetChannelsRatingRequest parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static GetChannelsRatingRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetChannelsRatingRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetChannelsRatingRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GetChannelsRatingRequest.Builder newBuilder(final GetChannelsRatingRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GetChannelsRatingRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GetChannelsRatingRequest.Builder() : (new GetChannelsRatingRequest.Builder()).mergeFrom(this);
        }

        protected GetChannelsRatingRequest.Builder newBuilderForType(final BuilderParent parent) {
            return new GetChannelsRatingRequest.Builder(parent);
        }

        public static GetChannelsRatingRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetChannelsRatingRequest> parser() {
            return PARSER;
        }

        public Parser<GetChannelsRatingRequest> getParserForType() {
            return PARSER;
        }

        public GetChannelsRatingRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<GetChannelsRatingRequest.Builder> implements GetChannelsRatingRequestOrBuilder {
            private Object auth_ = "";
            private List<Integer> channels_ = Collections.emptyList();
            private int limitCount;
            private int companyId;
            private int bitField0;

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return getChannelsRatingRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetChannelsRatingRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GetChannelsRatingRequest.alwaysUseFieldBuilders) {
                }
            }

            public GetChannelsRatingRequest.Builder clear() {
                super.clear();
                auth_ = "";
                bitField0 &= -2;
                channels_ = Collections.emptyList();
                bitField0 &= -3;
                limitCount = 0;
                bitField0 &= -5;
                companyId = 0;
                bitField0 &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getChannelsRatingRequestDescriptor;
            }

            public GetChannelsRatingRequest getDefaultInstanceForType() {
                return GetChannelsRatingRequest.getDefaultInstance();
            }

            public GetChannelsRatingRequest build() {
                GetChannelsRatingRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetChannelsRatingRequest buildPartial() {
                GetChannelsRatingRequest result = new GetChannelsRatingRequest(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.auth_ = auth_;
                if ((bitField0 & 2) == 2) {
                    channels_ = Collections.unmodifiableList(channels_);
                    bitField0 &= -3;
                }

                result.channels_ = channels_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }

                result.limitCount_ = limitCount;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 4;
                }

                result.companyId_ = companyId;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public GetChannelsRatingRequest.Builder clone() {
                return super.clone();
            }

            public GetChannelsRatingRequest.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            public GetChannelsRatingRequest.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetChannelsRatingRequest.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetChannelsRatingRequest.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetChannelsRatingRequest.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetChannelsRatingRequest.Builder mergeFrom(final Message other) {
                return other instanceof GetChannelsRatingRequest ? this.mergeFrom((GetChannelsRatingRequest) other) : super.mergeFrom(other);
            }

            public GetChannelsRatingRequest.Builder mergeFrom(final GetChannelsRatingRequest other) {
                if (other == GetChannelsRatingRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAuth()) {
                    bitField0 |= 1;
                    auth_ = other.auth_;
                    onChanged();
                }

                if (!other.channels_.isEmpty()) {
                    if (channels_.isEmpty()) {
                        channels_ = other.channels_;
                        bitField0 &= -3;
                    } else {
                        ensureChannelsIsMutable();
                        channels_.addAll(other.channels_);
                    }

                    onChanged();
                }

                if (other.hasLimitCount()) {
                    setLimitCount(other.getLimitCount());
                }

                if (other.hasCompanyId()) {
                    setCompanyId(other.getCompanyId());
                }

                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return hasAuth();
            }

            public GetChannelsRatingRequest.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GetChannelsRatingRequest parsedMessage = null;

                try {
                    parsedMessage = GetChannelsRatingRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetChannelsRatingRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasAuth() {
                return (bitField0 & 1) == 1;
            }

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

            public GetChannelsRatingRequest.Builder setAuth(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0 |= 1;
                    auth_ = value;
                    onChanged();
                    return this;
                }
            }

            public GetChannelsRatingRequest.Builder setAuthBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0 |= 1;
                    auth_ = value;
                    onChanged();
                    return this;
                }
            }

            public GetChannelsRatingRequest.Builder clearAuth() {
                auth_ = "";
                bitField0 &= -2;
                onChanged();
                return this;
            }

            private void ensureChannelsIsMutable() {
                if ((bitField0 & 2) != 2) {
                    channels_ = new ArrayList(channels_);
                    bitField0 |= 2;
                }

            }

            public List<Integer> getChannelsList() {
                return Collections.unmodifiableList(channels_);
            }

            public int getChannelsCount() {
                return channels_.size();
            }

            public int getChannels(final int index) {
                return channels_.get(index).intValue();
            }

            public GetChannelsRatingRequest.Builder setChannels(final int index, final int value) {
                ensureChannelsIsMutable();
                channels_.set(index, value);
                onChanged();
                return this;
            }

            public GetChannelsRatingRequest.Builder addChannels(final int value) {
                ensureChannelsIsMutable();
                channels_.add(value);
                onChanged();
                return this;
            }

            public GetChannelsRatingRequest.Builder clearChannels() {
                channels_ = Collections.emptyList();
                bitField0 &= -3;
                onChanged();
                return this;
            }

            public GetChannelsRatingRequest.Builder setLimitCount(final int value) {
                bitField0 |= 4;
                limitCount = value;
                onChanged();
                return this;
            }

            public boolean hasLimitCount() {
                return (bitField0 & 4) == 4;
            }

            public int getLimitCount() {
                return limitCount;
            }

            public GetChannelsRatingRequest.Builder clearLimitCount() {
                limitCount = 0;
                bitField0 &= -5;
                onChanged();
                return this;
            }

            public GetChannelsRatingRequest.Builder setCompanyId(final int value) {
                bitField0 |= 8;
                companyId = value;
                onChanged();
                return this;
            }

            public boolean hasCompanyId() {
                return (bitField0 & 8) == 8;
            }

            public int getCompanyId() {
                return companyId;
            }

            public GetChannelsRatingRequest.Builder clearCompanyId() {
                companyId = 0;
                bitField0 &= -9;
                onChanged();
                return this;
            }

            public final GetChannelsRatingRequest.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final GetChannelsRatingRequest.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    public interface GetChannelsRatingResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class GetChannelsRatingResponse extends GeneratedMessage implements GetChannelsRatingResponseOrBuilder {
        private static final GetChannelsRatingResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GetChannelsRatingResponse();
        }

        @Deprecated
        public static final Parser<GetChannelsRatingResponse> PARSER = new AbstractParser<GetChannelsRatingResponse>() {
            @Override
            public GetChannelsRatingResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetChannelsRatingResponse(input, extensionRegistry);
            }
        };
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        public static final int LIST_FIELD_NUMBER = 2;
        private List<ChannelRating> list_;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private byte memoizedIsInitialized;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private GetChannelsRatingResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private GetChannelsRatingResponse() {
            memoizedIsInitialized = -1;
            status_ = 0;
            list_ = Collections.emptyList();
        }

        private GetChannelsRatingResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            ResponseStatus value = GetChannelsRatingResponse.ResponseStatus.forNumber(rawValue);
                            if (value == null) {
                                // unknown enum numbers are kept as unknown fields
                                unknownFields.mergeVarintField(STATUS_FIELD_NUMBER, rawValue);
                            } else {
                                bitField0_ |= 1;
                                status_ = rawValue;
                            }
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                list_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            list_.add(input.readMessage(ChannelRating.PARSER, extensionRegistry));
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    list_ = Collections.unmodifiableList(list_);
                }

                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getChannelsRatingResponseDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return getChannelsRatingResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetChannelsRatingResponse.class, GetChannelsRatingResponse.Builder.class);
        }

        public boolean hasStatus() {
            return (bitField0_ & 1) == 1;
        }

        public ResponseStatus getStatus() {
            ResponseStatus result = ResponseStatus.forNumber(status_);
            return result == null ? ResponseStatus.OK : result;
        }

        public List<ChannelRating> getListList() {
            return list_;
        }

        public List<? extends ChannelRatingOrBuilder> getListOrBuilderList() {
            return list_;
        }

        public int getListCount() {
            return list_.size();
        }

        public ChannelRating getList(int index) {
            return list_.get(index);
        }

        public ChannelRatingOrBuilder getListOrBuilder(int index) {
            return list_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                for (int i = 0; i < getListCount(); ++i) {
                    if (!getList(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }

                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeEnum(STATUS_FIELD_NUMBER, status_);
            }

            for (int i = 0; i < list_.size(); ++i) {
                output.writeMessage(LIST_FIELD_NUMBER, list_.get(i));
            }

            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(STATUS_FIELD_NUMBER, status_);
            }

            for (int i = 0; i < list_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(LIST_FIELD_NUMBER, list_.get(i));
            }

            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {

                return true;
            }
            if (!(obj instanceof GetChannelsRatingResponse)) {
                return super.equals(obj);
            }
            GetChannelsRatingResponse other = (GetChannelsRatingResponse) obj;
            boolean result = true;
            result = result && (hasStatus() == other.hasStatus());
            if (hasStatus()) {
                result = result && status_ == other.status_;
            }

            result = result && getListList().equals(other.getListList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptorForType().hashCode();
            if (hasStatus()) {
                hash = hash * 37 + STATUS_FIELD_NUMBER;
                hash = hash * 53 + status_;
            }

            if (getListCount() > 0) {
                hash = hash * 37 + LIST_FIELD_NUMBER;
                hash = hash * 53 + getListList().hashCode();
            }

            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GetChannelsRatingResponse parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetChannelsRatingResponse parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetChannelsRatingResponse parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetChannelsRatingResponse parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetChannelsRatingResponse parseFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static GetChannelsRatingResponse parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetChannelsRatingResponse parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetChannelsRatingResponse parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetChannelsRatingResponse parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static GetChannelsRatingResponse parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetChannelsRatingResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetChannelsRatingResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GetChannelsRatingResponse.Builder newBuilder(final GetChannelsRatingResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GetChannelsRatingResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GetChannelsRatingResponse.Builder() : (new GetChannelsRatingResponse.Builder()).mergeFrom(this);
        }

        protected GetChannelsRatingResponse.Builder newBuilderForType(final BuilderParent parent) {
            return new GetChannelsRatingResponse.Builder(parent);
        }

        public static GetChannelsRatingResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetChannelsRatingResponse> parser() {
            return PARSER;
        }

        public Parser<GetChannelsRatingResponse> getParserForType() {
            return PARSER;
        }

        public GetChannelsRatingResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<GetChannelsRatingResponse.Builder> implements GetChannelsRatingResponseOrBuilder {
            private int status = 0;
            private List<ChannelRating> list_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<ChannelRating, ChannelRating.Builder, ChannelRatingOrBuilder> listBuilder_;
            private int bitField0;

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return getChannelsRatingResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetChannelsRatingResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GetChannelsRatingResponse.alwaysUseFieldBuilders) {
                    this.getListFieldBuilder();
                }

            }

            public GetChannelsRatingResponse.Builder clear() {
                super.clear();
                status = 0;
                bitField0 &= -2;
                if (listBuilder_ == null) {
                    list_ = Collections.emptyList();
                    bitField0 &= -3;
                } else {
                    listBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getChannelsRatingResponseDescriptor;
            }

            public GetChannelsRatingResponse getDefaultInstanceForType() {
                return GetChannelsRatingResponse.getDefaultInstance();
            }

            public GetChannelsRatingResponse build() {
                GetChannelsRatingResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetChannelsRatingResponse buildPartial() {
                GetChannelsRatingResponse result = new GetChannelsRatingResponse(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.status_ = status;
                if (listBuilder_ == null) {
                    if ((bitField0 & 2) == 2) {
                        list_ = Collections.unmodifiableList(list_);
                        bitField0 &= -3;
                    }

                    result.list_ = list_;
                } else {
                    result.list_ = listBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public GetChannelsRatingResponse.Builder clone() {
                return super.clone();
            }

            public GetChannelsRatingResponse.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            public GetChannelsRatingResponse.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetChannelsRatingResponse.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetChannelsRatingResponse.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetChannelsRatingResponse.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetChannelsRatingResponse.Builder mergeFrom(final Message other) {
                return other instanceof GetChannelsRatingResponse ? this.mergeFrom((GetChannelsRatingResponse) other) : super.mergeFrom(other);
            }

            public GetChannelsRatingResponse.Builder mergeFrom(final GetChannelsRatingResponse other) {
                if (other == GetChannelsRatingResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStatus()) {
                    this.setStatus(other.getStatus());
                }

                if (listBuilder_ == null) {
                    if (!other.list_.isEmpty()) {
                        if (list_.isEmpty()) {
                            list_ = other.list_;
                            bitField0 &= -3;
                        } else {
                            ensureListIsMutable();
                            list_.addAll(other.list_);
                        }

                        onChanged();
                    }
                } else if (!other.list_.isEmpty()) {
                    if (listBuilder_.isEmpty()) {
                        listBuilder_.dispose();
                        listBuilder_ = null;
                        list_ = other.list_;
                        bitField0 &= -3;
                        listBuilder_ = GetChannelsRatingResponse.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
                    } else {
                        listBuilder_.addAllMessages(other.list_);
                    }
                }

                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasStatus()) {
                    return false;
                } else {
                    for (int i = 0; i < getListCount(); ++i) {
                        if (!getList(i).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public GetChannelsRatingResponse.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GetChannelsRatingResponse parsedMessage = null;

                try {
                    parsedMessage = GetChannelsRatingResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetChannelsRatingResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStatus() {
                return (bitField0 & 1) == 1;
            }

            public GetChannelsRatingResponse.Builder setStatus(final ResponseStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0 |= 1;
                    status = value.getNumber();
                    onChanged();
                    return this;
                }
            }

            public ResponseStatus getStatus() {
                ResponseStatus result = ResponseStatus.forNumber(status);
                return result == null ? ResponseStatus.OK : result;
            }

            public GetChannelsRatingResponse.Builder clearStatus() {
                status = 0;
                bitField0 &= -2;
                onChanged();
                return this;
            }

            private void ensureListIsMutable() {
                if ((bitField0 & 2) != 2) {
                    list_ = new ArrayList(list_);
                    bitField0 |= 2;
                }

            }

            public int getListCount() {
                return listBuilder_ == null ? list_.size() : listBuilder_.getCount();
            }

            public ChannelRating getList(final int index) {
                return listBuilder_ == null ? list_.get(index) : listBuilder_.getMessage(index);
            }

            public List<ChannelRating> getListList() {
                return listBuilder_ == null ? Collections.unmodifiableList(list_) : listBuilder_.getMessageList();
            }

            public GetChannelsRatingResponse.Builder setList(final int index, final ChannelRating value) {
                if (listBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    ensureListIsMutable();
                    list_.set(index, value);
                    onChanged();
                } else {
                    listBuilder_.setMessage(index, value);
                }

                return this;
            }

            public GetChannelsRatingResponse.Builder addList(final ChannelRating value) {
                if (listBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    ensureListIsMutable();
                    list_.add(value);
                    onChanged();
                } else {
                    listBuilder_.addMessage(value);
                }

                return this;
            }

            public GetChannelsRatingResponse.Builder clearList() {
                if (listBuilder_ == null) {
                    list_ = Collections.emptyList();
                    bitField0 &= -3;
                    onChanged();
                } else {
                    listBuilder_.clear();
                }

                return this;
            }

            public ChannelRating.Builder getListBuilder(final int index) {
                return getListFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<ChannelRating, ChannelRating.Builder, ChannelRatingOrBuilder> getListFieldBuilder() {
                if (listBuilder_ == null) {
                    listBuilder_ = new RepeatedFieldBuilderV3(list_, (bitField0 & 2) == 2, getParentForChildren(), isClean());
                    list_ = null;
                }

                return listBuilder_;
            }

            public final GetChannelsRatingResponse.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final GetChannelsRatingResponse.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        public static enum ResponseStatus implements ProtocolMessageEnum {
            OK(0),
            NoAuth(1);

            private static final ResponseStatus[] VALUES;
            private static final Internal.EnumLiteMap<ResponseStatus> internalValueMap;
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static ResponseStatus valueOf(final int value) {
                return forNumber(value);
            }

            public static ResponseStatus valueOf(final Descriptors.EnumValueDescriptor desc) {
                return VALUES[desc.getIndex()];
            }

            public static ResponseStatus forNumber(final int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return NoAuth;
                    default:
                        return null;
                }
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getEnumDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getEnumDescriptor();
            }

            public static final Descriptors.EnumDescriptor getEnumDescriptor() {
                return GetChannelsRatingResponse.getDescriptor().getEnumTypes().get(0);
            }

            private ResponseStatus(final int value) {
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<ResponseStatus>() {
                    @Override
                    public ResponseStatus findValueByNumber(final int number) {
                        return forNumber(number);
                    }

                };
                VALUES = values();
            }

        }

    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        // serialized form of channel_rating.proto
        String[] descriptorData = new String[]{"\n\u0014channel_rating.proto\u0012\u0005proto\"3\n\rChannelRating\u0012\u0012\n\nchannel_id\u0018\u0001 \u0002(\u0005\u0012\u000e\n\u0006rating\u0018\u0002 \u0002(\u0002\"c\n\u0018GetChannelsRatingRequest\u0012\f\n\u0004auth\u0018\u0001 \u0002(\t\u0012\u0010\n\bchannels\u0018\u0002 \u0003(\u0005\u0012\u0013\n\u000blimit_count\u0018\u0003 \u0001(\r\u0012\u0012\n\ncompany_id\u0018\u0004 \u0001(\u0005\"\u0096\u0001\n\u0019GetChannelsRatingResponse\u00127\n\u0006status\u0018\u0001 \u0002(\u000e2'.proto.GetChannelsRatingResponse.Result\u0012\"\n\u0004list\u0018\u0002 \u0003(\u000b2\u0014.proto.ChannelRating\"\u001c\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u0000\u0012\n\n\u0006NoAuth\u0010\u0001B\"\n com.ua.mytrinity.tv_client.proto"};

        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        channelRatingDescriptor = getDescriptor().getMessageTypes().get(0);
        channelRatingFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(channelRatingDescriptor,
                new String[]{"ChannelId", "Rating"});
        getChannelsRatingRequestDescriptor = getDescriptor().getMessageTypes().get(1);
        getChannelsRatingRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getChannelsRatingRequestDescriptor,
                new String[]{"Auth", "Channels", "LimitCount", "CompanyId"});
        getChannelsRatingResponseDescriptor = getDescriptor().getMessageTypes().get(2);
        getChannelsRatingResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getChannelsRatingResponseDescriptor,
                new String[]{"Status", "List"});
    }
}

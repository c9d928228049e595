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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class HttpStreamerLinkOuterClass {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor descriptor;
    private static final GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0018http_streamer_link.proto\u0012\u0005proto\"i\n\u0010HttpStreamerLink\u0012\f\n\u0004link\u0018\u0001 \u0002(\t\u0012\f\n\u0004auth\u0018\u0002 \u0001(\t\u0012\u0018\n\u0010first_batch_size\u0018\u0003 \u0001(\r\u0012\u0013\n\u000bvalid_until\u0018\u0004 \u0001(\u0004\u0012\n\n\u0002ip\u0018\u0005 \u0001(\r"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                HttpStreamerLinkOuterClass.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        descriptor = getFileDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, new String[]{"Link", "Auth", "FirstBatchSize", "ValidUntil", "Ip"});
    }

    public interface HttpStreamerLinkOrBuilder extends MessageOrBuilder {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static final class HttpStreamerLink extends GeneratedMessage implements HttpStreamerLinkOrBuilder {
        public static final int AUTH_FIELD_NUMBER = 2;
        public static final int FIRST_BATCH_SIZE_FIELD_NUMBER = 3;
        public static final int IP_FIELD_NUMBER = 5;
        public static final int LINK_FIELD_NUMBER = 1;
        public static final int VALID_UNTIL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final HttpStreamerLink DEFAULT_INSTANCE = new HttpStreamerLink();
        @Deprecated
        public static final Parser<HttpStreamerLink> PARSER = new AbstractParser<HttpStreamerLink>() {
            @Override
            public HttpStreamerLink parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new HttpStreamerLink(input, extensionRegistry);
            }
        };
        private volatile Object auth_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int firstBatchSize_;
        private int ip_;
        private volatile Object link_;
        private long validUntil_;

        private HttpStreamerLink(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private HttpStreamerLink() {
            this.memoizedIsInitialized = -1;
            this.link_ = "";
            this.auth_ = "";
            this.firstBatchSize_ = 0;
            this.validUntil_ = 0;
            this.ip_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private HttpStreamerLink(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 1;
                                this.link_ = bs;
                            } else if (tag == 18) {
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 2;
                                this.auth_ = bs;
                            } else if (tag == 24) {
                                this.bitField0_ |= 4;
                                this.firstBatchSize_ = input.readUInt32();
                            } else if (tag == 32) {
                                this.bitField0_ |= 8;
                                this.validUntil_ = input.readUInt64();
                            } else if (tag != 40) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.bitField0_ |= 16;
                                this.ip_ = input.readUInt32();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HttpStreamerLinkOuterClass.descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HttpStreamerLinkOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(HttpStreamerLink.class, HttpStreamerLinkBuilder.class);
        }

        public boolean hasLink() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getLink() {
            Object ref = this.link_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.link_ = s;
            }
            return s;
        }

        public ByteString getLinkBytes() {
            Object ref = this.link_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.link_ = b;
            return b;
        }

        public boolean hasAuth() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getAuth() {
            Object ref = this.auth_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.auth_ = s;
            }
            return s;
        }

        public ByteString getAuthBytes() {
            Object ref = this.auth_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.auth_ = b;
            return b;
        }

        public boolean hasFirstBatchSize() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getFirstBatchSize() {
            return this.firstBatchSize_;
        }

        public boolean hasValidUntil() {
            return (this.bitField0_ & 8) == 8;
        }

        public long getValidUntil() {
            return this.validUntil_;
        }

        public boolean hasIp() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getIp() {
            return this.ip_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (hasLink()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessage.writeString(output, LINK_FIELD_NUMBER, this.link_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessage.writeString(output, AUTH_FIELD_NUMBER, this.auth_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt32(FIRST_BATCH_SIZE_FIELD_NUMBER, this.firstBatchSize_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt64(VALID_UNTIL_FIELD_NUMBER, this.validUntil_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeUInt32(IP_FIELD_NUMBER, this.ip_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += GeneratedMessage.computeStringSize(LINK_FIELD_NUMBER, this.link_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, this.auth_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeUInt32Size(FIRST_BATCH_SIZE_FIELD_NUMBER, this.firstBatchSize_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(VALID_UNTIL_FIELD_NUMBER, this.validUntil_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeUInt32Size(IP_FIELD_NUMBER, this.ip_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equalUpToLink;
            boolean equalUpToAuth;
            boolean equalUpToFirstBatchSize;
            boolean equalUpToValidUntil;
            boolean equalUpToIp;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HttpStreamerLink)) {
                return super.equals(obj);
            }
            HttpStreamerLink other = (HttpStreamerLink) obj;
            boolean sameValidUntil = true;
            if (hasLink() == other.hasLink()) {
                equalUpToLink = true;
            } else {
                equalUpToLink = false;
            }
            if (hasLink()) {
                equalUpToLink &= getLink().equals(other.getLink());
            }
            if (equalUpToLink && hasAuth() == other.hasAuth()) {
                equalUpToAuth = true;
            } else {
                equalUpToAuth = false;
            }
            if (hasAuth()) {
                equalUpToAuth &= getAuth().equals(other.getAuth());
            }
            if (equalUpToAuth && hasFirstBatchSize() == other.hasFirstBatchSize()) {
                equalUpToFirstBatchSize = true;
            } else {
                equalUpToFirstBatchSize = false;
            }
            if (hasFirstBatchSize()) {
                equalUpToFirstBatchSize &= getFirstBatchSize() == other.getFirstBatchSize();
            }
            if (equalUpToFirstBatchSize && hasValidUntil() == other.hasValidUntil()) {
                equalUpToValidUntil = true;
            } else {
                equalUpToValidUntil = false;
            }
            if (hasValidUntil()) {
                if (getValidUntil() != other.getValidUntil()) {
                    sameValidUntil = false;
                }
                equalUpToValidUntil &= sameValidUntil;
            }
            if (equalUpToValidUntil && hasIp() == other.hasIp()) {
                equalUpToIp = true;
            } else {
                equalUpToIp = false;
            }
            if (hasIp()) {
                equalUpToIp &= getIp() == other.getIp();
            }
            return equalUpToIp && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptorForType().hashCode();
            if (hasLink()) {
                hash = (((hash * 37) + LINK_FIELD_NUMBER) * 53) + getLink().hashCode();
            }
            if (hasAuth()) {
                hash = (((hash * 37) + AUTH_FIELD_NUMBER) * 53) + getAuth().hashCode();
            }
            if (hasFirstBatchSize()) {
                hash = (((hash * 37) + FIRST_BATCH_SIZE_FIELD_NUMBER) * 53) + getFirstBatchSize();
            }
            if (hasValidUntil()) {
                hash = (((hash * 37) + VALID_UNTIL_FIELD_NUMBER) * 53) + Internal.hashLong(getValidUntil());
            }
            if (hasIp()) {
                hash = (((hash * 37) + IP_FIELD_NUMBER) * 53) + getIp();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static HttpStreamerLink parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HttpStreamerLink parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HttpStreamerLink parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HttpStreamerLink parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HttpStreamerLink parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static HttpStreamerLink parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static HttpStreamerLink parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static HttpStreamerLink parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static HttpStreamerLink parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static HttpStreamerLink parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public HttpStreamerLinkBuilder newBuilderForType() {
            return newBuilder();
        }

        public static HttpStreamerLinkBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static HttpStreamerLinkBuilder newBuilder(HttpStreamerLink prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public HttpStreamerLinkBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new HttpStreamerLinkBuilder();
            }
            return new HttpStreamerLinkBuilder().mergeFrom(this);
        }

        @Override
        protected HttpStreamerLinkBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new HttpStreamerLinkBuilder(parent);
        }

        public static HttpStreamerLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HttpStreamerLink> parser() {
            return PARSER;
        }

        @Override
        public Parser<HttpStreamerLink> getParserForType() {
            return PARSER;
        }

        @Override
        public HttpStreamerLink getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class HttpStreamerLinkBuilder extends GeneratedMessage.Builder<HttpStreamerLinkBuilder> implements HttpStreamerLinkOrBuilder {
            private Object auth;
            private int bitField0_;
            private int firstBatchSize;
            private int ip;
            private Object link;
            private long validUntil;

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return HttpStreamerLinkOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(HttpStreamerLink.class, HttpStreamerLinkBuilder.class);
            }

            private HttpStreamerLinkBuilder() {
                this.link = "";
                this.auth = "";
                maybeForceBuilderInitialization();
            }

            private HttpStreamerLinkBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.link = "";
                this.auth = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = HttpStreamerLink.alwaysUseFieldBuilders;
            }

            @Override
            public HttpStreamerLinkBuilder clear() {
                super.clear();
                this.link = "";
                this.bitField0_ &= -2;
                this.auth = "";
                this.bitField0_ &= -3;
                this.firstBatchSize = 0;
                this.bitField0_ &= -5;
                this.validUntil = 0;
                this.bitField0_ &= -9;
                this.ip = 0;
                this.bitField0_ &= -17;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return HttpStreamerLinkOuterClass.descriptor;
            }

            @Override
            public HttpStreamerLink getDefaultInstanceForType() {
                return HttpStreamerLink.getDefaultInstance();
            }

            @Override
            public HttpStreamerLink build() {
                HttpStreamerLink result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public HttpStreamerLink buildPartial() {
                HttpStreamerLink result = new HttpStreamerLink(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.link_ = this.link;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.auth_ = this.auth;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.firstBatchSize_ = this.firstBatchSize;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.validUntil_ = this.validUntil;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.ip_ = this.ip;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public HttpStreamerLinkBuilder clone() {
                return super.clone();
            }

            @Override
            public HttpStreamerLinkBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public HttpStreamerLinkBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public HttpStreamerLinkBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public HttpStreamerLinkBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public HttpStreamerLinkBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public HttpStreamerLinkBuilder mergeFrom(Message other) {
                if (other instanceof HttpStreamerLink) {
                    return mergeFrom((HttpStreamerLink) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public HttpStreamerLinkBuilder mergeFrom(HttpStreamerLink other) {
                if (other == HttpStreamerLink.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLink()) {
                    this.bitField0_ |= 1;
                    this.link = other.link_;
                    onChanged();
                }
                if (other.hasAuth()) {
                    this.bitField0_ |= 2;
                    this.auth = other.auth_;
                    onChanged();
                }
                if (other.hasFirstBatchSize()) {
                    setFirstBatchSize(other.getFirstBatchSize());
                }
                if (other.hasValidUntil()) {
                    setValidUntil(other.getValidUntil());
                }
                if (other.hasIp()) {
                    setIp(other.getIp());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return hasLink();
            }

            @Override
            public HttpStreamerLinkBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                HttpStreamerLink unfinishedMessage = null;
                HttpStreamerLink parsedMessage;
                try {
                    try {
                        parsedMessage = HttpStreamerLink.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (HttpStreamerLink) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Keep whatever was parsed before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasLink() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getLink() {
                Object ref = this.link;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.link = s;
                }
                return s;
            }

            public ByteString getLinkBytes() {
                Object ref = this.link;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.link = b;
                return b;
            }

            public HttpStreamerLinkBuilder setLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.link = value;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder setLinkBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.link = value;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder clearLink() {
                this.link = "";
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public boolean hasAuth() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getAuth() {
                Object ref = this.auth;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.auth = s;
                }
                return s;
            }

            public ByteString getAuthBytes() {
                Object ref = this.auth;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.auth = b;
                return b;
            }

            public HttpStreamerLinkBuilder setAuth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.auth = value;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder setAuthBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.auth = value;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder clearAuth() {
                this.auth = "";
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder setFirstBatchSize(int value) {
                this.bitField0_ |= 4;
                this.firstBatchSize = value;
                onChanged();
                return this;
            }

            public boolean hasFirstBatchSize() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getFirstBatchSize() {
                return this.firstBatchSize;
            }

            public HttpStreamerLinkBuilder clearFirstBatchSize() {
                this.firstBatchSize = 0;
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder setValidUntil(long value) {
                this.bitField0_ |= 8;
                this.validUntil = value;
                onChanged();
                return this;
            }

            public boolean hasValidUntil() {
                return (this.bitField0_ & 8) == 8;
            }

            public long getValidUntil() {
                return this.validUntil;
            }

            public HttpStreamerLinkBuilder clearValidUntil() {
                this.validUntil = 0;
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public HttpStreamerLinkBuilder setIp(int value) {
                this.bitField0_ |= 16;
                this.ip = value;
                onChanged();
                return this;
            }

            public boolean hasIp() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getIp() {
                return this.ip;
            }

            public HttpStreamerLinkBuilder clearIp() {
                this.ip = 0;
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            @Override
            public final HttpStreamerLinkBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final HttpStreamerLinkBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}

package com.ua.obvalin.tv_client.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Private {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor streamSourceDescriptor;
    private static final GeneratedMessage.FieldAccessorTable streamSourceFieldAccessorTable;
    private static final Descriptors.Descriptor channelSourcesDescriptor;
    private static final GeneratedMessage.FieldAccessorTable channelSourcesFieldAccessorTable;
    private static final Descriptors.Descriptor channelSortingDescriptor;
    private static final GeneratedMessage.FieldAccessorTable channelSortingFieldAccessorTable;

    static {
        // Serialized descriptor of private.proto
        String[] descriptorData = {"\n\rprivate.proto\u0012\u0005proto\u001a\rservers.proto\"p\n\fStreamSource\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\"\n\u000bstream_host\u0018\u0002 \u0002(\u000b2\r.proto.IPPort\u0012#\n\fcontrol_host\u0018\u0003 \u0001(\u000b2\r.proto.IPPort\u0012\u000b\n\u0003url\u0018\u0004 \u0001(\t\"\u00c3\u0003\n\u000eChannelSources\u0012\u0012\n\nid_channel\u0018\u0001 \u0002(\u0005\u0012\u0011\n\tid_offset\u0018\u0002 \u0002(\u0005\u0012\u0012\n\nid_company\u0018\n \u0002(\u0005\u00120\n\u0013udp_multicast_group\u0018\u0003 \u0003(\u000b2\u0013.proto.StreamSource\u00121\n\u0014sudp_multicast_group\u0018\u0004 \u0003(\u000b2\u0013.proto.StreamSource\u0012)\n\fudp_streamer\u0018\u0005 \u0003(\u000b2\u0013.proto.StreamSource\u0012*\n\rsudp_streamer\u0018\u0006 \u0003(\u000b2\u0013.p",
                "roto.StreamSource\u0012.\n\u0011udp_http_streamer\u0018\u0007 \u0003(\u000b2\u0013.proto.StreamSource\u0012/\n\u0012sudp_http_streamer\u0018\b \u0003(\u000b2\u0013.proto.StreamSource\u0012)\n\fcache_server\u0018\t \u0003(\u000b2\u0013.proto.StreamSource\u0012.\n\u0011hls_http_streamer\u0018\u000b \u0003(\u000b2\u0013.proto.StreamSource\">\n\u000eChannelSorting\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0002(\t\u0012\u0012\n\nid_channel\u0018\u0003 \u0003(\u0005"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        Private.fileDescriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{Servers.getDescriptor()}, assigner);
        streamSourceDescriptor = getDescriptor().getMessageTypes().get(0);
        streamSourceFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(streamSourceDescriptor,
                new String[]{"Id", "StreamHost", "ControlHost", "Url"});
        channelSourcesDescriptor = getDescriptor().getMessageTypes().get(1);
        channelSourcesFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(channelSourcesDescriptor,
                new String[]{"IdChannel", "IdOffset", "IdCompany", "UdpMulticastGroup", "SudpMulticastGroup",
                "UdpStreamer", "SudpStreamer", "UdpHttpStreamer", "SudpHttpStreamer", "CacheServer", "HlsHttpStreamer"});
        channelSortingDescriptor = getDescriptor().getMessageTypes().get(2);
        channelSortingFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(channelSortingDescriptor,
                new String[]{"Id", "Name", "IdChannel"});
        Servers.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public interface StreamSourceOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.StreamSource}
     */
    public static final class StreamSource extends
            GeneratedMessage implements StreamSourceOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int STREAM_HOST_FIELD_NUMBER = 2;
        public static final int CONTROL_HOST_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 4;
        @Deprecated
        public static final Parser<StreamSource> PARSER =
                new AbstractParser<StreamSource>() {
                    @Override
                    public StreamSource parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new StreamSource(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private static final StreamSource DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new StreamSource();
        }

        private int bitField0_;
        private int id_;
        private Servers.IPPort streamHost_;
        private Servers.IPPort controlHost_;
        private volatile Object url_;
        private byte memoizedIsInitialized = -1;

        private StreamSource(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private StreamSource() {
            id_ = 0;
            url_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StreamSource(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {

            this();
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
                            this.bitField0_ |= 1;
                            this.id_ = input.readInt32();
                            break;
                        }
                        case 18:
                            Servers.IPPort.Builder subBuilder = null;
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = streamHost_.toBuilder();
                            }
                            streamHost_ = input.readMessage(Servers.IPPort.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(streamHost_);
                                streamHost_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        case 26:
                            subBuilder = null;
                            if ((bitField0_ & 4) == 4) {
                                subBuilder = controlHost_.toBuilder();
                            }
                            controlHost_ = input.readMessage(Servers.IPPort.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(controlHost_);
                                controlHost_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 4;
                            break;
                        case 34:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 8;
                            url_ = bs;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static StreamSource getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Private.streamSourceDescriptor;
        }

        public static StreamSource parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StreamSource parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StreamSource parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StreamSource parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StreamSource parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static StreamSource parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StreamSource parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static StreamSource parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StreamSource parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static StreamSource parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StreamSource prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<StreamSource> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Private.streamSourceFieldAccessorTable.ensureFieldAccessorsInitialized(
                    StreamSource.class, Builder.class);
        }

        public boolean hasId() {
            return ((bitField0_ & 1) == 1);
        }

        public int getId() {
            return id_;
        }

        public boolean hasStreamHost() {
            return ((bitField0_ & 2) == 2);
        }

        public Servers.IPPort getStreamHost() {
            return streamHost_ == null ? Servers.IPPort.getDefaultInstance() : streamHost_;
        }

        public Servers.IPPortOrBuilder getStreamHostOrBuilder() {
            return streamHost_ == null ? Servers.IPPort.getDefaultInstance() : streamHost_;
        }

        public boolean hasControlHost() {
            return ((bitField0_ & 4) == 4);
        }

        public Servers.IPPort getControlHost() {
            return controlHost_ == null ? Servers.IPPort.getDefaultInstance() : controlHost_;
        }

        public Servers.IPPortOrBuilder getControlHostOrBuilder() {
            return controlHost_ == null ? Servers.IPPort.getDefaultInstance() : controlHost_;
        }

        public boolean hasUrl() {
            return ((bitField0_ & 8) == 8);
        }

        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    url_ = s;
                }
                return s;
            }
        }

        public ByteString getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStreamHost()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getStreamHost().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasControlHost()) {
                if (!getControlHost().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 1) == 1)) {
                output.writeInt32(ID_FIELD_NUMBER, this.id_);
            }
            if (((bitField0_ & 2) == 2)) {
                output.writeMessage(STREAM_HOST_FIELD_NUMBER, getStreamHost());
            }
            if (((bitField0_ & 4) == 4)) {
                output.writeMessage(CONTROL_HOST_FIELD_NUMBER, getControlHost());
            }
            if (((bitField0_ & 8) == 8)) {
                GeneratedMessage.writeString(output, URL_FIELD_NUMBER, this.url_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 1) == 1)) {
                size += CodedOutputStream
                        .computeInt32Size(ID_FIELD_NUMBER, this.id_);
            }
            if (((bitField0_ & 2) == 2)) {
                size += CodedOutputStream
                        .computeMessageSize(STREAM_HOST_FIELD_NUMBER, getStreamHost());
            }
            if (((bitField0_ & 4) == 4)) {
                size += CodedOutputStream
                        .computeMessageSize(CONTROL_HOST_FIELD_NUMBER, getControlHost());
            }
            if (((bitField0_ & 8) == 8)) {
                size += GeneratedMessage.computeStringSize(URL_FIELD_NUMBER, this.url_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StreamSource)) {
                return super.equals(obj);
            }
            StreamSource other = (StreamSource) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && (getId()
                        == other.getId());
            }
            result = result && (hasStreamHost() == other.hasStreamHost());
            if (hasStreamHost()) {
                result = result && getStreamHost()
                        .equals(other.getStreamHost());
            }
            result = result && (hasControlHost() == other.hasControlHost());
            if (hasControlHost()) {
                result = result && getControlHost()
                        .equals(other.getControlHost());
            }
            result = result && (hasUrl() == other.hasUrl());
            if (hasUrl()) {
                result = result && getUrl()
                        .equals(other.getUrl());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + getId();
            }
            if (hasStreamHost()) {
                hash = (37 * hash) + STREAM_HOST_FIELD_NUMBER;
                hash = (53 * hash) + getStreamHost().hashCode();
            }
            if (hasControlHost()) {
                hash = (37 * hash) + CONTROL_HOST_FIELD_NUMBER;
                hash = (53 * hash) + getControlHost().hashCode();
            }
            if (hasUrl()) {
                hash = (37 * hash) + URL_FIELD_NUMBER;
                hash = (53 * hash) + getUrl().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<StreamSource> getParserForType() {
            return PARSER;
        }

        @Override
        public StreamSource getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code proto.StreamSource}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                StreamSourceOrBuilder {
            private int bitField0_;
            private int id_;
            private Servers.IPPort streamHost_ = null;
            private SingleFieldBuilderV3<Servers.IPPort, Servers.IPPort.Builder, Servers.IPPortOrBuilder> streamHostBuilder;
            private Servers.IPPort controlHost_ = null;
            private SingleFieldBuilderV3<Servers.IPPort, Servers.IPPort.Builder, Servers.IPPortOrBuilder> controlHostBuilder;
            private Object url_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Private.streamSourceFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StreamSource.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getStreamHostFieldBuilder();
                    getControlHostFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                id_ = 0;
                bitField0_ = (bitField0_ & ~1);
                if (streamHostBuilder == null) {
                    streamHost_ = null;
                } else {
                    streamHostBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~2);
                if (controlHostBuilder == null) {
                    controlHost_ = null;
                } else {
                    controlHostBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~4);
                url_ = "";
                bitField0_ = (bitField0_ & ~8);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Private.StreamSource.getDescriptor();
            }

            @Override
            public StreamSource getDefaultInstanceForType() {
                return StreamSource.getDefaultInstance();
            }

            @Override
            public StreamSource build() {
                StreamSource result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StreamSource buildPartial() {
                StreamSource result = new StreamSource(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 1) == 1)) {
                    to_bitField0_ |= 1;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 2) == 2)) {
                    to_bitField0_ |= 2;
                }
                if (streamHostBuilder == null) {
                    result.streamHost_ = streamHost_;
                } else {
                    result.streamHost_ = streamHostBuilder.build();
                }
                if (((from_bitField0_ & 4) == 4)) {
                    to_bitField0_ |= 4;
                }
                if (controlHostBuilder == null) {
                    result.controlHost_ = controlHost_;
                } else {
                    result.controlHost_ = controlHostBuilder.build();
                }
                if (((from_bitField0_ & 8) == 8)) {
                    to_bitField0_ |= 8;
                }
                result.url_ = url_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof StreamSource) {
                    return mergeFrom((StreamSource) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StreamSource other) {
                if (other == StreamSource.getDefaultInstance()) return this;
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasStreamHost()) {
                    mergeStreamHost(other.getStreamHost());
                }
                if (other.hasControlHost()) {
                    mergeControlHost(other.getControlHost());
                }
                if (other.hasUrl()) {
                    bitField0_ |= 8;
                    url_ = other.url_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasStreamHost()) {
                    return false;
                }
                if (!getStreamHost().isInitialized()) {
                    return false;
                }
                if (hasControlHost()) {
                    if (!getControlHost().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StreamSource parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StreamSource) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasId() {
                return ((bitField0_ & 1) == 1);
            }

            public Builder setId(int value) {
                bitField0_ |= 1;
                id_ = value;
                onChanged();
                return this;
            }

            public int getId() {
                return id_;
            }

            public Builder clearId() {
                bitField0_ = (bitField0_ & ~1);
                id_ = 0;
                onChanged();
                return this;
            }

            public boolean hasStreamHost() {
                return ((bitField0_ & 2) == 2);
            }

            public Servers.IPPort getStreamHost() {
                if (streamHostBuilder == null) {
                    return streamHost_ == null ? Servers.IPPort.getDefaultInstance() : streamHost_;
                } else {
                    return streamHostBuilder.getMessage();
                }
            }

            public Builder setStreamHost(Servers.IPPort value) {
                if (streamHostBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    streamHost_ = value;
                    onChanged();
                } else {
                    streamHostBuilder.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder clearStreamHost() {
                if (streamHostBuilder == null) {
                    streamHost_ = null;
                    onChanged();
                } else {
                    streamHostBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            public Servers.IPPort.Builder getStreamHostBuilder() {
                bitField0_ |= 2;
                onChanged();
                return getStreamHostFieldBuilder().getBuilder();
            }

            public Builder mergeStreamHost(Servers.IPPort value) {
                if (streamHostBuilder == null) {
                    if (((bitField0_ & 2) == 2) &&
                            streamHost_ != null &&
                            streamHost_ != Servers.IPPort.getDefaultInstance()) {
                        streamHost_ =
                                Servers.IPPort.newBuilder(streamHost_).mergeFrom(value).buildPartial();
                    } else {
                        streamHost_ = value;
                    }
                    onChanged();
                } else {
                    streamHostBuilder.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            private SingleFieldBuilderV3<Servers.IPPort, Servers.IPPort.Builder, Servers.IPPortOrBuilder>
            getStreamHostFieldBuilder() {
                if (streamHostBuilder == null) {
                    streamHostBuilder =
                            new SingleFieldBuilderV3<Servers.IPPort, Servers.IPPort.Builder, Servers.IPPortOrBuilder>(
                                    getStreamHost(),
                                    getParentForChildren(),
                                    isClean());
                    streamHost_ = null;
                }
                return streamHostBuilder;
            }

            public boolean hasControlHost() {
                return ((bitField0_ & 4) == 4);
            }

            public Servers.IPPort getControlHost() {
                if (controlHostBuilder == null) {
                    return controlHost_ == null ? Servers.IPPort.getDefaultInstance() : controlHost_;
                } else {
                    return controlHostBuilder.getMessage();
                }
            }

            public Builder setControlHost(Servers.IPPort value) {
                if (controlHostBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    controlHost_ = value;
                    onChanged();
                } else {
                    controlHostBuilder.setMessage(value);
                }
                bitField0_ |= 4;
                return this;
            }

            public Builder clearControlHost() {
                if (controlHostBuilder == null) {
                    controlHost_ = null;
                    onChanged();
                } else {
                    controlHostBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~4);
                return this;
            }

            public Servers.IPPort.Builder getControlHostBuilder() {
                bitField0_ |= 4;
                onChanged();
                return getControlHostFieldBuilder().getBuilder();
            }

            public Builder mergeControlHost(Servers.IPPort value) {
                if (controlHostBuilder == null) {
                    if (((bitField0_ & 4) == 4) &&
                            controlHost_ != null &&
                            controlHost_ != Servers.IPPort.getDefaultInstance()) {
                        controlHost_ =
                                Servers.IPPort.newBuilder(controlHost_).mergeFrom(value).buildPartial();
                    } else {
                        controlHost_ = value;
                    }
                    onChanged();
                } else {
                    controlHostBuilder.mergeFrom(value);
                }
                bitField0_ |= 4;
                return this;
            }

            private SingleFieldBuilderV3<Servers.IPPort, Servers.IPPort.Builder, Servers.IPPortOrBuilder>
            getControlHostFieldBuilder() {
                if (controlHostBuilder == null) {
                    controlHostBuilder =
                            new SingleFieldBuilderV3<Servers.IPPort, Servers.IPPort.Builder, Servers.IPPortOrBuilder>(
                                    getControlHost(),
                                    getParentForChildren(),
                                    isClean());
                    controlHost_ = null;
                }
                return controlHostBuilder;
            }

            public boolean hasUrl() {
                return ((bitField0_ & 8) == 8);
            }

            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        url_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8;
                url_ = value;
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8;
                url_ = value;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~8);
                url_ = "";
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

    }

    public interface ChannelSourcesOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.ChannelSources}
     */
    public static final class ChannelSources extends
            GeneratedMessage implements ChannelSourcesOrBuilder {
        public static final int ID_CHANNEL_FIELD_NUMBER = 1;
        public static final int ID_OFFSET_FIELD_NUMBER = 2;
        public static final int ID_COMPANY_FIELD_NUMBER = 10;
        public static final int UDP_MULTICAST_GROUP_FIELD_NUMBER = 3;
        public static final int SUDP_MULTICAST_GROUP_FIELD_NUMBER = 4;
        public static final int UDP_STREAMER_FIELD_NUMBER = 5;
        public static final int SUDP_STREAMER_FIELD_NUMBER = 6;
        public static final int UDP_HTTP_STREAMER_FIELD_NUMBER = 7;
        public static final int SUDP_HTTP_STREAMER_FIELD_NUMBER = 8;
        public static final int CACHE_SERVER_FIELD_NUMBER = 9;
        public static final int HLS_HTTP_STREAMER_FIELD_NUMBER = 11;
        @Deprecated
        public static final Parser<ChannelSources> PARSER =
                new AbstractParser<ChannelSources>() {
                    @Override
                    public ChannelSources parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ChannelSources(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private static final ChannelSources DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChannelSources();
        }

        private int bitField0_;
        private int idChannel_;
        private int idOffset_;
        private int idCompany_;
        private List<StreamSource> udpMulticastGroup_;
        private List<StreamSource> sudpMulticastGroup_;
        private List<StreamSource> udpStreamer_;
        private List<StreamSource> sudpStreamer_;
        private List<StreamSource> udpHttpStreamer_;
        private List<StreamSource> sudpHttpStreamer_;
        private List<StreamSource> cacheServer_;
        private List<StreamSource> hlsHttpStreamer_;
        private byte memoizedIsInitialized = -1;

        private ChannelSources(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private ChannelSources() {
            idChannel_ = 0;
            idOffset_ = 0;
            idCompany_ = 0;
            udpMulticastGroup_ = Collections.emptyList();
            sudpMulticastGroup_ = Collections.emptyList();
            udpStreamer_ = Collections.emptyList();
            sudpStreamer_ = Collections.emptyList();
            udpHttpStreamer_ = Collections.emptyList();
            sudpHttpStreamer_ = Collections.emptyList();
            cacheServer_ = Collections.emptyList();
            hlsHttpStreamer_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ChannelSources(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {

            this();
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
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            this.bitField0_ |= 1;
                            this.idChannel_ = input.readInt32();
                            break;
                        }
                        case 16:
                            this.bitField0_ |= 2;
                            this.idOffset_ = input.readInt32();
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.udpMulticastGroup_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 8;
                            }
                            this.udpMulticastGroup_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 34:
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.sudpMulticastGroup_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 16;
                            }
                            this.sudpMulticastGroup_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 42:
                            if ((mutable_bitField0_ & 32) != 32) {
                                this.udpStreamer_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 32;
                            }
                            this.udpStreamer_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 50:
                            if ((mutable_bitField0_ & 64) != 64) {
                                this.sudpStreamer_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 64;
                            }
                            this.sudpStreamer_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 58:
                            if ((mutable_bitField0_ & 128) != 128) {
                                this.udpHttpStreamer_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 128;
                            }
                            this.udpHttpStreamer_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 66:
                            if ((mutable_bitField0_ & 256) != 256) {
                                this.sudpHttpStreamer_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 256;
                            }
                            this.sudpHttpStreamer_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 74:
                            if ((mutable_bitField0_ & 512) != 512) {
                                this.cacheServer_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 512;
                            }
                            this.cacheServer_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                        case 80:
                            this.bitField0_ |= 4;
                            this.idCompany_ = input.readInt32();
                            break;
                        case 90:
                            if ((mutable_bitField0_ & 1024) != 1024) {
                                this.hlsHttpStreamer_ = new ArrayList<StreamSource>();
                                mutable_bitField0_ |= 1024;
                            }
                            this.hlsHttpStreamer_.add(
                                    input.readMessage(StreamSource.PARSER, extensionRegistry));
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 8) == 8) {
                    this.udpMulticastGroup_ = Collections.unmodifiableList(this.udpMulticastGroup_);
                }
                if ((mutable_bitField0_ & 16) == 16) {
                    this.sudpMulticastGroup_ = Collections.unmodifiableList(this.sudpMulticastGroup_);
                }
                if ((mutable_bitField0_ & 32) == 32) {
                    this.udpStreamer_ = Collections.unmodifiableList(this.udpStreamer_);
                }
                if ((mutable_bitField0_ & 64) == 64) {
                    this.sudpStreamer_ = Collections.unmodifiableList(this.sudpStreamer_);
                }
                if ((mutable_bitField0_ & 128) == 128) {
                    this.udpHttpStreamer_ = Collections.unmodifiableList(this.udpHttpStreamer_);
                }
                if ((mutable_bitField0_ & 256) == 256) {
                    this.sudpHttpStreamer_ = Collections.unmodifiableList(this.sudpHttpStreamer_);
                }
                if ((mutable_bitField0_ & 512) == 512) {
                    this.cacheServer_ = Collections.unmodifiableList(this.cacheServer_);
                }
                if ((mutable_bitField0_ & 1024) == 1024) {
                    this.hlsHttpStreamer_ = Collections.unmodifiableList(this.hlsHttpStreamer_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ChannelSources getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Private.channelSourcesDescriptor;
        }

        public static ChannelSources parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelSources parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelSources parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelSources parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelSources parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static ChannelSources parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelSources parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChannelSources parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelSources parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static ChannelSources parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChannelSources prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<ChannelSources> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Private.channelSourcesFieldAccessorTable.ensureFieldAccessorsInitialized(
                    ChannelSources.class, Builder.class);
        }

        public boolean hasIdChannel() {
            return ((bitField0_ & 1) == 1);
        }

        public int getIdChannel() {
            return idChannel_;
        }

        public boolean hasIdOffset() {
            return ((bitField0_ & 2) == 2);
        }

        public int getIdOffset() {
            return idOffset_;
        }

        public boolean hasIdCompany() {
            return ((bitField0_ & 4) == 4);
        }

        public int getIdCompany() {
            return idCompany_;
        }

        public List<StreamSource> getUdpMulticastGroupList() {
            return udpMulticastGroup_;
        }

        public List<? extends StreamSourceOrBuilder>
        getUdpMulticastGroupOrBuilderList() {
            return udpMulticastGroup_;
        }

        public int getUdpMulticastGroupCount() {
            return udpMulticastGroup_.size();
        }

        public StreamSource getUdpMulticastGroup(int index) {
            return udpMulticastGroup_.get(index);
        }

        public StreamSourceOrBuilder getUdpMulticastGroupOrBuilder(
                int index) {
            return udpMulticastGroup_.get(index);
        }

        public List<StreamSource> getSudpMulticastGroupList() {
            return sudpMulticastGroup_;
        }

        public List<? extends StreamSourceOrBuilder>
        getSudpMulticastGroupOrBuilderList() {
            return sudpMulticastGroup_;
        }

        public int getSudpMulticastGroupCount() {
            return sudpMulticastGroup_.size();
        }

        public StreamSource getSudpMulticastGroup(int index) {
            return sudpMulticastGroup_.get(index);
        }

        public StreamSourceOrBuilder getSudpMulticastGroupOrBuilder(
                int index) {
            return sudpMulticastGroup_.get(index);
        }

        public List<StreamSource> getUdpStreamerList() {
            return udpStreamer_;
        }

        public List<? extends StreamSourceOrBuilder>
        getUdpStreamerOrBuilderList() {
            return udpStreamer_;
        }

        public int getUdpStreamerCount() {
            return udpStreamer_.size();
        }

        public StreamSource getUdpStreamer(int index) {
            return udpStreamer_.get(index);
        }

        public StreamSourceOrBuilder getUdpStreamerOrBuilder(
                int index) {
            return udpStreamer_.get(index);
        }

        public List<StreamSource> getSudpStreamerList() {
            return sudpStreamer_;
        }

        public List<? extends StreamSourceOrBuilder>
        getSudpStreamerOrBuilderList() {
            return sudpStreamer_;
        }

        public int getSudpStreamerCount() {
            return sudpStreamer_.size();
        }

        public StreamSource getSudpStreamer(int index) {
            return sudpStreamer_.get(index);
        }

        public StreamSourceOrBuilder getSudpStreamerOrBuilder(
                int index) {
            return sudpStreamer_.get(index);
        }

        public List<StreamSource> getUdpHttpStreamerList() {
            return udpHttpStreamer_;
        }

        public List<? extends StreamSourceOrBuilder>
        getUdpHttpStreamerOrBuilderList() {
            return udpHttpStreamer_;
        }

        public int getUdpHttpStreamerCount() {
            return udpHttpStreamer_.size();
        }

        public StreamSource getUdpHttpStreamer(int index) {
            return udpHttpStreamer_.get(index);
        }

        public StreamSourceOrBuilder getUdpHttpStreamerOrBuilder(
                int index) {
            return udpHttpStreamer_.get(index);
        }

        public List<StreamSource> getSudpHttpStreamerList() {
            return sudpHttpStreamer_;
        }

        public List<? extends StreamSourceOrBuilder>
        getSudpHttpStreamerOrBuilderList() {
            return sudpHttpStreamer_;
        }

        public int getSudpHttpStreamerCount() {
            return sudpHttpStreamer_.size();
        }

        public StreamSource getSudpHttpStreamer(int index) {
            return sudpHttpStreamer_.get(index);
        }

        public StreamSourceOrBuilder getSudpHttpStreamerOrBuilder(
                int index) {
            return sudpHttpStreamer_.get(index);
        }

        public List<StreamSource> getCacheServerList() {
            return cacheServer_;
        }

        public List<? extends StreamSourceOrBuilder>
        getCacheServerOrBuilderList() {
            return cacheServer_;
        }

        public int getCacheServerCount() {
            return cacheServer_.size();
        }

        public StreamSource getCacheServer(int index) {
            return cacheServer_.get(index);
        }

        public StreamSourceOrBuilder getCacheServerOrBuilder(
                int index) {
            return cacheServer_.get(index);
        }

        public List<StreamSource> getHlsHttpStreamerList() {
            return hlsHttpStreamer_;
        }

        public List<? extends StreamSourceOrBuilder>
        getHlsHttpStreamerOrBuilderList() {
            return hlsHttpStreamer_;
        }

        public int getHlsHttpStreamerCount() {
            return hlsHttpStreamer_.size();
        }

        public StreamSource getHlsHttpStreamer(int index) {
            return hlsHttpStreamer_.get(index);
        }

        public StreamSourceOrBuilder
        getHlsHttpStreamerOrBuilder(
                int index) {
            return hlsHttpStreamer_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasIdChannel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasIdOffset()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasIdCompany()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getUdpMulticastGroupCount(); i++) {
                if (!getUdpMulticastGroup(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getSudpMulticastGroupCount(); i++) {
                if (!getSudpMulticastGroup(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getUdpStreamerCount(); i++) {
                if (!getUdpStreamer(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getSudpStreamerCount(); i++) {
                if (!getSudpStreamer(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getUdpHttpStreamerCount(); i++) {
                if (!getUdpHttpStreamer(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getSudpHttpStreamerCount(); i++) {
                if (!getSudpHttpStreamer(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getCacheServerCount(); i++) {
                if (!getCacheServer(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getHlsHttpStreamerCount(); i++) {
                if (!getHlsHttpStreamer(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 1) == 1)) {
                output.writeInt32(ID_CHANNEL_FIELD_NUMBER, this.idChannel_);
            }
            if (((bitField0_ & 2) == 2)) {
                output.writeInt32(ID_OFFSET_FIELD_NUMBER, this.idOffset_);
            }
            for (int i = 0; i < this.udpMulticastGroup_.size(); i++) {
                output.writeMessage(UDP_MULTICAST_GROUP_FIELD_NUMBER, this.udpMulticastGroup_.get(i));
            }
            for (int i = 0; i < this.sudpMulticastGroup_.size(); i++) {
                output.writeMessage(SUDP_MULTICAST_GROUP_FIELD_NUMBER, this.sudpMulticastGroup_.get(i));
            }
            for (int i = 0; i < this.udpStreamer_.size(); i++) {
                output.writeMessage(UDP_STREAMER_FIELD_NUMBER, this.udpStreamer_.get(i));
            }
            for (int i = 0; i < this.sudpStreamer_.size(); i++) {
                output.writeMessage(SUDP_STREAMER_FIELD_NUMBER, this.sudpStreamer_.get(i));
            }
            for (int i = 0; i < this.udpHttpStreamer_.size(); i++) {
                output.writeMessage(UDP_HTTP_STREAMER_FIELD_NUMBER, this.udpHttpStreamer_.get(i));
            }
            for (int i = 0; i < this.sudpHttpStreamer_.size(); i++) {
                output.writeMessage(SUDP_HTTP_STREAMER_FIELD_NUMBER, this.sudpHttpStreamer_.get(i));
            }
            for (int i = 0; i < this.cacheServer_.size(); i++) {
                output.writeMessage(CACHE_SERVER_FIELD_NUMBER, this.cacheServer_.get(i));
            }
            if (((bitField0_ & 4) == 4)) {
                output.writeInt32(ID_COMPANY_FIELD_NUMBER, this.idCompany_);
            }
            for (int i = 0; i < this.hlsHttpStreamer_.size(); i++) {
                output.writeMessage(HLS_HTTP_STREAMER_FIELD_NUMBER, this.hlsHttpStreamer_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 1) == 1)) {
                size += CodedOutputStream
                        .computeInt32Size(ID_CHANNEL_FIELD_NUMBER, this.idChannel_);
            }
            if (((bitField0_ & 2) == 2)) {
                size += CodedOutputStream
                        .computeInt32Size(ID_OFFSET_FIELD_NUMBER, this.idOffset_);
            }
            for (int i = 0; i < this.udpMulticastGroup_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(UDP_MULTICAST_GROUP_FIELD_NUMBER, this.udpMulticastGroup_.get(i));
            }
            for (int i = 0; i < this.sudpMulticastGroup_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(SUDP_MULTICAST_GROUP_FIELD_NUMBER, this.sudpMulticastGroup_.get(i));
            }
            for (int i = 0; i < this.udpStreamer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(UDP_STREAMER_FIELD_NUMBER, this.udpStreamer_.get(i));
            }
            for (int i = 0; i < this.sudpStreamer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(SUDP_STREAMER_FIELD_NUMBER, this.sudpStreamer_.get(i));
            }
            for (int i = 0; i < this.udpHttpStreamer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(UDP_HTTP_STREAMER_FIELD_NUMBER, this.udpHttpStreamer_.get(i));
            }
            for (int i = 0; i < this.sudpHttpStreamer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(SUDP_HTTP_STREAMER_FIELD_NUMBER, this.sudpHttpStreamer_.get(i));
            }
            for (int i = 0; i < this.cacheServer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(CACHE_SERVER_FIELD_NUMBER, this.cacheServer_.get(i));
            }
            if (((bitField0_ & 4) == 4)) {
                size += CodedOutputStream
                        .computeInt32Size(ID_COMPANY_FIELD_NUMBER, this.idCompany_);
            }
            for (int i = 0; i < this.hlsHttpStreamer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(HLS_HTTP_STREAMER_FIELD_NUMBER, this.hlsHttpStreamer_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChannelSources)) {
                return super.equals(obj);
            }
            ChannelSources other = (ChannelSources) obj;

            boolean result = true;
            result = result && (hasIdChannel() == other.hasIdChannel());
            if (hasIdChannel()) {
                result = result && (getIdChannel()
                        == other.getIdChannel());
            }
            result = result && (hasIdOffset() == other.hasIdOffset());
            if (hasIdOffset()) {
                result = result && (getIdOffset()
                        == other.getIdOffset());
            }
            result = result && (hasIdCompany() == other.hasIdCompany());
            if (hasIdCompany()) {
                result = result && (getIdCompany()
                        == other.getIdCompany());
            }
            result = result && getUdpMulticastGroupList()
                    .equals(other.getUdpMulticastGroupList());
            result = result && getSudpMulticastGroupList()
                    .equals(other.getSudpMulticastGroupList());
            result = result && getUdpStreamerList()
                    .equals(other.getUdpStreamerList());
            result = result && getSudpStreamerList()
                    .equals(other.getSudpStreamerList());
            result = result && getUdpHttpStreamerList()
                    .equals(other.getUdpHttpStreamerList());
            result = result && getSudpHttpStreamerList()
                    .equals(other.getSudpHttpStreamerList());
            result = result && getCacheServerList()
                    .equals(other.getCacheServerList());
            result = result && getHlsHttpStreamerList()
                    .equals(other.getHlsHttpStreamerList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasIdChannel()) {
                hash = (37 * hash) + ID_CHANNEL_FIELD_NUMBER;
                hash = (53 * hash) + getIdChannel();
            }
            if (hasIdOffset()) {
                hash = (37 * hash) + ID_OFFSET_FIELD_NUMBER;
                hash = (53 * hash) + getIdOffset();
            }
            if (hasIdCompany()) {
                hash = (37 * hash) + ID_COMPANY_FIELD_NUMBER;
                hash = (53 * hash) + getIdCompany();
            }
            if (getUdpMulticastGroupCount() > 0) {
                hash = (37 * hash) + UDP_MULTICAST_GROUP_FIELD_NUMBER;
                hash = (53 * hash) + getUdpMulticastGroupList().hashCode();
            }
            if (getSudpMulticastGroupCount() > 0) {
                hash = (37 * hash) + SUDP_MULTICAST_GROUP_FIELD_NUMBER;
                hash = (53 * hash) + getSudpMulticastGroupList().hashCode();
            }
            if (getUdpStreamerCount() > 0) {
                hash = (37 * hash) + UDP_STREAMER_FIELD_NUMBER;
                hash = (53 * hash) + getUdpStreamerList().hashCode();
            }
            if (getSudpStreamerCount() > 0) {
                hash = (37 * hash) + SUDP_STREAMER_FIELD_NUMBER;
                hash = (53 * hash) + getSudpStreamerList().hashCode();
            }
            if (getUdpHttpStreamerCount() > 0) {
                hash = (37 * hash) + UDP_HTTP_STREAMER_FIELD_NUMBER;
                hash = (53 * hash) + getUdpHttpStreamerList().hashCode();
            }
            if (getSudpHttpStreamerCount() > 0) {
                hash = (37 * hash) + SUDP_HTTP_STREAMER_FIELD_NUMBER;
                hash = (53 * hash) + getSudpHttpStreamerList().hashCode();
            }
            if (getCacheServerCount() > 0) {
                hash = (37 * hash) + CACHE_SERVER_FIELD_NUMBER;
                hash = (53 * hash) + getCacheServerList().hashCode();
            }
            if (getHlsHttpStreamerCount() > 0) {
                hash = (37 * hash) + HLS_HTTP_STREAMER_FIELD_NUMBER;
                hash = (53 * hash) + getHlsHttpStreamerList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<ChannelSources> getParserForType() {
            return PARSER;
        }

        @Override
        public ChannelSources getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code proto.ChannelSources}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                ChannelSourcesOrBuilder {
            private int bitField0_;
            private int idChannel_;
            private int idOffset_;
            private int idCompany_;
            private List<StreamSource> udpMulticastGroup_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> udpMulticastGroupBuilder;
            private List<StreamSource> sudpMulticastGroup_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> sudpMulticastGroupBuilder;
            private List<StreamSource> udpStreamer_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> udpStreamerBuilder;
            private List<StreamSource> sudpStreamer_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> sudpStreamerBuilder;
            private List<StreamSource> udpHttpStreamer_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> udpHttpStreamerBuilder;
            private List<StreamSource> sudpHttpStreamer_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> sudpHttpStreamerBuilder;
            private List<StreamSource> cacheServer_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> cacheServerBuilder;
            private List<StreamSource> hlsHttpStreamer_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder> hlsHttpStreamerBuilder;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Private.channelSourcesFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChannelSources.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getUdpMulticastGroupFieldBuilder();
                    getSudpMulticastGroupFieldBuilder();
                    getUdpStreamerFieldBuilder();
                    getSudpStreamerFieldBuilder();
                    getUdpHttpStreamerFieldBuilder();
                    getSudpHttpStreamerFieldBuilder();
                    getCacheServerFieldBuilder();
                    getHlsHttpStreamerFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                idChannel_ = 0;
                bitField0_ = (bitField0_ & ~1);
                idOffset_ = 0;
                bitField0_ = (bitField0_ & ~2);
                idCompany_ = 0;
                bitField0_ = (bitField0_ & ~4);
                if (udpMulticastGroupBuilder == null) {
                    udpMulticastGroup_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~8);
                } else {
                    udpMulticastGroupBuilder.clear();
                }
                if (sudpMulticastGroupBuilder == null) {
                    sudpMulticastGroup_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~16);
                } else {
                    sudpMulticastGroupBuilder.clear();
                }
                if (udpStreamerBuilder == null) {
                    udpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~32);
                } else {
                    udpStreamerBuilder.clear();
                }
                if (sudpStreamerBuilder == null) {
                    sudpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~64);
                } else {
                    sudpStreamerBuilder.clear();
                }
                if (udpHttpStreamerBuilder == null) {
                    udpHttpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~128);
                } else {
                    udpHttpStreamerBuilder.clear();
                }
                if (sudpHttpStreamerBuilder == null) {
                    sudpHttpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~256);
                } else {
                    sudpHttpStreamerBuilder.clear();
                }
                if (cacheServerBuilder == null) {
                    cacheServer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~512);
                } else {
                    cacheServerBuilder.clear();
                }
                if (hlsHttpStreamerBuilder == null) {
                    hlsHttpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~1024);
                } else {
                    hlsHttpStreamerBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Private.ChannelSources.getDescriptor();
            }

            @Override
            public ChannelSources getDefaultInstanceForType() {
                return ChannelSources.getDefaultInstance();
            }

            @Override
            public ChannelSources build() {
                ChannelSources result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ChannelSources buildPartial() {
                ChannelSources result = new ChannelSources(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 1) == 1)) {
                    to_bitField0_ |= 1;
                }
                result.idChannel_ = idChannel_;
                if (((from_bitField0_ & 2) == 2)) {
                    to_bitField0_ |= 2;
                }
                result.idOffset_ = idOffset_;
                if (((from_bitField0_ & 4) == 4)) {
                    to_bitField0_ |= 4;
                }
                result.idCompany_ = idCompany_;
                if (udpMulticastGroupBuilder == null) {
                    if ((bitField0_ & 8) == 8) {
                        udpMulticastGroup_ = Collections.unmodifiableList(udpMulticastGroup_);
                        bitField0_ = (bitField0_ & ~8);
                    }
                    result.udpMulticastGroup_ = udpMulticastGroup_;
                } else {
                    result.udpMulticastGroup_ = udpMulticastGroupBuilder.build();
                }
                if (sudpMulticastGroupBuilder == null) {
                    if ((bitField0_ & 16) == 16) {
                        sudpMulticastGroup_ = Collections.unmodifiableList(sudpMulticastGroup_);
                        bitField0_ = (bitField0_ & ~16);
                    }
                    result.sudpMulticastGroup_ = sudpMulticastGroup_;
                } else {
                    result.sudpMulticastGroup_ = sudpMulticastGroupBuilder.build();
                }
                if (udpStreamerBuilder == null) {
                    if ((bitField0_ & 32) == 32) {
                        udpStreamer_ = Collections.unmodifiableList(udpStreamer_);
                        bitField0_ = (bitField0_ & ~32);
                    }
                    result.udpStreamer_ = udpStreamer_;
                } else {
                    result.udpStreamer_ = udpStreamerBuilder.build();
                }
                if (sudpStreamerBuilder == null) {
                    if ((bitField0_ & 64) == 64) {
                        sudpStreamer_ = Collections.unmodifiableList(sudpStreamer_);
                        bitField0_ = (bitField0_ & ~64);
                    }
                    result.sudpStreamer_ = sudpStreamer_;
                } else {
                    result.sudpStreamer_ = sudpStreamerBuilder.build();
                }
                if (udpHttpStreamerBuilder == null) {
                    if ((bitField0_ & 128) == 128) {
                        udpHttpStreamer_ = Collections.unmodifiableList(udpHttpStreamer_);
                        bitField0_ = (bitField0_ & ~128);
                    }
                    result.udpHttpStreamer_ = udpHttpStreamer_;
                } else {
                    result.udpHttpStreamer_ = udpHttpStreamerBuilder.build();
                }
                if (sudpHttpStreamerBuilder == null) {
                    if ((bitField0_ & 256) == 256) {
                        sudpHttpStreamer_ = Collections.unmodifiableList(sudpHttpStreamer_);
                        bitField0_ = (bitField0_ & ~256);
                    }
                    result.sudpHttpStreamer_ = sudpHttpStreamer_;
                } else {
                    result.sudpHttpStreamer_ = sudpHttpStreamerBuilder.build();
                }
                if (cacheServerBuilder == null) {
                    if ((bitField0_ & 512) == 512) {
                        cacheServer_ = Collections.unmodifiableList(cacheServer_);
                        bitField0_ = (bitField0_ & ~512);
                    }
                    result.cacheServer_ = cacheServer_;
                } else {
                    result.cacheServer_ = cacheServerBuilder.build();
                }
                if (hlsHttpStreamerBuilder == null) {
                    if ((bitField0_ & 1024) == 1024) {
                        hlsHttpStreamer_ = Collections.unmodifiableList(hlsHttpStreamer_);
                        bitField0_ = (bitField0_ & ~1024);
                    }
                    result.hlsHttpStreamer_ = hlsHttpStreamer_;
                } else {
                    result.hlsHttpStreamer_ = hlsHttpStreamerBuilder.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ChannelSources) {
                    return mergeFrom((ChannelSources) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ChannelSources other) {
                if (other == ChannelSources.getDefaultInstance()) return this;
                if (other.hasIdChannel()) {
                    setIdChannel(other.getIdChannel());
                }
                if (other.hasIdOffset()) {
                    setIdOffset(other.getIdOffset());
                }
                if (other.hasIdCompany()) {
                    setIdCompany(other.getIdCompany());
                }
                if (udpMulticastGroupBuilder == null) {
                    if (!other.udpMulticastGroup_.isEmpty()) {
                        if (udpMulticastGroup_.isEmpty()) {
                            udpMulticastGroup_ = other.udpMulticastGroup_;
                            bitField0_ = (bitField0_ & ~8);
                        } else {
                            ensureUdpMulticastGroupIsMutable();
                            udpMulticastGroup_.addAll(other.udpMulticastGroup_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.udpMulticastGroup_.isEmpty()) {
                        if (udpMulticastGroupBuilder.isEmpty()) {
                            udpMulticastGroupBuilder.dispose();
                            udpMulticastGroupBuilder = null;
                            udpMulticastGroup_ = other.udpMulticastGroup_;
                            bitField0_ = (bitField0_ & ~8);
                            udpMulticastGroupBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getUdpMulticastGroupFieldBuilder() : null;
                        } else {
                            udpMulticastGroupBuilder.addAllMessages(other.udpMulticastGroup_);
                        }
                    }
                }
                if (sudpMulticastGroupBuilder == null) {
                    if (!other.sudpMulticastGroup_.isEmpty()) {
                        if (sudpMulticastGroup_.isEmpty()) {
                            sudpMulticastGroup_ = other.sudpMulticastGroup_;
                            bitField0_ = (bitField0_ & ~16);
                        } else {
                            ensureSudpMulticastGroupIsMutable();
                            sudpMulticastGroup_.addAll(other.sudpMulticastGroup_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sudpMulticastGroup_.isEmpty()) {
                        if (sudpMulticastGroupBuilder.isEmpty()) {
                            sudpMulticastGroupBuilder.dispose();
                            sudpMulticastGroupBuilder = null;
                            sudpMulticastGroup_ = other.sudpMulticastGroup_;
                            bitField0_ = (bitField0_ & ~16);
                            sudpMulticastGroupBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getSudpMulticastGroupFieldBuilder() : null;
                        } else {
                            sudpMulticastGroupBuilder.addAllMessages(other.sudpMulticastGroup_);
                        }
                    }
                }
                if (udpStreamerBuilder == null) {
                    if (!other.udpStreamer_.isEmpty()) {
                        if (udpStreamer_.isEmpty()) {
                            udpStreamer_ = other.udpStreamer_;
                            bitField0_ = (bitField0_ & ~32);
                        } else {
                            ensureUdpStreamerIsMutable();
                            udpStreamer_.addAll(other.udpStreamer_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.udpStreamer_.isEmpty()) {
                        if (udpStreamerBuilder.isEmpty()) {
                            udpStreamerBuilder.dispose();
                            udpStreamerBuilder = null;
                            udpStreamer_ = other.udpStreamer_;
                            bitField0_ = (bitField0_ & ~32);
                            udpStreamerBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getUdpStreamerFieldBuilder() : null;
                        } else {
                            udpStreamerBuilder.addAllMessages(other.udpStreamer_);
                        }
                    }
                }
                if (sudpStreamerBuilder == null) {
                    if (!other.sudpStreamer_.isEmpty()) {
                        if (sudpStreamer_.isEmpty()) {
                            sudpStreamer_ = other.sudpStreamer_;
                            bitField0_ = (bitField0_ & ~64);
                        } else {
                            ensureSudpStreamerIsMutable();
                            sudpStreamer_.addAll(other.sudpStreamer_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sudpStreamer_.isEmpty()) {
                        if (sudpStreamerBuilder.isEmpty()) {
                            sudpStreamerBuilder.dispose();
                            sudpStreamerBuilder = null;
                            sudpStreamer_ = other.sudpStreamer_;
                            bitField0_ = (bitField0_ & ~64);
                            sudpStreamerBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getSudpStreamerFieldBuilder() : null;
                        } else {
                            sudpStreamerBuilder.addAllMessages(other.sudpStreamer_);
                        }
                    }
                }
                if (udpHttpStreamerBuilder == null) {
                    if (!other.udpHttpStreamer_.isEmpty()) {
                        if (udpHttpStreamer_.isEmpty()) {
                            udpHttpStreamer_ = other.udpHttpStreamer_;
                            bitField0_ = (bitField0_ & ~128);
                        } else {
                            ensureUdpHttpStreamerIsMutable();
                            udpHttpStreamer_.addAll(other.udpHttpStreamer_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.udpHttpStreamer_.isEmpty()) {
                        if (udpHttpStreamerBuilder.isEmpty()) {
                            udpHttpStreamerBuilder.dispose();
                            udpHttpStreamerBuilder = null;
                            udpHttpStreamer_ = other.udpHttpStreamer_;
                            bitField0_ = (bitField0_ & ~128);
                            udpHttpStreamerBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getUdpHttpStreamerFieldBuilder() : null;
                        } else {
                            udpHttpStreamerBuilder.addAllMessages(other.udpHttpStreamer_);
                        }
                    }
                }
                if (sudpHttpStreamerBuilder == null) {
                    if (!other.sudpHttpStreamer_.isEmpty()) {
                        if (sudpHttpStreamer_.isEmpty()) {
                            sudpHttpStreamer_ = other.sudpHttpStreamer_;
                            bitField0_ = (bitField0_ & ~256);
                        } else {
                            ensureSudpHttpStreamerIsMutable();
                            sudpHttpStreamer_.addAll(other.sudpHttpStreamer_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sudpHttpStreamer_.isEmpty()) {
                        if (sudpHttpStreamerBuilder.isEmpty()) {
                            sudpHttpStreamerBuilder.dispose();
                            sudpHttpStreamerBuilder = null;
                            sudpHttpStreamer_ = other.sudpHttpStreamer_;
                            bitField0_ = (bitField0_ & ~256);
                            sudpHttpStreamerBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getSudpHttpStreamerFieldBuilder() : null;
                        } else {
                            sudpHttpStreamerBuilder.addAllMessages(other.sudpHttpStreamer_);
                        }
                    }
                }
                if (cacheServerBuilder == null) {
                    if (!other.cacheServer_.isEmpty()) {
                        if (cacheServer_.isEmpty()) {
                            cacheServer_ = other.cacheServer_;
                            bitField0_ = (bitField0_ & ~512);
                        } else {
                            ensureCacheServerIsMutable();
                            cacheServer_.addAll(other.cacheServer_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.cacheServer_.isEmpty()) {
                        if (cacheServerBuilder.isEmpty()) {
                            cacheServerBuilder.dispose();
                            cacheServerBuilder = null;
                            cacheServer_ = other.cacheServer_;
                            bitField0_ = (bitField0_ & ~512);
                            cacheServerBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getCacheServerFieldBuilder() : null;
                        } else {
                            cacheServerBuilder.addAllMessages(other.cacheServer_);
                        }
                    }
                }
                if (hlsHttpStreamerBuilder == null) {
                    if (!other.hlsHttpStreamer_.isEmpty()) {
                        if (hlsHttpStreamer_.isEmpty()) {
                            hlsHttpStreamer_ = other.hlsHttpStreamer_;
                            bitField0_ = (bitField0_ & ~1024);
                        } else {
                            ensureHlsHttpStreamerIsMutable();
                            hlsHttpStreamer_.addAll(other.hlsHttpStreamer_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.hlsHttpStreamer_.isEmpty()) {
                        if (hlsHttpStreamerBuilder.isEmpty()) {
                            hlsHttpStreamerBuilder.dispose();
                            hlsHttpStreamerBuilder = null;
                            hlsHttpStreamer_ = other.hlsHttpStreamer_;
                            bitField0_ = (bitField0_ & ~1024);
                            hlsHttpStreamerBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getHlsHttpStreamerFieldBuilder() : null;
                        } else {
                            hlsHttpStreamerBuilder.addAllMessages(other.hlsHttpStreamer_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasIdChannel()) {
                    return false;
                }
                if (!hasIdOffset()) {
                    return false;
                }
                if (!hasIdCompany()) {
                    return false;
                }
                for (int i = 0; i < getUdpMulticastGroupCount(); i++) {
                    if (!getUdpMulticastGroup(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getSudpMulticastGroupCount(); i++) {
                    if (!getSudpMulticastGroup(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getUdpStreamerCount(); i++) {
                    if (!getUdpStreamer(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getSudpStreamerCount(); i++) {
                    if (!getSudpStreamer(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getUdpHttpStreamerCount(); i++) {
                    if (!getUdpHttpStreamer(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getSudpHttpStreamerCount(); i++) {
                    if (!getSudpHttpStreamer(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getCacheServerCount(); i++) {
                    if (!getCacheServer(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getHlsHttpStreamerCount(); i++) {
                    if (!getHlsHttpStreamer(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChannelSources parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChannelSources) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasIdChannel() {
                return ((bitField0_ & 1) == 1);
            }

            public Builder setIdChannel(int value) {
                bitField0_ |= 1;
                idChannel_ = value;
                onChanged();
                return this;
            }

            public int getIdChannel() {
                return idChannel_;
            }

            public Builder clearIdChannel() {
                bitField0_ = (bitField0_ & ~1);
                idChannel_ = 0;
                onChanged();
                return this;
            }

            public boolean hasIdOffset() {
                return ((bitField0_ & 2) == 2);
            }

            public Builder setIdOffset(int value) {
                bitField0_ |= 2;
                idOffset_ = value;
                onChanged();
                return this;
            }

            public int getIdOffset() {
                return idOffset_;
            }

            public Builder clearIdOffset() {
                bitField0_ = (bitField0_ & ~2);
                idOffset_ = 0;
                onChanged();
                return this;
            }

            public boolean hasIdCompany() {
                return ((bitField0_ & 4) == 4);
            }

            public Builder setIdCompany(int value) {
                bitField0_ |= 4;
                idCompany_ = value;
                onChanged();
                return this;
            }

            public int getIdCompany() {
                return idCompany_;
            }

            public Builder clearIdCompany() {
                bitField0_ = (bitField0_ & ~4);
                idCompany_ = 0;
                onChanged();
                return this;
            }

            private void ensureUdpMulticastGroupIsMutable() {
                if ((bitField0_ & 8) != 8) {
                    udpMulticastGroup_ =
                            new ArrayList<StreamSource>(udpMulticastGroup_);
                    bitField0_ |= 8;
                }
            }

            public int getUdpMulticastGroupCount() {
                if (udpMulticastGroupBuilder == null) {
                    return udpMulticastGroup_.size();
                } else {
                    return udpMulticastGroupBuilder.getCount();
                }
            }

            public StreamSource getUdpMulticastGroup(int index) {
                if (udpMulticastGroupBuilder == null) {
                    return udpMulticastGroup_.get(index);
                } else {
                    return udpMulticastGroupBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getUdpMulticastGroupList() {
                if (udpMulticastGroupBuilder == null) {
                    return Collections.unmodifiableList(udpMulticastGroup_);
                } else {
                    return udpMulticastGroupBuilder.getMessageList();
                }
            }

            public Builder setUdpMulticastGroup(int index, StreamSource value) {
                if (udpMulticastGroupBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUdpMulticastGroupIsMutable();
                    udpMulticastGroup_.set(index, value);
                    onChanged();
                } else {
                    udpMulticastGroupBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addUdpMulticastGroup(StreamSource value) {
                if (udpMulticastGroupBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUdpMulticastGroupIsMutable();
                    udpMulticastGroup_.add(value);
                    onChanged();
                } else {
                    udpMulticastGroupBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearUdpMulticastGroup() {
                if (udpMulticastGroupBuilder == null) {
                    udpMulticastGroup_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~8);
                    onChanged();
                } else {
                    udpMulticastGroupBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getUdpMulticastGroupBuilder(int index) {
                return getUdpMulticastGroupFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getUdpMulticastGroupFieldBuilder() {
                if (udpMulticastGroupBuilder == null) {
                    udpMulticastGroupBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    udpMulticastGroup_,
                                    ((bitField0_ & 8) == 8),
                                    getParentForChildren(),
                                    isClean());
                    udpMulticastGroup_ = null;
                }
                return udpMulticastGroupBuilder;
            }

            private void ensureSudpMulticastGroupIsMutable() {
                if ((bitField0_ & 16) != 16) {
                    sudpMulticastGroup_ =
                            new ArrayList<StreamSource>(sudpMulticastGroup_);
                    bitField0_ |= 16;
                }
            }

            public int getSudpMulticastGroupCount() {
                if (sudpMulticastGroupBuilder == null) {
                    return sudpMulticastGroup_.size();
                } else {
                    return sudpMulticastGroupBuilder.getCount();
                }
            }

            public StreamSource getSudpMulticastGroup(int index) {
                if (sudpMulticastGroupBuilder == null) {
                    return sudpMulticastGroup_.get(index);
                } else {
                    return sudpMulticastGroupBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getSudpMulticastGroupList() {
                if (sudpMulticastGroupBuilder == null) {
                    return Collections.unmodifiableList(sudpMulticastGroup_);
                } else {
                    return sudpMulticastGroupBuilder.getMessageList();
                }
            }

            public Builder setSudpMulticastGroup(int index, StreamSource value) {
                if (sudpMulticastGroupBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSudpMulticastGroupIsMutable();
                    sudpMulticastGroup_.set(index, value);
                    onChanged();
                } else {
                    sudpMulticastGroupBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addSudpMulticastGroup(StreamSource value) {
                if (sudpMulticastGroupBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSudpMulticastGroupIsMutable();
                    sudpMulticastGroup_.add(value);
                    onChanged();
                } else {
                    sudpMulticastGroupBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearSudpMulticastGroup() {
                if (sudpMulticastGroupBuilder == null) {
                    sudpMulticastGroup_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~16);
                    onChanged();
                } else {
                    sudpMulticastGroupBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getSudpMulticastGroupBuilder(int index) {
                return getSudpMulticastGroupFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getSudpMulticastGroupFieldBuilder() {
                if (sudpMulticastGroupBuilder == null) {
                    sudpMulticastGroupBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    sudpMulticastGroup_,
                                    ((bitField0_ & 16) == 16),
                                    getParentForChildren(),
                                    isClean());
                    sudpMulticastGroup_ = null;
                }
                return sudpMulticastGroupBuilder;
            }

            private void ensureUdpStreamerIsMutable() {
                if ((bitField0_ & 32) != 32) {
                    udpStreamer_ =
                            new ArrayList<StreamSource>(udpStreamer_);
                    bitField0_ |= 32;
                }
            }

            public int getUdpStreamerCount() {
                if (udpStreamerBuilder == null) {
                    return udpStreamer_.size();
                } else {
                    return udpStreamerBuilder.getCount();
                }
            }

            public StreamSource getUdpStreamer(int index) {
                if (udpStreamerBuilder == null) {
                    return udpStreamer_.get(index);
                } else {
                    return udpStreamerBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getUdpStreamerList() {
                if (udpStreamerBuilder == null) {
                    return Collections.unmodifiableList(udpStreamer_);
                } else {
                    return udpStreamerBuilder.getMessageList();
                }
            }

            public Builder setUdpStreamer(int index, StreamSource value) {
                if (udpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUdpStreamerIsMutable();
                    udpStreamer_.set(index, value);
                    onChanged();
                } else {
                    udpStreamerBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addUdpStreamer(StreamSource value) {
                if (udpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUdpStreamerIsMutable();
                    udpStreamer_.add(value);
                    onChanged();
                } else {
                    udpStreamerBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearUdpStreamer() {
                if (udpStreamerBuilder == null) {
                    udpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~32);
                    onChanged();
                } else {
                    udpStreamerBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getUdpStreamerBuilder(int index) {
                return getUdpStreamerFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getUdpStreamerFieldBuilder() {
                if (udpStreamerBuilder == null) {
                    udpStreamerBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    udpStreamer_,
                                    ((bitField0_ & 32) == 32),
                                    getParentForChildren(),
                                    isClean());
                    udpStreamer_ = null;
                }
                return udpStreamerBuilder;
            }

            private void ensureSudpStreamerIsMutable() {
                if ((bitField0_ & 64) != 64) {
                    sudpStreamer_ =
                            new ArrayList<StreamSource>(sudpStreamer_);
                    bitField0_ |= 64;
                }
            }

            public int getSudpStreamerCount() {
                if (sudpStreamerBuilder == null) {
                    return sudpStreamer_.size();
                } else {
                    return sudpStreamerBuilder.getCount();
                }
            }

            public StreamSource getSudpStreamer(int index) {
                if (sudpStreamerBuilder == null) {
                    return sudpStreamer_.get(index);
                } else {
                    return sudpStreamerBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getSudpStreamerList() {
                if (sudpStreamerBuilder == null) {
                    return Collections.unmodifiableList(sudpStreamer_);
                } else {
                    return sudpStreamerBuilder.getMessageList();
                }
            }

            public Builder setSudpStreamer(int index, StreamSource value) {
                if (sudpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSudpStreamerIsMutable();
                    sudpStreamer_.set(index, value);
                    onChanged();
                } else {
                    sudpStreamerBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addSudpStreamer(StreamSource value) {
                if (sudpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSudpStreamerIsMutable();
                    sudpStreamer_.add(value);
                    onChanged();
                } else {
                    sudpStreamerBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearSudpStreamer() {
                if (sudpStreamerBuilder == null) {
                    sudpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~64);
                    onChanged();
                } else {
                    sudpStreamerBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getSudpStreamerBuilder(int index) {
                return getSudpStreamerFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getSudpStreamerFieldBuilder() {
                if (sudpStreamerBuilder == null) {
                    sudpStreamerBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    sudpStreamer_,
                                    ((bitField0_ & 64) == 64),
                                    getParentForChildren(),
                                    isClean());
                    sudpStreamer_ = null;
                }
                return sudpStreamerBuilder;
            }

            private void ensureUdpHttpStreamerIsMutable() {
                if ((bitField0_ & 128) != 128) {
                    udpHttpStreamer_ =
                            new ArrayList<StreamSource>(udpHttpStreamer_);
                    bitField0_ |= 128;
                }
            }

            public int getUdpHttpStreamerCount() {
                if (udpHttpStreamerBuilder == null) {
                    return udpHttpStreamer_.size();
                } else {
                    return udpHttpStreamerBuilder.getCount();
                }
            }

            public StreamSource getUdpHttpStreamer(int index) {
                if (udpHttpStreamerBuilder == null) {
                    return udpHttpStreamer_.get(index);
                } else {
                    return udpHttpStreamerBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getUdpHttpStreamerList() {
                if (udpHttpStreamerBuilder == null) {
                    return Collections.unmodifiableList(udpHttpStreamer_);
                } else {
                    return udpHttpStreamerBuilder.getMessageList();
                }
            }

            public Builder setUdpHttpStreamer(int index, StreamSource value) {
                if (udpHttpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUdpHttpStreamerIsMutable();
                    udpHttpStreamer_.set(index, value);
                    onChanged();
                } else {
                    udpHttpStreamerBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addUdpHttpStreamer(StreamSource value) {
                if (udpHttpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUdpHttpStreamerIsMutable();
                    udpHttpStreamer_.add(value);
                    onChanged();
                } else {
                    udpHttpStreamerBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearUdpHttpStreamer() {
                if (udpHttpStreamerBuilder == null) {
                    udpHttpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~128);
                    onChanged();
                } else {
                    udpHttpStreamerBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getUdpHttpStreamerBuilder(int index) {
                return getUdpHttpStreamerFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getUdpHttpStreamerFieldBuilder() {
                if (udpHttpStreamerBuilder == null) {
                    udpHttpStreamerBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    udpHttpStreamer_,
                                    ((bitField0_ & 128) == 128),
                                    getParentForChildren(),
                                    isClean());
                    udpHttpStreamer_ = null;
                }
                return udpHttpStreamerBuilder;
            }

            private void ensureSudpHttpStreamerIsMutable() {
                if ((bitField0_ & 256) != 256) {
                    sudpHttpStreamer_ =
                            new ArrayList<StreamSource>(sudpHttpStreamer_);
                    bitField0_ |= 256;
                }
            }

            public int getSudpHttpStreamerCount() {
                if (sudpHttpStreamerBuilder == null) {
                    return sudpHttpStreamer_.size();
                } else {
                    return sudpHttpStreamerBuilder.getCount();
                }
            }

            public StreamSource getSudpHttpStreamer(int index) {
                if (sudpHttpStreamerBuilder == null) {
                    return sudpHttpStreamer_.get(index);
                } else {
                    return sudpHttpStreamerBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getSudpHttpStreamerList() {
                if (sudpHttpStreamerBuilder == null) {
                    return Collections.unmodifiableList(sudpHttpStreamer_);
                } else {
                    return sudpHttpStreamerBuilder.getMessageList();
                }
            }

            public Builder setSudpHttpStreamer(int index, StreamSource value) {
                if (sudpHttpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSudpHttpStreamerIsMutable();
                    sudpHttpStreamer_.set(index, value);
                    onChanged();
                } else {
                    sudpHttpStreamerBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addSudpHttpStreamer(StreamSource value) {
                if (sudpHttpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSudpHttpStreamerIsMutable();
                    sudpHttpStreamer_.add(value);
                    onChanged();
                } else {
                    sudpHttpStreamerBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearSudpHttpStreamer() {
                if (sudpHttpStreamerBuilder == null) {
                    sudpHttpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~256);
                    onChanged();
                } else {
                    sudpHttpStreamerBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getSudpHttpStreamerBuilder(int index) {
                return getSudpHttpStreamerFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getSudpHttpStreamerFieldBuilder() {
                if (sudpHttpStreamerBuilder == null) {
                    sudpHttpStreamerBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    sudpHttpStreamer_,
                                    ((bitField0_ & 256) == 256),
                                    getParentForChildren(),
                                    isClean());
                    sudpHttpStreamer_ = null;
                }
                return sudpHttpStreamerBuilder;
            }

            private void ensureCacheServerIsMutable() {
                if ((bitField0_ & 512) != 512) {
                    cacheServer_ =
                            new ArrayList<StreamSource>(cacheServer_);
                    bitField0_ |= 512;
                }
            }

            public int getCacheServerCount() {
                if (cacheServerBuilder == null) {
                    return cacheServer_.size();
                } else {
                    return cacheServerBuilder.getCount();
                }
            }

            public StreamSource getCacheServer(int index) {
                if (cacheServerBuilder == null) {
                    return cacheServer_.get(index);
                } else {
                    return cacheServerBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getCacheServerList() {
                if (cacheServerBuilder == null) {
                    return Collections.unmodifiableList(cacheServer_);
                } else {
                    return cacheServerBuilder.getMessageList();
                }
            }

            public Builder setCacheServer(int index, StreamSource value) {
                if (cacheServerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCacheServerIsMutable();
                    cacheServer_.set(index, value);
                    onChanged();
                } else {
                    cacheServerBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addCacheServer(StreamSource value) {
                if (cacheServerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCacheServerIsMutable();
                    cacheServer_.add(value);
                    onChanged();
                } else {
                    cacheServerBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearCacheServer() {
                if (cacheServerBuilder == null) {
                    cacheServer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~512);
                    onChanged();
                } else {
                    cacheServerBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getCacheServerBuilder(int index) {
                return getCacheServerFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getCacheServerFieldBuilder() {
                if (cacheServerBuilder == null) {
                    cacheServerBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    cacheServer_,
                                    ((bitField0_ & 512) == 512),
                                    getParentForChildren(),
                                    isClean());
                    cacheServer_ = null;
                }
                return cacheServerBuilder;
            }

            private void ensureHlsHttpStreamerIsMutable() {
                if ((bitField0_ & 1024) != 1024) {
                    hlsHttpStreamer_ =
                            new ArrayList<StreamSource>(hlsHttpStreamer_);
                    bitField0_ |= 1024;
                }
            }

            public int getHlsHttpStreamerCount() {
                if (hlsHttpStreamerBuilder == null) {
                    return hlsHttpStreamer_.size();
                } else {
                    return hlsHttpStreamerBuilder.getCount();
                }
            }

            public StreamSource getHlsHttpStreamer(int index) {
                if (hlsHttpStreamerBuilder == null) {
                    return hlsHttpStreamer_.get(index);
                } else {
                    return hlsHttpStreamerBuilder.getMessage(index);
                }
            }

            public List<StreamSource> getHlsHttpStreamerList() {
                if (hlsHttpStreamerBuilder == null) {
                    return Collections.unmodifiableList(hlsHttpStreamer_);
                } else {
                    return hlsHttpStreamerBuilder.getMessageList();
                }
            }

            public Builder setHlsHttpStreamer(int index, StreamSource value) {
                if (hlsHttpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHlsHttpStreamerIsMutable();
                    hlsHttpStreamer_.set(index, value);
                    onChanged();
                } else {
                    hlsHttpStreamerBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addHlsHttpStreamer(StreamSource value) {
                if (hlsHttpStreamerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHlsHttpStreamerIsMutable();
                    hlsHttpStreamer_.add(value);
                    onChanged();
                } else {
                    hlsHttpStreamerBuilder.addMessage(value);
                }
                return this;
            }

            public Builder clearHlsHttpStreamer() {
                if (hlsHttpStreamerBuilder == null) {
                    hlsHttpStreamer_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~1024);
                    onChanged();
                } else {
                    hlsHttpStreamerBuilder.clear();
                }
                return this;
            }

            public StreamSource.Builder getHlsHttpStreamerBuilder(int index) {
                return getHlsHttpStreamerFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>
            getHlsHttpStreamerFieldBuilder() {
                if (hlsHttpStreamerBuilder == null) {
                    hlsHttpStreamerBuilder =
                            new RepeatedFieldBuilderV3<StreamSource, StreamSource.Builder, StreamSourceOrBuilder>(
                                    hlsHttpStreamer_,
                                    ((bitField0_ & 1024) == 1024),
                                    getParentForChildren(),
                                    isClean());
                    hlsHttpStreamer_ = null;
                }
                return hlsHttpStreamerBuilder;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

    }

    public interface ChannelSortingOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code proto.ChannelSorting}
     */
    public static final class ChannelSorting extends
            GeneratedMessage implements ChannelSortingOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int ID_CHANNEL_FIELD_NUMBER = 3;
        @Deprecated
        public static final Parser<ChannelSorting> PARSER =
                new AbstractParser<ChannelSorting>() {
                    @Override
                    public ChannelSorting parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ChannelSorting(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private static final ChannelSorting DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChannelSorting();
        }

        private int bitField0_;
        private int id_;
        private volatile Object name_;
        private List<Integer> idChannel_;
        private byte memoizedIsInitialized = -1;

        private ChannelSorting(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private ChannelSorting() {
            id_ = 0;
            name_ = "";
            idChannel_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ChannelSorting(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {

            this();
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
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            this.bitField0_ |= 1;
                            this.id_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 2;
                            name_ = bs;
                            break;
                        }
                        case 24: {
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.idChannel_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 4;
                            }
                            this.idChannel_.add(input.readInt32());
                            break;
                        }
                        case 26: {
                            final int length = input.readRawVarint32();
                            final int limit = input.pushLimit(length);
                            if ((mutable_bitField0_ & 4) != 4 && input.getBytesUntilLimit() > 0) {
                                this.idChannel_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 4;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.idChannel_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 4) == 4) {
                    this.idChannel_ = Collections.unmodifiableList(this.idChannel_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ChannelSorting getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Private.channelSortingDescriptor;
        }

        public static ChannelSorting parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelSorting parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelSorting parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelSorting parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelSorting parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static ChannelSorting parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelSorting parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChannelSorting parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelSorting parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static ChannelSorting parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChannelSorting prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<ChannelSorting> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Private.channelSortingFieldAccessorTable.ensureFieldAccessorsInitialized(
                    ChannelSorting.class, Builder.class);
        }

        public boolean hasId() {
            return ((bitField0_ & 1) == 1);
        }

        public int getId() {
            return id_;
        }

        public boolean hasName() {
            return ((bitField0_ & 2) == 2);
        }

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public List<Integer> getIdChannelList() {
            return idChannel_;
        }

        public int getIdChannelCount() {
            return idChannel_.size();
        }

        public int getIdChannel(int index) {
            return idChannel_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 1) == 1)) {
                output.writeInt32(ID_FIELD_NUMBER, this.id_);
            }
            if (((bitField0_ & 2) == 2)) {
                GeneratedMessage.writeString(output, NAME_FIELD_NUMBER, this.name_);
            }
            for (int i = 0; i < this.idChannel_.size(); i++) {
                output.writeInt32(ID_CHANNEL_FIELD_NUMBER, this.idChannel_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 1) == 1)) {
                size += CodedOutputStream
                        .computeInt32Size(ID_FIELD_NUMBER, this.id_);
            }
            if (((bitField0_ & 2) == 2)) {
                size += GeneratedMessage.computeStringSize(NAME_FIELD_NUMBER, this.name_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < this.idChannel_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(this.idChannel_.get(i));
                }
                size += dataSize;
                size += 1 * getIdChannelList().size();
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChannelSorting)) {
                return super.equals(obj);
            }
            ChannelSorting other = (ChannelSorting) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && (getId()
                        == other.getId());
            }
            result = result && (hasName() == other.hasName());
            if (hasName()) {
                result = result && getName()
                        .equals(other.getName());
            }
            result = result && getIdChannelList()
                    .equals(other.getIdChannelList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + getId();
            }
            if (hasName()) {
                hash = (37 * hash) + NAME_FIELD_NUMBER;
                hash = (53 * hash) + getName().hashCode();
            }
            if (getIdChannelCount() > 0) {
                hash = (37 * hash) + ID_CHANNEL_FIELD_NUMBER;
                hash = (53 * hash) + getIdChannelList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<ChannelSorting> getParserForType() {
            return PARSER;
        }

        @Override
        public ChannelSorting getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code proto.ChannelSorting}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                ChannelSortingOrBuilder {
            private int bitField0_;
            private int id_;
            private Object name_ = "";
            private List<Integer> idChannel_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Private.channelSortingFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChannelSorting.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                id_ = 0;
                bitField0_ = (bitField0_ & ~1);
                name_ = "";
                bitField0_ = (bitField0_ & ~2);
                idChannel_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~4);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Private.ChannelSorting.getDescriptor();
            }

            @Override
            public ChannelSorting getDefaultInstanceForType() {
                return ChannelSorting.getDefaultInstance();
            }

            @Override
            public ChannelSorting build() {
                ChannelSorting result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ChannelSorting buildPartial() {
                ChannelSorting result = new ChannelSorting(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 1) == 1)) {
                    to_bitField0_ |= 1;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 2) == 2)) {
                    to_bitField0_ |= 2;
                }
                result.name_ = name_;
                if ((bitField0_ & 4) == 4) {
                    idChannel_ = Collections.unmodifiableList(idChannel_);
                    bitField0_ = (bitField0_ & ~4);
                }
                result.idChannel_ = idChannel_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ChannelSorting) {
                    return mergeFrom((ChannelSorting) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ChannelSorting other) {
                if (other == ChannelSorting.getDefaultInstance()) return this;
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasName()) {
                    bitField0_ |= 2;
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.idChannel_.isEmpty()) {
                    if (idChannel_.isEmpty()) {
                        idChannel_ = other.idChannel_;
                        bitField0_ = (bitField0_ & ~4);
                    } else {
                        ensureIdChannelIsMutable();
                        idChannel_.addAll(other.idChannel_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasName()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChannelSorting parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChannelSorting) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasId() {
                return ((bitField0_ & 1) == 1);
            }

            public Builder setId(int value) {
                bitField0_ |= 1;
                id_ = value;
                onChanged();
                return this;
            }

            public int getId() {
                return id_;
            }

            public Builder clearId() {
                bitField0_ = (bitField0_ & ~1);
                id_ = 0;
                onChanged();
                return this;
            }

            public boolean hasName() {
                return ((bitField0_ & 2) == 2);
            }

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                name_ = value;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {
                bitField0_ = (bitField0_ & ~2);
                name_ = "";
                onChanged();
                return this;
            }

            private void ensureIdChannelIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    idChannel_ = new ArrayList<Integer>(idChannel_);
                    bitField0_ |= 4;
                }
            }

            public List<Integer> getIdChannelList() {
                return Collections.unmodifiableList(idChannel_);
            }

            public int getIdChannelCount() {
                return idChannel_.size();
            }

            public int getIdChannel(int index) {
                return idChannel_.get(index);
            }

            public Builder setIdChannel(int index, int value) {
                ensureIdChannelIsMutable();
                idChannel_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addIdChannel(int value) {
                ensureIdChannelIsMutable();
                idChannel_.add(value);
                onChanged();
                return this;
            }

            public Builder clearIdChannel() {
                idChannel_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~4);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

    }
}

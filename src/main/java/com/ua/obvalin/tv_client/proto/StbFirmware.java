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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class StbFirmware
{
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor firmwareUpdateRequestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable firmwareUpdateRequestFieldAccessorTable;
    private static final Descriptors.Descriptor firmwareUpdateResponseDescriptor;
    private static final GeneratedMessage.FieldAccessorTable firmwareUpdateResponseFieldAccessorTable;
    private static final Descriptors.Descriptor firmwarePartsUrlRequestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable firmwarePartsUrlRequestFieldAccessorTable;
    private static final Descriptors.Descriptor firmwarePartsUrlResponseDescriptor;
    private static final GeneratedMessage.FieldAccessorTable firmwarePartsUrlResponseFieldAccessorTable;

    // Builds the file descriptor from its serialized form, depending on devices.proto.
    static
    {
        String[] descriptorData = {"\n\u0012stb_firmware.proto\u0012\u0005proto\u001a\rdevices.proto\"H\n\u0015FirmwareUpdateRequest\u0012\f\n\u0004auth\u0018\u0001 \u0001(\t\u0012!\n\u0006device\u0018\u0002 \u0002(\u000b2\u0011.proto.DeviceInfo\"\u00c5\u0001\n\u0016FirmwareUpdateResponse\u00124\n\u0006status\u0018\u0001 \u0002(\u000e2$.proto.FirmwareUpdateResponse.Result\u0012\u0015\n\rversionString\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007inf_url\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007img_url\u0018\u0004 \u0001(\t\"<\n\u0006Result\u0012\f\n\bNoUpdate\u0010\0\u0012\u0012\n\u000eOptionalUpdate\u0010\u0001\u0012\u0010\n\fForcedUpdate\u0010\u0002\"J\n\u0017FirmwarePartsUrlRequest\u0012\f\n\u0004auth\u0018\u0001 \u0001(\t\u0012!\n\u0006device\u0018\u0002 \u0002(\u000b2\u0011.proto.DeviceInfo\"\u0092\u0001\n\u0018Fir",
                "mwarePartsUrlResponse\u00126\n\u0006status\u0018\u0001 \u0002(\u000e2&.proto.FirmwarePartsUrlResponse.Result\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\"1\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0011\n\rUnknownDevice\u0010\u0001\u0012\f\n\bNotFound\u0010\u0002B\"\n com.ua.mytrinity.tv_client.proto"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                StbFirmware.fileDescriptor = root;
                return(null);
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] { DevicesProto.getDescriptor() }, assigner);
        firmwareUpdateRequestDescriptor = getFileDescriptor().getMessageTypes().get(0);
        firmwareUpdateRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(firmwareUpdateRequestDescriptor, new String[] { "Auth", "Device" });
        firmwareUpdateResponseDescriptor = getFileDescriptor().getMessageTypes().get(1);
        firmwareUpdateResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(firmwareUpdateResponseDescriptor, new String[] { "Status", "VersionString", "InfUrl", "ImgUrl" });
        firmwarePartsUrlRequestDescriptor = getFileDescriptor().getMessageTypes().get(2);
        firmwarePartsUrlRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(firmwarePartsUrlRequestDescriptor, new String[] { "Auth", "Device" });
        firmwarePartsUrlResponseDescriptor = getFileDescriptor().getMessageTypes().get(3);
        firmwarePartsUrlResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(firmwarePartsUrlResponseDescriptor, new String[] { "Status", "Url" });
        DevicesProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getFileDescriptor()
    {
        return(StbFirmware.fileDescriptor);
    }

    public interface FirmwareUpdateRequestOrBuilder extends MessageOrBuilder
    {
    }

    public static final class FirmwareUpdateRequest extends GeneratedMessage implements StbFirmware.FirmwareUpdateRequestOrBuilder
    {
        private int bitField0_;

        public static final int AUTH_FIELD_NUMBER = 1;

        private volatile Object auth_;

        public static final int DEVICE_FIELD_NUMBER = 2;

        private DevicesProto.DeviceInfo device_;

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        private FirmwareUpdateRequest(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
        }

        private FirmwareUpdateRequest()
        {
            this.auth_ = "";
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return(this.unknownFields);
        }

        private FirmwareUpdateRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.auth_ = bs;
                            break;
                        case 18:
                            DevicesProto.DeviceInfo.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.device_.toBuilder();
                            }
                            this.device_ = input.readMessage(DevicesProto.DeviceInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.device_);
                                this.device_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 2;
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                            done = true;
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
        public static final Descriptors.Descriptor getDescriptor() {
            return StbFirmware.firmwareUpdateRequestDescriptor;
        }
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return StbFirmware.firmwareUpdateRequestFieldAccessorTable.ensureFieldAccessorsInitialized(StbFirmware.FirmwareUpdateRequest.class, StbFirmware.FirmwareUpdateRequest.FirmwareUpdateRequestBuilder.class);
        }
        public boolean hasAuth() {
            return (this.bitField0_ & 0x1) == 1;
        }

        public String getAuth() {
            Object ref = this.auth_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.auth_ = s;
            }
            return s;
        }

        public ByteString getAuthBytes()
        {
            Object ref = this.auth_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.auth_ = b;
                return b;
            }
            return((ByteString)ref);
        }
        public boolean hasDevice() {
            return (this.bitField0_ & 0x2) == 2;
        }

        public DevicesProto.DeviceInfo getDevice()
        {
            return(this.device_ == null ? DevicesProto.DeviceInfo.getDefaultInstance() : this.device_);
        }

        public DevicesProto.DeviceInfoOrBuilder getDeviceOrBuilder() {
            return(this.device_ == null ? DevicesProto.DeviceInfo.getDefaultInstance() : this.device_);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return(true);
            if (isInitialized == 0) return(false);

            if (!(hasDevice())) {
                this.memoizedIsInitialized = 0;
                return(false);
            }
            if (!(getDevice().isInitialized())) {
                this.memoizedIsInitialized = 0;
                return(false);
            }
            this.memoizedIsInitialized = 1;
            return(true);
        }
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1) {
                GeneratedMessage.writeString(output, AUTH_FIELD_NUMBER, this.auth_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                output.writeMessage(DEVICE_FIELD_NUMBER, getDevice());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if (size != -1) return(size);

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, this.auth_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += CodedOutputStream.computeMessageSize(DEVICE_FIELD_NUMBER, getDevice());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return(size);
        }

        public boolean equals(Object obj) {
            if (obj == this) return(true);
            if (!(obj instanceof FirmwareUpdateRequest)) return(super.equals(obj));

            FirmwareUpdateRequest other = (FirmwareUpdateRequest)obj;

            boolean result = true;
            result = (result) && (hasAuth() == other.hasAuth());
            if (hasAuth()) {
                result = (result) && (getAuth().equals(other.getAuth()));
            }
            result = (result) && (hasDevice() == other.hasDevice());
            if (hasDevice()) {
                result = (result) && (getDevice().equals(other.getDevice()));
            }
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return(result);
        }
        public int hashCode() {
            if (this.memoizedHashCode != 0) return(this.memoizedHashCode);

            int hash = 41;
            hash = 19 * hash + getDescriptorForType().hashCode();
            if (hasAuth()) {
                hash = 37 * hash + AUTH_FIELD_NUMBER;
                hash = 53 * hash + getAuth().hashCode();
            }
            if (hasDevice()) {
                hash = 37 * hash + DEVICE_FIELD_NUMBER;
                hash = 53 * hash + getDevice().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return(hash);
        }
        public static FirmwareUpdateRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }
        public static FirmwareUpdateRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }
        public static FirmwareUpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }
        public static FirmwareUpdateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }

        public static FirmwareUpdateRequest parseFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }

        public static FirmwareUpdateRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwareUpdateRequest parseDelimitedFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input));
        }
        public static FirmwareUpdateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwareUpdateRequest parseFrom(CodedInputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }
        public static FirmwareUpdateRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public FirmwareUpdateRequestBuilder newBuilderForType() {
            return newBuilder();
        }
        public static FirmwareUpdateRequestBuilder newBuilder() {
            return(DEFAULT_INSTANCE.toBuilder());
        }

        public static FirmwareUpdateRequestBuilder newBuilder(FirmwareUpdateRequest prototype)
        {
            return(DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype));
        }

        public FirmwareUpdateRequestBuilder toBuilder()
        {
            return((this == DEFAULT_INSTANCE) ? new FirmwareUpdateRequestBuilder() : new FirmwareUpdateRequestBuilder().mergeFrom(this));
        }

        protected FirmwareUpdateRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            return(new FirmwareUpdateRequestBuilder(parent));
        }
        public static FirmwareUpdateRequest getDefaultInstance() {
            return(DEFAULT_INSTANCE);
        }

        public static Parser<FirmwareUpdateRequest> parser() {
            return(PARSER);
        }
        public Parser<FirmwareUpdateRequest> getParserForType() {
            return(PARSER);
        }
        public FirmwareUpdateRequest getDefaultInstanceForType() {
            return(DEFAULT_INSTANCE);
        }

        private static final FirmwareUpdateRequest DEFAULT_INSTANCE = new FirmwareUpdateRequest();

        @Deprecated
        public static final Parser<FirmwareUpdateRequest> PARSER = new AbstractParser<FirmwareUpdateRequest>()
        {
            public StbFirmware.FirmwareUpdateRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
            {
                return(new StbFirmware.FirmwareUpdateRequest(input, extensionRegistry));
            }
        };

        public static final class FirmwareUpdateRequestBuilder extends GeneratedMessage.Builder<FirmwareUpdateRequestBuilder> implements StbFirmware.FirmwareUpdateRequestOrBuilder
        {
            private int bitField0;
            private Object auth_;
            private DevicesProto.DeviceInfo device_;
            private SingleFieldBuilderV3<DevicesProto.DeviceInfo, DevicesProto.DeviceInfo.Builder, DevicesProto.DeviceInfoOrBuilder> deviceBuilder;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return StbFirmware.firmwareUpdateRequestFieldAccessorTable.ensureFieldAccessorsInitialized(StbFirmware.FirmwareUpdateRequest.class, StbFirmware.FirmwareUpdateRequest.FirmwareUpdateRequestBuilder.class);
            }

            private FirmwareUpdateRequestBuilder()
            {
                this.auth_ = "";

                this.device_ = null;
                maybeForceBuilderInitialization(); }

            private FirmwareUpdateRequestBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.auth_ = "";

                this.device_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StbFirmware.FirmwareUpdateRequest.alwaysUseFieldBuilders)
                    getDeviceFieldBuilder();
            }

            public FirmwareUpdateRequestBuilder clear() {
                super.clear();
                this.auth_ = "";
                this.bitField0 &= -2;
                if (this.deviceBuilder == null) {
                    this.device_ = null;
                } else {
                    this.deviceBuilder.clear();
                }
                this.bitField0 &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StbFirmware.firmwareUpdateRequestDescriptor;
            }

            public StbFirmware.FirmwareUpdateRequest getDefaultInstanceForType() {
                return StbFirmware.FirmwareUpdateRequest.getDefaultInstance();
            }

            public StbFirmware.FirmwareUpdateRequest build() {
                StbFirmware.FirmwareUpdateRequest result = buildPartial();
                if (!(result.isInitialized())) {
                    throw newUninitializedMessageException(result);
                }
                return(result);
            }

            public StbFirmware.FirmwareUpdateRequest buildPartial() {
                StbFirmware.FirmwareUpdateRequest result = new StbFirmware.FirmwareUpdateRequest(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.auth_ = this.auth_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.deviceBuilder == null)
                    result.device_ = this.device_;
                else {
                    result.device_ = this.deviceBuilder.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return(result);
            }

            public FirmwareUpdateRequestBuilder clone() {
                return(super.clone());
            }
            public FirmwareUpdateRequestBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return(super.setField(field, value));
            }
            public FirmwareUpdateRequestBuilder clearField(Descriptors.FieldDescriptor field) {
                return(super.clearField(field));
            }
            public FirmwareUpdateRequestBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return(super.clearOneof(oneof));
            }

            public FirmwareUpdateRequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return(super.setRepeatedField(field, index, value));
            }
            public FirmwareUpdateRequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return(super.addRepeatedField(field, value));
            }
            public FirmwareUpdateRequestBuilder mergeFrom(Message other) {
                if ((other instanceof FirmwareUpdateRequest))
                    return(mergeFrom((FirmwareUpdateRequest)other));
                super.mergeFrom(other);
                return(this);
            }

            public FirmwareUpdateRequestBuilder mergeFrom(StbFirmware.FirmwareUpdateRequest other) {
                if (other == StbFirmware.FirmwareUpdateRequest.getDefaultInstance()) return(this);
                if (other.hasAuth()) {
                    this.bitField0 |= 1;
                    this.auth_ = other.auth_;
                    onChanged();
                }
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return(this);
            }
            public final boolean isInitialized() {
                if (!(hasDevice())) {
                    return(false);
                }
                if (!(getDevice().isInitialized())) {
                    return(false);
                }
                return(true);
            }
            public FirmwareUpdateRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StbFirmware.FirmwareUpdateRequest parsedMessage = null;
                try {
                    parsedMessage = StbFirmware.FirmwareUpdateRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StbFirmware.FirmwareUpdateRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return(this);
            }

            public boolean hasAuth() {
                return (this.bitField0 & 0x1) == 1;
            }

            public String getAuth() {
                Object ref = this.auth_;
                if ((ref instanceof String)) {
                    return (String)ref;
                }
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.auth_ = s;
                }
                return s;
            }

            public ByteString getAuthBytes() {
                Object ref = this.auth_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.auth_ = b;
                    return b;
                }
                return((ByteString)ref);
            }

            public FirmwareUpdateRequestBuilder setAuth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.auth_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateRequestBuilder setAuthBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.auth_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateRequestBuilder clearAuth() {
                this.auth_ = "";
                this.bitField0 &= -2;
                onChanged();
                return this;
            }

            public boolean hasDevice() {
                return (this.bitField0 & 0x2) == 2;
            }

            public DevicesProto.DeviceInfo getDevice()
            {
                if (this.deviceBuilder == null) {
                    return((this.device_ == null) ? DevicesProto.DeviceInfo.getDefaultInstance() : this.device_);
                }
                return(this.deviceBuilder.getMessage());
            }

            public FirmwareUpdateRequestBuilder mergeDevice(DevicesProto.DeviceInfo value) {
                if (this.deviceBuilder == null) {
                    if (((this.bitField0 & 0x2) == 2) && (this.device_ != null) && (this.device_ != DevicesProto.DeviceInfo.getDefaultInstance()))
                    {
                        this.device_ = DevicesProto.DeviceInfo.newBuilder(this.device_).mergeFrom(value).buildPartial();
                    }
                    else
                    {
                        this.device_ = value;
                    }

                    onChanged();
                } else {
                    this.deviceBuilder.mergeFrom(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            private SingleFieldBuilderV3<DevicesProto.DeviceInfo, DevicesProto.DeviceInfo.Builder, DevicesProto.DeviceInfoOrBuilder> getDeviceFieldBuilder()
            {
                if (this.deviceBuilder == null)
                {
                    this.deviceBuilder = new SingleFieldBuilderV3<>(getDevice(), getParentForChildren(), isClean());
                    this.device_ = null;
                }

                return(this.deviceBuilder);
            }

            public FirmwareUpdateRequestBuilder setDevice(DevicesProto.DeviceInfo value) {
                if (this.deviceBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.device_ = value;
                    onChanged();
                } else {
                    this.deviceBuilder.setMessage(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            public FirmwareUpdateRequestBuilder clearDevice() {
                if (this.deviceBuilder == null) {
                    this.device_ = null;
                    onChanged();
                } else {
                    this.deviceBuilder.clear();
                }
                this.bitField0 &= -3;
                return this;
            }

            public DevicesProto.DeviceInfo.Builder getDeviceBuilder() {
                this.bitField0 |= 2;
                onChanged();
                return getDeviceFieldBuilder().getBuilder();
            }
            public final FirmwareUpdateRequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return(super.setUnknownFields(unknownFields));
            }
            public final FirmwareUpdateRequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return(super.mergeUnknownFields(unknownFields));
            }
        }
    }

    public interface FirmwareUpdateResponseOrBuilder extends MessageOrBuilder
    {
    }

    public static final class FirmwareUpdateResponse extends GeneratedMessage implements StbFirmware.FirmwareUpdateResponseOrBuilder
    {
        private int bitField0_;

        public static final int STATUS_FIELD_NUMBER = 1;

        private int status_;

        public static final int VERSIONSTRING_FIELD_NUMBER = 2;

        private volatile Object versionString_;

        public static final int INF_URL_FIELD_NUMBER = 3;

        private volatile Object infUrl_;

        public static final int IMG_URL_FIELD_NUMBER = 4;

        private volatile Object imgUrl_;

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        private FirmwareUpdateResponse(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
        }

        private FirmwareUpdateResponse()
        {
            this.status_ = 0;
            this.versionString_ = "";

            this.infUrl_ = "";

            this.imgUrl_ = "";
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return(this.unknownFields);
        }

        private FirmwareUpdateResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult value = StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(STATUS_FIELD_NUMBER, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.status_ = rawValue;
                            }break;
                        case 18:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.versionString_ = bs;
                            break;
                        case 26:
                            bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.infUrl_ = bs;
                            break;
                        case 34:
                            bs = input.readBytes();
                            this.bitField0_ |= 8;
                            this.imgUrl_ = bs;
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                            done = true;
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
        public static final Descriptors.Descriptor getDescriptor() {
            return StbFirmware.firmwareUpdateResponseDescriptor;
        }
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return StbFirmware.firmwareUpdateResponseFieldAccessorTable.ensureFieldAccessorsInitialized(StbFirmware.FirmwareUpdateResponse.class, StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResponseBuilder.class);
        }
        public boolean hasStatus() {
            return (this.bitField0_ & 0x1) == 1;
        }
        public StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult getStatus() {
            StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult result = StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.valueOf(this.status_);
            return((result == null) ? StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.NoUpdate : result);
        }

        public boolean hasVersionString() {
            return (this.bitField0_ & 0x2) == 2;
        }
        public String getVersionString() {
            Object ref = this.versionString_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.versionString_ = s;
            }
            return s;
        }

        public ByteString getVersionStringBytes()
        {
            Object ref = this.versionString_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.versionString_ = b;
                return b;
            }
            return((ByteString)ref);
        }
        public boolean hasInfUrl() {
            return (this.bitField0_ & 0x4) == 4;
        }
        public String getInfUrl() {
            Object ref = this.infUrl_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.infUrl_ = s;
            }
            return s;
        }

        public ByteString getInfUrlBytes()
        {
            Object ref = this.infUrl_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.infUrl_ = b;
                return b;
            }
            return((ByteString)ref);
        }
        public boolean hasImgUrl() {
            return (this.bitField0_ & 0x8) == 8;
        }
        public String getImgUrl() {
            Object ref = this.imgUrl_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.imgUrl_ = s;
            }
            return s;
        }

        public ByteString getImgUrlBytes()
        {
            Object ref = this.imgUrl_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.imgUrl_ = b;
                return b;
            }
            return((ByteString)ref);
        }
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return(true);
            if (isInitialized == 0) return(false);

            if (!(hasStatus())) {
                this.memoizedIsInitialized = 0;
                return(false);
            }
            this.memoizedIsInitialized = 1;
            return(true);
        }
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1) {
                output.writeEnum(STATUS_FIELD_NUMBER, this.status_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                GeneratedMessage.writeString(output, VERSIONSTRING_FIELD_NUMBER, this.versionString_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                GeneratedMessage.writeString(output, INF_URL_FIELD_NUMBER, this.infUrl_);
            }
            if ((this.bitField0_ & 0x8) == 8) {
                GeneratedMessage.writeString(output, IMG_URL_FIELD_NUMBER, this.imgUrl_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if (size != -1) return(size);

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += CodedOutputStream.computeEnumSize(STATUS_FIELD_NUMBER, this.status_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += GeneratedMessage.computeStringSize(VERSIONSTRING_FIELD_NUMBER, this.versionString_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += GeneratedMessage.computeStringSize(INF_URL_FIELD_NUMBER, this.infUrl_);
            }
            if ((this.bitField0_ & 0x8) == 8) {
                size += GeneratedMessage.computeStringSize(IMG_URL_FIELD_NUMBER, this.imgUrl_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return(size);
        }

        public boolean equals(Object obj) {
            if (obj == this) return(true);
            if (!(obj instanceof FirmwareUpdateResponse)) return(super.equals(obj));

            FirmwareUpdateResponse other = (FirmwareUpdateResponse)obj;

            boolean result = true;
            result = (result) && (hasStatus() == other.hasStatus());
            if (hasStatus()) {
                result = (result) && (this.status_ == other.status_);
            }
            result = (result) && (hasVersionString() == other.hasVersionString());
            if (hasVersionString()) {
                result = (result) && (getVersionString().equals(other.getVersionString()));
            }
            result = (result) && (hasInfUrl() == other.hasInfUrl());
            if (hasInfUrl()) {
                result = (result) && (getInfUrl().equals(other.getInfUrl()));
            }
            result = (result) && (hasImgUrl() == other.hasImgUrl());
            if (hasImgUrl()) {
                result = (result) && (getImgUrl().equals(other.getImgUrl()));
            }
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return(result);
        }
        public int hashCode() {
            if (this.memoizedHashCode != 0) return(this.memoizedHashCode);

            int hash = 41;
            hash = 19 * hash + getDescriptorForType().hashCode();
            if (hasStatus()) {
                hash = 37 * hash + STATUS_FIELD_NUMBER;
                hash = 53 * hash + this.status_;
            }
            if (hasVersionString()) {
                hash = 37 * hash + VERSIONSTRING_FIELD_NUMBER;
                hash = 53 * hash + getVersionString().hashCode();
            }
            if (hasInfUrl()) {
                hash = 37 * hash + INF_URL_FIELD_NUMBER;
                hash = 53 * hash + getInfUrl().hashCode();
            }
            if (hasImgUrl()) {
                hash = 37 * hash + IMG_URL_FIELD_NUMBER;
                hash = 53 * hash + getImgUrl().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return(hash);
        }
        public static FirmwareUpdateResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }

        public static FirmwareUpdateResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }
        public static FirmwareUpdateResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }

        public static FirmwareUpdateResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }

        public static FirmwareUpdateResponse parseFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }
        public static FirmwareUpdateResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwareUpdateResponse parseDelimitedFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input));
        }

        public static FirmwareUpdateResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwareUpdateResponse parseFrom(CodedInputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }
        public static FirmwareUpdateResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public FirmwareUpdateResponseBuilder newBuilderForType() {
            return newBuilder();
        }
        public static FirmwareUpdateResponseBuilder newBuilder() {
            return(DEFAULT_INSTANCE.toBuilder());
        }
        public static FirmwareUpdateResponseBuilder newBuilder(FirmwareUpdateResponse prototype) {
            return(DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype));
        }
        public FirmwareUpdateResponseBuilder toBuilder() {
            return((this == DEFAULT_INSTANCE) ? new FirmwareUpdateResponseBuilder() : new FirmwareUpdateResponseBuilder().mergeFrom(this));
        }
        protected FirmwareUpdateResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return(new FirmwareUpdateResponseBuilder(parent));
        }
        public static FirmwareUpdateResponse getDefaultInstance() {
            return(DEFAULT_INSTANCE);
        }
        public static Parser<FirmwareUpdateResponse> parser() {
            return(PARSER);
        }
        public Parser<FirmwareUpdateResponse> getParserForType() {
            return(PARSER);
        }
        public FirmwareUpdateResponse getDefaultInstanceForType() {
            return(DEFAULT_INSTANCE);
        }

        private static final FirmwareUpdateResponse DEFAULT_INSTANCE = new FirmwareUpdateResponse();

        @Deprecated
        public static final Parser<FirmwareUpdateResponse> PARSER = new AbstractParser<FirmwareUpdateResponse>()
        {
            public StbFirmware.FirmwareUpdateResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
            {
                return(new StbFirmware.FirmwareUpdateResponse(input, extensionRegistry));
            }
        };

        public static final class FirmwareUpdateResponseBuilder extends GeneratedMessage.Builder<FirmwareUpdateResponseBuilder>
                        implements StbFirmware.FirmwareUpdateResponseOrBuilder
        {
            private int bitField0;
            private int status_;
            private Object versionString_;
            private Object infUrl_;
            private Object imgUrl_;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return StbFirmware.firmwareUpdateResponseFieldAccessorTable
                                .ensureFieldAccessorsInitialized(StbFirmware.FirmwareUpdateResponse.class, StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResponseBuilder
                                                .class);
            }

            private FirmwareUpdateResponseBuilder()
            {
                this.status_ = 0;
                this.versionString_ = "";

                this.infUrl_ = "";

                this.imgUrl_ = "";
                maybeForceBuilderInitialization();
            }

            private FirmwareUpdateResponseBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);

                this.status_ = 0;
                this.versionString_ = "";

                this.infUrl_ = "";

                this.imgUrl_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (StbFirmware.FirmwareUpdateResponse.alwaysUseFieldBuilders);
            }

            public FirmwareUpdateResponseBuilder clear()
            {
                super.clear();
                this.status_ = 0;
                this.bitField0 &= -2;
                this.versionString_ = "";
                this.bitField0 &= -3;
                this.infUrl_ = "";
                this.bitField0 &= -5;
                this.imgUrl_ = "";
                this.bitField0 &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StbFirmware.firmwareUpdateResponseDescriptor;
            }

            public StbFirmware.FirmwareUpdateResponse getDefaultInstanceForType() {
                return StbFirmware.FirmwareUpdateResponse.getDefaultInstance();
            }

            public StbFirmware.FirmwareUpdateResponse build() {
                StbFirmware.FirmwareUpdateResponse result = buildPartial();
                if (!(result.isInitialized())) {
                    throw newUninitializedMessageException(result);
                }
                return(result);
            }

            public StbFirmware.FirmwareUpdateResponse buildPartial()
            {
                StbFirmware.FirmwareUpdateResponse result = new StbFirmware.FirmwareUpdateResponse(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.versionString_ = this.versionString_;
                if ((from_bitField0_ & 0x4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.infUrl_ = this.infUrl_;
                if ((from_bitField0_ & 0x8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.imgUrl_ = this.imgUrl_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return(result);
            }

            public FirmwareUpdateResponseBuilder clone() {
                return(super.clone());
            }
            public FirmwareUpdateResponseBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return(super.setField(field, value));
            }
            public FirmwareUpdateResponseBuilder clearField(Descriptors.FieldDescriptor field) {
                return(super.clearField(field));
            }
            public FirmwareUpdateResponseBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return(super.clearOneof(oneof));
            }

            public FirmwareUpdateResponseBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return(super.setRepeatedField(field, index, value));
            }
            public FirmwareUpdateResponseBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return(super.addRepeatedField(field, value));
            }
            public FirmwareUpdateResponseBuilder mergeFrom(Message other) {
                if ((other instanceof FirmwareUpdateResponse))
                    return(mergeFrom((FirmwareUpdateResponse)other));
                super.mergeFrom(other);
                return(this);
            }

            public FirmwareUpdateResponseBuilder mergeFrom(StbFirmware.FirmwareUpdateResponse other) {
                if (other == StbFirmware.FirmwareUpdateResponse.getDefaultInstance()) return(this);
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasVersionString()) {
                    this.bitField0 |= 2;
                    this.versionString_ = other.versionString_;
                    onChanged();
                }
                if (other.hasInfUrl()) {
                    this.bitField0 |= 4;
                    this.infUrl_ = other.infUrl_;
                    onChanged();
                }
                if (other.hasImgUrl()) {
                    this.bitField0 |= 8;
                    this.imgUrl_ = other.imgUrl_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return(this);
            }
            public final boolean isInitialized() {
                if (!(hasStatus())) {
                    return(false);
                }
                return(true);
            }
            public FirmwareUpdateResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StbFirmware.FirmwareUpdateResponse parsedMessage = null;
                try {
                    parsedMessage = StbFirmware.FirmwareUpdateResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StbFirmware.FirmwareUpdateResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return(this);
            }
            public boolean hasStatus() {
                return (this.bitField0 & 0x1) == 1;
            }

            public FirmwareUpdateResponseBuilder setStatus(StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.status_ = value.getNumber();
                onChanged();
                return this;
            }

            public StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult getStatus() {
                StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult result = StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.valueOf(this.status_);
                return((result == null) ? StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.NoUpdate : result);
            }

            public FirmwareUpdateResponseBuilder clearStatus() {
                this.status_ = 0;
                this.bitField0 &= -2;
                onChanged();
                return this;
            }

            public boolean hasVersionString() {
                return (this.bitField0 & 0x2) == 2;
            }

            public String getVersionString() {
                Object ref = this.versionString_;
                if ((ref instanceof String)) {
                    return (String)ref;
                }
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.versionString_ = s;
                }
                return s;
            }

            public ByteString getVersionStringBytes() {
                Object ref = this.versionString_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.versionString_ = b;
                    return b;
                }
                return((ByteString)ref);
            }

            public FirmwareUpdateResponseBuilder setVersionString(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.versionString_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateResponseBuilder setVersionStringBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.versionString_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateResponseBuilder clearVersionString() {
                this.versionString_ = "";
                this.bitField0 &= -3;
                onChanged();
                return this;
            }

            public boolean hasInfUrl() {
                return (this.bitField0 & 0x4) == 4;
            }

            public String getInfUrl() {
                Object ref = this.infUrl_;
                if ((ref instanceof String)) {
                    return (String)ref;
                }
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.infUrl_ = s;
                }
                return s;
            }

            public ByteString getInfUrlBytes() {
                Object ref = this.infUrl_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.infUrl_ = b;
                    return b;
                }
                return((ByteString)ref);
            }

            public FirmwareUpdateResponseBuilder setInfUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 4;
                this.infUrl_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateResponseBuilder setInfUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 4;
                this.infUrl_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateResponseBuilder clearInfUrl() {
                this.infUrl_ = "";
                this.bitField0 &= -5;
                onChanged();
                return this;
            }

            public boolean hasImgUrl() {
                return (this.bitField0 & 0x8) == 8;
            }

            public String getImgUrl() {
                Object ref = this.imgUrl_;
                if ((ref instanceof String)) {
                    return (String)ref;
                }
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.imgUrl_ = s;
                }
                return s;
            }

            public ByteString getImgUrlBytes() {
                Object ref = this.imgUrl_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.imgUrl_ = b;
                    return b;
                }
                return((ByteString)ref);
            }

            public FirmwareUpdateResponseBuilder setImgUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 8;
                this.imgUrl_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateResponseBuilder setImgUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 8;
                this.imgUrl_ = value;
                onChanged();
                return this;
            }

            public FirmwareUpdateResponseBuilder clearImgUrl() {
                this.imgUrl_ = "";
                this.bitField0 &= -9;
                onChanged();
                return this;
            }

            public final FirmwareUpdateResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return(super.setUnknownFields(unknownFields));
            }
            public final FirmwareUpdateResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return(super.mergeUnknownFields(unknownFields));
            }
        }

        public static enum FirmwareUpdateResult
                        implements ProtocolMessageEnum
        {
            NoUpdate(0), OptionalUpdate(1), ForcedUpdate(2);


            public final int getNumber()
            {
                return(this.value);
            }

            @Deprecated
            public static FirmwareUpdateResult valueOf(int value)
            {
                return(forNumber(value));
            }

            public static FirmwareUpdateResult valueOf(Descriptors.EnumValueDescriptor desc)
            {
                return(VALUES[desc.getIndex()]);
            }

            public static FirmwareUpdateResult forNumber(int value) {
                switch(value) {
                    case 0:
                        return(NoUpdate);
                    case 1:
                        return(OptionalUpdate);
                    case 2:
                        return(ForcedUpdate); }
                return(null);
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return(getEnumDescriptor().getValues().get(ordinal()));
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getEnumDescriptor();
            }
            public static final Descriptors.EnumDescriptor getEnumDescriptor() {
                return(StbFirmware.FirmwareUpdateResponse.getDescriptor().getEnumTypes().get(0));
            }

            private static final FirmwareUpdateResponse.FirmwareUpdateResult[] VALUES = values();

            private final int value;

            private static final Internal.EnumLiteMap<FirmwareUpdateResult> internalValueMap = new Internal.EnumLiteMap<FirmwareUpdateResult>()
            {
                public StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult findValueByNumber(int number) {
                    return(StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.valueOf(number));
                }
            };

            private FirmwareUpdateResult(int value) { this.value = value; }
        }

    }

    public interface FirmwarePartsUrlRequestOrBuilder extends MessageOrBuilder
    {
    }

    public static final class FirmwarePartsUrlRequest extends GeneratedMessage implements StbFirmware.FirmwarePartsUrlRequestOrBuilder
    {
        private int bitField0_;

        public static final int AUTH_FIELD_NUMBER = 1;

        private volatile Object auth_;

        public static final int DEVICE_FIELD_NUMBER = 2;

        private DevicesProto.DeviceInfo device_;

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        private FirmwarePartsUrlRequest(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
        }

        private FirmwarePartsUrlRequest()
        {
            this.auth_ = "";
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return(this.unknownFields);
        }

        private FirmwarePartsUrlRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.auth_ = bs;
                            break;
                        case 18:
                            DevicesProto.DeviceInfo.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.device_.toBuilder();
                            }
                            this.device_ = input.readMessage(DevicesProto.DeviceInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.device_);
                                this.device_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 2;
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                            done = true;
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
        public static final Descriptors.Descriptor getDescriptor() {
            return StbFirmware.firmwarePartsUrlRequestDescriptor;
        }
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return StbFirmware.firmwarePartsUrlRequestFieldAccessorTable.ensureFieldAccessorsInitialized(StbFirmware.FirmwarePartsUrlRequest.class, StbFirmware.FirmwarePartsUrlRequest.FirmwarePartsUrlRequestBuilder.class);
        }
        public boolean hasAuth() {
            return (this.bitField0_ & 0x1) == 1;
        }

        public String getAuth() {
            Object ref = this.auth_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.auth_ = s;
            }
            return s;
        }

        public ByteString getAuthBytes()
        {
            Object ref = this.auth_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.auth_ = b;
                return b;
            }
            return((ByteString)ref);
        }
        public boolean hasDevice() {
            return (this.bitField0_ & 0x2) == 2;
        }

        public DevicesProto.DeviceInfo getDevice()
        {
            return(this.device_ == null ? DevicesProto.DeviceInfo.getDefaultInstance() : this.device_);
        }

        public DevicesProto.DeviceInfoOrBuilder getDeviceOrBuilder() {
            return(this.device_ == null ? DevicesProto.DeviceInfo.getDefaultInstance() : this.device_);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return(true);
            if (isInitialized == 0) return(false);

            if (!(hasDevice())) {
                this.memoizedIsInitialized = 0;
                return(false);
            }
            if (!(getDevice().isInitialized())) {
                this.memoizedIsInitialized = 0;
                return(false);
            }
            this.memoizedIsInitialized = 1;
            return(true);
        }
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1) {
                GeneratedMessage.writeString(output, AUTH_FIELD_NUMBER, this.auth_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                output.writeMessage(DEVICE_FIELD_NUMBER, getDevice());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if (size != -1) return(size);

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += GeneratedMessage.computeStringSize(AUTH_FIELD_NUMBER, this.auth_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += CodedOutputStream.computeMessageSize(DEVICE_FIELD_NUMBER, getDevice());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return(size);
        }

        public boolean equals(Object obj) {
            if (obj == this) return(true);
            if (!(obj instanceof FirmwarePartsUrlRequest)) return(super.equals(obj));

            FirmwarePartsUrlRequest other = (FirmwarePartsUrlRequest)obj;

            boolean result = true;
            result = (result) && (hasAuth() == other.hasAuth());
            if (hasAuth()) {
                result = (result) && (getAuth().equals(other.getAuth()));
            }
            result = (result) && (hasDevice() == other.hasDevice());
            if (hasDevice()) {
                result = (result) && (getDevice().equals(other.getDevice()));
            }
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return(result);
        }
        public int hashCode() {
            if (this.memoizedHashCode != 0) return(this.memoizedHashCode);

            int hash = 41;
            hash = 19 * hash + getDescriptorForType().hashCode();
            if (hasAuth()) {
                hash = 37 * hash + AUTH_FIELD_NUMBER;
                hash = 53 * hash + getAuth().hashCode();
            }
            if (hasDevice()) {
                hash = 37 * hash + DEVICE_FIELD_NUMBER;
                hash = 53 * hash + getDevice().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return(hash);
        }
        public static FirmwarePartsUrlRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }
        public static FirmwarePartsUrlRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }
        public static FirmwarePartsUrlRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }
        public static FirmwarePartsUrlRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }

        public static FirmwarePartsUrlRequest parseFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }

        public static FirmwarePartsUrlRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwarePartsUrlRequest parseDelimitedFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input));
        }
        public static FirmwarePartsUrlRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwarePartsUrlRequest parseFrom(CodedInputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }
        public static FirmwarePartsUrlRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public FirmwarePartsUrlRequestBuilder newBuilderForType() {
            return newBuilder();
        }
        public static FirmwarePartsUrlRequestBuilder newBuilder() {
            return(DEFAULT_INSTANCE.toBuilder());
        }

        public static FirmwarePartsUrlRequestBuilder newBuilder(FirmwarePartsUrlRequest prototype)
        {
            return(DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype));
        }

        public FirmwarePartsUrlRequestBuilder toBuilder()
        {
            return((this == DEFAULT_INSTANCE) ? new FirmwarePartsUrlRequestBuilder() : new FirmwarePartsUrlRequestBuilder().mergeFrom(this));
        }

        protected FirmwarePartsUrlRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            return(new FirmwarePartsUrlRequestBuilder(parent));
        }
        public static FirmwarePartsUrlRequest getDefaultInstance() {
            return(DEFAULT_INSTANCE);
        }

        public static Parser<FirmwarePartsUrlRequest> parser() {
            return(PARSER);
        }
        public Parser<FirmwarePartsUrlRequest> getParserForType() {
            return(PARSER);
        }
        public FirmwarePartsUrlRequest getDefaultInstanceForType() {
            return(DEFAULT_INSTANCE);
        }

        private static final FirmwarePartsUrlRequest DEFAULT_INSTANCE = new FirmwarePartsUrlRequest();

        @Deprecated
        public static final Parser<FirmwarePartsUrlRequest> PARSER = new AbstractParser<FirmwarePartsUrlRequest>()
        {
            public StbFirmware.FirmwarePartsUrlRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
            {
                return(new StbFirmware.FirmwarePartsUrlRequest(input, extensionRegistry));
            }
        };

        public static final class FirmwarePartsUrlRequestBuilder extends GeneratedMessage.Builder<FirmwarePartsUrlRequestBuilder> implements StbFirmware.FirmwarePartsUrlRequestOrBuilder
        {
            private int bitField0;
            private Object auth_;
            private DevicesProto.DeviceInfo device_;
            private SingleFieldBuilderV3<DevicesProto.DeviceInfo, DevicesProto.DeviceInfo.Builder, DevicesProto.DeviceInfoOrBuilder> deviceBuilder;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return StbFirmware.firmwarePartsUrlRequestFieldAccessorTable.ensureFieldAccessorsInitialized(StbFirmware.FirmwarePartsUrlRequest.class, StbFirmware.FirmwarePartsUrlRequest.FirmwarePartsUrlRequestBuilder.class);
            }

            private FirmwarePartsUrlRequestBuilder()
            {
                this.auth_ = "";

                this.device_ = null;
                maybeForceBuilderInitialization(); }

            private FirmwarePartsUrlRequestBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.auth_ = "";

                this.device_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StbFirmware.FirmwarePartsUrlRequest.alwaysUseFieldBuilders)
                    getDeviceFieldBuilder();
            }

            public FirmwarePartsUrlRequestBuilder clear() {
                super.clear();
                this.auth_ = "";
                this.bitField0 &= -2;
                if (this.deviceBuilder == null) {
                    this.device_ = null;
                } else {
                    this.deviceBuilder.clear();
                }
                this.bitField0 &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StbFirmware.firmwarePartsUrlRequestDescriptor;
            }

            public StbFirmware.FirmwarePartsUrlRequest getDefaultInstanceForType() {
                return StbFirmware.FirmwarePartsUrlRequest.getDefaultInstance();
            }

            public StbFirmware.FirmwarePartsUrlRequest build() {
                StbFirmware.FirmwarePartsUrlRequest result = buildPartial();
                if (!(result.isInitialized())) {
                    throw newUninitializedMessageException(result);
                }
                return(result);
            }

            public StbFirmware.FirmwarePartsUrlRequest buildPartial() {
                StbFirmware.FirmwarePartsUrlRequest result = new StbFirmware.FirmwarePartsUrlRequest(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.auth_ = this.auth_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.deviceBuilder == null)
                    result.device_ = this.device_;
                else {
                    result.device_ = this.deviceBuilder.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return(result);
            }

            public FirmwarePartsUrlRequestBuilder clone() {
                return(super.clone());
            }
            public FirmwarePartsUrlRequestBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return(super.setField(field, value));
            }
            public FirmwarePartsUrlRequestBuilder clearField(Descriptors.FieldDescriptor field) {
                return(super.clearField(field));
            }
            public FirmwarePartsUrlRequestBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return(super.clearOneof(oneof));
            }

            public FirmwarePartsUrlRequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return(super.setRepeatedField(field, index, value));
            }
            public FirmwarePartsUrlRequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return(super.addRepeatedField(field, value));
            }
            public FirmwarePartsUrlRequestBuilder mergeFrom(Message other) {
                if ((other instanceof FirmwarePartsUrlRequest))
                    return(mergeFrom((FirmwarePartsUrlRequest)other));
                super.mergeFrom(other);
                return(this);
            }

            public FirmwarePartsUrlRequestBuilder mergeFrom(StbFirmware.FirmwarePartsUrlRequest other) {
                if (other == StbFirmware.FirmwarePartsUrlRequest.getDefaultInstance()) return(this);
                if (other.hasAuth()) {
                    this.bitField0 |= 1;
                    this.auth_ = other.auth_;
                    onChanged();
                }
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return(this);
            }
            public final boolean isInitialized() {
                if (!(hasDevice())) {
                    return(false);
                }
                if (!(getDevice().isInitialized())) {
                    return(false);
                }
                return(true);
            }
            public FirmwarePartsUrlRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StbFirmware.FirmwarePartsUrlRequest parsedMessage = null;
                try {
                    parsedMessage = StbFirmware.FirmwarePartsUrlRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StbFirmware.FirmwarePartsUrlRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return(this);
            }

            public boolean hasAuth() {
                return (this.bitField0 & 0x1) == 1;
            }

            public String getAuth() {
                Object ref = this.auth_;
                if ((ref instanceof String)) {
                    return (String)ref;
                }
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.auth_ = s;
                }
                return s;
            }

            public ByteString getAuthBytes() {
                Object ref = this.auth_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.auth_ = b;
                    return b;
                }
                return((ByteString)ref);
            }

            public FirmwarePartsUrlRequestBuilder setAuth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.auth_ = value;
                onChanged();
                return this;
            }

            public FirmwarePartsUrlRequestBuilder setAuthBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.auth_ = value;
                onChanged();
                return this;
            }

            public FirmwarePartsUrlRequestBuilder clearAuth() {
                this.auth_ = "";
                this.bitField0 &= -2;
                onChanged();
                return this;
            }

            public boolean hasDevice() {
                return (this.bitField0 & 0x2) == 2;
            }

            public DevicesProto.DeviceInfo getDevice()
            {
                if (this.deviceBuilder == null) {
                    return((this.device_ == null) ? DevicesProto.DeviceInfo.getDefaultInstance() : this.device_);
                }
                return(this.deviceBuilder.getMessage());
            }

            public FirmwarePartsUrlRequestBuilder mergeDevice(DevicesProto.DeviceInfo value) {
                if (this.deviceBuilder == null) {
                    if (((this.bitField0 & 0x2) == 2) && (this.device_ != null) && (this.device_ != DevicesProto.DeviceInfo.getDefaultInstance()))
                    {
                        this.device_ = DevicesProto.DeviceInfo.newBuilder(this.device_).mergeFrom(value).buildPartial();
                    }
                    else
                    {
                        this.device_ = value;
                    }

                    onChanged();
                } else {
                    this.deviceBuilder.mergeFrom(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            private SingleFieldBuilderV3<DevicesProto.DeviceInfo, DevicesProto.DeviceInfo.Builder, DevicesProto.DeviceInfoOrBuilder> getDeviceFieldBuilder()
            {
                if (this.deviceBuilder == null)
                {
                    this.deviceBuilder = new SingleFieldBuilderV3<>(getDevice(), getParentForChildren(), isClean());
                    this.device_ = null;
                }

                return(this.deviceBuilder);
            }

            public FirmwarePartsUrlRequestBuilder setDevice(DevicesProto.DeviceInfo value) {
                if (this.deviceBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.device_ = value;
                    onChanged();
                } else {
                    this.deviceBuilder.setMessage(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            public FirmwarePartsUrlRequestBuilder clearDevice() {
                if (this.deviceBuilder == null) {
                    this.device_ = null;
                    onChanged();
                } else {
                    this.deviceBuilder.clear();
                }
                this.bitField0 &= -3;
                return this;
            }

            public DevicesProto.DeviceInfo.Builder getDeviceBuilder() {
                this.bitField0 |= 2;
                onChanged();
                return getDeviceFieldBuilder().getBuilder();
            }
            public final FirmwarePartsUrlRequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return(super.setUnknownFields(unknownFields));
            }
            public final FirmwarePartsUrlRequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return(super.mergeUnknownFields(unknownFields));
            }
        }
    }

    public interface FirmwarePartsUrlResponseOrBuilder extends MessageOrBuilder
    {
    }

    public static final class FirmwarePartsUrlResponse extends GeneratedMessage implements StbFirmware.FirmwarePartsUrlResponseOrBuilder
    {
        private int bitField0_;

        public static final int STATUS_FIELD_NUMBER = 1;

        private int status_;

        public static final int URL_FIELD_NUMBER = 2;

        private volatile Object url_;

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        private FirmwarePartsUrlResponse(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
        }

        private FirmwarePartsUrlResponse() {
            this.status_ = 0;
            this.url_ = "";
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return(this.unknownFields);
        }

        private FirmwarePartsUrlResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult value = StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(STATUS_FIELD_NUMBER, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.status_ = rawValue;
                            }break;
                        case 18:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.url_ = bs;
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                            done = true;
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
        public static final Descriptors.Descriptor getDescriptor() {
            return StbFirmware.firmwarePartsUrlResponseDescriptor;
        }
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return StbFirmware.firmwarePartsUrlResponseFieldAccessorTable.ensureFieldAccessorsInitialized(StbFirmware.FirmwarePartsUrlResponse.class, StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResponseBuilder.class);
        }
        public boolean hasStatus() {
            return (this.bitField0_ & 0x1) == 1;
        }
        public StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult getStatus() {
            StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult result = StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.valueOf(this.status_);
            return((result == null) ? StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.OK : result);
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 0x2) == 2;
        }
        public String getUrl() {
            Object ref = this.url_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.url_ = s;
            }
            return s;
        }

        public ByteString getUrlBytes()
        {
            Object ref = this.url_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.url_ = b;
                return b;
            }
            return((ByteString)ref);
        }
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return(true);
            if (isInitialized == 0) return(false);

            if (!(hasStatus())) {
                this.memoizedIsInitialized = 0;
                return(false);
            }
            this.memoizedIsInitialized = 1;
            return(true);
        }
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1) {
                output.writeEnum(STATUS_FIELD_NUMBER, this.status_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                GeneratedMessage.writeString(output, URL_FIELD_NUMBER, this.url_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if (size != -1) return(size);

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += CodedOutputStream.computeEnumSize(STATUS_FIELD_NUMBER, this.status_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += GeneratedMessage.computeStringSize(URL_FIELD_NUMBER, this.url_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return(size);
        }

        public boolean equals(Object obj) {
            if (obj == this) return(true);
            if (!(obj instanceof FirmwarePartsUrlResponse)) return(super.equals(obj));

            FirmwarePartsUrlResponse other = (FirmwarePartsUrlResponse)obj;

            boolean result = true;
            result = (result) && (hasStatus() == other.hasStatus());
            if (hasStatus()) {
                result = (result) && (this.status_ == other.status_);
            }
            result = (result) && (hasUrl() == other.hasUrl());
            if (hasUrl()) {
                result = (result) && (getUrl().equals(other.getUrl()));
            }
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return(result);
        }
        public int hashCode() {
            if (this.memoizedHashCode != 0) return(this.memoizedHashCode);

            int hash = 41;
            hash = 19 * hash + getDescriptorForType().hashCode();
            if (hasStatus()) {
                hash = 37 * hash + STATUS_FIELD_NUMBER;
                hash = 53 * hash + this.status_;
            }
            if (hasUrl()) {
                hash = 37 * hash + URL_FIELD_NUMBER;
                hash = 53 * hash + getUrl().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return(hash);
        }
        public static FirmwarePartsUrlResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }

        public static FirmwarePartsUrlResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }
        public static FirmwarePartsUrlResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data));
        }

        public static FirmwarePartsUrlResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return(PARSER.parseFrom(data, extensionRegistry));
        }

        public static FirmwarePartsUrlResponse parseFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }
        public static FirmwarePartsUrlResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwarePartsUrlResponse parseDelimitedFrom(InputStream input) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input));
        }

        public static FirmwarePartsUrlResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return(GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
        }

        public static FirmwarePartsUrlResponse parseFrom(CodedInputStream input) throws IOException {
            return(GeneratedMessage.parseWithIOException(PARSER, input));
        }
        public static FirmwarePartsUrlResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return(GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry));
        }

        public FirmwarePartsUrlResponseBuilder newBuilderForType() {
            return newBuilder();
        }
        public static FirmwarePartsUrlResponseBuilder newBuilder() {
            return(DEFAULT_INSTANCE.toBuilder());
        }
        public static FirmwarePartsUrlResponseBuilder newBuilder(FirmwarePartsUrlResponse prototype) {
            return(DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype));
        }
        public FirmwarePartsUrlResponseBuilder toBuilder() {
            return((this == DEFAULT_INSTANCE) ? new FirmwarePartsUrlResponseBuilder() : new FirmwarePartsUrlResponseBuilder().mergeFrom(this));
        }
        protected FirmwarePartsUrlResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return(new FirmwarePartsUrlResponseBuilder(parent));
        }
        public static FirmwarePartsUrlResponse getDefaultInstance() {
            return(DEFAULT_INSTANCE);
        }
        public static Parser<FirmwarePartsUrlResponse> parser() {
            return(PARSER);
        }
        public Parser<FirmwarePartsUrlResponse> getParserForType() {
            return(PARSER);
        }
        public FirmwarePartsUrlResponse getDefaultInstanceForType() {
            return(DEFAULT_INSTANCE);
        }

        private static final FirmwarePartsUrlResponse DEFAULT_INSTANCE = new FirmwarePartsUrlResponse();

        @Deprecated
        public static final Parser<FirmwarePartsUrlResponse> PARSER = new AbstractParser<FirmwarePartsUrlResponse>()
        {
            public StbFirmware.FirmwarePartsUrlResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
            {
                return(new StbFirmware.FirmwarePartsUrlResponse(input, extensionRegistry));
            }
        };

        public static final class FirmwarePartsUrlResponseBuilder extends GeneratedMessage.Builder<FirmwarePartsUrlResponseBuilder> implements StbFirmware.FirmwarePartsUrlResponseOrBuilder
        {
            private int bitField0;
            private int status_;
            private Object url_;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return StbFirmware.firmwarePartsUrlResponseFieldAccessorTable
                                .ensureFieldAccessorsInitialized(StbFirmware.FirmwarePartsUrlResponse.class, StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResponseBuilder
                                                .class);
            }

            private FirmwarePartsUrlResponseBuilder()
            {
                this.status_ = 0;
                this.url_ = "";
                maybeForceBuilderInitialization();
            }

            private FirmwarePartsUrlResponseBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.status_ = 0;
                this.url_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (StbFirmware.FirmwarePartsUrlResponse.alwaysUseFieldBuilders);
            }

            public FirmwarePartsUrlResponseBuilder clear()
            {
                super.clear();
                this.status_ = 0;
                this.bitField0 &= -2;
                this.url_ = "";
                this.bitField0 &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StbFirmware.firmwarePartsUrlResponseDescriptor;
            }

            public StbFirmware.FirmwarePartsUrlResponse getDefaultInstanceForType() {
                return StbFirmware.FirmwarePartsUrlResponse.getDefaultInstance();
            }

            public StbFirmware.FirmwarePartsUrlResponse build() {
                StbFirmware.FirmwarePartsUrlResponse result = buildPartial();
                if (!(result.isInitialized())) {
                    throw newUninitializedMessageException(result);
                }
                return(result);
            }

            public StbFirmware.FirmwarePartsUrlResponse buildPartial()
            {
                StbFirmware.FirmwarePartsUrlResponse result = new StbFirmware.FirmwarePartsUrlResponse(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.url_ = this.url_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return(result);
            }

            public FirmwarePartsUrlResponseBuilder clone() {
                return(super.clone());
            }
            public FirmwarePartsUrlResponseBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return(super.setField(field, value));
            }
            public FirmwarePartsUrlResponseBuilder clearField(Descriptors.FieldDescriptor field) {
                return(super.clearField(field));
            }
            public FirmwarePartsUrlResponseBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return(super.clearOneof(oneof));
            }

            public FirmwarePartsUrlResponseBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return(super.setRepeatedField(field, index, value));
            }
            public FirmwarePartsUrlResponseBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return(super.addRepeatedField(field, value));
            }
            public FirmwarePartsUrlResponseBuilder mergeFrom(Message other) {
                if ((other instanceof FirmwarePartsUrlResponse))
                    return(mergeFrom((FirmwarePartsUrlResponse)other));
                super.mergeFrom(other);
                return(this);
            }

            public FirmwarePartsUrlResponseBuilder mergeFrom(StbFirmware.FirmwarePartsUrlResponse other) {
                if (other == StbFirmware.FirmwarePartsUrlResponse.getDefaultInstance()) return(this);
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasUrl()) {
                    this.bitField0 |= 2;
                    this.url_ = other.url_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return(this);
            }
            public final boolean isInitialized() {
                if (!(hasStatus())) {
                    return(false);
                }
                return(true);
            }
            public FirmwarePartsUrlResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StbFirmware.FirmwarePartsUrlResponse parsedMessage = null;
                try {
                    parsedMessage = StbFirmware.FirmwarePartsUrlResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StbFirmware.FirmwarePartsUrlResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return(this);
            }
            public boolean hasStatus() {
                return (this.bitField0 & 0x1) == 1;
            }

            public FirmwarePartsUrlResponseBuilder setStatus(StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.status_ = value.getNumber();
                onChanged();
                return this;
            }

            public StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult getStatus() {
                StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult result = StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.valueOf(this.status_);
                return((result == null) ? StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.OK : result);
            }

            public FirmwarePartsUrlResponseBuilder clearStatus() {
                this.status_ = 0;
                this.bitField0 &= -2;
                onChanged();
                return this;
            }

            public boolean hasUrl() {
                return (this.bitField0 & 0x2) == 2;
            }

            public String getUrl() {
                Object ref = this.url_;
                if ((ref instanceof String)) {
                    return (String)ref;
                }
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.url_ = s;
                }
                return s;
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.url_ = b;
                    return b;
                }
                return((ByteString)ref);
            }

            public FirmwarePartsUrlResponseBuilder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.url_ = value;
                onChanged();
                return this;
            }

            public FirmwarePartsUrlResponseBuilder setUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.url_ = value;
                onChanged();
                return this;
            }

            public FirmwarePartsUrlResponseBuilder clearUrl() {
                this.url_ = "";
                this.bitField0 &= -3;
                onChanged();
                return this;
            }

            public final FirmwarePartsUrlResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return(super.setUnknownFields(unknownFields));
            }
            public final FirmwarePartsUrlResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return(super.mergeUnknownFields(unknownFields));
            }
        }

        public static enum FirmwarePartsUrlResult
                        implements ProtocolMessageEnum
        {
            OK(0), UnknownDevice(1), NotFound(2);


            public final int getNumber()
            {
                return(this.value);
            }

            @Deprecated
            public static FirmwarePartsUrlResult valueOf(int value)
            {
                return(forNumber(value));
            }

            public static FirmwarePartsUrlResult valueOf(Descriptors.EnumValueDescriptor desc)
            {
                return(VALUES[desc.getIndex()]);
            }

            public static FirmwarePartsUrlResult forNumber(int value) {
                switch(value) {
                    case 0:
                        return(OK);
                    case 1:
                        return(UnknownDevice);
                    case 2:
                        return(NotFound); }
                return(null);
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return(getEnumDescriptor().getValues().get(ordinal()));
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getEnumDescriptor();
            }
            public static final Descriptors.EnumDescriptor getEnumDescriptor() {
                return(StbFirmware.FirmwarePartsUrlResponse.getDescriptor().getEnumTypes().get(0));
            }

            private static final FirmwarePartsUrlResponse.FirmwarePartsUrlResult[] VALUES = values();

            private final int value;

            private static final Internal.EnumLiteMap<FirmwarePartsUrlResult> internalValueMap = new Internal.EnumLiteMap<FirmwarePartsUrlResult>()
            {
                public StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult findValueByNumber(int number) {
                    return(StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.valueOf(number));
                }
            };

            private FirmwarePartsUrlResult(int value) { this.value = value; }
        }

    }
}

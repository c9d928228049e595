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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class Ping
{

    //
    // Static variables
    //

    private static final Descriptors.Descriptor requestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable requestFieldAccessorTable;
    private static final Descriptors.Descriptor responseDescriptor;
    private static final GeneratedMessage.FieldAccessorTable responseFieldAccessorTable;

    private static Descriptors.FileDescriptor fileDescriptor;

    //
    // Static initialization
    //

    static
    {
        String[] descriptorData = {"\n\nping.proto\u0012\u0005proto\"\u001f\n\u000bPingRequest\u0012\u0010\n" +
                "\bsequence\u0018\u0001 \u0002(\r\" \n\fPingResponse\u0012\u0010\n\bsequence" +
                "\u0018\u0001 \u0002(\rB\"\n com.ua.mytrinity.tv_client.proto"};

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner()
                {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
                    {
                        fileDescriptor = root;
                        return null;
                    }
                };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);

        requestDescriptor = getFileDescriptor().getMessageTypes().get(0);
        requestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(requestDescriptor, new String[]{"Sequence"});
        responseDescriptor = getFileDescriptor().getMessageTypes().get(1);
        responseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(responseDescriptor, new String[]{"Sequence"});
    }

    //
    // Static methods
    //

    public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor()
    {
        return fileDescriptor;
    }

    //
    // Types
    //

    public static final class PingRequest extends GeneratedMessage implements PingRequestOrBuilder
    {

        //
        // Static variables
        //

        private static final long serialVersionUID = 0L;
        public static final int SEQUENCE_FIELD_NUMBER = 1;
        private static final PingRequest DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<PingRequest> PARSER;

        //
        // Static initialization
        //

        static
        {
            DEFAULT_INSTANCE = new PingRequest();
            PARSER = new AbstractParser<PingRequest>()
            {
                public PingRequest parsePartialFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
                {
                    return new PingRequest(input, extensionRegistry);
                }
            };
        }

        //
        // Static methods
        //

        public static final Descriptors.Descriptor getDescriptor()
        {
            return Ping.requestDescriptor;
        }

        public static PingRequest getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PingRequest> parser()
        {
            return PARSER;
        }

        public static PingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PingRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PingRequest parseFrom(byte[] data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingRequest parseFrom(InputStream input) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static PingRequest parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingRequest parseDelimitedFrom(InputStream input) throws IOException
        {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static PingRequest parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingRequest parseFrom(CodedInputStream input) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static PingRequest parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RequestBuilder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RequestBuilder newBuilder(PingRequest prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        //
        // Fields
        //

        private int bitField0_;
        private int sequence_;
        private byte memoizedIsInitialized;

        //
        // Constructors
        //

        private PingRequest(GeneratedMessage.Builder<?> builder)
        {
            super(builder);

            this.memoizedIsInitialized = -1;
        }

        private PingRequest()
        {
            this.memoizedIsInitialized = -1;
            this.sequence_ = 0;
        }

        private PingRequest(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try
            {
                while (!done)
                {
                    try
                    {
                        int tag = input.readTag();

                        switch (tag)
                        {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 0x00000001;
                                this.sequence_ = input.readUInt32();
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                {
                                    done = true;
                                }
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch (IOException e)
                    {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            }
            finally
            {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        //
        // Overridden methods
        //

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return Ping.requestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(PingRequest.class, RequestBuilder.class);
        }

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;

            if (isInitialized == 1)
            {
                return true;
            }

            if (isInitialized == 0)
            {
                return false;
            }

            if (!hasSequence())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 1;

            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException
        {
            if ((this.bitField0_ & 0x00000001) == 1)
            {
                output.writeUInt32(SEQUENCE_FIELD_NUMBER, this.sequence_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int serializedSize = this.memoizedSize;

            if (serializedSize != -1)
            {
                return serializedSize;
            }

            serializedSize = 0;

            if ((this.bitField0_ & 0x00000001) == 1)
            {
                serializedSize += CodedOutputStream.computeUInt32Size(SEQUENCE_FIELD_NUMBER, this.sequence_);
            }

            serializedSize += this.unknownFields.getSerializedSize();

            this.memoizedSize = serializedSize;

            return serializedSize;
        }

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }

            if (!(obj instanceof PingRequest))
            {
                return super.equals(obj);
            }

            PingRequest other = (PingRequest) obj;
            boolean result = true;

            result = (result && (hasSequence() == other.hasSequence()));

            if (hasSequence())
            {
                result = (result && (getSequence() == other.getSequence()));
            }

            result = (result && this.unknownFields.equals(other.unknownFields));

            return result;
        }

        public int hashCode()
        {
            if (this.memoizedHashCode != 0)
            {
                return this.memoizedHashCode;
            }

            int hash = 41;

            hash = (19 * hash + getDescriptorForType().hashCode());

            if (hasSequence())
            {
                hash = (37 * hash + SEQUENCE_FIELD_NUMBER);
                hash = (53 * hash + getSequence());
            }

            hash = (29 * hash + this.unknownFields.hashCode());
            this.memoizedHashCode = hash;

            return hash;
        }

        public Parser<PingRequest> getParserForType()
        {
            return PARSER;
        }

        public PingRequest getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public RequestBuilder newBuilderForType()
        {
            return newBuilder();
        }

        public RequestBuilder toBuilder()
        {
            return this == DEFAULT_INSTANCE ? new RequestBuilder() : new RequestBuilder().mergeFrom(this);
        }

        protected RequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            return new RequestBuilder(parent);
        }

        //
        // Methods
        //

        public boolean hasSequence()
        {
            return ((this.bitField0_ & 0x00000001) == 1);
        }

        public int getSequence()
        {
            return this.sequence_;
        }

        //
        // Inner types
        //

        public static final class RequestBuilder extends GeneratedMessage.Builder<RequestBuilder> implements PingRequestOrBuilder
        {

            //
            // Fields
            //

            private int bitField0;
            private int sequence;

            //
            // Constructors
            //

            private RequestBuilder()
            {
                maybeForceBuilderInitialization();
            }

            private RequestBuilder(GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            //
            // Overridden methods
            //

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return Ping.requestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(PingRequest.class, RequestBuilder.class);
            }

            public final boolean isInitialized()
            {
                return hasSequence();
            }

            public RequestBuilder mergeFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws IOException
            {
                PingRequest requestMessage = null;

                try
                {
                    requestMessage = PingRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    requestMessage = (PingRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    if (requestMessage != null)
                    {
                        mergeFrom(requestMessage);
                    }
                }

                return this;
            }

            public RequestBuilder clear()
            {
                super.clear();

                this.sequence = 0;
                this.bitField0 = (this.bitField0 & 0xFFFFFFFE);

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return Ping.requestDescriptor;
            }

            public PingRequest getDefaultInstanceForType()
            {
                return PingRequest.getDefaultInstance();
            }

            public PingRequest build()
            {
                PingRequest result = buildPartial();

                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }

                return result;
            }

            public PingRequest buildPartial()
            {
                PingRequest result = new PingRequest(this);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;

                if ((from_bitField0 & 0x00000001) == 1)
                {
                    to_bitField0 |= 0x00000001;
                }

                result.sequence_ = this.sequence;
                result.bitField0_ = to_bitField0;

                onBuilt();

                return result;
            }

            public RequestBuilder clone()
            {
                return super.clone();
            }

            public RequestBuilder setField(Descriptors.FieldDescriptor field,
                                           Object value)
            {
                return super.setField(field, value);
            }

            public RequestBuilder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            public RequestBuilder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            public RequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            public RequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }

            public RequestBuilder mergeFrom(Message other)
            {
                if (other instanceof PingRequest)
                {
                    return mergeFrom((PingRequest) other);
                }

                super.mergeFrom(other);

                return this;
            }

            private void maybeForceBuilderInitialization()
            {
                if (PingRequest.alwaysUseFieldBuilders)
                {
                    ;
                }
            }

            //
            // Methods
            //

            public boolean hasSequence()
            {
                return ((this.bitField0 & 0x00000001) == 1);
            }

            public RequestBuilder setSequence(int value)
            {
                this.bitField0 |= 0x00000001;
                this.sequence = value;

                onChanged();

                return this;
            }

            public int getSequence()
            {
                return this.sequence;
            }

            public RequestBuilder clearSequence()
            {
                this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
                this.sequence = 0;

                onChanged();

                return this;
            }

            public final RequestBuilder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.setUnknownFields(unknownFields);
            }

            public final RequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }

            public RequestBuilder mergeFrom(PingRequest other)
            {
                if (other == PingRequest.getDefaultInstance())
                {
                    return this;
                }

                if (other.hasSequence())
                {
                    setSequence(other.getSequence());
                }

                mergeUnknownFields(other.unknownFields);
                onChanged();

                return this;
            }

        }

    }

    public static final class PingResponse extends GeneratedMessage implements PingResponseOrBuilder
    {

        //
        // Static fields
        //

        private static final long serialVersionUID = 0L;
        public static final int SEQUENCE_FIELD_NUMBER = 1;
        private static final PingResponse DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<PingResponse> PARSER;

        //
        // Static initialization
        //

        static
        {
            DEFAULT_INSTANCE = new PingResponse();
            PARSER = new AbstractParser<PingResponse>()
            {
                public PingResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
                {
                    return new PingResponse(input, extensionRegistry);
                }
            };
        }

        //
        // Static methods
        //

        public static final Descriptors.Descriptor getDescriptor()
        {
            return Ping.responseDescriptor;
        }

        public static PingResponse getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PingResponse> parser()
        {
            return PARSER;
        }

        public static PingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PingResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PingResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingResponse parseFrom(InputStream input) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static PingResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingResponse parseDelimitedFrom(InputStream input) throws IOException
        {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static PingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingResponse parseFrom(CodedInputStream input) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static PingResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ResponseBuilder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ResponseBuilder newBuilder(PingResponse prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        //
        // Fields
        //

        private int bitField0_;
        private int sequence_;
        private byte memoizedIsInitialized;

        //
        // Constructors
        //

        private PingResponse(GeneratedMessage.Builder<?> builder)
        {
            super(builder);

            this.memoizedIsInitialized = -1;
        }

        private PingResponse()
        {
            this.memoizedIsInitialized = -1;
            this.sequence_ = 0;
        }

        private PingResponse(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try
            {
                while (!done)
                {
                    try
                    {
                        int tag = input.readTag();

                        switch (tag)
                        {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 0x00000001;
                                this.sequence_ = input.readUInt32();
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                {
                                    done = true;
                                }
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch (IOException e)
                    {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            }
            finally
            {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        //
        // Overridden methods
        //

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return Ping.responseFieldAccessorTable.ensureFieldAccessorsInitialized(PingResponse.class,
                    ResponseBuilder.class);
        }

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;

            if (isInitialized == 1)
            {
                return true;
            }

            if (isInitialized == 0)
            {
                return false;
            }

            if (!hasSequence())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 1;

            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException
        {
            if ((this.bitField0_ & 0x00000001) == 1)
            {
                output.writeUInt32(SEQUENCE_FIELD_NUMBER, this.sequence_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int serializedSize = this.memoizedSize;

            if (serializedSize != -1)
            {
                return serializedSize;
            }

            serializedSize = 0;

            if ((this.bitField0_ & 0x00000001) == 1)
            {
                serializedSize += CodedOutputStream.computeUInt32Size(SEQUENCE_FIELD_NUMBER, this.sequence_);
            }

            serializedSize += this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;

            return serializedSize;
        }

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }

            if (!(obj instanceof PingResponse))
            {
                return super.equals(obj);
            }

            PingResponse other = (PingResponse) obj;
            boolean result = true;

            result = (result && (hasSequence() == other.hasSequence()));

            if (hasSequence())
            {
                result = (result && (getSequence() == other.getSequence()));
            }

            result = (result && this.unknownFields.equals(other.unknownFields));

            return result;
        }

        public int hashCode()
        {
            if (this.memoizedHashCode != 0)
            {
                return this.memoizedHashCode;
            }

            int hash = 41;

            hash = (19 * hash + getDescriptorForType().hashCode());

            if (hasSequence())
            {
                hash = (37 * hash + SEQUENCE_FIELD_NUMBER);
                hash = (53 * hash + getSequence());
            }

            hash = (29 * hash + this.unknownFields.hashCode());
            this.memoizedHashCode = hash;

            return hash;
        }

        public Parser<PingResponse> getParserForType()
        {
            return PARSER;
        }

        public PingResponse getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public ResponseBuilder newBuilderForType()
        {
            return newBuilder();
        }

        public ResponseBuilder toBuilder()
        {
            return this == DEFAULT_INSTANCE ? new ResponseBuilder() : new ResponseBuilder().mergeFrom(this);
        }

        protected ResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            return new ResponseBuilder(parent);
        }

        //
        // Methods
        //

        public boolean hasSequence()
        {
            return ((this.bitField0_ & 0x00000001) == 1);
        }

        public int getSequence()
        {
            return this.sequence_;
        }

        //
        // Inner types
        //

        public static final class ResponseBuilder extends GeneratedMessage.Builder<ResponseBuilder> implements PingResponseOrBuilder
        {

            //
            // Fields
            //

            private int bitField0;
            private int sequence;

            //
            // Constructors
            //

            private ResponseBuilder()
            {
                maybeForceBuilderInitialization();
            }

            private ResponseBuilder(GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            //
            // Overridden methods
            //

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return Ping.responseFieldAccessorTable.ensureFieldAccessorsInitialized(PingResponse.class,
                        ResponseBuilder.class);
            }

            public final boolean isInitialized()
            {
                return hasSequence();
            }

            public ResponseBuilder mergeFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry) throws IOException
            {
                PingResponse responseMessage = null;

                try
                {
                    responseMessage = PingResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    responseMessage = (PingResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    if (responseMessage != null)
                    {
                        mergeFrom(responseMessage);
                    }
                }

                return this;
            }

            public ResponseBuilder clear()
            {
                super.clear();

                this.sequence = 0;
                this.bitField0 = (this.bitField0 & 0xFFFFFFFE);

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return Ping.responseDescriptor;
            }

            public PingResponse getDefaultInstanceForType()
            {
                return PingResponse.getDefaultInstance();
            }

            public PingResponse build()
            {
                PingResponse result = buildPartial();

                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }

                return result;
            }

            public PingResponse buildPartial()
            {
                PingResponse result = new PingResponse(this);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;

                if ((from_bitField0 & 0x00000001) == 1)
                {
                    to_bitField0 |= 0x00000001;
                }

                result.sequence_ = this.sequence;
                result.bitField0_ = to_bitField0;

                onBuilt();

                return result;
            }

            public ResponseBuilder clone()
            {
                return super.clone();
            }

            public ResponseBuilder setField(Descriptors.FieldDescriptor field,
                                            Object value)
            {
                return super.setField(field, value);
            }

            public ResponseBuilder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            public ResponseBuilder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            public ResponseBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            public ResponseBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }

            public ResponseBuilder mergeFrom(Message other)
            {
                if (other instanceof PingResponse)
                {
                    return mergeFrom((PingResponse) other);
                }

                super.mergeFrom(other);

                return this;
            }

            private void maybeForceBuilderInitialization()
            {
                if (PingResponse.alwaysUseFieldBuilders)
                {
                    ;
                }
            }

            //
            // Methods
            //

            public boolean hasSequence()
            {
                return ((this.bitField0 & 0x00000001) == 1);
            }

            public ResponseBuilder setSequence(int value)
            {
                this.bitField0 |= 0x00000001;
                this.sequence = value;

                onChanged();

                return this;
            }

            public int getSequence()
            {
                return this.sequence;
            }

            public ResponseBuilder clearSequence()
            {
                this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
                this.sequence = 0;

                onChanged();

                return this;
            }

            public final ResponseBuilder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.setUnknownFields(unknownFields);
            }

            public final ResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }

            public ResponseBuilder mergeFrom(PingResponse other)
            {
                if (other == PingResponse.getDefaultInstance())
                {
                    return this;
                }

                if (other.hasSequence())
                {
                    setSequence(other.getSequence());
                }

                mergeUnknownFields(other.unknownFields);
                onChanged();

                return this;
            }

        }

    }

    //
    // Interfaces
    //

    public interface PingRequestOrBuilder extends MessageOrBuilder
    {
    }

    public interface PingResponseOrBuilder extends MessageOrBuilder
    {
    }

}
